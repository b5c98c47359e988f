package functions;

import core.FunctionBase;

/**
 * Function of five arguments producing a result of type R.
 */
public interface QuinaryAction<First, Second, Third, Fourth, Fifth, R> extends FunctionBase<R> {
    R invoke(First first, Second second, Third third, Fourth fourth, Fifth fifth);
}
