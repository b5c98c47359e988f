/*
 * ApiRequest that carries an optional map from names to value lists; the no-argument constructor
 * leaves that map null.
 */
package app.api;

import java.util.List;
import java.util.Map;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class LocateSiteApiRequest extends ApiRequest {
    public final Map<String,List<String>> params;

    public LocateSiteApiRequest(Map<String, ? extends List<String>> params) {
        // The cast only changes the generic type. The caller's map is stored by reference, not
        // copied.
        this.params = (Map<String, List<String>>) (Map) params;
    }

    public LocateSiteApiRequest() {
        this(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocateSiteApiRequest)) return false;
        LocateSiteApiRequest that = (LocateSiteApiRequest) other;
        // areEqual lets two requests with null params compare equal.
        if (!areEqual(this.params, that.params)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // A null map hashes to 0, so the no-argument request always hashes to 0; otherwise this is
        // the map's own hash.
        result = 31 * result + (this.params != null ? this.params.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LocateSiteApiRequest(params=" + this.params + ")";
    }
}
