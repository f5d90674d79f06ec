/*
 * Hands out the single shared ReportSerializer instance as a NodeHandler.
 */
package unnamed;

public final class ReportCompanion {
    public final NodeHandler serializer() {
        return ReportSerializer.INSTANCE;
    }
}
