/*
 * Function1 that fills a given Jackson ObjectNode in place with the captured SiteInfo's title,
 * site-group id, rootURL and homeURL, then returns Unit.
 */
package app.api;

import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sites.Place;
import app.sites.SiteInfo;

public final class SiteJsonBuilder extends Lambda implements Function1 {
    public final SiteInfo site;

    public SiteJsonBuilder(SiteInfo site) {
        super(1);
        this.site = site;
    }

    @Override
    public final Object invoke(Object o) {
        ObjectNode receiver = (ObjectNode) o;
        SiteInfo site = this.site;
        receiver.put("title", site.title);
        Place siteGroup = site.siteGroup;
        // A site without a group still gets the "sitegroup" key, written as JSON null.
        receiver.put("sitegroup", siteGroup != null ? siteGroup.id : null);
        receiver.put("rootURL", site.rootUrl);
        receiver.put("homeURL", site.homeUrl);
        return Unit.INSTANCE;
    }
}
