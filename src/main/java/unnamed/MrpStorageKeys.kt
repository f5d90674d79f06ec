package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Key under which MRPStorage keeps the MRP map (price key -> MRP) as JSON in Context.mrpDataStore.
 */
object MrpStorageKeys {
    val MRP_JSON_KEY = stringPreferencesKey("mrp_json")
}
