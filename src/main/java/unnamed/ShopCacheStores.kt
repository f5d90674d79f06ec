package unnamed

import android.content.Context

/**
 * Preferences store named shop_cache, exposed on any Context through a property delegate.
 */
val Context.shopDataStore by ComposableScreenHelper.preferencesStore("shop_cache", null, null, 14)
