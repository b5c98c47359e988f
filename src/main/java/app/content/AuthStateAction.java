/*
 * Applies the outcome of an authentication attempt in a fixed order. It enables the biometric
 * keystore when asked, and passes null to f on the load job if there is one. It then updates
 * stored credentials, dismisses any open login dialog and, for logins, sets a pending RenviTroImpl
 * for the return URL. Credentials are forgotten on logout, and also on a login without remember
 * when the keyguard is secure. They are stored only when the keyguard is secure, the login asks to
 * remember, token and return URL are non-blank and the account key is not yet saved.
 */
package app.content;

import android.app.KeyguardManager;

import auth.AuthResult;
import kotlin.Unit;
import login.CredentialStore;
import login.StoreCredentialsLambda;
import presenter.LoginPresenter;
import functions.a_2;
import kotlin.jvm.internal.Lambda;
import renvitro.RenviTroImpl;
import util.KeyUtils;

public final class AuthStateAction extends Lambda implements Function0 {
    public final ContentInitializer initializer;
    public final AuthResult authResult;

    public AuthStateAction(ContentInitializer contentInitializer, AuthResult authResult) {
        super(0);
        this.initializer = contentInitializer;
        this.authResult = authResult;
    }

    @Override
    public final Object b() {
        try {
            ContentInitializer contentInitializer = this.initializer;
            AuthResult result = this.authResult;
            if (result.biometric) {
                contentInitializer.getBiometricKeystoreFacade().setEnabled(true);
            }
            ca.o1_2 loadJob = contentInitializer.loadJob;
            RenviTroImpl renviTroBuilder = null;
            if (loadJob != null) {
                loadJob.f(null);
            }
            CredentialStore credentialStore = contentInitializer.credentialStore;
            // Saving, and forgetting on a login, both need a secure lock screen; with an insecure
            // keyguard only a logout clears credentials.
            boolean keyguardSecure = ((KeyguardManager) credentialStore.context.getSystemService("keyguard")).isKeyguardSecure();
            String key = KeyUtils.toKey(result.account);
            // Checked before saving so an account whose key is already stored is not written
            // again.
            boolean alreadySaved = credentialStore.savedKeys.contains(key);
            AuthResult.Type type = result.type;
            String returnUrl = result.returnUrl;
            if (type == AuthResult.Type.LOGOUT) {
                CredentialStore.forget(credentialStore, result);
            } else if (keyguardSecure) {
                boolean remember = result.remember;
                if (type == AuthResult.Type.LOGIN && !remember) {
                    CredentialStore.forget(credentialStore, result);
                } else if (type == AuthResult.Type.LOGIN && remember) {
                    String token = result.token;
                    // Example: a remembered login with token "abc", a non-blank return URL and an
                    // unsaved key hands StoreCredentialsLambda, the store's scope and ha.r_2.a to
                    // ca.f_2.d; a blank token skips this.
                    if (token != null && !kotlin.text.StringsKt.isBlank(token) && returnUrl != null && !kotlin.text.StringsKt.isBlank(returnUrl) && !alreadySaved) {
                        ja.c_2 defaultDispatcher = ca.v0_2.a;
                        ca.w1_2 mainDispatcher = ha.r_2.a;
                        StoreCredentialsLambda storeCredentialsLambda = new StoreCredentialsLambda(result, credentialStore, null);
                        ca.f_2.d(credentialStore.scope, mainDispatcher, null, storeCredentialsLambda, 2);
                    }
                }
            }
            LoginPresenter loginPresenter = contentInitializer.loginPresenter;
            androidx.fragment.app.l_2 dialog = loginPresenter.dialog;
            if (dialog != null) {
                if (dialog != null) {
                    dialog.S();
                }
                // Cleared after dismissal so a later result finds no dialog to dismiss.
                loginPresenter.dialog = null;
            }
            // Only logins touch pendingRenviTro; a login without a return URL sets it to null,
            // replacing any earlier value.
            if (type == AuthResult.Type.LOGIN) {
                a_2 hostSupplier = androidx.lifecycle.s_2.a;
                a_2 versionSupplier;
                // Both suppliers are required for every login, even one without a return URL;
                // otherwise the exception aborts the action.
                if (hostSupplier == null || (versionSupplier = androidx.lifecycle.s_2.b) == null) {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                if (returnUrl != null) {
                    a_2 applicationIdSupplier = androidx.lifecycle.s_2.c;
                    if (applicationIdSupplier == null) {
                        // This call always throws, so the throw null after it is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    renviTroBuilder = new RenviTroImpl(returnUrl, hostSupplier, versionSupplier, applicationIdSupplier);
                }
                contentInitializer.pendingRenviTro = renviTroBuilder;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
