/*
 * Publishes a new general API response by setting it as the value of the API sequencer's
 * generalApiResponseFlow, replacing whatever the flow held before.
 */
package app.dependencies;

import app.api.ApiSequencer;
import app.api.GeneralApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ApiResponseUpdater extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ApiResponseUpdater(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for anything other than a Loaded value, and the next check rejects null,
        // so callers must pass a non-null Loaded.
        GeneralApiResponse.Loaded newGeneralApiResponse = (GeneralApiResponse.Loaded) obj;
        Intrinsics.checkNotNullParameter(newGeneralApiResponse, "newGeneralApiResponse");
        ApiSequencer apiSequencer = this.dependencies.getApiSequencer();
        apiSequencer.getClass();
        apiSequencer.generalApiResponseFlow.setValue(newGeneralApiResponse);
        return Unit.INSTANCE;
    }
}
