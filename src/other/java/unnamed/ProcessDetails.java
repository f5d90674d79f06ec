/*
 * Value holder for a process's name, pid, importance and default flag, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

public final class ProcessDetails extends ProcessDetailsBase {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(object instanceof ProcessDetailsBase) {
            ProcessDetails other = (ProcessDetails)object;
            return this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int v = this.processName.hashCode();
        // Each step xors in one field and multiplies by 1000003, starting from the name hash xored
        // with 0xF4243, which is also 1000003. The boolean adds 1231 for true or 1237 for false,
        // as Boolean.hashCode does.
        return (((v ^ 0xF4243) * 1000003 ^ this.pid) * 1000003 ^ this.importance) * 1000003 ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
