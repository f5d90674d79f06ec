/*
 * Immutable value record of device facts: architecture, model, core count, RAM, disk space,
 * simulator flag, state, manufacturer and model class. It has value equality, hashing and a
 * readable string form. equals compares all nine fields, and hashCode mixes them in the same order
 * using the 1000003 multiplier, so equal records hash alike.
 */
package unnamed;

public final class DeviceInfo extends DeviceInfoBase {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int i, String str, int i2, long j, long j2, boolean z, int i3, String str2, String str3) {
        this.arch = i;
        this.model = str;
        this.cores = i2;
        this.ram = j;
        this.diskSpace = j2;
        this.simulator = z;
        this.state = i3;
        this.manufacturer = str2;
        this.modelClass = str3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceInfoBase) {
            DeviceInfoBase deviceInfoBase = (DeviceInfoBase) obj;
            int i = this.arch;
            int otherArch = ((DeviceInfo) deviceInfoBase).arch;
            if (i == otherArch) {
                DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBase;
                // The string fields are compared with equals, so a null model, manufacturer or
                // modelClass on this object throws NullPointerException.
                if (this.model.equals(deviceInfo.model) && this.cores == deviceInfo.cores && this.ram == deviceInfo.ram && this.diskSpace == deviceInfo.diskSpace && this.simulator == deviceInfo.simulator && this.state == deviceInfo.state && this.manufacturer.equals(deviceInfo.manufacturer) && this.modelClass.equals(deviceInfo.modelClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs the running hash with one field and then multiplies by 1000003. For
        // example, arch 1 starts as (1 ^ 1000003) = 1000002, which is then multiplied by 1000003.
        int hash = (((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003;
        long j = this.ram;
        long j2 = this.diskSpace;
        // Each long folds to an int as its high 32 bits XOR its low 32 bits, as Long.hashCode
        // does. The boolean contributes 1231 or 1237, as Boolean.hashCode does.
        return ((((((((((hash ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Device{arch=");
        builder.append(this.arch);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", cores=");
        builder.append(this.cores);
        builder.append(", ram=");
        builder.append(this.ram);
        builder.append(", diskSpace=");
        builder.append(this.diskSpace);
        builder.append(", simulator=");
        builder.append(this.simulator);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", modelClass=");
        return CommonHelpers.buildWithString(this.modelClass, "}", builder);
    }
}
