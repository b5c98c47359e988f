/*
 * An identity function used with switchMap: it returns the LiveData it receives, so the result
 * follows whichever inner LiveData is currently set.
 */
package app.bottomnav;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemsLiveDataMapper extends Lambda implements Function1 {
    public static final ItemsLiveDataMapper instance = new ItemsLiveDataMapper(1);

    public ItemsLiveDataMapper(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LiveData it = (LiveData) obj;
        return it;
    }
}
