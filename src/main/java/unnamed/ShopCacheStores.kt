/*
 * Gives every Context one preferences DataStore stored under the name shop_cache.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("shop_cache")
