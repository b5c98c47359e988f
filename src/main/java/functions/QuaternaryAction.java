package functions;

import core.FunctionBase;

/**
 * Function of four arguments producing a result of type R.
 */
public interface QuaternaryAction<First, Second, Third, Fourth, R> extends FunctionBase<R> {
    R invoke(First first, Second second, Third third, Fourth fourth);
}
