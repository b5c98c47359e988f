/*
 * Finds the position of the messaging tab, suspending until login has started or fetched its JSON,
 * a hello response exists and the refresh flow emits once. Null means the layout is not tabbed or
 * has no messaging tab. The onTabIndex callback is held here for callers to invoke with a result.
 */
package app.content

import app.api.HelloApiResponse
import app.api.Tabbed
import app.dependencies.AppLinkUnitFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import login.LoginState

class AppLinkHandler(
    private val coroutineScope: CoroutineScope,
    private val hello: Flow<HelloApiResponse?>,
    private val loginRequestState: Flow<LoginState>,
    private val refreshFlow: AppLinkUnitFlow,
    val onTabIndex: (Int?, ContentRequestHolder) -> Unit,
) {
    suspend fun getMessagingTabIndex(): Int? {
        // Only waits: the call returns once a Started or FetchedJson state is seen, and that state
        // is discarded.
        loginRequestState.conflate().filter { state -> state is LoginState.Started || state is LoginState.FetchedJson }.first()
        val tabInfo = hello.filterNotNull().first().tabConfiguration
        if (tabInfo !is Tabbed) return null
        // The refresh emission is awaited only for a tabbed layout, and after the tab list has
        // been read, so the index comes from that earlier list.
        refreshFlow.first()
        val index = tabInfo.tabInfos.indexOfFirst { info -> info.id == "messaging" }
        // indexOfFirst gives -1 when no tab has id "messaging", which maps to null.
        return if (index >= 0) index else null
    }
}
