/*
 * Function1 that fills a given Jackson ObjectNode in place with the captured Place's title and,
 * when present, a nested location object; it returns Unit.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sites.Place;

public final class SiteLocationJsonBuilder extends Lambda implements Function1 {
    public final Place info;

    public SiteLocationJsonBuilder(Place info) {
        super(1);
        this.info = info;
    }

    @Override
    public final Object invoke(Object o) {
        ObjectNode receiver = (ObjectNode) o;
        Place info = this.info;
        receiver.put("title", info.title);
        Place.Location2 location = info.location;
        // When location is null the "location" key is left out entirely, unlike SiteJsonBuilder,
        // which writes null for a missing group.
        if (location != null) {
            ObjectNode locationNode = receiver.putObject("location");
            // The coordinates are written under "lat", "lon" and "altitude", with the value types
            // taken from Location2.
            locationNode.put("lat", location.latitude);
            locationNode.put("lon", location.longitude);
            locationNode.put("altitude", location.altitude);
        }
        return Unit.INSTANCE;
    }
}
