/*
 * Saves each location it is invoked with as a JSON string under the key lastKnownLocation, in the
 * preferences returned by SharedStorage. Each save overwrites the one before it. Stream providers
 * accept it through registerListener as a one-argument function.
 */
package welbemex.tordelor.location;

import android.content.SharedPreferences;
import android.location.Location;

import callables.ArityLambda;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.welbemex.beacon.dependencies.DefaultSessionReference;

import core.VoidResult;

import functions.Transform;

import storage.SharedStorage;

public final class LastLocationSaver extends ArityLambda implements Transform {
    public final StreamLocationProvider owner;

    public LastLocationSaver(StreamLocationProvider streamLocationProvider) {
        super(1);
        this.owner = streamLocationProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Location location = (Location) obj;

            int sessionVersion = DefaultSessionReference.version;
            SharedPreferences preferences = SharedStorage.getPreferences();
            // When SharedStorage has no preferences, the location is dropped and the call still
            // returns normally.
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode createObjectNode = mapper.createObjectNode();
                // The provider is written as a string; accuracy, bearing and speed as floats;
                // altitude, latitude and longitude as doubles; elapsedRealtimeNanos and time as
                // longs. A null provider becomes JSON null.
                createObjectNode.put("provider", location.getProvider());
                createObjectNode.put("accuracy", location.getAccuracy());
                createObjectNode.put("altitude", location.getAltitude());
                createObjectNode.put("bearing", location.getBearing());
                createObjectNode.put("elapsedRealtimeNanos", location.getElapsedRealtimeNanos());
                createObjectNode.put("latitude", location.getLatitude());
                createObjectNode.put("longitude", location.getLongitude());
                createObjectNode.put("speed", location.getSpeed());
                createObjectNode.put("time", location.getTime());
                String writeValueAsString = mapper.writeValueAsString(createObjectNode);
                edit.putString("lastKnownLocation", writeValueAsString);
                edit.apply();
            }

            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including Jackson's checked JsonProcessingException from
            // writeValueAsString, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required; the
        // cast does nothing at run time.
        throw (T) thrown;
    }
}
