package welbemex.tordelor.applock;

import androidx.appcompat.app.AlertController;

import ca.g0_2;

import welbemex.tordelor.applock.AppLockRepository.AppLockState;

import app.resources.StringResources;

/**
 * This coroutine displays the biometric not configured dialog.
 *
 * The dialog offers to open the device security settings when that is possible.
 */
@l9.e_2(c = "welbemex.tordelor.applock.AppLockUi$showSignedOutDialogNoBiometricAvailable$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class BiometricNotConfiguredDialogCoroutine extends l9.h_2 implements r9.p_2 {
    public final g.f_2 activity;
    public final AppLockUi ui;
    public final AppLockState.Locked config;
    public final AppLockUi.AppLockResult result;

    public BiometricNotConfiguredDialogCoroutine(final g.f_2 activity, final AppLockUi ui, final AppLockState.Locked config, final AppLockUi.AppLockResult result, final j9.d_2<? super BiometricNotConfiguredDialogCoroutine> continuation) {
        super(2, (j9.d_2) continuation);
        this.activity = activity;
        this.ui = ui;
        this.config = config;
        this.result = result;
    }

    @Override
    public j9.d_2<g9.m_2> create(final Object obj, final j9.d_2<?> continuation) {
        return (j9.d_2<g9.m_2>) (j9.d_2) new BiometricNotConfiguredDialogCoroutine(this.activity, this.ui, this.config, this.result, (j9.d_2) continuation);
    }

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        return ((BiometricNotConfiguredDialogCoroutine) (Object) this.create((g0_2) obj, (j9.d_2) obj2)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public Object invokeSuspend(final Object result) {
        g9.i_2.b(result);

        final androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(this.activity);
        final boolean isBiometricRequired = this.config.isBiometricRequired;

        int messageId;
        // The cipher failure message takes priority over the biometric-required flag.
        if (this.result == AppLockUi.AppLockResult.BIOMETRIC_NOT_CONFIGURED_CANNOT_CREATE_CIPHER) {
            messageId = StringResources.biometric_not_configured_message_biometric_required_unable_to_configure_cipher;
        } else if (isBiometricRequired) {
            messageId = StringResources.biometric_not_configured_message_biometric_required_after_timeout;
        } else {
            messageId = StringResources.biometric_not_configured_message_keyguard_allowed_after_timeout;
        }

        builder.b(messageId);
        final AlertController.b_2 params = builder.a;
        params.e = params.a.getText(StringResources.biometric_not_configured_title);
        // Sets the dialog as not cancelable, so the user has to choose one of its buttons.
        params.n = false;

        final AppLockUi ui = this.ui;
        builder.c(
                StringResources.biometric_not_configured_negative_button,
                new DialogClickListener(ui, 0)
        );

        // The settings button is added only when biometrics are available, the same check the
        // listener makes on click.
        if (ui.isBiometricAvailable()) {
            builder.d(StringResources.biometric_not_configured_positive_button, new SettingsDialogClickListener(this.ui, this.activity));
        }

        builder.e();

        return g9.m_2.a;
    }
}
