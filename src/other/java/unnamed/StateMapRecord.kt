/*
 * Snapshot record holding a persistent map and its modification count; assign copies both under
 * BundleFactory.lock, while create shares the map but restarts the count at zero.
 */
package unnamed

class StateMapRecord(l: Long, map: PersistentMapSnapshot) : SnapshotRecord(l) {
    var map: PersistentMapSnapshot
    var modificationCount: Int = 0

    init {
        this.map = map
    }

    override fun assign(value: SnapshotRecord) {
        val bo = (value as StateMapRecord)
        synchronized(BundleFactory.lock) {
            map = bo.map
            modificationCount = bo.modificationCount
            Unit
        }
    }

    override fun create(l: Long): SnapshotRecord {
        return StateMapRecord(l, map)
    }
}
