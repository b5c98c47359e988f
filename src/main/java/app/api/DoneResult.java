/*
 * Endpoint result that carries the data of a finished call.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class DoneResult<T> extends EndpointResult<T> {
    public final T endpointDataResponse;

    /**
     * Accepts only a HelloApiResponse and stores it through an unchecked cast to T, so in practice
     * T is HelloApiResponse.
     */
    public DoneResult(HelloApiResponse endpointDataResponse) {
        this.endpointDataResponse = (T) endpointDataResponse;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoneResult)) return false;
        DoneResult doneResult = (DoneResult) obj;
        if (!Intrinsics.areEqual(this.endpointDataResponse, doneResult.endpointDataResponse)) return false;
        return true;
    }

    /**
     * A null payload hashes to 0, which matches equals, where two null payloads are equal.
     */
    public int hashCode() {
        return this.endpointDataResponse == null ? 0 : this.endpointDataResponse.hashCode();
    }

    public String toString() {
        return "Done(endpointDataResponse=" + this.endpointDataResponse + ")";
    }
}
