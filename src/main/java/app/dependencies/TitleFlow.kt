package app.dependencies

import app.flow.FlowCollector
import app.flow.SourceFlow
import app.flow.ValueFlow
import login.LoginUrl

/**
 * Maps each upstream LoginUrl to its loginUrl string, emitting null whenever the upstream value is
 * null.
 */
class TitleFlow(
    private val upstream: SourceFlow<LoginUrl?>,
) : ValueFlow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        return upstream.collect(object: FlowCollector<LoginUrl?> {
            override suspend fun emit(value: LoginUrl?) {
                collector.emit(value?.loginUrl)
            }
        })
    }
}
