/*
 * An immutable description of one HTTP request: URL, method, optional headers, a force-network
 * flag and an optional body. The second constructor and copy take bit masks, where each set bit
 * picks a default or the source's value for one field. Equality compares all five fields.
 */
package app.tordelor.net;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestParams {
    public final String requestUrl;
    public final boolean isForceNetwork;
    public final Map<String, String> headers;
    public final String postBody;
    public final String method;

    public HttpRequestParams(String requestUrl, String method, Map<String, String> headers, boolean isForceNetwork, String postBody) {
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(method, "method");
        this.requestUrl = requestUrl;
        this.method = method;
        this.headers = headers;
        this.isForceNetwork = isForceNetwork;
        this.postBody = postBody;
    }

    // Bits set in defaults replace method, headers and isForceNetwork with their default values
    public HttpRequestParams(String requestUrl, String method, Map headers, boolean isForceNetwork, int defaults) {
        // Bit 2 selects GET, bit 4 null headers and bit 8 false for the flag, and postBody is null
        // here. For example, defaults = 14 (2|4|8) gives a GET with no headers that is not forced.
        this(requestUrl, (defaults & 2) != 0 ? "GET" : method, (defaults & 4) != 0 ? null : headers, (defaults & 8) != 0 ? false : isForceNetwork, null);
    }

    /**
     * Each set bit replaces the matching argument with the source's field: 1 for the URL, 2 the
     * method, 4 the headers, 8 the force flag and 16 the body. There is no isForceNetwork
     * argument, so the copy is forced only when bit 8 is set and the source was forced. For
     * example, mask 30 keeps everything except the URL.
     */
    public static HttpRequestParams copy(HttpRequestParams httpRequestParams, String requestUrl, String method, Map headers, String postBody, int mask) {
        if ((mask & 1) != 0) {
            requestUrl = httpRequestParams.requestUrl;
        }
        if ((mask & 2) != 0) {
            method = httpRequestParams.method;
        }
        if ((mask & 4) != 0) {
            headers = httpRequestParams.headers;
        }
        boolean isForceNetwork = false;
        if ((mask & 8) != 0) {
            isForceNetwork = httpRequestParams.isForceNetwork;
        }
        if ((mask & 16) != 0) {
            postBody = httpRequestParams.postBody;
        }
        httpRequestParams.getClass();
        // These checks run after the mask is applied, so a null URL or method fails here only if
        // the mask did not fill it in.
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        Intrinsics.checkNotNullParameter(method, "method");
        return new HttpRequestParams(requestUrl, method, headers, isForceNetwork, postBody);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpRequestParams)) {
            return false;
        }
        HttpRequestParams httpRequestParams = (HttpRequestParams) obj;
        if (!Intrinsics.areEqual(this.requestUrl, httpRequestParams.requestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, httpRequestParams.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, httpRequestParams.headers)) {
            return false;
        }
        if (this.isForceNetwork != httpRequestParams.isForceNetwork) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postBody, httpRequestParams.postBody)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.requestUrl.hashCode();
        Map<String, String> map = this.headers;
        // Chains the fields with multiplier 31 in the order URL, method, headers, flag, body. Null
        // headers or a null body contribute 0.
        return (((hashing.HashCodes.combine(this.method, hashCode * 31, 31) + (map == null ? 0 : map.hashCode())) * 31) + Boolean.hashCode(this.isForceNetwork)) * 31 + (this.postBody != null ? this.postBody.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HttpRequestParams(requestUrl=").append(this.requestUrl).append(", method=").append(this.method).append(", headers=").append(this.headers).append(", isForceNetwork=").append(this.isForceNetwork).append(", postBody=");
        String body = this.postBody;
        builder.append(body);
        builder.append(")");
        return builder.toString();
    }
}
