/*
 * A value flow that can also give its items as a list.
 */
package app.flow;

import java.util.List;

public interface ListFlow<T> extends ValueFlow<T> {
    List<T> toList();
}
