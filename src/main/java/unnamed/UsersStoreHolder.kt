/*
 * Exposes, as an extension on any Context, a Preferences DataStore stored under the name
 * users_cache.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object UsersStoreHolder {

    val Context.usersDataStore: DataStore<Preferences>
        by preferencesDataStore("users_cache")
}
