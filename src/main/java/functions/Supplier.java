/*
 * A no-argument function type that doubles as a Kotlin Function0.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Supplier<R> extends Function0<R> {
    R invoke();
}
