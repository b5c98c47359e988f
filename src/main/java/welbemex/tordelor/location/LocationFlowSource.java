package welbemex.tordelor.location;

import app.flow.ValueFlow;

public interface LocationFlowSource {
    /**
     * Returns a flow of location results for the given request config.
     */
    ValueFlow<LocationResult2> observe(LocationRequestConfig config);
}
