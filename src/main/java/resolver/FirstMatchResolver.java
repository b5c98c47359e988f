/*
 * Combines a list of resolvers into one by handing each request to the first resolver, in list
 * order, whose canResolve accepts it. canResolve and resolve both run the same linear search, so
 * resolve asks the earlier resolvers again. When no resolver matches, or the chosen one returns
 * null, resolve passes the request to DurationFactory.fail.
 */
package resolver;

import brileno.PipelineResult;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequest;

import common.DurationFactory;

public final class FirstMatchResolver implements Resolver {
    public final List<Resolver> resolvers;

    @SuppressWarnings("unchecked")
    public FirstMatchResolver(List<? extends Resolver> list) {
        // The given list is stored as is, so later changes to it change which resolver is found.
        this.resolvers = (List<Resolver>) list;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        Resolver findResolver = findResolver(contentRequest);
        if (findResolver != null) {
            PipelineResult resolve = findResolver.resolve(contentRequest);
            if (resolve != null) {
                return resolve;
            }
        }
        DurationFactory.fail(this, contentRequest);
        // not reached when fail throws
        throw null;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        Intrinsics.checkNotNull(contentRequest, "contentRequest");
        return findResolver(contentRequest) != null;
    }

    /**
     * Returns null for an empty list or when no resolver accepts the request.
     */
    public final Resolver findResolver(ContentRequest contentRequest) {
        Iterator<Resolver> it = this.resolvers.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Resolver next = it.next();
            if (next.canResolve(contentRequest)) {
                return next;
            }
        }
    }
}
