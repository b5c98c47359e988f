/*
 * Groups what the location permission flow needs: a coroutine scope, the permission preference
 * store, the dialog UI and a proximity callback, plus three boolean flags. The constructor leaves
 * the flags unset, so each starts false. PermissionCheckResult is a small value type that pairs
 * whether access was granted with whether a request was shown. Two results are equal exactly when
 * both flags match.
 */
package com.welbemex.beacon.permissions;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.welbemex.beacon.ProximityActivityCloser;

public final class PermissionController {
    public final CoroutineScope coroutineScope;
    public final Function0 proximityFeature;
    public final PermissionPreferences permissionRepository;
    public final PermissionUi permissionUi;
    public boolean hasRequested;
    public boolean isRequestPending;
    public boolean hasSettingsPrompt;
    public static final class PermissionCheckResult {
        public final boolean granted;
        public final boolean showedRequest;

        public PermissionCheckResult(boolean granted, boolean showedRequest) {
            this.granted = granted;
            this.showedRequest = showedRequest;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PermissionCheckResult)) {
                return false;
            }
            PermissionCheckResult that = (PermissionCheckResult) obj;
            if (granted != that.granted) {
                return false;
            }
            return showedRequest == that.showedRequest;
        }

        @Override
        public final int hashCode() {
            // This is the usual 31-multiplier combination. For example, granted=true and
            // showedRequest=false gives 1231*31 + 1237 = 39398.
            int result = Boolean.hashCode(granted) * 31;
            return Boolean.hashCode(showedRequest) + result;
        }

        @Override
        public final String toString() {
            return "PermissionCheckResult(granted=" + granted + ", showedRequest=" + showedRequest + ")";
        }
    }

    public PermissionController(
        CoroutineScope coroutineScope,
        PermissionPreferences permissionRepository,
        PermissionUi permissionUi,
        ProximityActivityCloser proximityFeature
    ) {
        // The ProximityActivityCloser argument is stored in the Function0 field, so it must
        // implement Function0 for this assignment to compile.
        this.proximityFeature = proximityFeature;
        this.permissionRepository = permissionRepository;
        this.permissionUi = permissionUi;
        this.coroutineScope = coroutineScope;
    }
}
