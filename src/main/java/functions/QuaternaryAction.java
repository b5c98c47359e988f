/*
 * A four-argument function type that Kotlin code can use as a Function4.
 */
package functions;

import kotlin.jvm.functions.Function4;

public interface QuaternaryAction<First, Second, Third, Fourth, R> extends Function4<First, Second, Third, Fourth, R> {
    R invoke(First first, Second second, Third third, Fourth fourth);
}
