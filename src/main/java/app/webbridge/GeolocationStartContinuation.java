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

/**
 * Runs once per LocationResult2 from the watched flow and turns it into a payload, a dialog, or
 * both.
 */
@l9.e_2(c = "welbemex.tordelor.content.requesthandler.javascriptwebbridge.LocationProviderWebBridgeGeolocationHandler$start$1", f = "LocationProviderWebBridgeGeolocationHandler.kt", l = {}, m = "invokeSuspend")
public final class GeolocationStartContinuation extends l9.h_2 implements r9.p_2 {
    public final ResultDispatcher callback;
    public final GeolocationWebBridgeHandler geolocationHandler;
    public Object locationResult;

    public GeolocationStartContinuation(GeolocationWebBridgeHandler geolocationHandler, ResultDispatcher resultDispatcher, j9.d_2<? super GeolocationStartContinuation> continuation) {
        super(2, (j9.d_2) continuation);
        this.geolocationHandler = geolocationHandler;
        this.callback = resultDispatcher;
    }

    @Override
    public final j9.d_2<g9.m_2> create(Object obj, j9.d_2<?> continuation) {
        GeolocationStartContinuation copy = new GeolocationStartContinuation(this.geolocationHandler, this.callback, (j9.d_2) continuation);
        // Each result gets a fresh copy holding it, so results never share the locationResult
        // field.
        copy.locationResult = obj;
        return (j9.d_2<g9.m_2>) (j9.d_2) copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GeolocationStartContinuation) ((Object) create((LocationResult2) obj, (j9.d_2) obj2))).invokeSuspend(g9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k9.a_2 coroutineSingletons = k9.a_2.COROUTINE_SUSPENDED;
        g9.i_2.b(obj);
        LocationResult2 locationResult = (LocationResult2) this.locationResult;
        GeolocationWebBridgeHandler geolocationWebBridgeHandler = this.geolocationHandler;
        ResultDispatcher resultDispatcher = this.callback;
        int defaultId = GeolocationWebBridgeHandler.DEFAULT_ID;
        geolocationWebBridgeHandler.getClass();
        if (locationResult instanceof LocationResult2.Success) {
            LocationResult2.Success success = (LocationResult2.Success) locationResult;
            // Success payload is {"latitude": ..., "longitude": ...} with params kept.
            JSONObject jSONObject = new JSONObject();
            try {
                Location location = success.location;
                jSONObject.put("latitude", location.getLatitude());
                jSONObject.put("longitude", location.getLongitude());
                he.a_2.a.a("Calling JavaScript callback with updated location");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, jSONObject));
            } catch (JSONException jsonException) {
                BridgeError bridgeError = BridgeExceptionMapper.map(jsonException);
                he.a_2.a.a("Error creating JSONObject with location result");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, (JSONObject) null, bridgeError));
            }
        } else if (locationResult instanceof LocationResult2.Error) {
            LocationResult2.Error error = (LocationResult2.Error) locationResult;
            he.a_2.a.b(error.error, "Location error");
            LocationException locationException = error.error;
            // No payload here; the page hears nothing unless the dialog's callback sends one.
            if (locationException instanceof LocationException.ServiceConnectionException) {
                PermissionRequestRunner permissionRequestRunner = new PermissionRequestRunner(resultDispatcher, geolocationWebBridgeHandler);
                Reference activityRef = geolocationWebBridgeHandler.activityRef;
                // Both references are weak; if the activity is gone, no dialog is shown and
                // nothing is sent.
                if (activityRef != null) {
                    g.f_2 activity = (g.f_2) activityRef.get();
                    if (activity != null) {
                        permissionRequestRunner.invoke(activity);
                    }
                }
            } else if (locationException instanceof LocationException.LocationTimeoutException ? true : locationException instanceof LocationException.ProviderUnavailableException ? true : locationException instanceof LocationException.MissingPermissionException) {
                BridgeError bridgeError2 = BridgeErrors.get(254);
                he.a_2.a.a("Calling JavaScript callback because location services is unavailable or permission has not been granted");
                resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, (JSONObject) null, bridgeError2));
            } else if (locationException instanceof LocationException.SettingsResolutionException) {
                // Watching stops before the dialog so this handler starts no new results after the
                // error.
                geolocationWebBridgeHandler.stopWatching();
                LocationTimeoutHandler locationTimeoutHandler = new LocationTimeoutHandler(resultDispatcher, geolocationWebBridgeHandler);
                Reference activityRef2 = geolocationWebBridgeHandler.activityRef;
                if (activityRef2 != null) {
                    g.f_2 activity2 = (g.f_2) activityRef2.get();
                    if (activity2 != null) {
                        locationTimeoutHandler.invoke(activity2);
                    }
                }
            }
        }
        return g9.m_2.a;
    }
}
