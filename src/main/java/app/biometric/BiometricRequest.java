/*
 * Immutable description of one challenge: the prompt texts, whether a PIN, pattern or password may
 * stand in for a biometric, and whether the challenge must be bound to a keystore key. equals,
 * hashCode and toString cover all six fields.
 */
package app.biometric;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCodes;

public final class BiometricRequest {
    public final boolean allowPinPatternPasswordIfSupported;
    public final String description;
    public final boolean isInvalidateOnBiometricConfigurationChange;
    public final String negativeButtonText;
    public final String subtitle;
    public final String title;

    /**
     * The bits of i choose defaults: 16 replaces str3, the description, with null, and 32 replaces
     * z2 with false. Example: i = 48 gives a null description and false whatever was passed, and i
     * = 0 keeps both.
     */
    public BiometricRequest(String str, String str2, boolean z, String str3, boolean z2, int i) {
        str3 = (i & 16) != 0 ? null : str3;
        z2 = (i & 32) != 0 ? false : z2;
        this.title = str;
        this.negativeButtonText = str2;
        this.allowPinPatternPasswordIfSupported = z;
        // subtitle is always null; no constructor argument reaches it.
        this.subtitle = null;
        this.description = str3;
        this.isInvalidateOnBiometricConfigurationChange = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BiometricRequest) {
            BiometricRequest biometricRequest = (BiometricRequest) obj;
            return Intrinsics.areEqual(this.title, biometricRequest.title) && Intrinsics.areEqual(this.negativeButtonText, biometricRequest.negativeButtonText) && this.allowPinPatternPasswordIfSupported == biometricRequest.allowPinPatternPasswordIfSupported && Intrinsics.areEqual(this.subtitle, biometricRequest.subtitle) && Intrinsics.areEqual(this.description, biometricRequest.description) && this.isInvalidateOnBiometricConfigurationChange == biometricRequest.isInvalidateOnBiometricConfigurationChange;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // title must be non-null here, while a null subtitle or description counts as 0. Fields
        // are folded with multiplier 31 in the order title, negative text, flag, subtitle,
        // description, invalidation flag, matching the fields equals compares.
        int combine = HashCodes.combine(this.negativeButtonText, this.title.hashCode() * 31, 31);
        int hashCode = Boolean.hashCode(this.allowPinPatternPasswordIfSupported);
        String str = this.subtitle;
        int hashCode2 = str == null ? 0 : str.hashCode();
        String str2 = this.description;
        return Boolean.hashCode(this.isInvalidateOnBiometricConfigurationChange) + ((((((combine + hashCode) * 31) + hashCode2) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "BiometricRequest(title=" + this.title + ", negativeButtonText=" + this.negativeButtonText + ", allowPinPatternPasswordIfSupported=" + this.allowPinPatternPasswordIfSupported + ", subtitle=" + this.subtitle + ", description=" + this.description + ", isInvalidateOnBiometricConfigurationChange=" + this.isInvalidateOnBiometricConfigurationChange + ")";
    }
}
