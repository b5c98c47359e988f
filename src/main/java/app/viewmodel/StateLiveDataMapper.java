/*
 * A function that maps a BrowserState to a LiveData view of its urlState flow.
 */
package app.viewmodel;

import app.content.web.BrowserState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.FlowLiveDataConversions;

public final class StateLiveDataMapper extends Lambda implements Function1 {
    public static final StateLiveDataMapper instance = new StateLiveDataMapper(1);

    @Override
    public final Object invoke(Object obj) {
        // Each call creates a new LiveData. A null argument throws NullPointerException when
        // urlState is read.
        return FlowLiveDataConversions.asLiveData(((BrowserState) obj).urlState);
    }

    public StateLiveDataMapper(int arity) {
        super(arity);
    }
}
