/*
 * Strategy for the parent "module". It maps the request handler's URL to a navigation group key
 * and looks that key up in the cached site config's navigation group links. It then passes the
 * link URL, stripped of its query, to the default strategy as the parent to search history for.
 * Any missing piece along the way yields the history size instead.
 */
package navigation;

import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.api.SiteConfigApiResponse;

import kotlin.jvm.internal.Intrinsics;

import renvitro.UrlTypeSet;

import app.navigation.NavigationGroupLink;

import app.content.ContentRequestHolder;


import kotlin.collections.CollectionsKt;

public final class ModuleNavigationStrategy implements NavigationStrategy {
    /**
     * Declared as the interface, but the constructor only accepts a DefaultNavigationStrategy.
     */
    public final NavigationStrategy defaultStrategy;
    public final Function1<String, String> navigationGroupUrlCache;
    public final Function0<SiteConfigApiResponse> pageOptionsCache;

    public ModuleNavigationStrategy(DefaultNavigationStrategy defaultStrategy, Function1<String, String> getNavigationGroupUrlFromPageOptionsCache, Function0<SiteConfigApiResponse> pageOptionsCache) {
        Intrinsics.checkNotNullParameter(getNavigationGroupUrlFromPageOptionsCache, "getNavigationGroupUrlFromPageOptionsCache");
        this.defaultStrategy = defaultStrategy;
        this.navigationGroupUrlCache = getNavigationGroupUrlFromPageOptionsCache;
        this.pageOptionsCache = pageOptionsCache;
    }

    @Override
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return Intrinsics.areEqual(navigationParent, "module");
    }

    @Override
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        // Fallback for every early exit; it equals history.size(), so an empty history gives 0.
        int size = CollectionsKt.getLastIndex(history) + 1;
        String url = contentRequest.getHandler().getUrl();
        if (url != null) {
            String transform = this.navigationGroupUrlCache.invoke(url);
            if (transform != null) {
                // The config is fetched through the supplied function on every resolution; a null
                // config means no link can be found.
                SiteConfigApiResponse response = this.pageOptionsCache.invoke();
                if (response == null) {
                    return size;
                }
                NavigationGroupLink entry = response.navigationGroupLinks.get(transform);
                NavigationGroupLink handler = entry;
                if (handler == null) {
                    return size;
                }
                String url2 = handler.getUrl();
                if (url2 == null) {
                    return size;
                }
                // Clearing only the query keeps the path and fragment, so "/group/page?tab=2" is
                // passed on as "/group/page".
                String uri = Uri.parse(url2).buildUpon().clearQuery().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                // The stripped URL replaces navigationParent, so DefaultNavigationStrategy builds
                // its RenviTroImpl from the group link rather than from the literal "module".
                return this.defaultStrategy.resolveIndex(contentRequest, uri, history);
            }
        }
        return size;
    }
}
