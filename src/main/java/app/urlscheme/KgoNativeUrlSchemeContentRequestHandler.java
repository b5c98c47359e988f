/*
 * Resolves kgonative: URLs, whose host names an in-app command. A resetserver host runs the
 * injected serverResetter synchronously. A viewinsettings host launches an AppSettingsLauncher
 * coroutine in the injected scope; that coroutine is given this handler, whose public
 * viewInsetsAction field it can reach. Any other host, a null one included, yields NotHandled with
 * the MalformedNativeSchemeUrl reason. Both commands return Ignored.
 */
package app.urlscheme;

import androidx.annotation.NonNull;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import app.content.ContentRequest;

import app.schemes.ChannelFlowAdapter;

import brileno.PipelineResult;

import brileno.UnhandledReason;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resolver.Resolver;

public final class KgoNativeUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull CoroutineScope coroutineScope;
  public final @NonNull Function1<Continuation<? super androidx.appcompat.app.AppCompatActivity>, Object> viewInsetsAction;

  public final @NonNull Function0<Unit> serverResetter;

  public KgoNativeUrlSchemeContentRequestHandler(
      final @NonNull CoroutineScope coroutineScope,
      final @NonNull Function0<Unit> serverResetter,
      final @NonNull kotlin.Function<?> viewInsetsAction) {

    this.coroutineScope = coroutineScope;
    this.serverResetter = serverResetter;
    // The parameter is a bare kotlin.Function; a value that does not implement Function1 makes
    // this constructor throw ClassCastException.
    this.viewInsetsAction = (Function1) viewInsetsAction;
  }

  //endregion

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "kgonative");

    timber.log.Timber.d("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    final PipelineResult result;

    final String path = contentRequest.url.getHost();

    // The comparison is exact, so a host that differs in case or has extra characters falls
    // through to NotHandled.
    if (Intrinsics.areEqual(path, "resetserver")) {
      serverResetter.invoke();

      result = PipelineResult.Ignored.INSTANCE;
    }

    else if (Intrinsics.areEqual(path, "viewinsettings")) {
      // launch returns at once and the work runs later in coroutineScope. Ignored is therefore
      // returned before the settings step finishes, and a cancelled scope may keep it from running
      // at all.
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSettingsLauncher(this));

      result = PipelineResult.Ignored.INSTANCE;
    }

    else {
      result = new PipelineResult.NotHandled(contentRequest, UnhandledReason.MalformedNativeSchemeUrl.INSTANCE);
    }

    return result;
  }

  //endregion
}
