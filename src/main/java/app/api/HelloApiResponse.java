/*
 * Immutable model of a server response plus its parser. Parser.parse reads a Jackson JsonNode key
 * by key through JsonParser2 and builds the nested Authentication, TabConfiguration, Module,
 * Capability and ApiEndpoints values. Sections that are missing from the JSON become null for
 * authentication and apiEndpoints. For tabs, modules and capabilities they become EmptyDefaults or
 * empty lists instead, so those three are never null after parse. HelloApiResponseToJson writes
 * the same key names back out.
 */
package app.api;

import android.net.Uri;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import welbemex.tordelor.extensions.JsonParser2;
import uriutils.UriExtensions;

import static kotlin.jvm.internal.Intrinsics.areEqual;

public final class HelloApiResponse {

	public final String appVersion;
	public final String appUrl;
	/**
	 * Filled from the "rootURL" key with all trailing slashes removed, not from a key of its own.
	 */
	public final String baseUrl;
	public final String homeUrl;
	public final String siteAuthority;
	public final String authFailedUrl;
	/**
	 * Null when the JSON has no "authentication" object.
	 */
	public final Authentication authentication;
	/**
	 * parse always sets Tabbed or EmptyDefaults.INSTANCE here, never null.
	 */
	public final TabConfiguration tabConfiguration;
	/**
	 * parse stores an empty list rather than null when "modules" is absent.
	 */
	public final List<Module> modules;
	/**
	 * parse stores an empty list rather than null when "capabilities" is absent or
	 * JsonParser2.getList yields null.
	 */
	public final List<Capability> capabilities;
	/**
	 * Null when the JSON has no "apiEndpoints" node.
	 */
	public final ApiEndpoints apiEndpoints;

	public HelloApiResponse(String appVersion, String appUrl, String baseUrl, String homeUrl, String siteAuthority, String authFailedUrl, Authentication authentication, TabConfiguration tabConfiguration, List<Module> modules, List<Capability> capabilities, ApiEndpoints apiEndpoints) {
		this.appVersion = appVersion;
		this.appUrl = appUrl;
		this.baseUrl = baseUrl;
		this.homeUrl = homeUrl;
		this.siteAuthority = siteAuthority;
		this.authFailedUrl = authFailedUrl;
		this.authentication = authentication;
		this.tabConfiguration = tabConfiguration;
		this.modules = modules;
		this.capabilities = capabilities;
		this.apiEndpoints = apiEndpoints;
	}

	@Override
	public final boolean equals(Object other) {
		// Compares every field in declaration order with areEqual, which counts two nulls as
		// equal.
		if (this == other) return true;
		if (!(other instanceof HelloApiResponse)) return false;
		HelloApiResponse that = (HelloApiResponse) other;
		if (!areEqual(this.appVersion, that.appVersion))
			return false;
		if (!areEqual(this.appUrl, that.appUrl))
			return false;
		if (!areEqual(this.baseUrl, that.baseUrl))
			return false;
		if (!areEqual(this.homeUrl, that.homeUrl))
			return false;
		if (!areEqual(this.siteAuthority, that.siteAuthority))
			return false;
		if (!areEqual(this.authFailedUrl, that.authFailedUrl))
			return false;
		if (!areEqual(this.authentication, that.authentication))
			return false;
		if (!areEqual(this.tabConfiguration, that.tabConfiguration))
			return false;
		if (!areEqual(this.modules, that.modules))
			return false;
		if (!areEqual(this.capabilities, that.capabilities))
			return false;
		if (!areEqual(this.apiEndpoints, that.apiEndpoints))
			return false;
		return true;
	}

    /**
     * Folds each field in with the usual multiply-by-31 scheme, in declaration order. Nullable
     * strings, authentication and apiEndpoints add 0 when null. tabConfiguration, modules and
     * capabilities are dereferenced directly, so they must be non-null before hashing; parse
     * guarantees that.
     */
    @Override
    public final int hashCode() {
        int result = (this.appVersion == null ? 0 : this.appVersion.hashCode()) * 31;
        result = (result + (this.appUrl == null ? 0 : this.appUrl.hashCode())) * 31;
        result = (result + (this.baseUrl == null ? 0 : this.baseUrl.hashCode())) * 31;
        result = (result + (this.homeUrl == null ? 0 : this.homeUrl.hashCode())) * 31;
        result = (result + (this.siteAuthority == null ? 0 : this.siteAuthority.hashCode())) * 31;
        result = (result + (this.authFailedUrl == null ? 0 : this.authFailedUrl.hashCode())) * 31;
        result = (result + (this.authentication == null ? 0 : this.authentication.hashCode())) * 31;
        result = (this.tabConfiguration.hashCode() + result) * 31;
        result = (this.modules.hashCode() + result) * 31;
        result = (this.capabilities.hashCode() + result) * 31;
        return result + (this.apiEndpoints != null ? this.apiEndpoints.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HelloApiResponse(appVersion=" + this.appVersion + ", appUrl=" + this.appUrl + ", baseUrl=" + this.baseUrl
                + ", homeUrl=" + this.homeUrl + ", siteAuthority=" + this.siteAuthority + ", authFailedUrl="
                + this.authFailedUrl + ", authentication=" + this.authentication + ", tabConfiguration="
                + this.tabConfiguration + ", modules=" + this.modules + ", capabilities=" + this.capabilities
                + ", apiEndpoints=" + this.apiEndpoints + ")";
    }


    public static final class Parser {

        /**
         * Missing string keys are left as whatever JsonParser2.getString returns for them. Only
         * the nested sections get explicit fallbacks.
         */
        public static HelloApiResponse parse(final JsonNode root) {
            String tempRootUrl = JsonParser2.getString("rootURL", root);
            final String rootUrl;
            if (tempRootUrl != null) {
                // The regex removes only a run of slashes at the end: "a/b//" becomes "a/b", and
                // "a/b" is unchanged.
                rootUrl = tempRootUrl.replaceFirst("[/]+$", "");
            } else {
                rootUrl = null;
            }
            String appUrl = JsonParser2.getString("appURL", root);
            // An explicit appURL is kept as is. Otherwise the trimmed root is parsed, and any
            // exception from that step leaves appUrl null instead of failing the whole parse.
            if (appUrl == null) {
                try {
                    Uri u = Uri.parse(rootUrl);
                    appUrl = u.getScheme() + "://" + UriExtensions.authorityOf(u);
                } catch (Throwable e) {
                    appUrl = null;
                }
            }

            final String appVersion = JsonParser2.getString("version", root);
            final String homeUrl = JsonParser2.getString("homeURL", root);
            final String siteAuthority = JsonParser2.getString("authority", root);
            final String authFailedUrl = JsonParser2.getString("authfailedURL", root);
            final JsonNode authenticationNode = root.get("authentication");
            final Authentication authentication;
            if (authenticationNode != null) {
                Boolean required = JsonParser2.getBoolean("required", authenticationNode);
                // When getBoolean yields null, required defaults to false; authenticated is
                // handled the same way below.
                boolean isRequired = required != null ? required.booleanValue() : false;
                Boolean authenticated = JsonParser2.getBoolean("authenticated", authenticationNode);
                boolean isAuthenticated = authenticated != null ? authenticated.booleanValue() : false;
                // Argument order is authority, authURL, authFailureURL, externalLoginTokenAPI,
                // then the two flags.
                authentication = new Authentication(
                        JsonParser2.getString("authority", authenticationNode),
                        JsonParser2.getString("authURL", authenticationNode),
                        JsonParser2.getString("authFailureURL", authenticationNode),
                        JsonParser2.getString("externalLoginTokenAPI", authenticationNode),
                        isRequired,
                        isAuthenticated
                );
            } else {
                authentication = null;
            }

            final JsonNode tabInfoNode = root.get("tabInfo");
            final JsonNode tabsNode = tabInfoNode != null ? tabInfoNode.get("tabs") : null;
            ArrayList<TabInfo> tabInfos = null;
            // Tabs are read only when tabInfo.tabs exists and is a JSON array; in every other case
            // tabInfos stays null.
            if (tabsNode != null && tabsNode.isArray()) {
                IntRange indices = RangesKt.until(0, tabsNode.size());
                // Indices run from 0 up to but not including size, and the range's size becomes
                // the list capacity. For example, three tabs give indices 0, 1, 2 and a capacity
                // of 3.
                tabInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    JsonNode tabNode = tabsNode.get(indexIterator.nextInt());
                    tabInfos.add(new TabInfo(
                            JsonParser2.getString("id", tabNode),
                            JsonParser2.getString("title", tabNode),
                            JsonParser2.getString("rootURL", tabNode),
                            JsonParser2.getString("iconType", tabNode),
                            JsonParser2.getString("navbarImage", tabNode)
                    ));
                }
            }
            // Any array, even an empty one, yields Tabbed. Only a missing or non-array tabs node
            // gives EmptyDefaults.
            final TabConfiguration tabConfiguration = tabInfos != null
                    ? new Tabbed(tabInfos)
                    : EmptyDefaults.INSTANCE;

            JsonNode modulesNode = root.get("modules");
            List<Module> modules = null;
            if (modulesNode != null) {
                modules = new ArrayList<>();
                // Jackson iterates the elements of an array node, or the field values of an object
                // node.
                Iterator<JsonNode> moduleIterator = modulesNode.iterator();
                while (moduleIterator.hasNext()) {
                    JsonNode nextModuleNode = moduleIterator.next();
                    Module nextModule = null;
                    String moduleId = JsonParser2.getString("id", nextModuleNode);
                    // An entry without an "id" is skipped; parentId may still be null on entries
                    // that are kept.
                    if (moduleId != null) {
                        nextModule = new Module(moduleId, JsonParser2.getString("parentId", nextModuleNode));
                    }
                    if (nextModule != null) {
                        modules.add(nextModule);
                    }
                }
            }
            // A missing "modules" key is replaced by the shared empty list.
            if (modules == null) {
                modules = (List) EmptyList.INSTANCE;
            }

            JsonNode caps = JsonParser2.getNode("capabilities", root);
            List<Capability> caps2 = null;
            if (caps != null) {
                // The entries are converted by JsonParser2.getList using BooleanEntryMapper; a
                // null result falls back to the empty list below.
                caps2 = JsonParser2.getList(caps, BooleanEntryMapper.INSTANCE);
            }
            List<Capability> capabilities = caps2;
            if (capabilities == null) {
            	capabilities = (List) EmptyList.INSTANCE;
            }

            final JsonNode apiEndpointsNode = JsonParser2.getNode("apiEndpoints", root);
            ApiEndpoints apiEndpoints;
            if (apiEndpointsNode != null) {
                // Field order is site_config, menus, locate_site, device_register,
                // device_unregister, outbound_link, matching the server's snake_case keys.
                apiEndpoints = new ApiEndpoints(
                    JsonParser2.getString("site_config", apiEndpointsNode),
                    JsonParser2.getString("menus", apiEndpointsNode),
                    JsonParser2.getString("locate_site", apiEndpointsNode),
                    JsonParser2.getString("device_register", apiEndpointsNode),
                    JsonParser2.getString("device_unregister", apiEndpointsNode),
                    JsonParser2.getString("outbound_link", apiEndpointsNode)
                );
            } else {
				apiEndpoints = null;
			}
            // The trimmed rootUrl goes into the baseUrl slot.
            return new HelloApiResponse(appVersion, appUrl, rootUrl, homeUrl, siteAuthority, authFailedUrl, authentication, tabConfiguration, modules, capabilities, apiEndpoints);
        }
    }
}
