/*
 * Converts each value an upstream flow delivers according to the case number fixed at
 * construction, then forwards the result to the wrapped downstream collector. Most cases read one
 * preference key and substitute a default when it is absent. Others turn a layout size or
 * constraints into an image request size, unwrap a result type, or pass values through. The case
 * number must match the upstream value type, because every branch casts that value.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import unnamed.Dimension
import unnamed.Size as CoilSize
import com.calnelin.app.core.ShopStore
import com.calnelin.app.core.ThemeMode
import com.calnelin.app.repository.GlobalRepositoryImpl
import com.calnelin.app.util.PrinterPaperWidth
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

// Maps each collected value to the form the selected flow exposes and passes it downstream.
class PreferenceFlowMapper<T,R>(val downstream: FlowCollector<T>, val currentCase:Int): FlowCollector<R> {
    override suspend fun emit(value: R) {
        // The casts to T are unchecked, so a wrong target type fails only where the downstream
        // consumer uses the value, while a wrong upstream type fails here with ClassCastException.
        when(currentCase){
            0->downstream.emit(((value as Preferences)[AppPreferenceKeys.aadhaarKey] ?: "") as T)
            1->downstream.emit(((value as Preferences)[AppPreferenceKeys.referrerKey] ?: "") as T)
            // Keys read in cases 2, 14, 15 and 24 have no default, so a missing key is emitted as
            // null.
            2->downstream.emit((value as Preferences)[AppPreferenceKeys.lastDateKey] as T)
            3->downstream.emit(((value as Preferences)[AppPreferenceKeys.gstinConfirmKey] ?: "") as T)
            4->downstream.emit(((value as Preferences)[AppPreferenceKeys.GSTIN_NEUTRAL_KEY] ?: "") as T)
            5->downstream.emit(((value as Preferences)[AppPreferenceKeys.LANG_KEY] ?: "en") as T)
            6->downstream.emit(((value as Preferences)[AppPreferenceKeys.WHATSAPP_KEY] ?: false) as T)
            7->downstream.emit(((value as Preferences)[AppPreferenceKeys.LAST_RETAILER_ID_KEY] ?: "") as T)
            8->downstream.emit(((value as Preferences)[AppPreferenceKeys.EDIT_HINT_KEY] ?: false) as T)
            // The set is stored as one comma-joined string: "a,,b" yields {"a","b"}, and a missing
            // key yields an empty set rather than null.
            9->{(value as Preferences)[AppPreferenceKeys.DISMISSED_MESSAGES_KEY]?.let { set ->
                downstream.emit(set.split(",").filter { it.isNotEmpty() }.toSet() as T)
            } ?: downstream.emit(emptySet<String>() as T)}
            10->downstream.emit(((value as Preferences)[AppPreferenceKeys.HAS_SELECTED_LANG_NEUTRAL_KEY] ?: false) as T)
            // A missing theme key falls back to SYSTEM, and dynamic colours default to off.
            11->(value as Preferences).let { p ->
                downstream.emit(ThemeSettings(
                    themeMode = ThemeMode.valueOf(p[AppPreferenceKeys.THEME_MODE_KEY] ?: ThemeMode.SYSTEM.name),
                    useDynamicColors = p[AppPreferenceKeys.USE_DYNAMIC_COLORS_KEY] ?: false
                ) as T)
            }
            12->downstream.emit(((value as Preferences)[AppPreferenceKeys.AUTO_PRINT_KEY] ?: false) as T)
            13->downstream.emit(
                try {
                    // A stored name that is not a PrinterPaperWidth constant makes valueOf throw,
                    // and the catch turns that into MM_58, the same result as a missing key.
                    PrinterPaperWidth.valueOf((value as Preferences)[AppPreferenceKeys.PRINTER_WIDTH_KEY] ?: PrinterPaperWidth.MM_58.name)
                } catch (_: Exception) { PrinterPaperWidth.MM_58 } as T
            )
            14->downstream.emit((value as Preferences)[AppPreferenceKeys.PRINTER_ADDRESS_KEY] as T)
            15->downstream.emit((value as Preferences)[AppPreferenceKeys.PRINTER_NAME_KEY] as T)
            16->downstream.emit(((value as Preferences)[AppPreferenceKeys.MOBILE_CAPTURE_KEY] ?: false) as T)
            // Unlike the other flags, this one defaults to true when its key is absent.
            17->downstream.emit(((value as Preferences)[AppPreferenceKeys.SHOW_INVOICE_AFTER_SALE_KEY] ?: true) as T)
            // Unspecified size loads the original; sizes under half a pixel are skipped.
            18->(value as Size).let { size ->
                val coilSize = if (size.isUnspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    // Each finite side is rounded, so 100.4 by 60.6 becomes 100 by 61 pixels, and
                    // an infinite side becomes Undefined.
                    CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                } else null
                if (coilSize != null) downstream.emit(coilSize as T)
            }
            // Zero constraints give no size; unbounded sides stay undefined.
            19->(value as Constraints).let { constraints ->
                if (!constraints.isZero) {
                    // For example, a bounded max width of 320 with unbounded height gives
                    // Pixels(320) by Undefined.
                    downstream.emit(CoilSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    ) as T)
                }
            }
            20->{val result=value as up0
                // Only one result kind is forwarded, as its b field. Another kind rethrows its own
                // b, and the remaining three raise IllegalStateException, which propagates out of
                // emit to the collecting flow.
                when(result){
                    is xe0->throw result.b
                    is zs->downstream.emit(result.b as T)
                    is pD, is Dy0, is m40->throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }}
            21->downstream.emit(xC(value) as T)
            22->{val result=value as zC
                val response=when(result){
                    is xC->sq0(result.a, yq0(null))
                    is yC->tq0(result.a, yq0(null))
                }
                downstream.emit(response as T)}
            // Null values are dropped, and anything else is forwarded unchanged.
            23->value?.let { downstream.emit(it as T) }
            24->downstream.emit((value as Preferences)[GlobalRepositoryImpl.CONFIG_JSON_KEY] as T)
            25->downstream.emit(((value as Preferences)[MrpStorageKeys.RESPONSE_KEY] ?: "{}") as T)
            26->(value as Hj).let { daisy->
                downstream.emit(daisy.a as T)
                // J(Unit) on b is called only after the downstream emit has returned.
                daisy.b.J(Unit)
            }
            else -> downstream.emit((value as Preferences)[ShopStore.SHOP_JSON_KEY] as T)
        }
    }
}
