/*
 * Coroutine lambda that takes an image URI string and loads it into the toolbar's image view,
 * using CENTER_INSIDE scaling. create clones the lambda with the same binding and stores the
 * incoming value. invoke casts the value to String, creates that clone, and runs its body at once.
 * The body has no suspension points, so it finishes in the same call and returns Unit.
 */
package toolbar;

import android.widget.ImageView;

import app.ui.bindings.ImageViewBindingAdapters;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import welbemex.tordelor.databinding.ToolbarBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$6", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ToolbarBinding binding;
    public Object imageUri;

    public ToolbarImageBinder(ToolbarBinding toolbarBinding, Continuation<? super ToolbarImageBinder> continuation) {
        super(2, (Continuation) continuation);
        this.binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per value keeps the binding shared but gives each emission its own
        // imageUri.
        ToolbarImageBinder toolbarImageBinder = new ToolbarImageBinder(this.binding, (Continuation) continuation);
        toolbarImageBinder.imageUri = obj;
        return (Continuation<Unit>) (Continuation) toolbarImageBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a String fails with ClassCastException here, before any view is
        // touched.
        return ((ToolbarImageBinder) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resumption.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.imageUri;
        ImageView imageView = this.binding.toolbarImage;
        // Throws if the binding's toolbarImage view is null, so the adapter call never receives a
        // missing view.
        Intrinsics.checkNotNullExpressionValue(imageView, "toolbarImage");
        ImageViewBindingAdapters.bindImageUriDefault(imageView, str, ImageView.ScaleType.CENTER_INSIDE, 24);
        return Unit.INSTANCE;
    }
}
