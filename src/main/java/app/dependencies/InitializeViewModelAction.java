/*
 * A suspend function reference that runs the dependencies' InitializeOnMainCoroutine on the main
 * dispatcher and then completes with Unit.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import dependencies.EntryPointDependenciesImpl;

public final class InitializeViewModelAction extends FunctionReferenceImpl implements Function1 {
    public InitializeViewModelAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        EntryPointDependenciesImpl d = (EntryPointDependenciesImpl) this.receiver;
        d.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // withContext switches to the main dispatcher and suspends the caller until that block
        // finishes.
        Object e = BuildersKt.withContext(Dispatchers.getMain(), new InitializeOnMainCoroutine(d, null), continuation);
        // If withContext suspended, the marker is passed up so the caller suspends too. Any other
        // result is replaced with Unit.
        return e != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : e;
    }
}
