/*
 * An OkHttp Authenticator that answers authentication challenges with credentials stored by
 * request host or by challenge realm. When no usable credentials exist, it posts a login dialog to
 * the main thread and gives up on the current response; loginFromDialog later stores what was
 * typed and sends the signed request itself. Both paths copy the chosen username and password into
 * the shared defaultCredentials. Then, while holding a lock on that object, they call the basic or
 * digest delegate built over it. The maps and delegates are static, so every instance shares them,
 * and each new instance replaces the delegates.
 */
package app.tordelor.net;

import app.content.NavigationAction;
import app.dependencies.DependenciesHolder;
import app.viewmodel.WebViewViewModel;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.resources.StringResources;
import androidx.appcompat.app.AppCompatActivity;
import com.burgstaller.okhttp.basic.BasicAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import okhttp3.Authenticator;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Challenge;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import timber.log.Timber;
import welbemex.tordelor.activity.ErrorToasts;
import welbemex.tordelor.application.TordelorApplication;

public final class CredentialAuthenticator implements Authenticator {
    /**
     * Both delegates are assigned only by the constructor. They stay null until an instance
     * exists, and each later instance swaps in fresh ones for all callers.
     */
    public static DigestAuthenticator digestAuthenticator;
    /**
     * A single mutable credentials object that both delegates were built with. Its fields are
     * overwritten right before each delegated call, inside a block synchronized on this object.
     */
    public static final Credentials defaultCredentials;
    /**
     * Delegates keyed by lower-case scheme name, filled by the constructor.
     */
    public static final ConcurrentHashMap authenticators;
    /**
     * Credentials saved from the dialog. authenticate looks them up by host first and by realm
     * second, and a rejected login removes them again.
     */
    public static final HashMap<String, Credentials> credentialsByHost;
    public static final HashMap<String, Credentials> credentialsByRealm;
    public static BasicAuthenticator basicAuthenticator;

    static {
        Credentials credentials = new Credentials("user", "password");
        defaultCredentials = credentials;
        authenticators = new ConcurrentHashMap();
        credentialsByHost = new HashMap<>();
        credentialsByRealm = new HashMap<>();
        basicAuthenticator = null;
    }

    public CredentialAuthenticator() {
        BasicAuthenticator basic = new BasicAuthenticator(defaultCredentials);
        basicAuthenticator = basic;
        authenticators.put("basic", basic);
        DigestAuthenticator digest = new DigestAuthenticator(defaultCredentials);
        digestAuthenticator = digest;
        authenticators.put("digest", digest);
    }

    /**
     * Carries the challenged response and its route from authenticate, through the dialog, to
     * loginFromDialog. The response may be swapped for a rebuilt copy, and it is closed when the
     * flow ends.
     */
    public static final class PendingRequest {
        public Response response;
        public Route route;
    }

    /**
     * Gives the first challenge OkHttp parsed from the response headers, or null when there is
     * none. Only this first challenge's scheme and realm are ever used.
     */
    public static Challenge getFirstChallenge(Response response) {
        List<Challenge> challenges = response.challenges();
        if (challenges.isEmpty()) {
            return null;
        }
        return challenges.get(0);
    }

    /**
     * If the activity is gone, the pending response is just closed. Otherwise the typed
     * credentials are saved under host and realm, a signed request is built for the challenge's
     * scheme, and that request is enqueued. Each exit path of this method and of its callback
     * closes the pending response.
     */
    public static void loginFromDialog(AppCompatActivity activity, String username, String pass, PendingRequest pendingRequest) {
        if (activity == null || activity.isFinishing()) {
            Response response = pendingRequest.response;
            if (response != null) {
                response.close();
                return;
            }
            return;
        }
        final Credentials newCredentials = new Credentials(username, pass);
        Timber.d("Setting credentials");
        Challenge firstChallenge = getFirstChallenge(pendingRequest.response);
        String challengeRealm = "";
        if (firstChallenge != null && firstChallenge.authParams().get("realm") != null) {
            challengeRealm = firstChallenge.authParams().get("realm");
        }
        // Captured for the callback, which removes this realm's entry when the server rejects the
        // login. It is empty when the challenge has no realm.
        final String savedRealm = challengeRealm;
        String host = pendingRequest.response.request().url().host();
        String realm = firstChallenge.authParams().get("realm");
        Timber.d("save creds");
        if (!TextUtils.isEmpty(host)) {
            credentialsByHost.put(host, newCredentials);
        }
        if (!TextUtils.isEmpty(realm)) {
            credentialsByRealm.put(realm, newCredentials);
        }
        Timber.d("auth request from Dialog");
        String scheme = firstChallenge.scheme();
        Request authRequest = null;
        if (scheme == null) {
            Timber.e("no scheme, need to know type");
        } else {
            // When the refused request already carried Authorization, the pending response is
            // rebuilt around a copy whose Authorization value is empty. The delegate then works
            // from that copy rather than from the refused header.
            if (pendingRequest.response.request().header("Authorization") != null) {
                Request.Builder requestBuilder = pendingRequest.response.request().newBuilder();
                requestBuilder.header("Authorization", "");
                Request strippedRequest = requestBuilder.build();
                Response.Builder responseBuilder = pendingRequest.response.newBuilder();
                responseBuilder.request(strippedRequest);
                pendingRequest.response = responseBuilder.build();
            }
            try {
                synchronized (defaultCredentials) {
                    // Copied into the shared credentials under the lock, so the authenticator call
                    // below uses what was entered.
                    defaultCredentials.setUserName(newCredentials.getUserName());
                    defaultCredentials.setPassword(newCredentials.getPassword());
                    // The scheme is matched case-insensitively. Any scheme other than basic, for
                    // example Digest or Bearer, goes to the digest delegate.
                    if ("basic".equals(scheme.toLowerCase(Locale.ENGLISH))) {
                        Timber.d("Basic request");
                        authRequest = basicAuthenticator.authenticate(pendingRequest.route, pendingRequest.response);
                    } else {
                        authRequest = digestAuthenticator.authenticate(pendingRequest.route, pendingRequest.response);
                    }
                }
            } catch (IOException exception) {
                // On failure, authRequest stays null and control reaches the error handling after
                // the callback block.
                Timber.e(exception.getMessage());
                exception.printStackTrace();
            }
        }
        if (authRequest != null) {
            Callback callback = new Callback() {
                @Override
                public final void onFailure(Call call, IOException iOException) {
                    Timber.e("http authentication failure " + iOException.getMessage());
                    ErrorToasts.showToastErrorFromCallback(StringResources.auth_failed);
                    Response pending = pendingRequest.response;
                    if (pending != null) {
                        pending.close();
                    }
                }

                @Override
                public final void onResponse(Call call, Response authResponse) {
                    // When PageInterceptor.skipEmptyResponse accepts the response, only the
                    // pending response is closed.
                    if (PageInterceptor.skipEmptyResponse(authResponse)) {
                        Response pending = pendingRequest.response;
                        if (pending != null) {
                            pending.close();
                            return;
                        }
                        return;
                    }
                    if (authResponse.isSuccessful()) {
                        Timber.i("authentication success");
                        String url = TordelorApplication.tordelorUrl;
                        // The challenged page shows: the shown page is reloaded as pull to refresh reloads it.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // This runs on the main looper. Nothing is reloaded when no content is
                            // currently shown.
                            WebViewViewModel shown = DependenciesHolder.instance.contentCoordinator().tabRepository.currentContent.state.getValue();
                            if (shown != null) {
                                shown.loadContent(null, NavigationAction.ReplaceHead.INSTANCE);
                            }
                        });
                    } else {
                        Timber.e("http auth dialog response failed " + authResponse.code() + ": " + authResponse.message());
                        ErrorToasts.showToastErrorFromCallback(StringResources.auth_failed);
                        // The saved entries are dropped so that the next challenge for this host
                        // or realm finds nothing. authenticate then opens the dialog again instead
                        // of replaying the rejected credentials.
                        String failedHost = authResponse.request().url().host();
                        if (!TextUtils.isEmpty(failedHost)) {
                            credentialsByHost.remove(failedHost);
                        }
                        if (!TextUtils.isEmpty(savedRealm)) {
                            credentialsByRealm.remove(savedRealm);
                        }
                    }
                    Response pending = pendingRequest.response;
                    if (pending != null) {
                        pending.close();
                    }
                }
            };
            OkHttpClient client = HttpClientProvider.client;
            Timber.d("auth request");
            // From here on, the callback above is responsible for closing the pending response.
            HttpClientProvider.get().newCall(authRequest).enqueue(callback);
            return;
        }
        // Reached when no signed request could be built, either because there was no scheme or
        // because the delegate threw or returned null. Without an Authorization header this is
        // reported as an error; with one it is only logged.
        if (pendingRequest.response.request().header("Authorization") == null) {
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            Timber.e("loginFromDialog failed");
        } else {
            Timber.w("loginFromDialog will retry with a call to the original request");
        }
        Response pending = pendingRequest.response;
        if (pending != null) {
            pending.close();
        }
    }

    /**
     * Bundles the response and route, then posts an AuthDialogPrompt for the first challenge to
     * the main looper. That lets authenticate return right away on the network thread.
     */
    public static void showAuthDialog(Response response, Route route) {
        final PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.response = response;
        pendingRequest.route = route;
        Challenge firstChallenge = getFirstChallenge(response);
        new Handler(Looper.getMainLooper()).post(new AuthDialogPrompt(firstChallenge, pendingRequest));
    }

    /**
     * Returns a signed request for OkHttp to retry, or null to hand the challenge response back to
     * the caller.
     */
    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        Timber.d("authenticate");
        // Counts this response plus each earlier one in its priorResponse chain. A first 401 gives
        // 1 and the first retry's 401 gives 2. The next retry's 401 gives 3, which stops without
        // showing a dialog.
        int attempts = 1;
        Response prior = response;
        while (true) {
            prior = prior.priorResponse();
            if (prior == null) {
                break;
            }
            attempts++;
        }
        if (attempts >= 3) {
            Timber.w("max retries");
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            return null;
        }
        Challenge firstChallenge = getFirstChallenge(response);
        if (firstChallenge == null) {
            ErrorToasts.showToastErrorFromCallback(StringResources.generic_error_description);
            return null;
        }
        HttpUrl url = response.request().url();
        if (url.scheme() == null) {
            throw new IOException();
        }
        String host = url.host();
        String realm = firstChallenge.authParams().get("realm");
        // The host entry wins. The realm entry is tried only when the host has no entry, or has
        // one with an empty name or password. Whatever is found is checked again below, and
        // anything incomplete becomes null.
        Credentials credentials = credentialsByHost.get(host);
        if (credentials == null || TextUtils.isEmpty(credentials.getUserName()) || TextUtils.isEmpty(credentials.getPassword())) {
            credentials = credentialsByRealm.get(realm);
        }
        if (credentials != null && !TextUtils.isEmpty(credentials.getUserName()) && !TextUtils.isEmpty(credentials.getPassword())) {
            Timber.d("returning credential " + credentials.getUserName());
        } else {
            credentials = null;
        }
        // With nothing usable, the user is asked for credentials and null is returned now;
        // loginFromDialog sends the authenticated request later.
        if (credentials == null) {
            Timber.e("no credentials");
            showAuthDialog(response, route);
            return null;
        }
        Timber.d("new authenticate with cred: " + credentials.getUserName());
        String scheme = firstChallenge.scheme();
        Request request;
        // This takes the same lock as loginFromDialog. A dialog login and an automatic retry
        // therefore cannot interleave their writes to the shared credentials with a delegate call.
        synchronized (defaultCredentials) {
            defaultCredentials.setUserName(credentials.getUserName());
            defaultCredentials.setPassword(credentials.getPassword());
            request = "basic".equals(scheme.toLowerCase(Locale.ENGLISH)) ? basicAuthenticator.authenticate(route, response) : digestAuthenticator.authenticate(route, response);
        }
        if (request != null) {
            Request.Builder builder = request.newBuilder();
            // FORCE_NETWORK keeps the retried request from being answered out of the cache.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            return builder.build();
        }
        // The delegate built no request, so the stored credentials are treated as bad and the user
        // is prompted again.
        Timber.e("bad credentials? " + credentials.getUserName());
        showAuthDialog(response, route);
        return null;
    }
}
