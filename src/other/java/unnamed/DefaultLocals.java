/*
 * Holds one composition-local key, created once at class load from a ProviderFactory.
 */
package unnamed;

public abstract class DefaultLocals {
    public static final CompositionLocalKey defaultLocal;

    static {
        ProviderFactory factory = new ProviderFactory(10);
        defaultLocal = new CompositionLocalKey(factory);
    }
}
