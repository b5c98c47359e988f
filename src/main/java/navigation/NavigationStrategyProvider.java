package navigation;

import java.util.List;

import app.dependencies.BadgeLookup;
import app.dependencies.WebContentStateProvider;

import app.api.SiteConfigApiResponse;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequestHolder;

import functions.a_2;
import functions.l_2;

import kotlin.collections.CollectionsKt;

/**
 * Builds the fixed strategy chain and forwards both calls to it.
 */
public final class NavigationStrategyProvider implements NavigationStrategy {
    public l_2<String, String> navigationGroupUrlCache;
    public a_2<SiteConfigApiResponse> pageOptionsCache;
    public final NavigationStrategyChain strategyChain;

    public NavigationStrategyProvider(boolean fallbackEnabled, BadgeLookup getNavigationGroupUrlFromPageOptionsCache, WebContentStateProvider pageOptionsCache) {
        Intrinsics.checkNotNullParameter(getNavigationGroupUrlFromPageOptionsCache, "getNavigationGroupUrlFromPageOptionsCache");
        DefaultNavigationStrategy defaultNavigationStrategy = new DefaultNavigationStrategy();
        // Order matters: the specific parents "current", "module", "site" and "none" are tried
        // first, and the catch-all default goes last. The same default instance is shared with the
        // module strategy for its lookups.
        this.strategyChain = new NavigationStrategyChain(CollectionsKt.listOf(new NavigationStrategy[]{new CurrentNavigationStrategy(fallbackEnabled), new ModuleNavigationStrategy(defaultNavigationStrategy, getNavigationGroupUrlFromPageOptionsCache, pageOptionsCache), new SiteNavigationStrategy(), new NoneNavigationStrategy(), defaultNavigationStrategy}));
    }

    @Override // navigation.NavigationStrategy
    public boolean canHandle(String navigationParent) {
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return this.strategyChain.canHandle(navigationParent);
    }

    @Override // navigation.NavigationStrategy
    public int resolveIndex(ContentRequestHolder contentRequest, String navigationParent, List<? extends ContentRequestHolder> history) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Intrinsics.checkNotNullParameter(navigationParent, "navigationParent");
        return this.strategyChain.resolveIndex(contentRequest, navigationParent, history);
    }
}
