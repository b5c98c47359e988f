/*
 * Exposes DownloadRequestHandler.startContentRequest as a one-argument Kotlin function bound to a
 * given handler, so a ContentRequest can be passed to it through a plain Function1 value.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import app.content.DownloadRequestHandler;

public final class ContentRequestFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p0) {
        ContentRequest contentRequest = (ContentRequest) p0;
        return ((DownloadRequestHandler) receiver).startContentRequest(contentRequest);
    }

    public ContentRequestFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
