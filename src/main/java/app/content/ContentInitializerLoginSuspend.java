/*
 * Reacts to a login status update. If the update is not a logout and its redirect URL parses into
 * a content request, it launches the dispatcher's ContentRequestLaunchSuspend and dispatches that
 * request; in every other case it launches ContentRequestSuspendFallback instead. create stores
 * the update in the result field, and invokeSuspend reads it back and runs to the end without
 * suspending.
 */
package app.content;

import app.api.LoginStatusUpdate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ContentInitializerLoginSuspend extends SuspendLambda implements Function2 {

    public ContentInitializerLoginSuspend(ContentInitializer viewModel, Continuation<? super ContentInitializerLoginSuspend> completion) {
        super(2, (Continuation) completion);

        this.initializer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The value given to create must be a LoginStatusUpdate; any other type fails here with
        // ClassCastException.
        LoginStatusUpdate response = (LoginStatusUpdate) this.result;
        // A null redirect URL leaves the request null, and so does a null result from parse;
        // either one sends control to the fallback branch below.
        ContentRequest handler = response.redirectUrl != null ? ContentRequest.Companion.parse(response.redirectUrl) : null;
        ContentInitializer initializer = this.initializer;
        // For example, a non-logout update whose URL parses to request R launches the dispatcher
        // coroutine and dispatches R. A LOGOUT update with the same URL takes the fallback branch,
        // even though R could be built.
        if (response.action != LoginStatusUpdate.Action.LOGOUT && handler != null) {
            ContentRequestDispatcher viewModel = initializer.contentRequestDispatcher;
            // The launch is fire-and-forget on the dispatcher's scope, so the dispatch call that
            // follows does not wait for it.
            BuildersKt.launch$default(viewModel.scope, null, null, new ContentRequestLaunchSuspend(viewModel, null), 3, null);
            ContentRequestDispatcher.dispatch(initializer.contentRequestDispatcher, handler);
        } else {
            ContentRequestDispatcher viewModel2 = initializer.contentRequestDispatcher;
            BuildersKt.launch$default(viewModel2.scope, null, null, new ContentRequestSuspendFallback(viewModel2, null), 3, null);

        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        ContentInitializerLoginSuspend suspend = new ContentInitializerLoginSuspend(initializer, (Continuation) completion);
        suspend.result = result;

        return suspend;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        return ((ContentInitializerLoginSuspend) create(result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final ContentInitializer initializer;
    // Set by create and read once by invokeSuspend.
    public Object result;
}
