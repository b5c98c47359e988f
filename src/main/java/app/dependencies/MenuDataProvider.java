/*
 * Exposes the suspend function MenuDataSource.load as a Function1 whose only argument is the
 * caller's Continuation. It returns the loaded data or the suspension marker.
 */
package app.dependencies;

import app.menudata.MenuDataSource;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MenuDataProvider extends FunctionReferenceImpl implements Function1 {
    public MenuDataProvider(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        return ((MenuDataSource) this.receiver).load(continuation);
    }
}
