/*
 * Parses a site list reply into a SitesApiResponse holding the mapped sites and the site groups.
 * The groups are parsed first because SiteGroupMapper is built from that list and then applied to
 * every field of the "sites" object.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

public final class SiteGroupsParser extends Lambda implements Transform {
    public static final SiteGroupsParser INSTANCE = new SiteGroupsParser(1);

    public SiteGroupsParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        JsonNode root = JsonParser2.parse(it);
        JsonNode siteGroupsNode = root.get("sitegroups");
        // "sitegroups" is required, and a missing member throws here.
        Intrinsics.checkNotNullExpressionValue(siteGroupsNode, "get(...)");
        List siteGroups = JsonParser2.mapElements(siteGroupsNode, SiteLocationMapper.INSTANCE);
        JsonNode sitesNode = root.get("sites");
        Iterator<Map.Entry<String, JsonNode>> fields;
        Sequence siteEntries;
        // "sites" is optional: a missing member gives an empty sequence, and so does a non-object
        // node, whose fields() iterator is empty; either way the site list is empty.
        if (sitesNode != null && (fields = sitesNode.fields()) != null) {
            siteEntries = SequencesKt.asSequence(fields);
        } else {
            siteEntries = null;
        }
        Sequence sites = siteEntries == null ? SequencesKt.emptySequence() : siteEntries;
        SiteGroupMapper mapper = new SiteGroupMapper(siteGroups);
        // The transforming sequence is lazy; toList runs SiteGroupMapper on each name and node
        // entry, in the object's field order.
        List siteList = SequencesKt.toList(new TransformingSequence<>(sites, mapper));
        return new SitesApiResponse(siteList, siteGroups);
    }
}
