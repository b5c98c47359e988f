/*
 * Clears the owner's dialog reference when that dialog is dismissed, so the
 * LocationRequestObserver no longer holds a dialog that has already closed.
 */
package welbemex.tordelor.location;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final LocationRequestObserver owner;

    public DialogDismissListener(LocationRequestObserver siteLocator) {
        this.owner = siteLocator;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        this.owner.dialog = null;
    }
}
