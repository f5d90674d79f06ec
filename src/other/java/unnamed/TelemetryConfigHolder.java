/*
 * Lazily created process-wide holder for a RootTelemetryConfiguration, with DEFAULT_CONFIG as an
 * all-zero, all-false preset.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    public static TelemetryConfigHolder instance;

    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, 0, 0, false, false);

    public RootTelemetryConfiguration config;

    public static synchronized TelemetryConfigHolder getInstance() {
        TelemetryConfigHolder telemetryConfigHolder;
        synchronized (TelemetryConfigHolder.class) {
            // Both the synchronized modifier and the block lock TelemetryConfigHolder.class, so
            // concurrent first calls create only one instance.
            if (instance == null) {
                instance = new TelemetryConfigHolder();
            }
            telemetryConfigHolder = instance;
        }
        return telemetryConfigHolder;
    }
}
