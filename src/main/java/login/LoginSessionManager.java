/*
 * Process-wide holder that stores what a login response says about a user and then signals
 * completion. The static dependencies and the initialized flag must be set before
 * handleLoginResponse is called, or it throws. When the response has a user identifier, it updates
 * that user's logout token, app lock authority config, user attributes and refresh API URL.
 * Responses without an identifier skip all of these updates. It finishes by running onComplete
 * directly or, when the response carries the clearSessionData command, by handing onComplete to
 * ClearSessionDataTask in a coroutine.
 */
package login;

import android.content.SharedPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import java.util.Map;

import app.api.LoginApiResponse;
import welbemex.tordelor.applock.AppLockRepository;
import welbemex.tordelor.extensions.JsonParser2;

public final class LoginSessionManager {
    /**
     * Scope on which ClearSessionDataTask is launched.
     */
    public static CoroutineScope coroutineScope;
    public static Function0<? extends AppLockRepository> appLockProvider;
    /**
     * Gate checked at the start of handleLoginResponse; while it is false, every call throws
     * before any storage is touched.
     */
    public static boolean initialized;
    public static final LoginSessionManager INSTANCE = new LoginSessionManager();
    /**
     * A supplier called on every access, so each edit below fetches the preferences again.
     */
    public static Function0<? extends SharedPreferences> globalPreferences;

    /** The global preferences, where the logout URLs are kept. */
    public static SharedPreferences getGlobalPreferences() {
        return globalPreferences.invoke();
    }

    /**
     * Throws rather than returning a status when the manager is not initialized or any step fails;
     * the exception is rethrown unchanged.
     */
    public final void handleLoginResponse(LoginApiResponse loginApiResponse, Function0<Unit> onComplete) {
        try {
            Long l;
            if (!initialized) {
                throw new Exception("Call init() first to initialize this object with dependencies");
            }
            LoginApiResponse.Action action = loginApiResponse.action;
            String str = loginApiResponse.userUniqueIdentifier;
            if (str != null) {
                // The first declared action (ordinal 0) stores the logout token, the second
                // removes it, and any other action leaves it untouched. For example, the
                // identifier u42 uses the key logout-token-u42.
                int ordinal = action.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        SharedPreferences.Editor edit = ((SharedPreferences) globalPreferences.invoke()).edit();
                        String format = String.format("logout-token-%s", Arrays.copyOf(new Object[]{str}, 1));
                        edit.remove(format);
                        edit.apply();
                    }
                } else {
                    SharedPreferences.Editor edit2 = ((SharedPreferences) globalPreferences.invoke()).edit();
                    String format2 = String.format("logout-token-%s", Arrays.copyOf(new Object[]{str}, 1));
                    edit2.putString(format2, loginApiResponse.logoutToken);
                    edit2.apply();
                }
            }
            if (str != null) {
                Long l2 = loginApiResponse.appLockTimeout;
                if (l2 != null) {
                    // Only a positive timeout counts. A null, zero or negative timeout removes the
                    // user's authority: a timeout of 300 stores a config with 300, while 0 removes
                    // it.
                    if (l2.longValue() > 0) {
                        l = l2;
                    } else {
                        l = null;
                    }
                } else {
                    l = null;
                }
                AppLockRepository repository = (AppLockRepository) appLockProvider.invoke();
                if (l != null) {
                    repository.setAuthorityConfig(new AppLockRepository.AppLockAuthorityConfig(str, l, loginApiResponse.appLockPolicy, loginApiResponse.appLockPrompt));
                } else {
                    repository.removeAuthority(str);
                }
            }
            if (str != null) {
                // Attributes are stored as a JSON object string for LOGIN and removed for every
                // other action.
                if (action == LoginApiResponse.Action.LOGIN) {
                    SharedPreferences.Editor edit3 = ((SharedPreferences) globalPreferences.invoke()).edit();
                    String format3 = String.format("user-attributes-%s", Arrays.copyOf(new Object[]{str}, 1));
                    Map<String, String> map = loginApiResponse.userAttributes;
                    String attributesJson = JsonParser2.toJsonObject(map).toString();
                    edit3.putString(format3, attributesJson);
                    edit3.apply();
                } else {
                    SharedPreferences.Editor edit4 = ((SharedPreferences) globalPreferences.invoke()).edit();
                    String format4 = String.format("user-attributes-%s", Arrays.copyOf(new Object[]{str}, 1));
                    edit4.remove(format4);
                    edit4.apply();
                }
            }
            if (str != null) {
                String str2 = loginApiResponse.refreshUserApiUrl;
                // The refresh URL is stored only for LOGIN with a non-null URL. A LOGIN without
                // one also removes any earlier stored URL.
                if (action == LoginApiResponse.Action.LOGIN && str2 != null) {
                    SharedPreferences.Editor edit5 = ((SharedPreferences) globalPreferences.invoke()).edit();
                    String format5 = String.format("refresh-user-api-url-%s", Arrays.copyOf(new Object[]{str}, 1));
                    edit5.putString(format5, str2);
                    edit5.apply();
                } else {
                    SharedPreferences.Editor edit6 = ((SharedPreferences) globalPreferences.invoke()).edit();
                    String format6 = String.format("refresh-user-api-url-%s", Arrays.copyOf(new Object[]{str}, 1));
                    edit6.remove(format6);
                    edit6.apply();
                }
            }
            // The commands list is read even when the user identifier is null, so it must never be
            // null.
            if (loginApiResponse.commands.contains("clearSessionData")) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearSessionDataTask(onComplete, null));
            } else {
                onComplete.invoke();
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves the method without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The returned RuntimeException is never produced; the return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
