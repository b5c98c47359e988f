/*
 * Handles each location result emitted while a geolocation watch runs. It is the action given to
 * onEach in GeolocationWebBridgeHandler.startWatching, so invokeSuspend runs once per emitted
 * item. create makes a new instance holding the emitted item in locationResult, and invoke runs it
 * at once; the body never suspends. A success sends latitude and longitude to the page. An error
 * is either reported to the page, or turned into a location services dialog or a timeout dialog on
 * the handler's activity.
 */
package app.webbridge;

import android.location.Location;

import java.lang.ref.Reference;

import welbemex.tordelor.location.LocationException;
import welbemex.tordelor.location.LocationResult2;

import org.json.JSONException;
import org.json.JSONObject;

import errors.BridgeError;
import errors.BridgeErrors;
import errors.BridgeExceptionMapper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.requesthandler.javascriptwebbridge.LocationProviderWebBridgeGeolocationHandler$start$1", f = "LocationProviderWebBridgeGeolocationHandler.kt", l = {}, m = "invokeSuspend")
public final class GeolocationStartContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultDispatcher callback;
    public final GeolocationWebBridgeHandler geolocationHandler;
    // The emitted item, set by create and read once by invokeSuspend as a LocationResult2.
    public Object locationResult;

    public GeolocationStartContinuation(GeolocationWebBridgeHandler geolocationHandler, ResultDispatcher resultDispatcher, kotlin.coroutines.Continuation<? super GeolocationStartContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.geolocationHandler = geolocationHandler;
        this.callback = resultDispatcher;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        GeolocationStartContinuation copy = new GeolocationStartContinuation(this.geolocationHandler, this.callback, (kotlin.coroutines.Continuation) continuation);
        copy.locationResult = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so one emission's item is never seen
        // by another.
        return ((GeolocationStartContinuation) ((Object) create((LocationResult2) obj, (kotlin.coroutines.Continuation) obj2))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any item is handled.
        kotlin.ResultKt.throwOnFailure(obj);
        LocationResult2 locationResult = (LocationResult2) this.locationResult;
        GeolocationWebBridgeHandler geolocationWebBridgeHandler = this.geolocationHandler;
        ResultDispatcher resultDispatcher = this.callback;
        int defaultId = GeolocationWebBridgeHandler.DEFAULT_ID;
        geolocationWebBridgeHandler.getClass();
        // A success sends a payload such as {"latitude": 1.5, "longitude": 2.5} with the handler's
        // callback id, and the watch keeps running.
        if (locationResult instanceof LocationResult2.Success) {
            LocationResult2.Success success = (LocationResult2.Success) locationResult;
            JSONObject jSONObject = new JSONObject();
            try {
                Location location = success.location;
                jSONObject.put("latitude", location.getLatitude());
                jSONObject.put("longitude", location.getLongitude());
                timber.log.Timber.d("Calling JavaScript callback with updated location");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, jSONObject));
            } catch (JSONException jsonException) {
                // If building the JSON fails, the mapped BridgeError is sent with null params
                // instead.
                BridgeError bridgeError = BridgeExceptionMapper.map(jsonException);
                timber.log.Timber.d("Error creating JSONObject with location result");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, (JSONObject) null, bridgeError));
            }
        } else if (locationResult instanceof LocationResult2.Error) {
            LocationResult2.Error error = (LocationResult2.Error) locationResult;
            // Every error is logged. Error types matched by none of the branches below produce
            // nothing else.
            timber.log.Timber.d(error.error.getException(), "Location error");
            LocationException locationException = error.error.getException();
            // A service connection failure sends nothing directly. PermissionRequestRunner shows
            // the location services dialog, and only if the handler's activity is still alive.
            if (locationException instanceof LocationException.ServiceConnectionException) {
                PermissionRequestRunner permissionRequestRunner = new PermissionRequestRunner(resultDispatcher, geolocationWebBridgeHandler);
                Reference activityRef = geolocationWebBridgeHandler.activityRef;
                if (activityRef != null) {
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) activityRef.get();
                    if (activity != null) {
                        permissionRequestRunner.invoke(activity);
                    }
                }
            } else if (locationException instanceof LocationException.LocationTimeoutException ? true : locationException instanceof LocationException.ProviderUnavailableException ? true : locationException instanceof LocationException.MissingPermissionException) {
                BridgeError bridgeError2 = BridgeErrors.get(254);
                timber.log.Timber.d("Calling JavaScript callback because location services is unavailable or permission has not been granted");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, (JSONObject) null, bridgeError2));
            } else if (locationException instanceof LocationException.SettingsResolutionException) {
                geolocationWebBridgeHandler.stopWatching();
                LocationTimeoutHandler locationTimeoutHandler = new LocationTimeoutHandler(resultDispatcher, geolocationWebBridgeHandler);
                Reference activityRef2 = geolocationWebBridgeHandler.activityRef;
                if (activityRef2 != null) {
                    androidx.appcompat.app.AppCompatActivity activity2 = (androidx.appcompat.app.AppCompatActivity) activityRef2.get();
                    if (activity2 != null) {
                        locationTimeoutHandler.invoke(activity2);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
