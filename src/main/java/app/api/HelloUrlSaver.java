package app.api;

import android.content.SharedPreferences;

import app.tordelor.net.LaunchUrlRepository;
import async.Resumable;
import core.Results;
import core.VoidResult;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BiTransform;
import runtime.Checks;
import suspension.SuspendMarker;

@DebugInfo(c = "welbemex.tordelor.api.updated.ApiSequencer$_hello$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class HelloUrlSaver extends SuspendBlock implements BiTransform {
    public Object value;
    public final ApiSequencer sequencer;

    public HelloUrlSaver(ApiSequencer apiSequencer, Resumable<? super HelloUrlSaver> completion) {
        super(2, (Resumable) completion);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HelloUrlSaver) (Object) create((HelloApiResponse) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
    }

    // Saves the hello response's baseUrl under the preference key TordelorURL. It does nothing if
    // the response or its URL is null, so an earlier value is kept.
    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any work is done.
        Results.throwIfFailure(obj);
        HelloApiResponse helloApiResponse = (HelloApiResponse) this.value;
        if (helloApiResponse != null) {
            String str = helloApiResponse.baseUrl;
            if (str != null) {
                LaunchUrlRepository launchUrlRepository = this.sequencer.siteRequestRepository;
                launchUrlRepository.getClass();
                SharedPreferences.Editor edit = launchUrlRepository.prefs.edit();
                Checks.checkValue(edit, "editor");
                edit.putString("TordelorURL", str);
                // apply writes asynchronously, so a read straight after may not yet see the value
                // on disk.
                edit.apply();
            }
        }
        return VoidResult.VALUE;
    }

    @Override
    public final Resumable<VoidResult> create(Object obj, Resumable<?> completion) {
        HelloUrlSaver helloUrlSaver = new HelloUrlSaver(this.sequencer, (Resumable) completion);
        helloUrlSaver.value = obj;
        return (Resumable<VoidResult>) (Resumable) helloUrlSaver;
    }
}
