/*
 * Data-binding property callback that passes every change, with its sender and property id, to a
 * Kotlin two-argument function, boxing the id as an Integer; it does no filtering by id.
 */
package welbemex.tordelor.extensions;

import androidx.databinding.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservableExtensionsKt$addOnPropertyChangedCallback$1 extends Observable.OnPropertyChangedCallback {
    final Function2<Observable, Integer, Unit> $callback;

    public ObservableExtensionsKt$addOnPropertyChangedCallback$1(Function2<? super Observable, ? super Integer, Unit> callback) {
        this.$callback = (Function2<Observable, Integer, Unit>) callback;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable sender, int propertyId) {
        this.$callback.invoke(sender, Integer.valueOf(propertyId));
    }
}
