/*
 * Handler that reports whether it accepts a request and then resolves it.
 */
package resolver;

import brileno.PipelineResult;

import app.content.ContentRequest;

public interface Resolver {
    boolean canResolve(ContentRequest contentRequest);

    PipelineResult resolve(ContentRequest contentRequest);
}
