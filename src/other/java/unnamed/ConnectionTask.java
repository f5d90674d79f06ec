/*
 * A TaskBase subtype that adds no members or behavior of its own.
 */
package unnamed;

public final class ConnectionTask extends TaskBase {
}
