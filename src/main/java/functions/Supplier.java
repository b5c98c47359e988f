package functions;

import core.FunctionBase;

/**
 * Function with no arguments; each call produces a result of type R.
 */
public interface Supplier<R> extends FunctionBase<R> {
    R invoke();
}
