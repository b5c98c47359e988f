/*
 * Catch-all resolver: canResolve answers true for every request, and resolve hands the request's
 * URL string to IntentUtils.openUrl with the application context, then returns Ignored.
 */
package app.urlscheme;

import android.content.Context;

import androidx.annotation.NonNull;

import app.content.ContentRequest;

import util.IntentUtils;

import brileno.PipelineResult;

import resolver.Resolver;

import kotlin.text.StringsKt;

public final class DefaultUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull Context appContext;

  public DefaultUrlSchemeContentRequestHandler(@NonNull Context context) {
    // Keeping the application context rather than the passed one avoids holding an activity or
    // other short-lived context for as long as this handler lives.
    this.appContext = context.getApplicationContext();
  }

  //endregion

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = true;

    timber.log.Timber.d("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    final String urlString = contentRequest.url.getUrlString();

    IntentUtils.openUrl(appContext, urlString);

    // Ignored comes back right after the open call, whatever that call did with the URL.
    return PipelineResult.Ignored.INSTANCE;
  }

  //endregion

  static {
    StringsKt.take("DefaultUrlSchemeContentRequestHandler", 23);
  }
}
