/*
 * Abstract configuration source that exposes its attribute map and resolves single preference
 * keys.
 */
package unnamed;

import java.util.Map;

public abstract class ConfigSource {
    public abstract Map getAttributes();

    public abstract Object resolve(PreferenceKey key);
}
