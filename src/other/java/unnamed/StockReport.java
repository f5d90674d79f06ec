/*
 * Singleton report type: every StockReport equals every other, the hash is constant and toString
 * is fixed. Its serializer lives in a PublicationLazy, so concurrent first reads may each run the
 * ProviderFactory, but all receive the one published value.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@Serializable
public final class StockReport extends ReportBase {
    public static final StockReport INSTANCE = new StockReport();
    public static final Object serializer$delegate = kotlin.a.b(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(4));

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof StockReport;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -658595788;
    }

    public final NodeHandler serializer() {
        return (NodeHandler) ((PublicationLazy) serializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "StockReport";
    }
}
