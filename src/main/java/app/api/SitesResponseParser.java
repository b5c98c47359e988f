/*
 * Turns the text of a sites API reply into a SitesApiResponse. It parses the JSON, validates it
 * against the sites command, and maps response.sitegroups into a list of site groups. Each field
 * of the response.sites object is then mapped by a SiteGroupMapper that is given those groups, and
 * both lists are returned.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SitesResponseParser extends Lambda implements Transform {
    /**
     * Shared single instance; it holds no state, so one object serves every call.
     */
    public static final SitesResponseParser INSTANCE = new SitesResponseParser(1);

    public SitesResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        JsonNode root = JsonParser2.parse(str);
        int code = UnexpectedCommandException.defaultCode;
        UnexpectedCommandException.CommandValidator.validate(root, "sites");
        JsonNode jsonNodeGet = root.get("response");
        // A reply without a response node, or without response.sitegroups, fails at these checks
        // with a null-pointer error.
        Intrinsics.checkNotNullExpressionValue(jsonNodeGet, "get(...)");
        JsonNode jsonNodeGet2 = jsonNodeGet.get("sitegroups");
        Intrinsics.checkNotNullExpressionValue(jsonNodeGet2, "get(...)");
        List siteGroups = JsonParser2.mapElements(jsonNodeGet2, SiteLocationMapper.INSTANCE);
        JsonNode jsonNodeGet3 = jsonNodeGet.get("sites");
        Iterator<Map.Entry<String, JsonNode>> iterator;
        Sequence sites;
        if (jsonNodeGet3 != null && (iterator = jsonNodeGet3.fields()) != null) {
            sites = SequencesKt.asSequence(iterator);
        } else {
            sites = null;
        }
        // An absent sites object yields an empty sequence, so the site list comes out empty rather
        // than null.
        Sequence siteSeq = sites == null ? SequencesKt.emptySequence() : sites;
        SiteGroupMapper entryMapper = new SiteGroupMapper(siteGroups);
        // The site groups must already be built here, because the mapper takes them; toList runs
        // the lazy mapping once.
        List siteList = SequencesKt.toList(new TransformingSequence<>(siteSeq, entryMapper));
        return new SitesApiResponse(siteList, siteGroups);
    }
}
