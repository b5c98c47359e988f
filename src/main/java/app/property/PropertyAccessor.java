package app.property;

import x9.g_2;

/**
 * Defines all the things which can be done with a [property] on a [target].
 */
public interface PropertyAccessor<T, V> {
    V get(T target, g_2<?> property);

    void set(T target, g_2<?> property, V value);
}
