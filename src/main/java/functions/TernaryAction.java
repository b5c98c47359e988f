/*
 * A three-argument function type that doubles as a Kotlin Function3.
 */
package functions;

import kotlin.jvm.functions.Function3;

public interface TernaryAction<First, Second, Third, R> extends Function3<First, Second, Third, R> {
    R invoke(First first, Second second, Third third);
}
