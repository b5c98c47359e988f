package helpers;

import android.content.Context;

import app.biometric.BiometricRequest;
import welbemex.tordelor.R;

/**
 * Builds the biometric prompt of the login flow.
 */
public final class ChannelFlowAdapter {
    private ChannelFlowAdapter() {
    }

    /**
     * The prompt that asks the user to authenticate to the app: the title names the app, the
     * negative button cancels, and the device PIN, pattern or password may stand in for a
     * biometric where supported. No description; not tied to the biometric enrollment.
     */
    public static BiometricRequest createBiometricRequest(Context context) {
        String title = context.getString(R.string.biometric_challenge_authentication_title_format, context.getString(R.string.app_name));
        String negativeButton = context.getString(R.string.biometric_challenge_authentication_negative_button);
        return new BiometricRequest(title, negativeButton, true, null, false, 48);
    }
}
