/*
 * An empty final subclass of ViewHostBase that adds no members of its own.
 */
package unnamed;

public final class ContentViewHost extends ViewHostBase {
}
