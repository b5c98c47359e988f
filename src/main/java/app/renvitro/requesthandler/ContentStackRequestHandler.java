/*
 * Routes a content request to a different content stack. canResolve accepts a request only when it
 * names a stack other than the current one and indexLookup returns an index for it. resolve then
 * opens the request at that index through openAtIndex. Both functions come from the caller, so
 * this class keeps no index data of its own.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import app.content.ContentRequestHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import content.stack.ContentStack;

import brileno.PipelineResult;

import java.util.Objects;

import resolver.Resolver;

import timing.DurationFactory;

public final class ContentStackRequestHandler implements Resolver {
    public final ContentStack contentStack;

    public final kotlin.jvm.functions.Function1<String, Integer> indexLookup;

    public final kotlin.jvm.functions.Function2<Integer, ContentRequestHolder, kotlin.Unit> openAtIndex;

    public ContentStackRequestHandler(ContentStack contentStack, Function1<String, Integer> indexLookup, Function2<Integer, ContentRequestHolder, kotlin.Unit> openAtIndex) {
        this.contentStack = contentStack;
        this.indexLookup = indexLookup;
        this.openAtIndex = openAtIndex;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        String stackId = contentRequest.url.getStackId();
        // Throws NullPointerException when the URL has no stack id. canResolve rejects that case,
        // so resolve expects to run only after canResolve has returned true.
        Objects.requireNonNull(stackId);
        Integer index = indexLookup.invoke(stackId);
        // If the lookup returns null here, the request opens at position 0.
        int position = index != null ? index.intValue() : 0;
        openAtIndex.invoke(position, contentRequest);
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        String currentId = contentStack.stackId;
        if (currentId == null) {
            return false;
        }
        String requestedId = contentRequest.url.getStackId();
        if (requestedId == null) {
            return false;
        }
        return !currentId.equals(requestedId) && indexLookup.invoke(requestedId) != null;
    }
}
