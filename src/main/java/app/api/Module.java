/*
 * Immutable pair of a module id and an optional parent id, with value equality.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Module {
    public final String moduleId;
    public final String parentId;

    public Module(String moduleId, String parentId) {
        this.moduleId = moduleId;
        this.parentId = parentId;
    }

    public boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Module)) return false;
        Module module = (Module) obj;
        if (!Intrinsics.areEqual(this.moduleId, module.moduleId)) return false;
        // Both ids are compared null-safely, so two modules without a parent match on moduleId
        // alone.
        if (!Intrinsics.areEqual(this.parentId, module.parentId)) return false;
        return true;
    }

    public int hashCode() {
        // moduleId is hashed directly and so must be non-null; parentId may be null and then adds
        // 0.
        int hashCode = moduleId.hashCode() * 31;
        return hashCode + (parentId != null ? parentId.hashCode() : 0);
    }

    public String toString() {
        return "Module(moduleId=" + moduleId + ", parentId=" + parentId + ")";
    }
}
