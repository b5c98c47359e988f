/*
 * A Kotlin ReadWriteProperty delegate that stores one value. On each write that changes the value,
 * it tells the owning BaseObservable which property id changed, then passes the old and new values
 * to an optional callback. Reads return the stored value unchanged.
 */
package welbemex.tordelor.databinding;

import androidx.databinding.BaseObservable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ObservableProperty<P> implements ReadWriteProperty<Object, P> {
    public final int propertyId;
    public final Function1<Pair<? extends P, ? extends P>, Unit> callback;
    public P value;

    public ObservableProperty(int propertyId, Boolean value, Function1 callback) {
        this.propertyId = propertyId;
        this.value = (P) value;
        this.callback = callback;
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> property, P value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A write equal to the stored value, compared with areEqual, which accepts nulls, does
        // nothing: there is no notification and no callback.
        if (!Intrinsics.areEqual(this.value, value)) {
            // The pair is built before the assignment, so its first element is the old value; for
            // example, a change from false to true yields (false, true).
            Pair<P, P> change = new Pair<>(this.value, value);
            // The owner must be a BaseObservable, because the notification casts thisRef to that
            // type; listeners are notified before the callback runs.
            this.value = value;
            ((BaseObservable) thisRef).notifyPropertyChanged(propertyId);
            if (callback != null) {
                callback.invoke(change);
            }
        }
    }

    @Override
    public final P getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }
}
