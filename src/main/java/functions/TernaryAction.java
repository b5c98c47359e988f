package functions;

import core.FunctionBase;

/**
 * Function of three arguments producing a result of type R.
 */
public interface TernaryAction<First, Second, Third, R> extends FunctionBase<R> {
    R invoke(First first, Second second, Third third);
}
