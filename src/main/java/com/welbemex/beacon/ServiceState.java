/*
 * The two states of the message-service holder; STOPPED is its starting state.
 */
package com.welbemex.beacon;

public enum ServiceState {
	RUNNING_IN_BACKGROUND, STOPPED;
}
