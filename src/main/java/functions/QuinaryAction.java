/*
 * A five-argument function type that Kotlin code can pass as a Function5.
 */
package functions;

import kotlin.jvm.functions.Function5;

public interface QuinaryAction<First, Second, Third, Fourth, Fifth, R> extends Function5<First, Second, Third, Fourth, Fifth, R> {
    R invoke(First first, Second second, Third third, Fourth fourth, Fifth fifth);
}
