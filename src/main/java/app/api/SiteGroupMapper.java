/*
 * Maps one JSON object entry to a SiteInfo. The key becomes the site id, and the title, root URL
 * and home URL are read from the value. The site group is resolved against the Place list given at
 * construction by comparing each Place id with the trimmed sitegroup field. That list must
 * therefore be built first, for example by SiteLocationMapper.
 */
package app.api;

import app.sites.Place;
import app.sites.SiteInfo;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SiteGroupMapper extends Lambda implements Function1 {
    public final List<Place> siteGroups;

    public SiteGroupMapper(List<Place> siteGroups) {
        super(1);
        this.siteGroups = siteGroups;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object match;
        String siteGroupId;
        Map.Entry entry = (Map.Entry) obj;
        String key = (String) entry.getKey();
        JsonNode jsonNode = (JsonNode) entry.getValue();
        if (key != null) {
            String string = JsonParser2.getString("sitegroup", jsonNode);
            if (string != null) {
                // The group id is passed through trim in the same way as Place ids in
                // SiteLocationMapper, so the two can match.
                siteGroupId = StringsKt.trim(string).toString();
            } else {
                siteGroupId = null;
            }
            // Linear search that keeps the first Place whose id equals the group id. For example,
            // a sitegroup of " north " trims to "north" and matches a Place with id "north". If
            // nothing matches, the site gets a null group. When the field is absent the id is
            // null, and only a Place whose id is null would match.
            Iterator<Place> it = this.siteGroups.iterator();
            while (true) {
                if (it.hasNext()) {
                    match = it.next();
                    if (Intrinsics.areEqual(((Place) match).id, siteGroupId)) {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            return new SiteInfo(key, JsonParser2.getString("title", jsonNode), (Place) match, JsonParser2.getString("rootURL", jsonNode), JsonParser2.getString("homeURL", jsonNode));
        }
        throw null;
    }
}
