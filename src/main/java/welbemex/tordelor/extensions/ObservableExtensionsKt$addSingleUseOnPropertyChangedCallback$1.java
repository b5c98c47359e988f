/*
 * Property callback that waits for one property id, forwards that change to a wrapped callback and
 * then unregisters itself from the observable it was built with.
 */
package welbemex.tordelor.extensions;

import androidx.databinding.Observable;

public final class ObservableExtensionsKt$addSingleUseOnPropertyChangedCallback$1 extends Observable.OnPropertyChangedCallback {
    final Observable.OnPropertyChangedCallback $callback;
    final int $expectedPropertyId;
    final Observable $this_addSingleUseOnPropertyChangedCallback;

    public ObservableExtensionsKt$addSingleUseOnPropertyChangedCallback$1(int i, Observable.OnPropertyChangedCallback onPropertyChangedCallback, Observable observable) {
        this.$expectedPropertyId = i;
        this.$callback = onPropertyChangedCallback;
        this.$this_addSingleUseOnPropertyChangedCallback = observable;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Changes to other ids are ignored and leave this callback registered. The wrapped
        // callback runs before removal, so if it throws, this callback stays attached.
        if (propertyId == this.$expectedPropertyId) {
            this.$callback.onPropertyChanged(sender, propertyId);
            this.$this_addSingleUseOnPropertyChangedCallback.removeOnPropertyChangedCallback(this);
        }
    }
}
