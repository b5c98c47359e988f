/*
 * Holds a caller-supplied store factory and defines the value type for a scheduled endpoint: a
 * time in seconds paired with whether it marks a START or a STOP.
 */
package com.welbemex.beacon.common.taskscheduling;

import kotlin.jvm.functions.Function0;

public final class EndpointScheduler {
    public final Function0 lazyStore;

    public EndpointScheduler(Function0 store) {
        this.lazyStore = store;
    }

    public static final class EndpointResult {
        public final long timestampSeconds;
        public final EndpointType type;

        public EndpointResult(long timestampSeconds, EndpointType type) {
            this.timestampSeconds = timestampSeconds;
            this.type = type;
        }

        /**
         * Two results are equal only when both the timestamp and the type match.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EndpointResult)) {
				return false;
            }
			EndpointResult otherResult = (EndpointResult)other;
            if (timestampSeconds != otherResult.timestampSeconds) {
                return false;
            }
			return type == otherResult.type;
		}

		@Override
		public final int hashCode() {
            // The hash mixes the same two fields as equals, the timestamp hash times 31 plus the
            // type hash, so equal results hash alike.
            return (Long.hashCode(timestampSeconds) * 31) + type.hashCode();
        }

        @Override
        public final String toString() {
            return "EndpointResult(timestampSeconds=" + timestampSeconds + ", type=" + type + ")";
        }
    }

    public enum EndpointType {
        START,
        STOP;
    }
}
