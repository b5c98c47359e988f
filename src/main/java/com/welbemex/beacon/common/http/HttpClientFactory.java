/*
 * Supplies an untyped coroutine Deferred; callers await it for the value it completes with.
 */
package com.welbemex.beacon.common.http;

import kotlinx.coroutines.Deferred;

public interface HttpClientFactory {
    Deferred createClient();
}
