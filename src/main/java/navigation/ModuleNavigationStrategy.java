package navigation;

import android.net.Uri;

import java.util.List;

import app.dependencies.BadgeLookup;
import app.dependencies.WebContentStateProvider;

import app.api.SiteConfigApiResponse;

import kotlin.jvm.internal.Intrinsics;

import renvitro.UrlTypeSet;

import app.navgroup.NavigationGroupEntry;

import app.content.ContentRequestHolder;

import functions.a_2;
import functions.l_2;

import kotlin.collections.CollectionsKt;

/**
 * Handles "module" by mapping the request URL to a navigation group link, then locating that link
 * in history through the default strategy.
 */
public final class ModuleNavigationStrategy implements NavigationStrategy {
    public final NavigationStrategy defaultStrategy;
    public final l_2<String, String> navigationGroupUrlCache;
    public final a_2<SiteConfigApiResponse> pageOptionsCache;

    public ModuleNavigationStrategy(DefaultNavigationStrategy defaultStrategy, BadgeLookup getNavigationGroupUrlFromPageOptionsCache, WebContentStateProvider pageOptionsCache) {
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
        // Fallback result used whenever any lookup step yields nothing.
        int size = CollectionsKt.getLastIndex(history) + 1;
        String url = contentRequest.getHandler().getUrl();
        if (url != null) {
            String transform = this.navigationGroupUrlCache.invoke(url);
            if (transform != null) {
                SiteConfigApiResponse response = this.pageOptionsCache.b();
                if (response == null) {
                    return size;
                }
                NavigationGroupEntry entry = response.navigationGroupLinks.get(transform);
                UrlTypeSet handler = entry != null ? entry.link : null;
                if (handler == null) {
                    return size;
                }
                String url2 = handler.getUrl();
                if (url2 == null) {
                    return size;
                }
                // The query is dropped so the link is matched on its path alone.
                String uri = Uri.parse(url2).buildUpon().clearQuery().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                // The cleaned link URL is passed as the parent, so the default strategy searches
                // history for it.
                return this.defaultStrategy.resolveIndex(contentRequest, uri, history);
            }
        }
        return size;
    }
}
