/*
 * A reference to NativeContentViewModels.createViewModelFromNativeContentRequest that takes a
 * CacheEntry and a Continuation, offered through a shared INSTANCE.
 */
package app.dependencies;

import app.nativecontent.NativeContentViewModels;
import content.stack.CacheEntry;
import content.stack.RequestCacheEntry;
import content.stack.ResourceCacheEntry;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;

public final class NativeContentViewModelCreator extends AdaptedFunctionReference implements Function2 {
    /**
     * NO_RECEIVER marks a reference with no bound object, so one shared instance can serve all
     * callers.
     */
    public static final NativeContentViewModelCreator INSTANCE = new NativeContentViewModelCreator(2, CallableReference.NO_RECEIVER, NativeContentViewModels.class, "createViewModelFromNativeContentRequest", "createViewModelFromNativeContentRequest(Lmodolabs/tordelor/content/stack/ContentRequestViewModel;)Lmodolabs/tordelor/content/nativeviewmodels/NativeContentViewModel;", 5);

    public NativeContentViewModelCreator(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CacheEntry request = (CacheEntry) o;
        Continuation continuation = (Continuation) o1;
        Intrinsics.checkNotNullParameter(request, "contentRequestViewModel");
        if (request instanceof ResourceCacheEntry) {
            ((ResourceCacheEntry) request).resource.getClass();
            throw null;
        }
        // An entry that is neither a resource nor a request entry throws
        // NoWhenBranchMatchedException, and a RequestCacheEntry yields null.
        if (!(request instanceof RequestCacheEntry)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }
}
