/*
 * Serves locations from a LocationStream. The constructor registers a LocationUpdateListener bound
 * to this provider, and getLocationOnce waits for a single location from the stream.
 * getCachedLocation rebuilds the last stored Location from a JSON record kept in shared
 * preferences under lastKnownLocation. The cached path never touches the stream.
 */
package welbemex.tordelor.location;

import android.content.SharedPreferences;
import android.location.Location;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import welbemex.tordelor.extensions.JsonParser2;

import s9.k_2;

public final class StreamLocationProvider implements LocationProvider {
    public final LocationStream locationStream;
    public final LocationStream locationStreamRef;
    public r9.a_2<Long> pendingLocation;

    public StreamLocationProvider(LocationStream locationStream, com.welbemex.beacon.dependencies.DatabaseAccessReferenceF databaseAccess) {
        int i = com.welbemex.beacon.dependencies.DefaultSessionReference.initToken;
        k_2.e(locationStream, "locationStream");
        this.locationStream = locationStream;
        locationStream.registerListener(new LocationUpdateListener(this));
        locationStreamRef = locationStream;
    }

    @Override
    public final Location getCachedLocation() {
        int i = com.welbemex.beacon.dependencies.DefaultSessionReference.initToken;
        SharedPreferences sharedPreferences = ra.b_2.g();
        // When the preferences are missing or the key is absent, jsonString stays null and the
        // method returns null without parsing.
        String jsonString = sharedPreferences != null ? sharedPreferences.getString("lastKnownLocation", null) : null;
        Location location = null;
        if (jsonString != null) {
            JsonNode jsonNodeReadTree;
            try {
                // Malformed JSON makes Jackson throw an IOException subtype, which is rethrown
                // unchecked and leaves this method, unlike failures while reading the fields
                // below.
                jsonNodeReadTree = new ObjectMapper().readTree(jsonString);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Any Throwable while reading fields, for instance a null value unboxed by a setter,
            // is caught, and the method then returns null, so a partly filled Location is never
            // returned.
            try {
                k_2.b(jsonNodeReadTree);
                String provider = JsonParser2.getString("provider", jsonNodeReadTree);
                k_2.b(provider);
                // The provider string is read first because it is the Location constructor's
                // argument; the other eight fields are then copied onto the new object one by one.
                Location location2 = new Location(provider);
                Float floatValue = JsonParser2.getFloat("accuracy", jsonNodeReadTree);
                k_2.b(floatValue);
                location2.setAccuracy(floatValue);
                Double doubleValue = JsonParser2.getDouble("altitude", jsonNodeReadTree);
                k_2.b(doubleValue);
                location2.setAltitude(doubleValue);
                Float floatValue2 = JsonParser2.getFloat("bearing", jsonNodeReadTree);
                k_2.b(floatValue2);
                location2.setBearing(floatValue2);
                Long longValue = JsonParser2.getLong("elapsedRealtimeNanos", jsonNodeReadTree);
                k_2.b(longValue);
                location2.setElapsedRealtimeNanos(longValue);
                Double doubleValue2 = JsonParser2.getDouble("latitude", jsonNodeReadTree);
                k_2.b(doubleValue2);
                location2.setLatitude(doubleValue2);
                Double doubleValue3 = JsonParser2.getDouble("longitude", jsonNodeReadTree);
                k_2.b(doubleValue3);
                location2.setLongitude(doubleValue3);
                Float floatValue3 = JsonParser2.getFloat("speed", jsonNodeReadTree);
                k_2.b(floatValue3);
                location2.setSpeed(floatValue3);
                Long longValue2 = JsonParser2.getLong("time", jsonNodeReadTree);
                k_2.b(longValue2);
                location2.setTime(longValue2);
                return location2;
            } catch (Throwable ignored) {

            }
        }
        return location;
    }

    @Override
    public final Object getLocationOnce(j9.d_2<? super Location> frame) {
        ca.k_2 continuation = new ca.k_2(1, za.c_2.X(frame));
        continuation.s();
        // LocationContinuation resumes continuation with the location it is handed; the stream
        // receives that callback wrapped in a pb.b_2 together with the stream itself.
        LocationContinuation lambda = new LocationContinuation(continuation);
        LocationStream locationStream = this.locationStream;
        k_2.e(locationStream, "<this>");
        locationStream.c(new pb.b_2(lambda, locationStream));
        // Whatever continuation.r() yields is returned unchanged; this method builds no Location
        // itself.
        Object result = continuation.r();
        k9.a_2 suspended = k9.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable escape as it is; the RuntimeException
        // return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
