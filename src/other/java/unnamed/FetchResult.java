/*
 * Pairs a fetch status code with the config value it produced.
 */
package unnamed;

public final class FetchResult {
    public final int code;
    public final ConfigValue config;

    public FetchResult(int code, ConfigValue value) {
        this.code = code;
        this.config = value;
    }
}
