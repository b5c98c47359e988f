/*
 * Opens native-type URLs in the current activity. resolve first needs an activity from
 * currentActivityProvider, then lets ReloadFlag.openNativeType try the URL, and only if that
 * returns false does it hand the request to the delegate resolver. canResolve accepts URLs flagged
 * as native requests.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import brileno.UnhandledReason;

import applock.ReloadFlag;

import resolver.FirstMatchResolver;

import resolver.Resolver;

import timing.DurationFactory;

public final class NativeRenviTroContentRequestHandler implements Resolver {
    public final Resolver delegate;
    public final kotlin.jvm.functions.Function0<androidx.appcompat.app.AppCompatActivity> currentActivityProvider;

    static {
        kotlin.text.StringsKt.take("NativeRenviTroContentRequestHandler", 23);
    }

    public NativeRenviTroContentRequestHandler(FirstMatchResolver delegate, CurrentActivityProvider currentActivityProvider) {
        this.delegate = delegate;
        this.currentActivityProvider = currentActivityProvider;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        androidx.appcompat.app.AppCompatActivity activity = currentActivityProvider.invoke();
        // With no current activity nothing can be opened, so the request is returned as NotHandled
        // with UnableToGetActivity as the reason.
        if (activity == null) {
            return new PipelineResult.NotHandled(
                    contentRequest,
                    UnhandledReason.UnableToGetActivity.INSTANCE
            );
        }

        PipelineResult result;
        if (ReloadFlag.openNativeType(activity, contentRequest.url)) {
            result = PipelineResult.Ignored.INSTANCE;
        } else {
            Resolver handler = delegate;
            // The delegate is asked canResolve first. If it declines, the result is NotHandled
            // with UnableToOpenNativeUrl, which lets callers tell an unopenable URL apart from a
            // missing activity.
            result = handler.canResolve(contentRequest)
                    ? handler.resolve(contentRequest)
                    : new PipelineResult.NotHandled(
                            contentRequest,
                            UnhandledReason.UnableToOpenNativeUrl.INSTANCE
                    );
        }
        return result;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        boolean canHandle = contentRequest.url.isNativeRequest();
        timber.log.Timber.d(StringUtilsKt.withFlag("canHandleContentRequest: ", canHandle));
        return canHandle;
    }
}
