/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null, with
 * equality, hashing and text all built from both.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

public final class NetworkInfo extends NetworkInfoBase {
    public final NetworkConnectionInfo$NetworkType networkType;
    public final NetworkConnectionInfo$MobileSubtype mobileSubtype;

    public NetworkInfo(NetworkConnectionInfo$NetworkType networkType, NetworkConnectionInfo$MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any NetworkInfoBase passes the type check, and its fields are then read as a
        // NetworkInfo.
        if (other instanceof NetworkInfoBase) {
            NetworkInfoBase networkConnectionInfo = (NetworkInfoBase) other;
            NetworkConnectionInfo$NetworkType networkType2 = this.networkType;
            // Fields compare null-safely: two nulls count as equal, and a null never equals a
            // non-null value.
            if (networkType2 == null ? ((NetworkInfo) networkConnectionInfo).networkType == null : networkType2.equals(((NetworkInfo) networkConnectionInfo).networkType)) {
                NetworkConnectionInfo$MobileSubtype mobileSubtype2 = this.mobileSubtype;
                if (mobileSubtype2 == null ? ((NetworkInfo) networkConnectionInfo).mobileSubtype == null : mobileSubtype2.equals(((NetworkInfo) networkConnectionInfo).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfo$NetworkType networkType = this.networkType;
        // Each null field hashes as 0, so equal objects hash alike; with both null the result is
        // (0 ^ 1000003) * 1000003 in int arithmetic, which wraps on overflow.
        int hash = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionInfo$MobileSubtype mobileSubtype = this.mobileSubtype;
        return hash ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", as string concatenation renders them.
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
