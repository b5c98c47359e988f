package app.urlscheme;

import androidx.annotation.NonNull;

import app.content.ContentRequest;

import app.content.ContentRequestHandler;

import renvitro.UrlTypeSet;

import app.schemes.ChannelFlowAdapter;

import app.support.DurationFactory;

import content.stack.ContentStack;

import content.stack.RequestContext;

import brileno.PipelineResult;

import kotlin.jvm.internal.Intrinsics;

import resolver.Resolver;

import kotlin.text.StringsKt;

/**
 * Resolver for ordinary http and https web pages that decides whether they go onto the content
 * stack.
 */
public final class WebContentHttpUrlSchemeContentRequestHandler implements Resolver {

  //region Construction

  public final @NonNull ContentStack contentStack;
  public final @NonNull ContentRequestHandler javaScriptPostInterceptHelper;

  //endregion

  public WebContentHttpUrlSchemeContentRequestHandler(
      final @NonNull ContentStack contentStack,
      final @NonNull ContentRequestHandler javaScriptPostInterceptHelper
  ) {
    super();
    this.contentStack = contentStack;
    this.javaScriptPostInterceptHelper = javaScriptPostInterceptHelper;
  }

  //region Overrides/Implements Resolver

  @Override
  public boolean canResolve(@NonNull ContentRequest contentRequest) {
    final boolean canHandle = ChannelFlowAdapter.handlesScheme(this, contentRequest, "http", "https") && !contentRequest.url.isPluginUrl();

    timber.log.Timber.d("canHandleContentRequest: " + canHandle);
    return canHandle;
  }

  @Override
  public @NonNull PipelineResult resolve(@NonNull ContentRequest contentRequest) {
    DurationFactory.onResolve(this, contentRequest);

    final ContentRequestHandler javaScriptPostInterceptHelper = this.javaScriptPostInterceptHelper;

    UrlTypeSet renviTro = contentRequest.url;
    // A pending GET flag, or a URL equal to the last resolved URL, marks this load as a redirect.
    javaScriptPostInterceptHelper.isRedirect = javaScriptPostInterceptHelper.isGet || Intrinsics.areEqual(renviTro.getUrlString(), javaScriptPostInterceptHelper.url);
    // The GET flag is cleared so it applies to one request only.
    javaScriptPostInterceptHelper.isGet = false;

    final String externalArgName = "_renvitro_externalbrowser";
    final String loadInExternalBrowser = "1";

    final RequestContext requestContext = (RequestContext) contentStack.stackState.getValue();

    if (requestContext != null) {
      final UrlTypeSet currentUrl = requestContext.getRequest().getHandler();

      // A page opened with _renvitro_externalbrowser=1 does not keep later navigation inside it.
      if (currentUrl.isValid() && !Intrinsics.areEqual(currentUrl.getArg(externalArgName), loadInExternalBrowser)) {
        //Current URL isn't loading in external browser.

        final UrlTypeSet newUrl = contentRequest.url;

        if (newUrl.isValid() && !Intrinsics.areEqual(newUrl.getArg(externalArgName), loadInExternalBrowser)) {
          //New URL isn't loading in external browser.

          if (!(contentRequest.origin == ContentRequest.Origin.MENU) && contentRequest.action instanceof app.content.NavigationAction.AddToStack
              && contentRequest.dispatcher != null && !Intrinsics.areEqual(newUrl.getUrlString(), currentUrl.getUrlString())) {
            return PipelineResult.Consumed.INSTANCE;
          }
        }
      }
    }

    // Menu requests, requests the app makes itself (no page dispatcher), stack moves (a pop's
    // re-shown head, a reset to the root), reloads of the shown page, external-browser URLs,
    // invalid URLs and an empty stack all go to the stack.
    return new PipelineResult.AddToContentStack(contentRequest, javaScriptPostInterceptHelper.isRedirect);
  }

  //endregion

  static {
    StringsKt.take("WebContentHttpUrlSchemeContentRequestHandler", 23);
  }
}
