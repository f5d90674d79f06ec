/*
 * Holds three shared instances created once at class load, each from a different ComposeKey
 * constant, the flag false and its own fixed integer.
 */
package unnamed;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a lambdaPrimary = new androidx.compose.runtime.internal.a(ComposeKey.PRIMARY, false, -1814962516);
    public static final androidx.compose.runtime.internal.a lambdaSecondary = new androidx.compose.runtime.internal.a(ComposeKey.SECONDARY, false, 67750485);
    public static final androidx.compose.runtime.internal.a lambdaTertiary = new androidx.compose.runtime.internal.a(ComposeKey.TERTIARY, false, -1386574796);
}
