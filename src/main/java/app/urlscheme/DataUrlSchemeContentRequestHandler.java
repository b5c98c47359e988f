/*
 * Resolver for data: URLs that claims them and then ends them as Consumed without opening, loading
 * or changing anything.
 */
package app.urlscheme;

import androidx.annotation.NonNull;

import app.content.ContentRequest;

import app.schemes.ChannelFlowAdapter;

import app.support.DurationFactory;

import brileno.PipelineResult;

import resolver.Resolver;

import kotlin.text.StringsKt;

public final class DataUrlSchemeContentRequestHandler implements Resolver {

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "data");

    timber.log.Timber.d("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    // Only the DurationFactory resolve hook runs before the shared Consumed instance is returned;
    // nothing reads or alters the request.
    DurationFactory.onResolve(this, contentRequest);

    // Do Nothing.
    return PipelineResult.Consumed.INSTANCE;
  }

  static {
    StringsKt.take("DataUrlSchemeContentRequestHandler", 23);
  }
}
