/*
 * Groups e_2 entries into per-key maps. The key is built from j, with p appended when useMinorKey
 * is set, and the inner map is keyed by each entry's hashCode. An entry with an empty d and a
 * non-empty e is not stored: it pushes its h and e onto every entry already in its group and
 * returns null. Any other entry takes f from an existing member of its group, is stored, and is
 * returned.
 */
package ble.beacon;

import bd.e_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class RegionCache implements Serializable {
    public final HashMap<String, HashMap<Integer, e_2>> regionBeacons = new HashMap<>();
    public final boolean useMinorKey;

    public RegionCache(boolean useMinorKey) {
        this.useMinorKey = useMinorKey;
    }

    public final e_2 addBeacon(e_2 instance) {
        String key;
        // An entry without identifiers but with data fields only updates the tracked entries
        if (instance.d.size() == 0 && instance.e.size() != 0) {
            // Uses the same key rule as the storing path below, so updates reach exactly the group
            // that stored entries land in.
            HashMap<Integer, e_2> map = this.regionBeacons.get(this.useMinorKey ? instance.j + instance.p : instance.j);
            if (map != null) {
                Iterator<e_2> it = map.values().iterator();
                while (it.hasNext()) {
                    e_2 next = it.next();
                    next.h = instance.h;
                    // If e is already of the same class as e_2.x it is shared as is; otherwise
                    // every entry gets an unmodifiable view of it.
                    if (instance.e.getClass().isInstance(e_2.x)) {
                        next.f = instance.e;
                    } else {
                        next.f = Collections.unmodifiableList(instance.e);
                    }
                }
            }
            return null;
        }
        if (this.useMinorKey) {
            key = instance.j + instance.p;
        } else {
            key = instance.j;
        }
        HashMap<Integer, e_2> map2 = this.regionBeacons.get(key);
        if (map2 == null) {
            map2 = new HashMap<>();
        } else {
            // Any member works as the source, because both paths in this method give every member
            // of a group the same f.
            e_2 next2 = map2.values().iterator().next();
            if (next2.f.getClass().isInstance(e_2.x)) {
                instance.f = next2.f;
            } else {
                instance.f = Collections.unmodifiableList(next2.f);
            }
        }
        // An entry whose hashCode matches one already in the group replaces it rather than adding
        // a second copy.
        map2.put(Integer.valueOf(instance.hashCode()), instance);
        // This put is needed only for a newly created map; putting an existing map again leaves
        // the outer map unchanged.
        this.regionBeacons.put(key, map2);
        return instance;
    }
}
