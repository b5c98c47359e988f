package welbemex.tordelor.applock;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app lock repository.
 *
 * This repository holds whether the app is locked or unlocked, the lock configuration
 * of each authority, and the lock timeout.
 */
public interface AppLockRepository {
    /**
     * The app lock state.
     *
     * This class's purpose it to indicate whether the app is locked or unlocked.
     */
    abstract class AppLockState {
        /**
         * The lock state indicating the app is unlocked.
         *
         * @see AppLockRepository
         */
        public static final class Unlocked extends AppLockState {
            /**
             * The singleton instance of [Unlocked].
             */
            public static final Unlocked instance = new Unlocked();
        }

        /**
         * The lock state indicating that the app is locked.
         *
         * @see AppLockRepository
         */
        public static final class Locked extends AppLockState {
            /**
             * The list of the KGO authorities affected by this state.
             */
            public final List<String> kgoAuthorities;

            /**
             * Whether the lock requires biometric authentication or allows device credentials as well.
             */
            public final boolean isBiometricRequired;

            /**
             * Whether to invalidate authorities when the device authentication methods change.
             */
            public final boolean isInvalidateOnBiometricConfigurationChange;

            /**
             * Constructs a new [Locked] instance.
             *
             * @param kgoAuthorities the affected KGO authorities
             * @param isBiometricRequired whether biometric authentication is required
             * @param isInvalidateOnBiometricConfigurationChange whether to invalidate the authority when
             *   the device authentication method changes
             */
            public Locked(final List<String> kgoAuthorities, final boolean isBiometricRequired,
                    final boolean isInvalidateOnBiometricConfigurationChange) {
                // The list is stored as given, so later changes to it by the caller show through
                // this state.
                this.kgoAuthorities = kgoAuthorities;
                this.isBiometricRequired = isBiometricRequired;
                this.isInvalidateOnBiometricConfigurationChange =
                        isInvalidateOnBiometricConfigurationChange;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }

                if (!(other instanceof Locked)) {
                    return false;
                }

                final Locked locked = (Locked) other;

                // Authority lists compare by content, so two Locked states with equal lists in the
                // same order are equal.
                if (!Intrinsics.areEqual(kgoAuthorities, locked.kgoAuthorities)) {
                    return false;
                }

                if (isBiometricRequired != locked.isBiometricRequired) {
                    return false;
                }

                return isInvalidateOnBiometricConfigurationChange ==
                        locked.isInvalidateOnBiometricConfigurationChange;
            }

            @Override
            public int hashCode() {
                // Combines the fields with the usual multiplier 31, matching the fields compared
                // in equals so equal states hash alike.
                int result = kgoAuthorities.hashCode();

                result = (31 * result) + Boolean.hashCode(isBiometricRequired);

                return (31 * result) + Boolean.hashCode(isInvalidateOnBiometricConfigurationChange);
            }

            @Override
            public String toString() {
                return "Locked(kgoAuthorities=" + kgoAuthorities + ", isBiometricRequired=" +
                        isBiometricRequired + ", isInvalidateOnBiometricConfigurationChange=" +
                        isInvalidateOnBiometricConfigurationChange + ")";
            }
        }
    }

    /**
     * Locks the entire application.
     */
    void lockApp();

    /**
     * Unlocks the entire application.
     */
    void unlockApp();

    /**
     * Sets the lock configuration for a particular KGO authority.
     *
     * @param config the configuration to set
     */
    void setAuthorityConfig(final AppLockAuthorityConfig config);

    /**
     * Removes an authority from the list of locked authorities.
     */
    void removeAuthority(final String kgoAuthority);

    /**
     * Gets the lock state.
     *
     * @return the lock state flow
     */
    MutableStateFlow getLockState();

    /**
     * Indicates whether the user must unlock the app.
     *
     * @return whether the app must be unlocked by the user
     */
    boolean isUnlockRequired();

    /**
     * Gets the lock timeout.
     *
     * @return the lock timeout, or null if none is set
     */
    Long getTimeoutInMillis();

    /**
     * The app lock authority config.
     *
     * The configuration associated with an authority.
     *
     * @param kgoAuthority          the authority associated with the lock
     * @param timeoutInSeconds      the time out in seconds
     * @param isBiometricRequired   whether it requires biometric authentication
     * @param invalidateOnBiometricConfigurationChange whether the authority should be
     *   invalidated when the device authentication method changes
     */
    final class AppLockAuthorityConfig {
        /**
         * Must not be null; the constructor checks this, and hashCode relies on it.
         */
        public final String kgoAuthority;
        /**
         * Stored as given, with no range check; zero or negative values are accepted.
         */
        public final long timeoutInSeconds;
        public final boolean isBiometricRequired;
        public final boolean isInvalidateOnBiometricConfigurationChange;

        public AppLockAuthorityConfig(final String kgoAuthority, final long timeoutInSeconds,
                final boolean isBiometricRequired, final boolean isInvalidateOnBiometricConfigurationChange) {
            // Rejects a null authority before any field is set.
            Intrinsics.checkNotNullParameter(kgoAuthority, "kgoAuthority");

            this.kgoAuthority = kgoAuthority;
            this.timeoutInSeconds = timeoutInSeconds;
            this.isBiometricRequired = isBiometricRequired;
            this.isInvalidateOnBiometricConfigurationChange =
                    isInvalidateOnBiometricConfigurationChange;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof AppLockAuthorityConfig)) {
                return false;
            }

            final AppLockAuthorityConfig appLockAuthorityConfig = (AppLockAuthorityConfig) other;

            // The authority is compared by value, not identity.
            if (!Intrinsics.areEqual(kgoAuthority, appLockAuthorityConfig.kgoAuthority)) {
                return false;
            }

            if (timeoutInSeconds != appLockAuthorityConfig.timeoutInSeconds) {
                return false;
            }

            if (isBiometricRequired != appLockAuthorityConfig.isBiometricRequired) {
                return false;
            }

            return isInvalidateOnBiometricConfigurationChange ==
                    appLockAuthorityConfig.isInvalidateOnBiometricConfigurationChange;
        }

        public int hashCode() {
            // Uses the same four fields as equals, folded with multiplier 31, so equal configs
            // share a hash code.
            int result = kgoAuthority.hashCode();

            result = (31 * result) + Long.hashCode(timeoutInSeconds);
            result = (31 * result) + Boolean.hashCode(isBiometricRequired);

            return (31 * result) + Boolean.hashCode(isInvalidateOnBiometricConfigurationChange);
        }

        public String toString() {
            return "AppLockAuthorityConfig(kgoAuthority=" + kgoAuthority + ", timeoutInSeconds=" +
                    timeoutInSeconds + ", isBiometricRequired=" + isBiometricRequired +
                    ", isInvalidateOnBiometricConfigurationChange=" +
                    isInvalidateOnBiometricConfigurationChange + ")";
        }
    }
}
