/*
 * Holds one static read-only map from string keys to Double rates, here 2.5.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class TaxRates {
    public static final Map<String, Double> rates = MapsKt.mapOf(new Pair[]{new Pair("", Double.valueOf(2.5d)), new Pair("", Double.valueOf(2.5d))});
}
