/*
 * Defines the kinds of events the logging pipeline records, each with a DeviceInformation
 * snapshot: an HTTP request with its timing and status, a captured log line, and login and logout
 * events. All four are value classes with final fields, and their equals compare every field
 * through null-safe checks. Their hashCode combines the same fields with the snapshot's hash, and
 * their toString uses a short label rather than the class name.
 */
package welbemex.tordelor.logging;

import welbemex.tordelor.activity.HashUtil;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogEvent {
    /**
     * Each subclass stores its own reference to the snapshot and returns it here, since the base
     * constructor keeps nothing.
     */
    public abstract DeviceInformation getDeviceInformation();

    public static final class HttpRequestEvent extends LogEvent {
        public final long roundTripMillis;
        /**
         * internalUrl, like authority and context in the login classes, is not null-checked and
         * may be null, unlike message and deviceInformation.
         */
        public final String internalUrl;
        public final int statusCode;
        public final DeviceInformation deviceInformation;

        /**
         * A roundTripMillis of 0 is what RequestLoggingInterceptor records when either of its
         * timestamps is missing.
         */
        public HttpRequestEvent(long roundTripMillis, String internalUrl, int statusCode, DeviceInformation deviceInformation) {
            super(deviceInformation);
            Intrinsics.checkNotNullParameter(deviceInformation, "deviceInformation");
            this.roundTripMillis = roundTripMillis;
            this.internalUrl = internalUrl;
            this.statusCode = statusCode;
            this.deviceInformation = deviceInformation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HttpRequestEvent)) {
                return false;
            }
            HttpRequestEvent httpRequestEvent = (HttpRequestEvent) obj;
            // areEqual makes a null internalUrl equal only to another null internalUrl.
            return this.roundTripMillis == httpRequestEvent.roundTripMillis && Intrinsics.areEqual(this.internalUrl, httpRequestEvent.internalUrl) && this.statusCode == httpRequestEvent.statusCode && Intrinsics.areEqual(this.deviceInformation, httpRequestEvent.deviceInformation);
        }

        @Override
        public final DeviceInformation getDeviceInformation() {
            return this.deviceInformation;
        }

        @Override
        public final int hashCode() {
            // The hash starts from the round-trip time's long hash times 31, folds in internalUrl
            // and then statusCode through HashUtil.combineHash, and adds the snapshot's hash last.
            return this.deviceInformation.hashCode() + HashUtil.combineHash(this.statusCode, HashUtil.combineHash(this.internalUrl, Long.hashCode(this.roundTripMillis) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            // The label requestTimeRoundTripMilliseconds differs from the field name, so searches
            // in the logged text must use this label.
            return "HttpRequest(requestTimeRoundTripMilliseconds=" + this.roundTripMillis + ", internalUrl=" + this.internalUrl + ", statusCode=" + this.statusCode + ", deviceInformation=" + this.deviceInformation + ")";
        }
    }

    public static final class LogMessageEvent extends LogEvent {
        public final String message;
        public final int pid;
        public final int tid;
        public final char priorityLetter;
        public final DeviceInformation deviceInformation;

        public LogMessageEvent(String message, int pid, int tid, char priorityLetter, DeviceInformation deviceInformation) {
            super(deviceInformation);
            // message and deviceInformation are required, so hashCode can call message.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(deviceInformation, "deviceInformation");
            this.message = message;
            this.pid = pid;
            this.tid = tid;
            this.priorityLetter = priorityLetter;
            this.deviceInformation = deviceInformation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogMessageEvent)) {
                return false;
            }
            LogMessageEvent logMessageEvent = (LogMessageEvent) obj;
            // One differing pid, tid or priority letter makes two otherwise identical log lines
            // unequal.
            return Intrinsics.areEqual(this.message, logMessageEvent.message) && this.pid == logMessageEvent.pid && this.tid == logMessageEvent.tid && this.priorityLetter == logMessageEvent.priorityLetter && Intrinsics.areEqual(this.deviceInformation, logMessageEvent.deviceInformation);
        }

        @Override
        public final DeviceInformation getDeviceInformation() {
            return this.deviceInformation;
        }

        @Override
        public final int hashCode() {
            // Starts from message.hashCode()*31, folds in pid and then tid through
            // HashUtil.combineHash, adds the letter's char code, multiplies by 31 and finally adds
            // the snapshot's hash.
            return this.deviceInformation.hashCode() + ((Character.hashCode(this.priorityLetter) + HashUtil.combineHash(this.tid, HashUtil.combineHash(this.pid, this.message.hashCode() * 31, 31), 31)) * 31);
        }

        @Override
        public final String toString() {
            // Printed under the label Log, not LogMessageEvent.
            return "Log(message=" + this.message + ", pid=" + this.pid + ", tid=" + this.tid + ", priorityLetter=" + this.priorityLetter + ", deviceInformation=" + this.deviceInformation + ")";
        }
    }

    /**
     * LoginEvent and LogoutEvent share the same fields and logic and differ only in type and
     * toString label; because equals tests the exact class, a login never equals a logout with
     * identical data.
     */
    public static final class LoginEvent extends LogEvent {
        public final String authority;
        public final String context;
        public final DeviceInformation deviceInformation;

        public LoginEvent(String authority, String context, DeviceInformation deviceInformation) {
            super(deviceInformation);
            Intrinsics.checkNotNullParameter(deviceInformation, "deviceInformation");
            this.authority = authority;
            this.context = context;
            this.deviceInformation = deviceInformation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoginEvent)) {
                return false;
            }
            LoginEvent loginEvent = (LoginEvent) obj;
            return Intrinsics.areEqual(this.authority, loginEvent.authority) && Intrinsics.areEqual(this.context, loginEvent.context) && Intrinsics.areEqual(this.deviceInformation, loginEvent.deviceInformation);
        }

        @Override
        public final DeviceInformation getDeviceInformation() {
            return this.deviceInformation;
        }

        @Override
        public final int hashCode() {
            // A null authority hashes as 0, consistent with equals accepting null.
            return this.deviceInformation.hashCode() + HashUtil.combineHash(this.context, (this.authority == null ? 0 : this.authority.hashCode()) * 31, 31);
        }

        @Override
        public final String toString() {
            return "Login(authority=" + this.authority + ", context=" + this.context + ", deviceInformation=" + this.deviceInformation + ")";
        }
    }

    public static final class LogoutEvent extends LogEvent {
        public final String authority;
        public final String context;
        public final DeviceInformation deviceInformation;

        public LogoutEvent(String authority, String context, DeviceInformation deviceInformation) {
            super(deviceInformation);
            Intrinsics.checkNotNullParameter(deviceInformation, "deviceInformation");
            this.authority = authority;
            this.context = context;
            this.deviceInformation = deviceInformation;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LogoutEvent)) {
                return false;
            }
            LogoutEvent logoutEvent = (LogoutEvent) obj;
            return Intrinsics.areEqual(this.authority, logoutEvent.authority) && Intrinsics.areEqual(this.context, logoutEvent.context) && Intrinsics.areEqual(this.deviceInformation, logoutEvent.deviceInformation);
        }

        @Override
        public final DeviceInformation getDeviceInformation() {
            return this.deviceInformation;
        }

        @Override
        public final int hashCode() {
            // Uses the same formula as LoginEvent, so a login and a logout with identical values
            // get equal hashes while equals still tells them apart.
            return this.deviceInformation.hashCode() + HashUtil.combineHash(this.context, (this.authority == null ? 0 : this.authority.hashCode()) * 31, 31);
        }

        @Override
        public final String toString() {
            return "Logout(authority=" + this.authority + ", context=" + this.context + ", deviceInformation=" + this.deviceInformation + ")";
        }
    }

    /**
     * The argument is not stored here, which is why each subclass keeps its own deviceInformation
     * field.
     */
    public LogEvent(DeviceInformation deviceInformation) {
    }
}
