/*
 * Opens intent-scheme URLs. resolve parses the URL into an Intent, strips anything that would name
 * a specific target or pass on URI permissions, and starts it from the application context. When
 * no activity matches, it falls back through ExternalIntentLauncher. Other exceptions are only
 * logged, so resolve reports Ignored in every case.
 */
package app.renvitro.requesthandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import util.ExternalIntentLauncher;

import resolver.Resolver;

import timing.DurationFactory;

public final class IntentRenviTroContentRequestHandler implements Resolver {
    public final Context appContext;

    static {
        kotlin.text.StringsKt.take("IntentRenviTroContentRequestHandler", 23);
    }

    public IntentRenviTroContentRequestHandler(Context context) {
        // The handler keeps the application context so it does not hold on to an activity.
        // Starting an activity from that context is why FLAG_ACTIVITY_NEW_TASK is added below.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        Context context = appContext;
        String url = contentRequest.url.getIntentUrl();
        String message = text.StringConcat.concat("open Intent URL ", url);
        timber.log.Timber.d(message, new Object[0]);

        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // CATEGORY_BROWSABLE limits matches to activities that declare they can be opened from
            // a browser link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector makes the system pick the target from the
            // action, data and categories, not from a class named in the URL.
            intent.setComponent(null);
            intent.setSelector(null);
            // Masking out the grant flags means the started activity gets no read, write,
            // persistable or prefix URI access through this intent.
            intent.setFlags(intent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            ExternalIntentLauncher launcher = new ExternalIntentLauncher(intent, context, url);
            try {
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                launcher.launchFallback();
            }
        } catch (Exception e) {
            String errorMessage = "Exception opening intent URL: " + e.toString();
            timber.log.Timber.d(errorMessage, new Object[0]);
        }
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        boolean canHandle = contentRequest.url.isIntentRequest();
        timber.log.Timber.d(StringUtilsKt.withFlag("canHandleContentRequest: ", canHandle));
        return canHandle;
    }
}
