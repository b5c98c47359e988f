/*
 * Holds one fetch outcome: a list of parsed messages together with an error, which may be null. It
 * has value equality, hashing and string form over both fields.
 */
package com.welbemex.beacon.common.http;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesResponse {
    public static final MessagesResponseCompanion Companion = new MessagesResponseCompanion();

    public final List<MessageResponseDataItem> response;
    public final Throwable error;

    /**
     * Takes error first, in the opposite order to the field declarations.
     */
    public MessagesResponse(Throwable error, List<MessageResponseDataItem> response) {
        this.response = response;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagesResponse)) {
            return false;
        }
        final MessagesResponse castOther = (MessagesResponse) other;
        if (!Intrinsics.areEqual(this.response, castOther.response)) {
            return false;
        } else if (!Intrinsics.areEqual(this.error, castOther.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // response is dereferenced without a guard, so it must be non-null even when an error is
        // set; a null error adds 0 to the hash.
        int result = this.response.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MessagesResponse(response=" + this.response + ", error=" + this.error + ")";
    }

    public static final class MessagesResponseCompanion {
    }
}
