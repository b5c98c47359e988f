/*
 * Value object pairing a uri with a CompletableDeferred of String. Equality, hashing and toString
 * are all based on both fields.
 */
package app.api;

import java.util.Objects;

import kotlinx.coroutines.CompletableDeferred;

public final class HelloRequest {

    public final String uri;
    public final CompletableDeferred<String> completableDeferred;

    public HelloRequest(String uri, CompletableDeferred completableDeferred) {
        this.uri = uri;
        this.completableDeferred = completableDeferred;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelloRequest)) return false;
        HelloRequest that = (HelloRequest) other;
        // Objects.equals treats two nulls as equal, so this comparison is null-safe.
        if (!Objects.equals(uri, that.uri)) return false;
        if (!Objects.equals(completableDeferred, that.completableDeferred)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this is not null-safe: both fields must be set before hashing. The result
        // is 31 times the uri hash plus the deferred's hash.
        int result = uri.hashCode() * 31;
        return completableDeferred.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HelloRequest(uri=" + uri + ", completableDeferred=" + completableDeferred + ")";
    }

}
