package app.dependencies;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Runs initialization on the main dispatcher and returns Unit when done, or the suspension marker
 * if it suspended.
 */
public final class InitializeViewModelAction extends FunctionReferenceImpl implements Function1 {
    public InitializeViewModelAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        EntryPointDependenciesImpl d = (EntryPointDependenciesImpl) this.receiver;
        d.getClass();
        ja.c_2 dispatcher = ca.v0_2.a;
        Object e = ca.f_2.e(ha.r_2.a, new InitializeOnMainCoroutine(d, null), continuation);
        return e != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : e;
    }
}
