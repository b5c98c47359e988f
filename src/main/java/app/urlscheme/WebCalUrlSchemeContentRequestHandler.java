/*
 * Resolves webcal: URLs by rewriting them to https and passing the request to the injected
 * webCalHandler. resolve takes the request's calendar URL and wraps it in a RenviTroImpl built
 * with the s_2 functions. It then swaps the inner URL's scheme to https through Uri.Builder and
 * stores the result back before copying the request.
 */
package app.urlscheme;

import android.net.Uri;

import androidx.annotation.NonNull;

import androidx.lifecycle.s_2;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequest;

import renvitro.RenviTroImpl;

import renvitro.UrlTypeSet;

import app.schemes.ChannelFlowAdapter;

import brileno.PipelineResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import resolver.Resolver;

import kotlin.text.StringsKt;

public final class WebCalUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull Function1<ContentRequest, Boolean> webCalHandler;

  public WebCalUrlSchemeContentRequestHandler(@NonNull Function1<ContentRequest, Boolean> webCalHandler) {
    this.webCalHandler = webCalHandler;
  }

  //endregion

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "webcal");

    timber.log.Timber.d("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    final String calUrlString = contentRequest.url.getCalendarUrl();

    final Function0 getAppUrl = s_2.a;
    final Function0 getBaseUrl = s_2.b;
    if (getAppUrl == null || getBaseUrl == null) {
      // RenviTroCreator must be initialised first, as with plugin URLs.
      throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    // A null calendar URL skips the rewrite entirely, and webCalHandler then receives the original
    // request unchanged.
    final RenviTroImpl renviTro = calUrlString == null
        ? null
        : new RenviTroImpl(calUrlString, getAppUrl, getBaseUrl, s_2.c);

    if (renviTro != null) {
      final String httpsScheme = "https";

      // Convert webcal to https.

      UrlTypeSet urlWithScheme = null;
      final UrlTypeSet currentUrl = renviTro.getInnerRenviTro();
      final Uri uri = currentUrl != null ? currentUrl.toUri() : null;
      final Uri.Builder builder = uri != null ? uri.buildUpon() : null;
      if (builder != null) {
        final String httpsUrlString = builder.scheme(httpsScheme).build().toString();
        urlWithScheme = renviTro.withUrlString(httpsUrlString);
      }
      // When there was no inner URL or withUrlString returned null, the current inner URL is kept,
      // so the request can still carry the webcal scheme.
      if (urlWithScheme == null) {
        Intrinsics.checkNotNull(renviTro, "RenviTro was not in a valid state before attempting to set scheme");
        urlWithScheme = currentUrl;
      }
      renviTro.setInnerRenviTro(urlWithScheme);
    }

    final ContentRequest request = renviTro != null
        ? ContentRequest.copy(contentRequest, renviTro, null, null, null, 126)
        : contentRequest;

    // The Boolean returned by webCalHandler is discarded; Ignored is returned whatever it answers.
    webCalHandler.invoke(request);

    return PipelineResult.Ignored.INSTANCE;
  }

  //endregion

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // As in the plugin handler, erasure makes this cast a no-op, so the checked Exception built
    // above propagates undeclared.
    throw (T) thrown;
  }

  static {
    StringsKt.take("WebCalUrlSchemeContentRequestHandler", 23);
  }
}
