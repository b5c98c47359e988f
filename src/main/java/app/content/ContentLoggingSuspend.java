/*
 * Turns a login status update and a URL into a login or logout log event and hands it to the
 * initializer's logger. The event carries the change id, the URL passed through
 * ContentInitializer.toLogUrl, and the current log context. The logger is also told whether
 * logging is enabled in that context. invoke copies the two arguments into fields of a fresh
 * instance and runs it without suspending.
 */
package app.content;

import app.api.LoginStatusUpdate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import welbemex.tordelor.logging.LogEvent;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$4", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ContentLoggingSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ContentLoggingSuspend(ContentInitializer viewModel, Continuation<? super ContentLoggingSuspend> completion) {
        super(3, (Continuation) completion);

        this.initializer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        LoginStatusUpdate loginStatus = this.action;
        String url = this.handler;

        LogEvent event;
        String changeId = loginStatus.changeId;
        // A missing change id is logged as an empty string rather than null.
        if (changeId == null)
            changeId = "";

        // The switch is on the enum ordinal: 0 builds a LoginEvent, 1 builds a LogoutEvent, and
        // any other ordinal throws NoWhenBranchMatchedException. The order of the Action constants
        // therefore decides which event is built.
        switch (loginStatus.action.ordinal()) {
            case 0:
                event = new LogEvent.LoginEvent(changeId, ContentInitializer.toLogUrl(this.initializer, url), this.initializer.logContextProvider.current());
                break;

            case 1:
                event = new LogEvent.LogoutEvent(changeId, ContentInitializer.toLogUrl(this.initializer, url), this.initializer.logContextProvider.current());
                break;

            default:
                throw new NoWhenBranchMatchedException();


        }
        // The log context is fetched again here, and Boolean.TRUE.equals treats a null
        // loggingEnabled as false.
        this.initializer.getLogger().onEvent(event, Boolean.TRUE.equals(this.initializer.logContextProvider.current().loggingEnabled));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object action, Object handler, Object completion) {
        ContentLoggingSuspend suspend = new ContentLoggingSuspend(this.initializer, (Continuation) completion);
        suspend.action = (LoginStatusUpdate) action;
        suspend.handler = (String) handler;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    public final ContentInitializer initializer;

    public LoginStatusUpdate action;
    // Holds the URL string passed as invoke's second argument.
    public String handler;
}
