/*
 * Links a PromptDialog to RequestForegroundLocationPermissionLocationProvider, turning the
 * dialog's show and dismiss events into a Boolean result on a Completable.
 */
package welbemex.tordelor.location;

import concurrency.Completable;
import concurrency.CompletableValue;

import dialogs.PromptDialog;

public final class ResolutionCallback implements PromptDialog.Listener {
    /**
     * Accepted as a CompletableValue in the constructor, and used only through the Completable
     * interface.
     */
    public final Completable<Boolean> continuation;
    public final RequestForegroundLocationPermissionLocationProvider provider;

    public ResolutionCallback(RequestForegroundLocationPermissionLocationProvider provider, CompletableValue continuation) {
        this.provider = provider;
        this.continuation = continuation;
    }

    /**
     * Both callbacks clear permissionRequest before completing the continuation: false on show,
     * true on dismiss.
     */
    @Override
    public final void onShow() {
        provider.permissionRequest = null;
        continuation.complete(false);
    }

    @Override
    public final void onDismiss() {
        provider.permissionRequest = null;
        continuation.complete(true);
    }
}
