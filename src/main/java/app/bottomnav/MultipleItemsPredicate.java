/*
 * A function that maps a list to whether it holds more than one element.
 */
package app.bottomnav;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultipleItemsPredicate extends Lambda implements Function1 {
    public static final MultipleItemsPredicate instance = new MultipleItemsPredicate(1);

    public MultipleItemsPredicate(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List itemViewModels = (List) obj;
        // A size of 0 or 1 gives false and 2 or more gives true; a null list throws.
        return Boolean.valueOf(itemViewModels.size() > 1);
    }
}
