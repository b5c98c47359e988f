/*
 * Asks the user for credentials for a challenged HTTP response. It finds the app's current
 * activity, builds a two-field form and shows it in a dialog titled by the challenge's realm or by
 * the request's host. OK hands the typed text and the pending request to the authenticator.
 * Cancel, back, or a missing activity close the pending response instead.
 */
package app.tordelor.net;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import okhttp3.Challenge;
import okhttp3.Response;
import welbemex.tordelor.R;
import welbemex.tordelor.application.TordelorApplication;

/**
 * Asks on the current activity for the user name and password that an HTTP authentication
 * challenge wants: OK answers it with them (CredentialAuthenticator.loginFromDialog), Cancel drops
 * the pending response. Runs on the main thread.
 */
public final class AuthDialogPrompt implements Runnable {
    private final Challenge challenge;
    private final CredentialAuthenticator.PendingRequest pendingRequest;

    public AuthDialogPrompt(Challenge challenge, CredentialAuthenticator.PendingRequest pendingRequest) {
        this.challenge = challenge;
        this.pendingRequest = pendingRequest;
    }

    @Override
    public void run() {
        TordelorApplication app = TordelorApplication.instance;
        final AppCompatActivity activity = app == null ? null : app.currentActivity;
        // Without a live activity no dialog can be shown, so the pending response is closed at
        // once rather than left open.
        if (activity == null || activity.isFinishing()) {
            close();
            return;
        }
        final EditText username = new EditText(activity);
        username.setHint(R.string.username_hint);
        username.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditText password = new EditText(activity);
        password.setHint(R.string.password_hint);
        // The password variation hides the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(username);
        fields.addView(password);
        // The realm names what the credentials are for; without one, the host does.
        String realm = challenge == null ? null : challenge.realm();
        new AlertDialog.Builder(activity)
                .setTitle(realm != null ? realm : pendingRequest.response.request().url().host())
                .setView(fields)
                .setPositiveButton(R.string.ok, (dialog, which) -> CredentialAuthenticator.loginFromDialog(activity,
                        username.getText().toString(), password.getText().toString(), pendingRequest))
                .setNegativeButton(R.string.cancel, (dialog, which) -> close())
                .setOnCancelListener(dialog -> close())
                .show();
    }

    private void close() {
        // A null response leaves nothing to close.
        Response response = pendingRequest.response;
        if (response != null) {
            response.close();
        }
    }
}
