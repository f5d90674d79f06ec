/*
 * Holds one shared composable lambda wrapping LambdaBody.INSTANCE, created when the class loads.
 */
package unnamed;

public abstract class ComposableLambdaHolder {

    public static final androidx.compose.runtime.internal.a composableLambda = new androidx.compose.runtime.internal.a(
        LambdaBody.INSTANCE, false, 159040009
    );
}
