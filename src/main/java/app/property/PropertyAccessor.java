package app.property;

import kotlin.reflect.KProperty;

/**
 * Defines all the things which can be done with a [property] on a [target].
 */
public interface PropertyAccessor<T, V> {
    V get(T target, KProperty<?> property);

    void set(T target, KProperty<?> property, V value);
}
