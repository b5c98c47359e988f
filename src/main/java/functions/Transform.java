/*
 * A one-argument function type that doubles as a Kotlin Function1.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface Transform<Input, R> extends Function1<Input, R> {
    R invoke(Input input);
}
