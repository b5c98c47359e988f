/*
 * Pairs the general part of an API reply, which is either an error or a set of hashes, with the
 * data parsed for one endpoint. The result is an immutable value with value-based equality.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    public final GeneralApiResponse generalApiResponse;
    public final T endpointDataResponse;

    public ApiResponse(GeneralApiResponse generalApiResponse, T t) {
        this.generalApiResponse = generalApiResponse;
        this.endpointDataResponse = t;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiResponse)) {
            return false;
        }
        ApiResponse apiResponse = (ApiResponse) obj;
        return Intrinsics.areEqual(this.generalApiResponse, apiResponse.generalApiResponse) && Intrinsics.areEqual(this.endpointDataResponse, apiResponse.endpointDataResponse);
    }

    public final int hashCode() {
        // generalApiResponse is dereferenced with no null check, so it must be non-null. A null
        // endpointDataResponse hashes as 0.
        int hashCode = this.generalApiResponse.hashCode() * 31;
        T t = this.endpointDataResponse;
        return hashCode + (t == null ? 0 : t.hashCode());
    }

    public final String toString() {
        return "ApiResponse(generalApiResponse=" + this.generalApiResponse + ", endpointDataResponse=" + this.endpointDataResponse + ")";
    }
}
