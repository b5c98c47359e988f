/*
 * Models the outcomes that handleContentRequest and the resolver return: a request to add to the
 * content stack, an unhandled request with a reason, and two stateless singletons, Consumed and
 * Ignored. The two cases that carry data compare by value over all their fields, with matching
 * hashCode and a readable toString. Consumed and Ignored keep identity equality.
 */
package brileno;

import kotlin.jvm.internal.Intrinsics;
import app.content.ContentRequestHolder;

public abstract class PipelineResult {

    public static final class AddToContentStack extends PipelineResult {
        public final ContentRequestHolder contentRequest;
        /**
         * The intake always sets this to false for native requests. Results from the resolver may
         * set either value.
         */
        public final boolean isLinkClick;

        public AddToContentStack(ContentRequestHolder contentRequest, boolean isLinkClick) {
            this.contentRequest = contentRequest;
            this.isLinkClick = isLinkClick;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddToContentStack)) {
                return false;
            }
            AddToContentStack other2 = (AddToContentStack) other;
            if (!Intrinsics.areEqual(this.contentRequest, other2.contentRequest)) {
                return false;
            }
            return this.isLinkClick == other2.isLinkClick;
        }

        @Override
        public int hashCode() {
            // Gives 31 times the request's hash plus the flag's hash. For example, a request
            // hashing to 2 with true gives 62 + 1231 = 1293. The request must be non-null here,
            // although equals accepts null through areEqual.
            return (this.contentRequest.hashCode() * 31) + Boolean.hashCode(this.isLinkClick);
        }

        public String toString() {
            return "AddToContentStack(contentRequest=" + this.contentRequest + ", isLinkClick=" + this.isLinkClick + ")";
        }
    }

    public static final class NotHandled extends PipelineResult {
        public final ContentRequestHolder contentRequest;
        public final UnhandledReason reason;

        public NotHandled(ContentRequestHolder contentRequest, UnhandledReason reason) {
            // Only the reason is checked, so contentRequest may be null.
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.contentRequest = contentRequest;
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotHandled)) {
                return false;
            }
            NotHandled other2 = (NotHandled) other;
            if (!Intrinsics.areEqual(this.contentRequest, other2.contentRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reason, other2.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.contentRequest.hashCode() * 31) + this.reason.hashCode();
        }

        public String toString() {
            return "NotHandled(contentRequest=" + this.contentRequest + ", reason=" + this.reason + ")";
        }

        /**
         * The one-argument form defaults the reason to None. The intake uses it when the
         * resolver's canResolve is false.
         */
        public NotHandled(ContentRequestHolder contentRequest) {
            this(contentRequest, UnhandledReason.None.INSTANCE);
        }
    }

    public static final class Consumed extends PipelineResult {

        /**
         * With no equals override, these compare by identity, so only INSTANCE should be used.
         */
        public static final Consumed INSTANCE = new Consumed();
    }

    public static final class Ignored extends PipelineResult {

        public static final Ignored INSTANCE = new Ignored();
    }
}
