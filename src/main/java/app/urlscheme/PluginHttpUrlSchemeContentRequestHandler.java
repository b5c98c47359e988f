/*
 * Resolves http and https URLs that the request's URL marks as plugin URLs. resolve rebuilds the
 * URL as a RenviTroImpl from its server-relative form and the static functions in s_2. It then
 * hands a copied request to a PluginRenviTroContentRequestHandler created once, on first use,
 * through the lazy pluginHandler. If that delegate declines the rewritten request, the original
 * request comes back as NotHandled.
 */
package app.urlscheme;

import androidx.annotation.NonNull;

import androidx.lifecycle.s_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;

import app.content.ContentRequest;

import renvitro.RenviTroImpl;

import app.schemes.ChannelFlowAdapter;

import app.support.DurationFactory;

import brileno.PipelineResult;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import resolver.Resolver;

import kotlin.text.StringsKt;

public final class PluginHttpUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final CoroutineScope coroutineScope;
  public final Function1<Continuation<? super androidx.appcompat.app.AppCompatActivity>, Object> activityProvider;
  public final Function2<ContentRequest, Continuation<? super Unit>, Object> requestNativeContentFromPlugin;

  public PluginHttpUrlSchemeContentRequestHandler(@NonNull CoroutineScope coroutineScope, @NonNull kotlin.Function<?> activityProvider, @NonNull kotlin.Function<?> requestNativeContentFromPlugin) {
    super();
    this.coroutineScope = coroutineScope;
    this.activityProvider = (Function1) activityProvider;
    this.requestNativeContentFromPlugin = (Function2) requestNativeContentFromPlugin;
    // LazyKt.lazy without a mode is synchronized, so concurrent first calls to resolve still build
    // only one delegate.
    this.pluginHandler = LazyKt.lazy(new PluginHttpRequestInitializer(this));
  }

  //endregion

  //region Overrides/Implements Resolver Interface

  @Override
  @NonNull
  public PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    DurationFactory.onResolve(this, contentRequest);

    final String serverRelativeUrl = contentRequest.url.getServerRelativeUrl();

    final Function0 getAppUrl = s_2.a;
    final Function0 getBaseUrl = s_2.b;
    // RenviTroCreator must have been initialised before any plugin URL is resolved; otherwise this
    // throws.
    if (getAppUrl == null || getBaseUrl == null) {
      throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    final RenviTroImpl renviTro = serverRelativeUrl == null
        ? null
        : new RenviTroImpl(serverRelativeUrl, getAppUrl, getBaseUrl, s_2.c);
    // A null server-relative URL leaves renviTro null, and checkNotNull then throws a
    // NullPointerException instead of resolving.
    Intrinsics.checkNotNull(renviTro);

    // The copy carries the rebuilt URL; NotHandled below reports the untouched original, not this
    // copy.
    ContentRequest updatedRequest = ContentRequest.copy(contentRequest, renviTro, null, null, null, 126);
    // getValue is called twice, but after the first call it returns the same cached instance.
    return ((Resolver) this.pluginHandler.getValue()).canResolve(updatedRequest) ?
        ((Resolver) this.pluginHandler.getValue()).resolve(updatedRequest) :
        new PipelineResult.NotHandled(contentRequest);
  }

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    // Both checks must pass. Non-plugin http and https URLs fail here and match
    // WebContentHttpUrlSchemeContentRequestHandler instead, whose check is the inverse.
    final boolean canHandled = ChannelFlowAdapter.handlesScheme(this, contentRequest, "http", "https") && contentRequest.url.isPluginUrl();

    timber.log.Timber.d("canHandleContentRequest: " + canHandled);
    return canHandled;
  }

  public final Lazy pluginHandler;

  //endregion

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast does nothing at runtime and the original Throwable is rethrown
    // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  static {
    StringsKt.take("PluginHttpUrlSchemeContentRequestHandler", 23);
  }
}
