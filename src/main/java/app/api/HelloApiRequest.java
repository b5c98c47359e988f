/*
 * Request value carrying an optional map from each parameter name to a list of string values,
 * compared by value.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class HelloApiRequest extends ApiRequest {
    public final Map<String, List<String>> params;

    public HelloApiRequest(Map<String, ? extends List<String>> params) {
        // The unchecked cast only narrows the wildcard type; the caller's map instance is kept,
        // not copied.
        this.params = (Map<String, List<String>>) (Map) params;
    }

    public HelloApiRequest() {
        // The no-argument form leaves params null, which hashCode maps to 0 and equals compares
        // like any other value.
        this(null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelloApiRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, ((HelloApiRequest) obj).params);
    }

    public final int hashCode() {
        Map<String, List<String>> map = this.params;
        if (map == null) {
            return 0;
        }
        return map.hashCode();
    }

    public final String toString() {
        return "HelloApiRequest(params=" + this.params + ")";
    }
}
