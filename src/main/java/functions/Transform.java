package functions;

import core.FunctionBase;

/**
 * Function of one argument producing a result of type R.
 */
public interface Transform<Input, R> extends FunctionBase<R> {
    R invoke(Input input);
}
