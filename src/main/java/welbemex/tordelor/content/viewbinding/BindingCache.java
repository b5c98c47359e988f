/*
 * Maps a class to a factory that creates a BindingHandler, keeping insertion order.
 */
package welbemex.tordelor.content.viewbinding;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class BindingCache {
    public final LinkedHashMap<Class<?>, Function0<BindingHandler>> entries = new LinkedHashMap<>();
}
