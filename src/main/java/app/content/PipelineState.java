/*
 * Immutable value pairing a list of NavigationBrileNo pipelines with the index of the active one,
 * compared and hashed by both.
 */
package app.content;

import java.util.List;

import brileno.NavigationBrileNo;
import kotlin.jvm.internal.Intrinsics;

public final class PipelineState {
    public final List<NavigationBrileNo> pipelines;
    /**
     * Not checked against the list size; readers such as RefreshInactiveTabsLambda compare it with
     * list positions.
     */
    public final int activePipelineIndex;

    public PipelineState(List<NavigationBrileNo> pipelines, int activePipelineIndex) {
        Intrinsics.checkNotNullParameter(pipelines, "pipelines");
        this.pipelines = pipelines;
        this.activePipelineIndex = activePipelineIndex;
    }

    /**
     * The same pipelines with another active index.
     */
    public final PipelineState withActivePipeline(int index) {
        // Passes on the same list instance rather than a copy, so a change to that list shows in
        // both states.
        return new PipelineState(this.pipelines, index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineState)) {
            return false;
        }
        PipelineState pipelineState = (PipelineState) other;
        List<NavigationBrileNo> list = pipelineState.pipelines;
        if (!Intrinsics.areEqual(this.pipelines, pipelineState.pipelines)) {
            return false;
        }
        if (this.activePipelineIndex != pipelineState.activePipelineIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a list with hash 2 and index 3 gives 2*31+3 = 65.
        return Integer.hashCode(this.activePipelineIndex) + (this.pipelines.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PipelineState(pipelines=" + this.pipelines + ", activePipelineIndex=" + this.activePipelineIndex + ")";
    }
}
