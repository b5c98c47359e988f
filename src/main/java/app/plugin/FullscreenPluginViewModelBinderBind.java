/*
 * Coroutine body run for each value of the toolbar flow. invoke calls create, which makes a fresh
 * copy holding that value, then runs invokeSuspend. invokeSuspend inflates a toolbar binding under
 * the root and hands it, with the value, to bindRegistered using the binder's lazily resolved
 * cache. label records whether that call has suspended, so a resume skips straight to the end.
 */
package app.plugin;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.BinaryAction;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NullRootBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import toolbar.ToolbarViewModel;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import welbemex.tordelor.content.viewbinding.BindingCache;

@DebugMetadata(c = "welbemex.tordelor.plugin.FullscreenPluginViewModelBinder$bind$1", f = "FullscreenPluginViewModelBinder.kt", l = {40}, m = "invokeSuspend")
public final class FullscreenPluginViewModelBinderBind extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    // The ToolbarViewModel this run handles; create sets it, and it may be null.
    public Object value;
    // 0 on the first run; 1 once bindRegistered has been entered, so a resumed run returns at
    // once.
    public int label;
    public final NullRootBinding binding;
    public final FullscreenPluginViewModelBinder binder;

    public FullscreenPluginViewModelBinderBind(NullRootBinding nullRootBinding, FullscreenPluginViewModelBinder fullscreenPluginViewModelBinder, Continuation<? super FullscreenPluginViewModelBinderBind> continuation) {
        // Arity 2: the emitted value plus the continuation.
        super(2, (Continuation) continuation);
        this.binding = nullRootBinding;
        this.binder = fullscreenPluginViewModelBinder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each emission keeps value and label apart between runs.
        FullscreenPluginViewModelBinderBind copy = new FullscreenPluginViewModelBinderBind(this.binding, this.binder, (Continuation) continuation);
        copy.value = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The entry point the flow observer calls for each value.
        return ((FullscreenPluginViewModelBinderBind) (Object) create((ToolbarViewModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered on resume before any state is read.
        ResultKt.throwOnFailure(obj);
        // Resumed once the toolbar's binding has ended: nothing is left to do.
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel) this.value;
        // A null toolbar model returns Unit without inflating; a non-null one is inflated into the
        // binding's root and bound there by the binder registered for its class.
        if (toolbarViewModel != null) {
            // ToolbarBindingInflater.INFLATER produces a ToolbarBinding attached under the root
            // view.
            ViewBinding toolbarBinding = ViewModelBinderUtilsKt.inflateBinding((ViewGroup) this.binding.getRoot(), ToolbarBindingInflater.INFLATER, 6);
            // Set before the call, so a run resumed after suspending takes the early return.
            this.label = 1;
            // getValue resolves the BindingCache from Koin on first use only. If bindRegistered
            // suspends, the marker is passed up; otherwise the run finishes here.
            if (RegistryBindingKt.bindRegistered((BindingCache) this.binder.bindingCache.getValue(), toolbarBinding, toolbarViewModel, this) == state) {
                return state;
            }
        }
        return Unit.INSTANCE;
    }
}
