package functions;

import kotlin.jvm.functions.Function2;

/**
 * Function of two arguments producing a result of type R.
 */
public interface BinaryAction<First, Second, R> extends Function2<First, Second, R> {
    R invoke(First first, Second second);
}
