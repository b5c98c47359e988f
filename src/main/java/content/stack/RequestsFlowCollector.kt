/*
 * Hands the delegate just the stack list of each state, dropping the state's other fields, such as
 * removed.
 */
package content.stack

import app.content.ContentRequestHolder
import kotlinx.coroutines.flow.FlowCollector

internal class RequestsFlowCollector(private val delegate: FlowCollector<List<ContentRequestHolder>>) :
    FlowCollector<RequestContext> {
    override suspend fun emit(value: RequestContext) {
        delegate.emit(value.stack)
    }

}
