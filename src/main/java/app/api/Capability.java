/*
 * Immutable pair of a name and a flag, with value equality on both.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Capability {
    public final String capabilityName;
    public final boolean isEnabled;

    public Capability(String capabilityName, boolean isEnabled) {
        this.capabilityName = capabilityName;
        this.isEnabled = isEnabled;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Capability)) return false;
        Capability capability = (Capability) obj;
        // A null name equals only another null name here.
        if (!Intrinsics.areEqual(this.capabilityName, capability.capabilityName)) return false;
        return this.isEnabled == capability.isEnabled;
    }

    public int hashCode() {
        // Calls hashCode on capabilityName directly, so hashing needs a non-null name. The flag's
        // hash (1231 or 1237) is added after the name's hash times 31.
        int hashCode = capabilityName.hashCode() * 31;
        return hashCode + Boolean.hashCode(this.isEnabled);
    }

    public String toString() {
        return "Capability(capabilityName=" + this.capabilityName + ", isEnabled=" + this.isEnabled + ")";
    }
}
