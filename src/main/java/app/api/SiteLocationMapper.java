/*
 * Maps one JSON object entry to a Place. The trimmed key is the id, and the trimmed title may be
 * null. A location is built only when the value holds a location node that has both lat and lon.
 */
package app.api;

import app.sites.Place;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.text.StringsKt;

import java.util.Map;

public final class SiteLocationMapper extends Lambda implements Function1 {
    public static final SiteLocationMapper INSTANCE = new SiteLocationMapper(1);

    public SiteLocationMapper(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        // The key and title go through trim before being stored.
        String id = StringsKt.trim((String) entry.getKey()).toString();
        String string = JsonParser2.getString("title", (JsonNode) entry.getValue());
        Place.Location2 location = null;
        String title;
        if (string != null) {
            title = StringsKt.trim(string).toString();
        } else {
            title = null;
        }
        // get returns null when the key is absent, which leaves the location null.
        JsonNode node = ((JsonNode) entry.getValue()).get("location");
        if (node != null) {
            // A location missing either lat or lon is dropped entirely, giving a Place with a null
            // location rather than a partial one.
            if (!node.has("lat") || !node.has("lon")) {
                node = null;
            }
            if (node != null) {
                Double lat = JsonParser2.getDouble("lat", node);
                double latitude = lat.doubleValue();
                Intrinsics.checkNotNull(lat);
                Double lon = JsonParser2.getDouble("lon", node);
                double longitude = lon.doubleValue();
                // Altitude gets no presence check, unlike lat and lon, so it is passed on as
                // whatever getFloat returns.
                Float altitude = JsonParser2.getFloat("altitude", node);
                location = new Place.Location2(latitude, longitude, altitude);
            }
        }
        return new Place(id, title, location);
    }
}
