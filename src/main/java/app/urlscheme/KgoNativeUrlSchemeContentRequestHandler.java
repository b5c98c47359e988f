package app.urlscheme;

import androidx.annotation.NonNull;

import ca.f_2;
import ca.g0_2;

import app.content.ContentRequest;

import app.schemes.ChannelFlowAdapter;

import app.server.ResetServerAction;

import brileno.PipelineResult;

import brileno.UnhandledReason;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resolver.Resolver;

/**
 * Resolver for "kgonative" URLs whose host names an in-app action: "resetserver" or
 * "viewinsettings".
 */
public final class KgoNativeUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull g0_2 coroutineScope;
  public final @NonNull Function1<Continuation<? super g.f_2>, Object> viewInsetsAction;

  public final @NonNull Function0<Unit> serverResetter;

  public KgoNativeUrlSchemeContentRequestHandler(
      final @NonNull g0_2 coroutineScope,
      final @NonNull ResetServerAction serverResetter,
      final @NonNull ActivityProviderFunction viewInsetsAction) {

    this.coroutineScope = coroutineScope;
    this.serverResetter = serverResetter;
    this.viewInsetsAction = viewInsetsAction;
  }

  //endregion

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "kgonative");

    he.a_2.a.a("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    final PipelineResult result;

    // The action is read from the host part of the URL, not its path, despite the variable name.
    final String path = contentRequest.renviTro.getHost();

    if (Intrinsics.areEqual(path, "resetserver")) {
      // Runs synchronously on the calling thread.
      serverResetter.invoke();

      result = PipelineResult.Ignored.INSTANCE;
    }

    else if (Intrinsics.areEqual(path, "viewinsettings")) {
      // Launched in the coroutine scope because opening settings needs to suspend until an
      // activity is available.
      f_2.d(coroutineScope, null, null, new ViewInSettingsTask(this, null), 3);

      result = PipelineResult.Ignored.INSTANCE;
    }

    else {
      // Any other host, including a missing one, is reported as a malformed native URL rather than
      // dropped.
      result = new PipelineResult.NotHandled(contentRequest, UnhandledReason.MalformedNativeSchemeUrl.INSTANCE);
    }

    return result;
  }

  //endregion
}
