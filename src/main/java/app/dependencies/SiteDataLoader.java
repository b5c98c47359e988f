/*
 * A suspend reference that hands a ContentRequest and the caller's Continuation to
 * EntryPointDependenciesImpl.access$emitLoginEvent for the bound dependencies.
 */
package app.dependencies;

import app.content.ContentRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import dependencies.EntryPointDependenciesImpl;

public final class SiteDataLoader extends FunctionReferenceImpl implements Function2 {
    public SiteDataLoader(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ContentRequest request = (ContentRequest) o;
        Continuation continuation = (Continuation) o1;
        // Returns that call's result unchanged, which may be the suspension marker.
        return EntryPointDependenciesImpl.access$emitLoginEvent((EntryPointDependenciesImpl) this.receiver, request, continuation);
    }
}
