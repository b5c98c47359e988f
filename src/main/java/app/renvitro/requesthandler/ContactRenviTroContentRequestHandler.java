/*
 * Resolves contact requests by opening the request's contact URL in another app through
 * IntentUtils.openUrl. canResolve checks the URL flag and logs its answer, and resolve performs
 * the open with the stored context.
 */
package app.renvitro.requesthandler;

import android.content.Context;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import util.IntentUtils;

import resolver.Resolver;

import timing.DurationFactory;

public final class ContactRenviTroContentRequestHandler implements Resolver {
    public final Context context;

    static {
        kotlin.text.StringsKt.take("ContactRenviTroContentRequestHandler", 23);
    }

    public ContactRenviTroContentRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        String contactUrl = contentRequest.url.getContactUrl();
        IntentUtils.openUrl(context, contactUrl);
        // Returns Ignored in every case; this handler never returns NotHandled, even if the open
        // does nothing.
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        boolean canHandle = contentRequest.url.isContactRequest();
        timber.log.Timber.d(StringUtilsKt.withFlag("canHandleContentRequest: ", canHandle));
        return canHandle;
    }
}
