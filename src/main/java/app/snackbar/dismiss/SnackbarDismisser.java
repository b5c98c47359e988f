/*
 * Adapts a Snackbar to Dismissible by dismissing it directly, without the active-config tracking
 * that ActiveSnackbarDismisser keeps.
 */
package app.snackbar.dismiss;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismisser implements Dismissible {
    public final Snackbar snackbar;

    public SnackbarDismisser(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void dismiss() {
        // 3: manual dismiss event
        snackbar.dismiss();
    }
}
