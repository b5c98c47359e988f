/*
 * Wraps a snackbar action's click handler: the wrapped handler runs first, and then b is called on
 * the snackbar with 1.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public final Snackbar snackbar;

    public SnackbarActionClickListener(Snackbar snackbar, p6.b_2 clickListener) {
        this.snackbar = snackbar;
        this.clickListener = clickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        // getClass throws if snackbar is null, failing before the wrapped handler can run.
        baseTransientBottomBar.getClass();
        this.clickListener.onClick(view);
        // Runs after the wrapped handler, so that handler always sees the click before b(1).
        baseTransientBottomBar.b(1);
    }
}
