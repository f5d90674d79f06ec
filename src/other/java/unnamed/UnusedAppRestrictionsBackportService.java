/*
 * Binder interface whose DESCRIPTOR is its string literal with every '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsBackportService extends IInterface {

    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}
