/*
 * Zero-argument factory that asks the sequencer's locationFlow for location data.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationFixFactory extends Lambda implements Function0 {
    public final ApiSequencer sequencer;

    public LocationFixFactory(ApiSequencer apiSequencer) {
        super(0);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke() {
        // Reads the current value of locationRequestConfig on every call, so config changes apply
        // to the next request. The fixed second argument 300000L is passed unchanged.
        return this.sequencer.locationFlow.invoke(
                this.sequencer.locationRequestConfig.getValue(),
                300000L
        );
    }
}
