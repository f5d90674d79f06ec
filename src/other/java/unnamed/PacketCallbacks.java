/*
 * Lifecycle callbacks extended with timeout and packet hooks that do nothing by default.
 */
package unnamed;

public interface PacketCallbacks extends LifecycleCallbacks {

    default void onTimeout(long timeout) {
    }

    default void onPacketReceived(Packet packet) {
    }

}
