/*
 * Base for exceptions that carry a message and a cause and can be parcelled.
 */
package com.welbemex.beacon.framework;

import android.os.Parcelable;

public abstract class BeaconException extends Exception implements Parcelable {

    public BeaconException(String message, Throwable cause) {
        super(message, cause);
    }
}
