package app.urlscheme;

import android.net.Uri;

import androidx.annotation.NonNull;

import androidx.lifecycle.RenviTroCreator;

import ca.k2_2;

import app.content.ContentRequest;

import app.renvitro.RenviTroBuilder;

import app.renvitro.UrlTypeSet;

import app.schemes.ChannelFlowAdapter;

import brileno.PipelineResult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import resolver.Resolver;

import z9.p_2;

/**
 * Resolver for webcal URLs that rewrites them to https and passes them to the calendar handler.
 */
public final class WebCalUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull Function1<ContentRequest, Boolean> webCalHandler;

  public WebCalUrlSchemeContentRequestHandler(@NonNull ContentRequestFunctionReference webCalHandler) {
    this.webCalHandler = webCalHandler;
  }

  //endregion

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "webcal");

    he.a_2.a.a("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    final String calUrlString = contentRequest.renviTro.getCalendarUrl();

    final Function0 getAppUrl = RenviTroCreator.getAppUrl;
    final Function0 getBaseUrl = RenviTroCreator.getBaseUrl;
    if (getAppUrl == null || getBaseUrl == null) {
      // RenviTroCreator must be initialised first, as with plugin URLs.
      throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    final RenviTroBuilder renviTro = calUrlString == null
        ? null
        : new RenviTroBuilder(calUrlString, getAppUrl, getBaseUrl, RenviTroCreator.getApplicationId);

    if (renviTro != null) {
      final String httpsScheme = "https";

      // Convert webcal to https.

      UrlTypeSet urlWithScheme = null;
      final UrlTypeSet currentUrl = renviTro.url;
      final Uri uri = currentUrl != null ? currentUrl.toUri() : null;
      final Uri.Builder builder = uri != null ? uri.buildUpon() : null;
      if (builder != null) {
        final String httpsUrlString = builder.scheme(httpsScheme).build().toString();
        urlWithScheme = renviTro.withUrlString(httpsUrlString);
      }
      // If the URL could not be parsed, it is logged and the unchanged URL is kept rather than
      // failing.
      if (urlWithScheme == null) {
        k2_2.c(renviTro, "RenviTro was not in a valid state before attempting to set scheme");
        urlWithScheme = renviTro;
      }
      renviTro.url = urlWithScheme;
    }

    // With no calendar URL, the original request is passed on as it is.
    final ContentRequest request = renviTro != null
        ? ContentRequest.copyWithDefaults(contentRequest, renviTro, null, null, null, 126)
        : contentRequest;

    // The handler's Boolean result is not used; the request is always reported as Ignored.
    webCalHandler.invoke(request);

    return PipelineResult.Ignored.INSTANCE;
  }

  //endregion

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    p_2.g1(23, "WebCalUrlSchemeContentRequestHandler");
  }
}
