/*
 * Collects the login state from the API sequencer and, for each response, updates the screen view
 * model's four state slots and then the content tabs. A null response shows a splash view model. A
 * non-null one installs the tabbed, toolbar, bottom navigation and navigation menu view models on
 * the main thread, stores the app and site URLs, and then chooses the tabs. Invoking suspends for
 * as long as the login state is being collected.
 */
package app.content

import app.api.HelloApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toolbar.ToolbarViewModel
import app.api.Tabbed
import app.api.EmptyDefaults
import app.api.TabInfo
import config.AppConfig as AppPrefs
import app.viewmodel.SplashViewModel
import renvitro.RenviTroCreator
import site.TordelorSite

/**
 * ContentInitializer.initialize coroutine.
 */
internal class ContentSyncCoroutine(
    private val initializer: ContentInitializer,
    private val request: ToolbarViewModel?,
) {
    private inner class ContentSyncCollector(
        private val initializer: ContentInitializer,
        private val request: ToolbarViewModel?,
    ) : FlowCollector<Any?> {
        suspend fun emitState(it: HelloApiResponse?) {
            // Cleared before branching, so both null and non-null responses end the loading state.
            initializer.loadingState.value = false
            if (it == null) {
                withContext(Dispatchers.Main) {
                    initializer.screenViewModel.stateA.value = SplashViewModel()
                }
            } else {
                withContext(Dispatchers.Main) {
                    initializer.screenViewModel.stateA.value = initializer.tabbedContentViewModel
                    initializer.screenViewModel.stateB.value = request
                    initializer.screenViewModel.stateC.value = initializer.bottomNavigationViewModel
                    initializer.screenViewModel.stateD.value = initializer.navigationMenuViewModel
                }
                // Only a non-empty app URL overwrites the stored one, so a null or empty value
                // keeps the previous URL.
                if (!it.appUrl.isNullOrEmpty()) {
                    AppPrefs.setLastAppUrl(it.appUrl)
                }
                // Base and home URLs are set before the auth check, so they are updated even when
                // the tabs come from the auth URL.
                TordelorSite.setBaseUrl(it.baseUrl)
                TordelorSite.homeUrl = it.homeUrl
                val auth = it.authentication
                if (auth != null) {
                    // Authentication is required but not yet done: build the tabs from the auth URL instead
                    if (auth.isRequired && !auth.isAuthenticated) {
                        // Launched in the initializer's scope, so emitState returns without
                        // waiting; the tabs are refreshed later.
                        initializer.coroutineScope.launch {
                            val configs = initializer.buildTabsFor(auth.authUrl)
                            initializer.refreshTabs(configs)
                        }
                        // Skips the tab configuration below; the screen slots set above stay in
                        // place.
                        return
                    }
                }
                // Tab infos that fail conversion are dropped. EmptyDefaults yields at most one
                // tab. Any other kind refreshes with an empty list.
                val tabConfig = when (val cfg = it.tabConfiguration) {
                    is Tabbed -> cfg.tabInfos.mapNotNull { it.toTabConfiguration() }
                    is EmptyDefaults -> listOfNotNull(
                        RenviTroCreator.create(it.homeUrl)?.let {
                            // This tab has an empty id, title and icon name; no tab is added if
                            // the home URL cannot be created.
                            ContentTabConfiguration("", "", it, "")
                        }
                    )
                    else -> emptyList()
                }
                initializer.refreshTabs(tabConfig)
            }
        }

        override suspend fun emit(value: Any?) {
            // A non-null value that is not a HelloApiResponse makes this cast throw.
            emitState(value as HelloApiResponse?)
        }
    }

    suspend operator fun invoke() {
        initializer.apiSequencer.loginState.collect(
            ContentSyncCollector(initializer, request)
        )
    }

    /**
     * Returns null when id, title or iconName is null, or when the root URL cannot be created. For
     * example, a tab with no icon name is dropped.
     */
    private fun TabInfo.toTabConfiguration(): ContentTabConfiguration? {
        val rootUrl = RenviTroCreator.create(this.rootUrl)
        return if (this.id == null || this.title == null || rootUrl == null || this.iconName == null) {
            null
        } else {
            ContentTabConfiguration(id, title, rootUrl, iconName)
        }
    }
}
