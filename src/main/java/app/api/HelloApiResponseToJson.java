/*
 * Function1 that turns a HelloApiResponse into a compact JSON string under the same key names
 * HelloApiResponse.Parser reads, returning null for null input. Optional sections (authentication,
 * apiEndpoints) are left out when null, while tabInfo.tabs, modules and capabilities are always
 * written.
 */
package app.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HelloApiResponseToJson extends Lambda implements Function1 {
    /**
     * One shared, stateless instance; arity 1 for a single argument.
     */
    public static final HelloApiResponseToJson INSTANCE = new HelloApiResponseToJson(1);

    public HelloApiResponseToJson(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        // Any exception is rethrown unchanged through sneakyThrow, including the checked one
        // writeValueAsString can throw.
        try {
            HelloApiResponse response = (HelloApiResponse) o;
            String json = null;
            if (response != null) {
                // A new ObjectMapper is built on each call, so no mapper state is shared between
                // calls.
                ObjectMapper mapper = new ObjectMapper();
                ObjectNode root = mapper.createObjectNode();
                // Jackson stores a null String as a JSON null, so the key is present even when the
                // field is null.
                root.put("version", response.appVersion);
                root.put("appURL", response.appUrl);
                root.put("rootURL", response.baseUrl);
                root.put("homeURL", response.homeUrl);
                root.put("authority", response.siteAuthority);
                root.put("authfailedURL", response.authFailedUrl);
                Authentication authentication = response.authentication;
                // When authentication is null, the whole "authentication" object is left out, and
                // parse reads it back as null.
                if (authentication != null) {
                    ObjectNode authenticationNode = root.putObject("authentication");
                    authenticationNode.put("required", authentication.isRequired);
                    authenticationNode.put("authenticated", authentication.isAuthenticated);
                    authenticationNode.put("authority", authentication.authority);
                    authenticationNode.put("authURL", authentication.authUrl);
                    authenticationNode.put("authFailureURL", authentication.authFailureUrl);
                }
                // The tabs array is always created. For EmptyDefaults it stays empty, and parsing
                // that output gives Tabbed with an empty list rather than EmptyDefaults.
                ArrayNode tabsNode = root.putObject("tabInfo").putArray("tabs");
                TabConfiguration tabConfiguration = response.tabConfiguration;
                Tabbed tabbed = tabConfiguration instanceof Tabbed ? (Tabbed) tabConfiguration : null;
                if (tabbed != null) {
                    List<TabInfo> tabInfos = tabbed.tabInfos;
                    if (tabInfos != null) {
                        for (TabInfo tabInfo : tabInfos) {
                            ObjectNode tabInfoNode = tabsNode.addObject();
                            tabInfoNode.put("id", tabInfo.id);
                            tabInfoNode.put("title", tabInfo.title);
                            tabInfoNode.put("rootURL", tabInfo.rootUrl);
                            // iconName goes out under "iconType" and navBarImage under
                            // "navbarImage", the keys parse reads them from.
                            tabInfoNode.put("iconType", tabInfo.iconName);
                            tabInfoNode.put("navbarImage", tabInfo.navBarImage);
                        }
                    }
                }
                ArrayNode modulesNode = root.putArray("modules");
                // The list is iterated directly, so modules must be non-null; parse always
                // supplies a list.
                for (Module module : response.modules) {
                    ObjectNode moduleNode = modulesNode.addObject();
                    moduleNode.put("id", module.moduleId);
                    moduleNode.put("parentId", module.parentId);
                }
                ObjectNode capabilitiesNode = root.putObject("capabilities");
                for (Capability capability : response.capabilities) {
                    // Capabilities become one object keyed by capabilityName. If two capabilities
                    // share a name, the later put overwrites the earlier one.
                    capabilitiesNode.put(capability.capabilityName, capability.isEnabled);
                }
                ApiEndpoints apiEndpoints = response.apiEndpoints;
                // A null apiEndpoints leaves the key out entirely.
                if (apiEndpoints != null) {
                    ObjectNode apiEndpointNode = root.putObject("apiEndpoints");
                    apiEndpointNode.put("site_config", apiEndpoints.siteConfig);
                    apiEndpointNode.put("menus", apiEndpoints.menus);
                    apiEndpointNode.put("locate_site", apiEndpoints.locateSite);
                    apiEndpointNode.put("device_register", apiEndpoints.registerDevice);
                    apiEndpointNode.put("device_unregister", apiEndpoints.unregisterDevice);
                    apiEndpointNode.put("outbound_link", apiEndpoints.outboundLink);
                }
                json = mapper.writeValueAsString(root);
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
