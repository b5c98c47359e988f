package com.welbemex.beacon.common.http;

/**
 * An HTTP error response with its status code and body.
 */
public final /* data */ class HttpErrorResponse extends ApiResult {
    /**
     * The ApiResult case for an HTTP error, keeping the status code and the raw response body.
     */
    public final int statusCode;
    public final String body;

    public HttpErrorResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
