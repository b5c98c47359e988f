package com.welbemex.beacon.common.http;

import ca.o0_2;

public interface HttpClientFactory {
    /**
     * Returns the HTTP client that callers use for requests.
     */
    o0_2 createClient();
}
