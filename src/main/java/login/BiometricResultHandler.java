/*
 * Handles the outcome of a biometric challenge issued by BiometricLoginFlow. On success it starts
 * a BiometricLoginJob and passes the flow's URL to the login request callback, but only while the
 * flow's activity is still alive. If the user declined, it replaces any open dialog with a new
 * biometric dialog whose two actions retry the challenge or fall back to another URL. Any other
 * result cancels the manager and starts a BiometricLoginJob.
 */
package login;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.biometric.BiometricAuth;
import functions.Transform;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import applock.ReloadFlag;
import welbemex.tordelor.extensions.DialogExtensionsKt;

public final class BiometricResultHandler extends Lambda implements Transform {
    public final BiometricLoginFlow owner;
    public final AppCompatActivity activity;
    public final String url;

    public BiometricResultHandler(BiometricLoginFlow owner, AppCompatActivity activity, String url) {
        super(1);
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke(Object result) {
        BiometricAuth.BiometricResult.BiometricError error;
        BiometricAuth.BiometricResult biometricResult = (BiometricAuth.BiometricResult) result;
        BiometricLoginFlow biometricLoginFlow = owner;
        if (biometricResult instanceof BiometricAuth.BiometricResult.BiometricSuccess) {
            Activity flowActivity = biometricLoginFlow.activity;
            // If the activity is finishing or destroyed, neither the job nor the callback runs, so
            // the success is dropped.
            if (!flowActivity.isFinishing() && !flowActivity.isDestroyed()) {
                BuildersKt.launch(biometricLoginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricLoginJob(biometricLoginFlow, null));
                biometricLoginFlow.loginRequestCallback.invoke(biometricLoginFlow.url);
            }
        } else {
            // A result that is neither a success nor a BiometricError gives a null error. A null
            // error fails the declined check and goes to the cancel branch.
            if (biometricResult instanceof BiometricAuth.BiometricResult.BiometricError) {
                error = (BiometricAuth.BiometricResult.BiometricError) biometricResult;
            } else {
                error = null;
            }
            if ((error != null ? error.errorCode : null) == BiometricAuth.BiometricResult.BiometricError.BiometricErrorCode.CHALLENGE_DECLINED) {
                // The old dialog is dismissed and cleared under the flow's lock, so a repeated
                // decline does not leave an earlier dialog on screen.
                synchronized (biometricLoginFlow) {
                    AlertDialog currentDialog = biometricLoginFlow.dialog;
                    if (currentDialog != null) {
                        DialogExtensionsKt.dismissSafely(currentDialog);
                    }
                    biometricLoginFlow.dialog = null;
                }
                AppCompatActivity handlerActivity = this.activity;
                String handlerUrl = this.url;
                // The retry action reuses this handler's activity and url. The fallback action
                // gets only the url.
                biometricLoginFlow.dialog = ReloadFlag.createBiometricDialog(handlerActivity, new BiometricRetryAction(biometricLoginFlow, handlerActivity, handlerUrl), new LoginUrlCallbackAction(biometricLoginFlow, handlerUrl));
            } else {
                ((BiometricAuth) biometricLoginFlow.biometricManager.getValue()).cancel();
                BuildersKt.launch(biometricLoginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BiometricLoginJob(biometricLoginFlow, null));
            }
        }
        return Unit.INSTANCE;
    }
}
