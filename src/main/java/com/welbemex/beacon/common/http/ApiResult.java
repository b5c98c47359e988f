/*
 * Abstract base type for API results; it declares no members itself.
 */
package com.welbemex.beacon.common.http;

public abstract class ApiResult {
}
