/*
 * Bundles two callbacks, one taking an UpdatedContentMessageRequest and one taking
 * PageRefreshOptions, so they can be passed around as a single value.
 */
package app.tordelor.net;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshHeaderCallbacks {
    public final Function1<UpdatedContentMessageRequest, Unit> showUpdatedContentMessage;
    public final Function1<PageRefreshOptions, Unit> updateContent;

    /**
     * The parameter names differ from the fields: navigationEventHandler is stored as
     * showUpdatedContentMessage, and sessionEventHandler as updateContent.
     */
    public RefreshHeaderCallbacks(Function1<UpdatedContentMessageRequest, Unit> navigationEventHandler, Function1<PageRefreshOptions, Unit> sessionEventHandler) {
        this.showUpdatedContentMessage = navigationEventHandler;
        this.updateContent = sessionEventHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshHeaderCallbacks)) {
            return false;
        }
        RefreshHeaderCallbacks refreshHeaderCallbacks = (RefreshHeaderCallbacks) obj;
        // Lambdas typically do not override equals, so two instances are equal only when they hold
        // the very same callback objects.
        if (!Intrinsics.areEqual(this.showUpdatedContentMessage, refreshHeaderCallbacks.showUpdatedContentMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateContent, refreshHeaderCallbacks.updateContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Neither field is checked for null, so both must be set before hashing.
        return this.updateContent.hashCode() + (this.showUpdatedContentMessage.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RefreshHeaderCallbacks(showUpdatedContentMessage=" + this.showUpdatedContentMessage + ", updateContent=" + this.updateContent + ")";
    }
}
