/*
 * Function bound to one stock map: kind 0 passes the StockKey argument to StockStore.checkEntry
 * and any other kind to StockStore.resolveEntry, returning that result.
 */
package unnamed;

import com.calnelin.app.cache.StockStore;

import java.util.Map;

public final class StockFunction implements jH {
    public final int kind;
    public final Map stockMap;

    public StockFunction(Map stockMap, int i) {
        this.kind = i;
        this.stockMap = stockMap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument must be a StockKey, or the cast throws.
                return StockStore.checkEntry(stockMap, (StockKey) obj);
            default:
                return StockStore.resolveEntry(stockMap, (StockKey) obj);
        }
    }
}
