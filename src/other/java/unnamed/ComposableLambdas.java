/*
 * Holds two shared wrappers created at class load. Each pairs a body from ComposableLambdas2 with
 * the flag false and its own fixed integer key.
 */
package unnamed;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.a lambdaOne;
    public static final androidx.compose.runtime.internal.a lambdaTwo;

    static {
        ComposableLambdas2 lambdaOneBody = ComposableLambdas2.lambdaOneBody;
        lambdaOne = new androidx.compose.runtime.internal.a(lambdaOneBody, false, -1881689831);
        ComposableLambdas2 lambdaTwoBody = ComposableLambdas2.lambdaTwoBody;
        lambdaTwo = new androidx.compose.runtime.internal.a(lambdaTwoBody, false, 218048599);
    }
}
