/*
 * Maps each LoginUrl state to its loginUrl string, or null when the state is null.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import login.LoginUrl

class TitleFlow(
    private val upstream: MutableStateFlow<LoginUrl?>,
) : Flow<String?> {
    /**
     * StateFlow collection never completes, so this only ends on cancellation.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        return upstream.collect(object: FlowCollector<LoginUrl?> {
            override suspend fun emit(value: LoginUrl?) {
                collector.emit(value?.loginUrl)
            }
        })
    }
}
