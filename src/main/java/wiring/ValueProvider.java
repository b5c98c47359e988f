package wiring;

import kotlin.jvm.functions.Function0;
import functions.Supplier;

import welbemex.tordelor.application.TordelorApplication;
import dependencies.EntryPointDependenciesImpl;

/* Kind 0 yields the current time in seconds; any other kind yields the app id without underscores. */
public final class ValueProvider implements Supplier {
    /**
     * Selects the value returned; see the switch in invoke.
     */
    public final int kind;

    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String tordelorUrl = TordelorApplication.tordelorUrl;
                // Whole seconds, truncated; 1500 ms gives 1.
                return Long.valueOf(System.currentTimeMillis() / 1000);
            default:
                String appId = EntryPointDependenciesImpl.getAppId();
                // A null app id is returned as null.
                return appId != null ? appId.replace("_", "") : appId;
        }
    }
}
