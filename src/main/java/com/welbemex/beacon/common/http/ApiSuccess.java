/*
 * Wraps a successful result, keeping the given MessagesResponse in a field typed as Object.
 */
package com.welbemex.beacon.common.http;

/** @noinspection ClassCanBeRecord*/
public final class ApiSuccess extends ApiResult {
    public final Object value;

    public ApiSuccess(MessagesResponse value) {
        this.value = value;
    }
}
