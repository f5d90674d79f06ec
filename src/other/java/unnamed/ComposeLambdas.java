/*
 * Holds four shared static instances, each built once from a different ComposeKey value, the flag
 * false and a fixed integer, so every use of a field sees the same object.
 */
package unnamed;

public abstract class ComposeLambdas {

    public static final androidx.compose.runtime.internal.a lambda1 = new androidx.compose.runtime.internal.a(ComposeKey.A, false, -489887388);
    public static final androidx.compose.runtime.internal.a lambda2 = new androidx.compose.runtime.internal.a(ComposeKey.D, false, 1629163587);
    public static final androidx.compose.runtime.internal.a lambda3 = new androidx.compose.runtime.internal.a(ComposeKey.B, false, -546752734);
    public static final androidx.compose.runtime.internal.a lambda4 = new androidx.compose.runtime.internal.a(ComposeKey.C, false, 1572298241);
}
