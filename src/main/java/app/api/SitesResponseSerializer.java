/*
 * A function object that turns a SitesApiResponse into the JSON string saved for it; INSTANCE is
 * the shared one. invoke builds one tree with a fresh ObjectMapper. It fills one child object per
 * place under sitegroups and one per site under sites through the two builders, then writes the
 * tree out.
 */
package app.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import app.sites.Place;
import app.sites.SiteInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes a sites reply as the flat JSON that SiteGroupsParser reads back (saved as
 * sitesResponseJson): {"sitegroups": {id: {title, location}}, "sites": {id: {title, sitegroup,
 * rootURL, homeURL}}}. Gives null when the JSON cannot be written.
 */
public final class SitesResponseSerializer extends Lambda implements Function1 {
    public static final SitesResponseSerializer INSTANCE = new SitesResponseSerializer(1);

    public SitesResponseSerializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        SitesApiResponse response = (SitesApiResponse) obj;
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode root = mapper.createObjectNode();
        // Both top-level objects are always written, even when empty, so a reply with null lists
        // saves as {"sitegroups":{},"sites":{}}.
        ObjectNode groups = root.putObject("sitegroups");
        if (response.siteGroups != null) {
            for (Place place : response.siteGroups) {
                // Entries are keyed by id, and putObject replaces an existing field, so of two
                // places with the same id only the later one is kept.
                new SiteLocationJsonBuilder(place).invoke(groups.putObject(place.id));
            }
        }
        ObjectNode sites = root.putObject("sites");
        if (response.sites != null) {
            for (SiteInfo site : response.sites) {
                new SiteJsonBuilder(site).invoke(sites.putObject(site.id));
            }
        }
        try {
            return mapper.writeValueAsString(root);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
