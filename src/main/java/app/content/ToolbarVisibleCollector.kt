package app.content

import app.api.SiteConfigApiResponse
import kotlinx.coroutines.flow.FlowCollector

class ToolbarVisibleCollector(val delegate: FlowCollector<Boolean>) : FlowCollector<Any?> {

    // The toolbar stays visible unless a loaded site config turns the top nav bar off
    override suspend fun emit(value: Any?) {
        // A null value emits true; a non-null value that is not a SiteConfigApiResponse throws a
        // ClassCastException.
        delegate.emit(value?.let { it as SiteConfigApiResponse }?.siteHomeHasTopNavBar != false)
    }

}
