package app.tordelor.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.resources.StringResources;
import net.cytalix.b0_2;
import net.cytalix.b_2;
import net.cytalix.d_2;
import net.cytalix.e0_2;
import net.cytalix.f_2;
import net.cytalix.i_2;
import net.cytalix.t_2;
import net.cytalix.w_2;
import net.cytalix.y_2;
import welbemex.tordelor.activity.ErrorToasts;
import welbemex.tordelor.application.TordelorApplication;

/**
 * Authenticator that answers HTTP challenges with credentials stored per host or per realm, and
 * asks through a dialog when none are stored.
 */
public final class CredentialAuthenticator implements b_2 {
    public static t3.c_2 digestAuthenticator;
    public static final t3.b_2 defaultCredentials;
    public static final ConcurrentHashMap authenticators;
    public static final HashMap<String, t3.b_2> credentialsByHost;
    public static final HashMap<String, t3.b_2> credentialsByRealm;
    public static s3.a_2 basicAuthenticator;

    static {
        // This single instance is overwritten with each chosen credential before the basic or
        // digest authenticator runs, so those authenticators see whatever was set last.
        t3.b_2 credentials = new t3.b_2("user", "password");
        defaultCredentials = credentials;
        authenticators = new ConcurrentHashMap();
        credentialsByHost = new HashMap<>();
        credentialsByRealm = new HashMap<>();
        basicAuthenticator = null;
    }

    /**
     * Each construction replaces the shared basic and digest authenticators and their map entries.
     */
    public CredentialAuthenticator() {
        s3.a_2 basic = new s3.a_2();
        basicAuthenticator = basic;
        authenticators.put("basic", basic);
        t3.c_2 digest = new t3.c_2();
        digestAuthenticator = digest;
        authenticators.put("digest", digest);
    }

    public static final class PendingRequest {
        public b0_2 response;
        public e0_2 route;
    }

    public static i_2 getFirstChallenge(b0_2 response) {
        List<i_2> challenges = response.f();
        if (challenges.isEmpty()) {
            return null;
        }
        return challenges.get(0);
    }

    public static void loginFromDialog(g.f_2 activity, String username, String pass, PendingRequest pendingRequest) {
        // With no usable activity the pending response is closed and nothing is retried.
        if (activity == null || activity.isFinishing()) {
            b0_2 response = pendingRequest.response;
            if (response != null) {
                response.close();
                return;
            }
            return;
        }
        final t3.b_2 newCredentials = new t3.b_2(username, pass);
        he.a_2.a.a("Setting credentials");
        // Copied into the shared credentials first, so the authenticator call below uses what was
        // entered.
        defaultCredentials.a = newCredentials.a;
        defaultCredentials.b = newCredentials.b;
        i_2 firstChallenge = getFirstChallenge(pendingRequest.response);
        String challengeRealm = "";
        if (firstChallenge != null && firstChallenge.b.get("realm") != null) {
            challengeRealm = firstChallenge.b.get("realm");
        }
        final String savedRealm = challengeRealm;
        String host = pendingRequest.response.d.a.i;
        // firstChallenge is dereferenced here without a null check, so a response with no
        // challenge throws.
        String realm = firstChallenge.b.get("realm");
        he.a_2.a.a("save creds");
        if (!TextUtils.isEmpty(host)) {
            credentialsByHost.put(host, newCredentials);
        }
        if (!TextUtils.isEmpty(realm)) {
            credentialsByRealm.put(realm, newCredentials);
        }
        he.a_2.a.a("auth request from Dialog");
        String scheme = firstChallenge.a;
        y_2 authRequest = null;
        if (scheme == null) {
            he.a_2.a.c("no scheme, need to know type");
        } else {
            // Clears the Authorization header on the stored request before a fresh authorization
            // is built.
            if (pendingRequest.response.d.c.a("Authorization") != null) {
                y_2.a_2 requestBuilder = pendingRequest.response.d.a();
                requestBuilder.c("Authorization", "");
                y_2 strippedRequest = requestBuilder.a();
                b0_2.a_2 responseBuilder = pendingRequest.response.n();
                responseBuilder.a = strippedRequest;
                pendingRequest.response = responseBuilder.a();
            }
            try {
                if ("basic".equals(scheme.toLowerCase(Locale.ENGLISH))) {
                    he.a_2.a.a("Basic request");
                    authRequest = basicAuthenticator.c(pendingRequest.response, pendingRequest.route);
                } else {
                    authRequest = digestAuthenticator.c(pendingRequest.response, pendingRequest.route);
                }
            } catch (IOException exception) {
                he.a_2.a.c(exception.getMessage());
                exception.printStackTrace();
            }
        }
        if (authRequest != null) {
            f_2 callback = new f_2() {
                @Override
                public final void d(qc.e_2 call, IOException iOException) {
                    he.a_2.a.c("http authentication failure " + iOException.getMessage());
                    ErrorToasts.showToastErrorFromCallback(StringResources.auth_failed);
                    b0_2 pending = pendingRequest.response;
                    if (pending != null) {
                        pending.close();
                    }
                }

                @Override
                public final void c(qc.e_2 call, b0_2 authResponse) {
                    if (PageInterceptor.skipEmptyResponse(authResponse)) {
                        b0_2 pending = pendingRequest.response;
                        if (pending != null) {
                            pending.close();
                            return;
                        }
                        return;
                    }
                    // Stored credentials are kept only on success; a failure removes them for that
                    // host and realm so the next challenge asks again.
                    if (authResponse.k()) {
                        he.a_2.a.f("authentication success");
                        String url = TordelorApplication.tordelorUrl;
                    } else {
                        he.a_2.a.c("http auth dialog response failed " + authResponse.g + ": " + authResponse.f);
                        ErrorToasts.showToastErrorFromCallback(StringResources.auth_failed);
                        String failedHost = authResponse.d.a.i;
                        if (!TextUtils.isEmpty(failedHost)) {
                            credentialsByHost.remove(failedHost);
                        }
                        if (!TextUtils.isEmpty(savedRealm)) {
                            credentialsByRealm.remove(savedRealm);
                        }
                    }
                    // Every path closes the original pending response exactly once after the
                    // callback finishes.
                    b0_2 pending = pendingRequest.response;
                    if (pending != null) {
                        pending.close();
                    }
                }
            };
            w_2 client = HttpClientProvider.client;
            he.a_2.a.a("auth request");
            HttpClientProvider.get().a(authRequest).e(callback);
            return;
        }
        // No authorization request could be built; whether the original request already carried
        // Authorization decides between an error toast and a retry notice.
        if (pendingRequest.response.d.c.a("Authorization") == null) {
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            he.a_2.a.c("loginFromDialog failed");
        } else {
            he.a_2.a.i("loginFromDialog will retry with a call to the original request");
        }
        b0_2 pending = pendingRequest.response;
        if (pending != null) {
            pending.close();
        }
    }

    public static void showAuthDialog(b0_2 response, e0_2 route) {
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.response = response;
        pendingRequest.route = route;
        i_2 firstChallenge = getFirstChallenge(response);
        // Posted to the main looper because the dialog must be shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new androidx.emoji2.text.h_2(response, firstChallenge, 3, pendingRequest));
    }

    @Override
    public final y_2 c(b0_2 response, e0_2 route) throws IOException {
        he.a_2.a.a("authenticate");
        // Counts this response plus its prior responses; by the third attempt it gives up so a
        // failing challenge cannot loop.
        int attempts = 1;
        b0_2 prior = response;
        while (true) {
            prior = prior.m;
            if (prior == null) {
                break;
            }
            attempts++;
        }
        if (attempts >= 3) {
            he.a_2.a.i("max retries");
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            return null;
        }
        i_2 firstChallenge = getFirstChallenge(response);
        if (firstChallenge == null) {
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            return null;
        }
        t_2 url = response.d.a;
        // A URL with a null scheme field aborts authentication with an IOException.
        if (url.a == null) {
            throw new IOException();
        }
        String host = url.i;
        String realm = firstChallenge.b.get("realm");
        t3.b_2 credentials = credentialsByHost.get(host);
        // Host credentials win; realm credentials are tried only when the host entry is missing or
        // has an empty user or password.
        if (credentials == null || TextUtils.isEmpty(credentials.a) || TextUtils.isEmpty(credentials.b)) {
            credentials = credentialsByRealm.get(realm);
        }
        if (credentials != null && !TextUtils.isEmpty(credentials.a) && !TextUtils.isEmpty(credentials.b)) {
            he.a_2.a.a("returning credential " + credentials.a);
        } else {
            credentials = null;
        }
        if (credentials == null) {
            he.a_2.a.c("no credentials");
            // Returning null ends this authentication attempt; the dialog path sends its own
            // request later.
            showAuthDialog(response, route);
            return null;
        }
        he.a_2.a.a("new authenticate with cred: " + credentials.a);
        defaultCredentials.a = credentials.a;
        defaultCredentials.b = credentials.b;
        String scheme = firstChallenge.a;
        y_2 request = "basic".equals(scheme.toLowerCase(Locale.ENGLISH)) ? basicAuthenticator.c(response, route) : digestAuthenticator.c(response, route);
        if (request != null) {
            y_2.a_2 builder = request.a();
            // The built request is given d_2.n before it is returned.
            builder.b(d_2.n);
            return builder.a();
        }
        he.a_2.a.c("bad credentials? " + credentials.a);
        // The scheme authenticator gave no request, so the user is asked again.
        showAuthDialog(response, route);
        return null;
    }
}
