/*
 * Converts a TransformInput into a result object in one call.
 */
package unnamed;

public interface Transformer {
    Object transform(TransformInput transformInput);
}
