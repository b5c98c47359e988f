/*
 * Value object carrying a single non-null base URL, compared and hashed by that URL alone.
 */
package app.tordelor.net;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class UpdatedContentMessageRequest {
    public final String baseUrl;

    public UpdatedContentMessageRequest(String str) {
        // Rejecting null here lets hashCode call baseUrl.hashCode without a check.
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        this.baseUrl = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatedContentMessageRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, ((UpdatedContentMessageRequest) obj).baseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.baseUrl.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("UpdatedContentMessageRequest(baseUrl="), this.baseUrl, ")");
    }
}
