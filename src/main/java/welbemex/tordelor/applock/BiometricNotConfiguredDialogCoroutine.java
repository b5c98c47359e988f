/*
 * Shows a non-cancelable dialog telling the user that authentication cannot run for a locked
 * configuration. The message depends first on the AppLockResult and then on whether the lock
 * requires biometrics. The negative button goes through DialogClickListener mode 0 to the UI's
 * onCancel action. The positive button, added only when the UI reports biometrics available, opens
 * security settings through SettingsDialogClickListener. create ignores its first argument and
 * rebuilds the coroutine from the captured fields.
 */
package welbemex.tordelor.applock;

import kotlinx.coroutines.CoroutineScope;

import welbemex.tordelor.applock.AppLockRepository.AppLockState;

import app.resources.StringResources;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This coroutine displays the biometric not configured dialog.
 *
 * The dialog offers to open the device security settings when that is possible.
 */
@DebugMetadata(c = "welbemex.tordelor.applock.AppLockUi$showSignedOutDialogNoBiometricAvailable$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class BiometricNotConfiguredDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final AppLockUi ui;
    // Only its isBiometricRequired flag is read here.
    public final AppLockState.Locked config;
    // The reason authentication could not start; the cipher-creation failure gets a message of its
    // own.
    public final AppLockUi.AppLockResult result;

    public BiometricNotConfiguredDialogCoroutine(final AppCompatActivity activity, final AppLockUi ui, final AppLockState.Locked config, final AppLockUi.AppLockResult result, final Continuation<? super BiometricNotConfiguredDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.ui = ui;
        this.config = config;
        this.result = result;
    }

    @Override
    public Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BiometricNotConfiguredDialogCoroutine(this.activity, this.ui, this.config, this.result, (Continuation) continuation);
    }

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        return ((BiometricNotConfiguredDialogCoroutine) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        final boolean isBiometricRequired = this.config.isBiometricRequired;

        int messageId;
        // The cipher failure takes precedence over the biometric flag: result
        // BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER with isBiometricRequired false still shows
        // the cipher message.
        if (this.result == AppLockUi.AppLockResult.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER) {
            messageId = StringResources.biometric_not_configured_message_biometric_required_unable_to_configure_cipher;
        } else if (isBiometricRequired) {
            messageId = StringResources.biometric_not_configured_message_biometric_required_after_timeout;
        } else {
            messageId = StringResources.biometric_not_configured_message_keyguard_allowed_after_timeout;
        }

        builder.setMessage(messageId);
        builder.setTitle(StringResources.biometric_not_configured_title);
        // Not cancelable, so back presses and outside touches leave the dialog open until a button
        // is chosen.
        builder.setCancelable(false);

        final AppLockUi ui = this.ui;
        builder.setNegativeButton(
                StringResources.biometric_not_configured_negative_button,
                new DialogClickListener(ui, 0)
        );

        // When biometrics are unavailable, no settings button is added and only the negative
        // button remains.
        if (ui.isBiometricAvailable()) {
            builder.setPositiveButton(StringResources.biometric_not_configured_positive_button, new SettingsDialogClickListener(this.ui, this.activity));
        }

        builder.show();

        return Unit.INSTANCE;
    }
}
