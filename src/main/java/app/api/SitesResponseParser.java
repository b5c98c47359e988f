package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import runtime.Checks;
import runtime.FunctionBase;
import sequences.EmptySeq;
import sequences.MappedSeq;
import sequences.Seq;
import sequences.SeqBuilders;
import sequences.SeqOps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SitesResponseParser extends FunctionBase implements Transform {
    public static final SitesResponseParser INSTANCE = new SitesResponseParser(1);

    public SitesResponseParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Checks.checkParam(str, "it");
        JsonNode root = JsonParser2.parse(str);
        int code = UnexpectedCommandException.code;
        // Validates the command before any field is read.
        UnexpectedCommandException.CommandValidator.validateCommand(root, "sites");
        JsonNode jsonNodeGet = root.get("response");
        Checks.checkValue(jsonNodeGet, "get(...)");
        JsonNode jsonNodeGet2 = jsonNodeGet.get("sitegroups");
        Checks.checkValue(jsonNodeGet2, "get(...)");
        List siteGroups = JsonParser2.mapElements(jsonNodeGet2, SiteLocationMapper.INSTANCE);
        JsonNode jsonNodeGet3 = jsonNodeGet.get("sites");
        Iterator<Map.Entry<String, JsonNode>> iterator;
        Seq sites;
        // A missing sites object, or one without fields, becomes an empty sequence, so the list
        // comes out empty rather than null.
        if (jsonNodeGet3 != null && (iterator = jsonNodeGet3.fields()) != null) {
            sites = SeqBuilders.fromIterator(iterator);
        } else {
            sites = null;
        }
        Seq siteSeq = sites == null ? EmptySeq.INSTANCE : sites;
        // Each site entry is mapped with access to the parsed site groups, so the groups must be
        // parsed first.
        SiteEntryMapper entryMapper = new SiteEntryMapper(siteGroups);
        List siteList = SeqOps.toList(new MappedSeq<>(siteSeq, entryMapper));
        return new SitesApiResponse(siteList, siteGroups);
    }
}
