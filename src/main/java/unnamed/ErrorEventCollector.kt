package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each error a view model emits as an error toast.
 */
object ErrorEventCollector : FlowCollector<Throwable> {
    val instance: ErrorEventCollector get() = this

    override suspend fun emit(value: Throwable) = ToastHelper.showError(value)

    operator fun invoke(error: Throwable) = ToastHelper.showError(error)
}
