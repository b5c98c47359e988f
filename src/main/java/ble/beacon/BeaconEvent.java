/*
 * Immutable event pairing an entered-or-not flag with a region value; both fields are set once in
 * the constructor.
 */
package ble.beacon;

import bd.n_2;

public final class BeaconEvent {
    public final boolean entered;
    public final n_2 region;

    public BeaconEvent(boolean entered, n_2 region) {
        this.entered = entered;
        this.region = region;
    }
}
