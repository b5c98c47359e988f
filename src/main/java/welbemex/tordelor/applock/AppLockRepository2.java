/*
 * Keeps app-lock settings per authority in the shared preferences from AppConfig and turns them
 * into a lock state. Each authority has a timeout, a biometric flag and an
 * invalidate-on-biometric-change flag, stored under keys built from its name, and all names are
 * kept in one string set. The stored entries become either Unlocked or a Locked state with sorted
 * names, and that state is held in a MutableStateFlow. Saving or removing an authority changes
 * only the preferences; the flow changes when lockApp recomputes it or when unlockApp sets it to
 * Unlocked.
 */
package welbemex.tordelor.applock;

import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import app.dependencies.SettingsPreferencesProvider;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AppLockRepository2 implements AppLockRepository {
    @Override
    public final MutableStateFlow getLockState() {
        return this.lockStateView;
    }

    public final MutableStateFlow lockStateView;

    public AppLockRepository2() {
        // Reading the static field initializes the provider class before the preferences are used.
        int mode = SettingsPreferencesProvider.INSTANCE;
        // The first value comes from what is already stored, so an app with saved authorities
        // starts Locked.
        this.lockState = StateFlowKt.MutableStateFlow(computeState());
        this.lockStateView = lockState;
    }

    /**
     * Builds one AppLockAuthorityConfig per stored name from its three preference values. A name
     * whose timeout is missing or not positive is skipped, since a missing timeout reads as 0: a
     * timeout of 300 gives an entry, while 0 or -5 gives none.
     */
    public final ArrayList loadEntries() {
        Iterable iterable = getStoredAuthorities();
        ArrayList list = new ArrayList();
        for (String kgoAuthority : (Iterable<String>) iterable) {
            int mode = SettingsPreferencesProvider.INSTANCE;
            Long currentCachedValue;
            currentCachedValue = AppConfig.getPreferences().getLong(timeoutKey(kgoAuthority), 0L);
            AppLockAuthorityConfig appLockAuthorityConfig = null;
            if (currentCachedValue.longValue() <= 0) {
                currentCachedValue = null;
            }
            if (currentCachedValue != null) {
                long longValue = currentCachedValue.longValue();
                boolean isBiometricRequired = AppConfig.getPreferences().getBoolean(biometricRequiredKey(kgoAuthority), false);
                boolean isInvalidateOnChange = AppConfig.getPreferences().getBoolean(invalidateOnBiometricChangeKey(kgoAuthority), false);
                appLockAuthorityConfig = new AppLockAuthorityConfig(kgoAuthority, longValue, isBiometricRequired, isInvalidateOnChange);
            }
            if (appLockAuthorityConfig != null) {
                list.add(appLockAuthorityConfig);
            }
        }
        return list;
    }

    /**
     * Returns the stored set of names, or a new empty set when none was ever saved; the writers
     * below copy it before changing it.
     */
    public final Set<String> getStoredAuthorities() {
        int mode = SettingsPreferencesProvider.INSTANCE;
        Set<String> stringSet = AppConfig.getPreferences().getStringSet("app-lock-kgoAuthorities", null);
        if (stringSet == null) {
            stringSet = new LinkedHashSet<>();
        }
        return stringSet;
    }

    /**
     * Gives Unlocked when no entry has a positive timeout. Otherwise it gives Locked with the
     * names in natural String order, and each flag is true if any entry sets it. Entries b
     * (biometric) and a (no biometric) give Locked([a, b]) with biometric true.
     */
    public final AppLockState computeState() {
        ArrayList list = loadEntries();
        List list2;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AppLockAuthorityConfig kgoAuthority : (ArrayList<AppLockAuthorityConfig>) list) {
            arrayList.add(kgoAuthority.kgoAuthority);
        }
        // Zero or one name is copied as is; more names go through an array of Comparable, which
        // sorts them with String.compareTo.
        if (arrayList.size() <= 1) {
            list2 = CollectionsKt.toList(arrayList);
        } else {
            Object[] array = arrayList.toArray(new Comparable[0]);
            Intrinsics.checkNotNullParameter(array, "<this>");
            if (array.length > 1) {
                Arrays.sort(array);
            }
            list2 = ArraysKt.asList(array);
        }
        List sortedAuthorities = CollectionsKt.toList((Iterable) list2);
        if (sortedAuthorities.isEmpty()) {
            return AppLockState.Unlocked.instance;
        }
        boolean isBiometricRequired = false;
        for (AppLockAuthorityConfig config : (ArrayList<AppLockAuthorityConfig>) list) {
            if (config.isBiometricRequired) {
                isBiometricRequired = true;
                break;
            }
        }
        boolean isInvalidateOnChange = false;
        for (AppLockAuthorityConfig config : (ArrayList<AppLockAuthorityConfig>) list) {
            if (config.isInvalidateOnBiometricConfigurationChange) {
                isInvalidateOnChange = true;
                break;
            }
        }
        return new AppLockState.Locked(sortedAuthorities, isBiometricRequired, isInvalidateOnChange);
    }

    @Override
    public final void setAuthorityConfig(AppLockAuthorityConfig config) {
        int mode = SettingsPreferencesProvider.INSTANCE;
        SharedPreferences sharedPreferences = AppConfig.getPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        String kgoAuthority = config.kgoAuthority;
        edit.putLong(timeoutKey(kgoAuthority), config.timeoutInSeconds);
        edit.putBoolean(biometricRequiredKey(kgoAuthority), config.isBiometricRequired);
        edit.putBoolean(invalidateOnBiometricChangeKey(kgoAuthority), config.isInvalidateOnBiometricConfigurationChange);
        Set<String> storedAuthorities = new LinkedHashSet<>(getStoredAuthorities());
        storedAuthorities.add(kgoAuthority);
        Unit unit = Unit.INSTANCE;
        edit.putStringSet("app-lock-kgoAuthorities", storedAuthorities);
        edit.apply();
    }

    @Override
    public final void removeAuthority(String kgoAuthority) {
        int mode = SettingsPreferencesProvider.INSTANCE;
        SharedPreferences sharedPreferences = AppConfig.getPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.remove(timeoutKey(kgoAuthority));
        edit.remove(biometricRequiredKey(kgoAuthority));
        edit.remove(invalidateOnBiometricChangeKey(kgoAuthority));
        Set<String> storedAuthorities = new LinkedHashSet<>(getStoredAuthorities());
        storedAuthorities.remove(kgoAuthority);
        Unit unit = Unit.INSTANCE;
        edit.putStringSet("app-lock-kgoAuthorities", storedAuthorities);
        edit.apply();
    }

    @Override
    public final Long getTimeoutInMillis() {
        Long timeoutInSeconds;
        Iterator it = loadEntries().iterator();
        if (!it.hasNext()) {
            timeoutInSeconds = null;
        } else {
            Long timeoutInSeconds2 = ((AppLockAuthorityConfig) it.next()).timeoutInSeconds;
            while (it.hasNext()) {
                Long timeoutInSeconds3 = ((AppLockAuthorityConfig) it.next()).timeoutInSeconds;
                if (timeoutInSeconds2.compareTo(timeoutInSeconds3) > 0) {
                    timeoutInSeconds2 = timeoutInSeconds3;
                }
            }
            timeoutInSeconds = timeoutInSeconds2;
        }
        if (timeoutInSeconds != null) {
            long longValue = timeoutInSeconds.longValue();
            return Long.valueOf(longValue * 1000);
        }
        return null;
    }

    @Override
    public final synchronized void unlockApp() {
        MutableStateFlow flow = this.lockState;
        Object element1;
        do {
            element1 = flow.getValue();
        } while (!flow.compareAndSet(element1, AppLockState.Unlocked.instance));
    }

    @Override
    public final void lockApp() {
        MutableStateFlow flow = this.lockState;
        Object element;
        do {
            element = flow.getValue();
        } while (!flow.compareAndSet(element, computeState()));
    }

    @Override
    public final boolean isUnlockRequired() {
        final AppLockState state = (AppLockState) this.lockState.getValue();
        AppLockState.Locked locked = state instanceof AppLockState.Locked ? (AppLockState.Locked) state : null;
        return locked != null && locked.isBiometricRequired;
    }

    /**
     * Authority x gives the key app-lock-timeout-x; the other two key builders work the same way
     * with their own prefixes.
     */
    public static String timeoutKey(String kgoAuthority) {
        final Object[] elements = new Object[1];
        elements[0] = kgoAuthority;
        final String key = String.format("app-lock-timeout-%s", Arrays.copyOf(elements, elements.length));
        Intrinsics.checkNotNullExpressionValue(key, "format(...)");
        return key;
    }

    public static String biometricRequiredKey(String kgoAuthority) {
        final Object[] elements = new Object[1];
        elements[0] = kgoAuthority;
        final String key = String.format("app-lock-isBiometricRequired-%s", Arrays.copyOf(elements, elements.length));
        Intrinsics.checkNotNullExpressionValue(key, "format(...)");
        return key;
    }

    public static String invalidateOnBiometricChangeKey(String kgoAuthority) {
        final Object[] elements = new Object[1];
        elements[0] = kgoAuthority;
        final String key = String.format("app-lock-invalidate-on-biometric-change-%s", Arrays.copyOf(elements, elements.length));
        Intrinsics.checkNotNullExpressionValue(key, "format(...)");
        return key;
    }

    /**
     * Backing flow for the lock state; in this class it is written only by the constructor,
     * unlockApp and lockApp.
     */
    public final MutableStateFlow lockState;
}
