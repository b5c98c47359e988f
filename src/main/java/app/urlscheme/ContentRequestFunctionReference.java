/*
 * Binds DownloadRequestHandler.startContentRequest as a one-argument Kotlin function. invoke casts
 * its argument to ContentRequest and returns the bound handler's result, so the handler can go
 * wherever a Function1 over requests is expected.
 */
package app.urlscheme;

import app.content.ContentRequest;

import app.content.DownloadRequestHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentRequestFunctionReference extends FunctionReferenceImpl implements Function1 {

  @Override
  public final Object invoke(Object p1) {
    ContentRequest request = (ContentRequest)p1;
    return ((DownloadRequestHandler)this.receiver).startContentRequest(request);
  }

  public ContentRequestFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
