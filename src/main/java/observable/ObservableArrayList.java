/*
 * ArrayList that calls an optional ChangeListener synchronously on the calling thread after each
 * overridden mutation has gone through ArrayList. The listener learns only that a call happened,
 * not what changed, and it is told even of calls that left the list unchanged. Mutators not
 * overridden here, such as add(int, E), do not notify.
 */
package observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableArrayList<E> extends ArrayList<E> {
    /**
     * Public and nullable; null disables notifications, and the listener may be swapped between
     * mutations.
     */
    public ChangeListener changeListener;

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean add(E element) {
        // Notification follows the super call, so the listener already sees the new element; if
        // super throws, no notification is sent.
        boolean added = super.add(element);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return added;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // ArrayList.addAll copies the collection in one step rather than through add, so each call
        // notifies once, even for an empty collection.
        boolean addedAll = super.addAll(elements);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return addedAll;
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final void clear() {
        super.clear();
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // Removing an absent element returns false yet still notifies.
        boolean removed = super.remove(obj);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return removed;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        boolean removedAll = super.removeAll(elements);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return removedAll;
    }

    @Override // java.util.ArrayList, java.util.Collection, java.util.List
    public final boolean removeIf(Predicate<? super E> filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        boolean removedAny = super.removeIf(filter);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return removedAny;
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        // Overriding makes this method public, so callers can drop the range [fromIndex, toIndex)
        // and get one notification; for example, (1, 3) on five elements leaves three.
        super.removeRange(fromIndex, toIndex);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final E set(int index, E element) {
        // Replacing an element with an equal one still notifies; the returned value is the element
        // that was previously at index.
        E previous = super.set(index, element);
        ChangeListener changeListener = this.changeListener;
        if (changeListener != null) {
            changeListener.onChanged();
        }
        return previous;
    }
}
