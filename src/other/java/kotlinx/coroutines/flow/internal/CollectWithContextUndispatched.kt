package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend block that collects the operator's flow into the given collector.
/** @suppress **/
internal class CollectWithContextUndispatched<T>(private val flowOperator: ChannelFlowOperator<*, T>) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        // Delegates straight to the operator's flowCollect without switching context itself.
        flowOperator.flowCollect(collector)
    }
}
