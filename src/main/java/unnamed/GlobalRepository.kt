package unnamed

import com.melnotro.models.Config
import com.melnotro.models.DataState
import com.melnotro.models.Shop
import kotlinx.coroutines.flow.StateFlow

/**
 * App-wide config and shop state. Implemented by com.melnotro.repository.GlobalRepositoryImpl.
 */
interface GlobalRepository {

    val configDataState: StateFlow<DataState<Config>>

    val shopDataState: StateFlow<DataState<Shop>>

    fun requireShop(): Shop
}
