/*
 * Runs as a two-argument suspend step that takes a hello API response and writes its base URL into
 * the launch URL repository's shared preferences. invoke builds a fresh instance through create,
 * which keeps the response in value, then runs invokeSuspend once. The body never suspends and
 * finishes with Unit.
 */
package app.api;

import android.content.SharedPreferences;

import app.tordelor.net.LaunchUrlRepository;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.BinaryAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "welbemex.tordelor.api.updated.ApiSequencer$_hello$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class HelloUrlSaver extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    public Object value;
    public final ApiSequencer sequencer;

    public HelloUrlSaver(ApiSequencer apiSequencer, Continuation<? super HelloUrlSaver> completion) {
        super(2, (Continuation) completion);
        this.sequencer = apiSequencer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a HelloApiResponse or null, and the second a Continuation;
        // any other type fails the casts.
        return ((HelloUrlSaver) (Object) create((HelloApiResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Saves the hello response's baseUrl under the preference key TordelorURL. It does nothing if
    // the response or its URL is null, so an earlier value is kept.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        HelloApiResponse helloApiResponse = (HelloApiResponse) this.value;
        if (helloApiResponse != null) {
            String str = helloApiResponse.baseUrl;
            if (str != null) {
                LaunchUrlRepository launchUrlRepository = this.sequencer.siteRequestRepository;
                // Dereferences the repository, so a null one fails here rather than at the edit
                // call.
                launchUrlRepository.getClass();
                SharedPreferences.Editor edit = launchUrlRepository.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                edit.putString("TordelorURL", str);
                // apply queues the write and returns without waiting for it to reach storage.
                edit.apply();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets its own instance, so the value set here never carries over between runs.
        HelloUrlSaver helloUrlSaver = new HelloUrlSaver(this.sequencer, (Continuation) completion);
        helloUrlSaver.value = obj;
        return (Continuation<Unit>) (Continuation) helloUrlSaver;
    }
}
