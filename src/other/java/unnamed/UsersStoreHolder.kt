package unnamed

import android.content.Context
import androidx.datastore.core.DataStore

object UsersStoreHolder {

    /**
     * This property is backed by the preferences store named "users_cache".
     */
    val Context.usersDataStore: DataStore<*>
        by Brush.preferencesStore("users_cache")
}
