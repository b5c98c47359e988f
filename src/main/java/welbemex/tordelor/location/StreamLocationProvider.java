package welbemex.tordelor.location;

import android.content.SharedPreferences;
import android.location.Location;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import welbemex.tordelor.extensions.JsonParser2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


/**
 * Reads the last known location from preferences and answers one-shot location requests from the
 * stream.
 */
public final class StreamLocationProvider implements LocationProvider {
    public final LocationStream locationStream;
    public final LocationStream locationStreamRef;
    public Function0<Long> pendingLocation;

    public StreamLocationProvider(LocationStream locationStream, com.welbemex.beacon.dependencies.DatabaseAccessReferenceF databaseAccess) {
        int i = com.welbemex.beacon.dependencies.DefaultSessionReference.initToken;
        Intrinsics.checkNotNullParameter(locationStream, "locationStream");
        this.locationStream = locationStream;
        locationStream.registerListener(new LocationUpdateListener(this));
        locationStreamRef = locationStream;
    }

    @Override
    public final Location getCachedLocation() {
        int i = com.welbemex.beacon.dependencies.DefaultSessionReference.initToken;
        SharedPreferences sharedPreferences = ra.b_2.g();
        String jsonString = sharedPreferences != null ? sharedPreferences.getString("lastKnownLocation", null) : null;
        Location location = null;
        if (jsonString != null) {
            JsonNode jsonNodeReadTree;
            try {
                jsonNodeReadTree = new ObjectMapper().readTree(jsonString);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Every field must be present; the first missing one falls into the catch below and
            // the whole location is discarded, not partly filled.
            try {
                Intrinsics.checkNotNull(jsonNodeReadTree);
                String provider = JsonParser2.getString("provider", jsonNodeReadTree);
                Intrinsics.checkNotNull(provider);
                Location location2 = new Location(provider);
                Float floatValue = JsonParser2.getFloat("accuracy", jsonNodeReadTree);
                Intrinsics.checkNotNull(floatValue);
                location2.setAccuracy(floatValue);
                Double doubleValue = JsonParser2.getDouble("altitude", jsonNodeReadTree);
                Intrinsics.checkNotNull(doubleValue);
                location2.setAltitude(doubleValue);
                Float floatValue2 = JsonParser2.getFloat("bearing", jsonNodeReadTree);
                Intrinsics.checkNotNull(floatValue2);
                location2.setBearing(floatValue2);
                Long longValue = JsonParser2.getLong("elapsedRealtimeNanos", jsonNodeReadTree);
                Intrinsics.checkNotNull(longValue);
                location2.setElapsedRealtimeNanos(longValue);
                Double doubleValue2 = JsonParser2.getDouble("latitude", jsonNodeReadTree);
                Intrinsics.checkNotNull(doubleValue2);
                location2.setLatitude(doubleValue2);
                Double doubleValue3 = JsonParser2.getDouble("longitude", jsonNodeReadTree);
                Intrinsics.checkNotNull(doubleValue3);
                location2.setLongitude(doubleValue3);
                Float floatValue3 = JsonParser2.getFloat("speed", jsonNodeReadTree);
                Intrinsics.checkNotNull(floatValue3);
                location2.setSpeed(floatValue3);
                Long longValue2 = JsonParser2.getLong("time", jsonNodeReadTree);
                Intrinsics.checkNotNull(longValue2);
                location2.setTime(longValue2);
                return location2;
            } catch (Throwable ignored) {

            }
        }
        return location;
    }

    @Override
    public final Object getLocationOnce(Continuation<? super Location> frame) {
        ca.k_2 continuation = new ca.k_2(1, za.c_2.X(frame));
        // Must run before the listener is attached so a location delivered at once can still
        // resume the continuation.
        continuation.s();
        LocationContinuation lambda = new LocationContinuation(continuation);
        LocationStream locationStream = this.locationStream;
        Intrinsics.checkNotNullParameter(locationStream, "<this>");
        locationStream.c(new pb.b_2(lambda, locationStream));
        // Either the location, if it is already available, or the suspension marker, which tells
        // the caller to wait.
        Object result = continuation.r();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
