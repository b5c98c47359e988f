/*
 * Lets Kotlin code call the provider as a function. Each invoke reads the live data's value at
 * that moment, not a copy taken at construction.
 */
package params;

import java.util.Map;

import events.ParamsLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the parameters that are waiting in the given live data (null when there are none).
 */
public final class PendingParamsProvider implements Function0<Map<String, String>> {
    public final ParamsLiveData<Map<String, String>> pendingParams;

    public PendingParamsProvider(ParamsLiveData<Map<String, String>> pendingParams) {
        this.pendingParams = pendingParams;
    }

    @Override
    public Map<String, String> invoke() {
        return pendingParams.getValue();
    }
}
