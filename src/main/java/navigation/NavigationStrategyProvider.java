/*
 * Builds the application's fixed strategy chain and forwards both calls to it. The order is
 * current, module, site, none, then default. Because the default strategy accepts every non-null
 * parent and sits last, canHandle is always true for such parents and the chain never reaches its
 * "Unable to handle" error.
 */
package navigation;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.api.SiteConfigApiResponse;

import kotlin.jvm.internal.Intrinsics;

import app.content.ContentRequestHolder;


import kotlin.collections.CollectionsKt;

public final class NavigationStrategyProvider implements NavigationStrategy {
    public Function1<String, String> navigationGroupUrlCache;
    public Function0<SiteConfigApiResponse> pageOptionsCache;
    public final NavigationStrategyChain strategyChain;

    public NavigationStrategyProvider(boolean fallbackEnabled, Function1<String, String> getNavigationGroupUrlFromPageOptionsCache, Function0<SiteConfigApiResponse> pageOptionsCache) {
        Intrinsics.checkNotNullParameter(getNavigationGroupUrlFromPageOptionsCache, "getNavigationGroupUrlFromPageOptionsCache");
        DefaultNavigationStrategy defaultNavigationStrategy = new DefaultNavigationStrategy();
        // A single DefaultNavigationStrategy instance serves both as the module strategy's
        // delegate and as the chain's catch-all. The named strategies must stay ahead of it, since
        // any strategy placed after it would never be selected.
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
