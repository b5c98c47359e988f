/*
 * Keeps a resolver and a content request handler together as one immutable value, with equality,
 * hashing and a string form built from both fields.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import resolver.FirstMatchResolver;
import resolver.Resolver;

public final class ContentHandlerPair {
    public final Resolver handler;
    public final ContentRequestHandler helper;

    public ContentHandlerPair(FirstMatchResolver fromFirstTen, ContentRequestHandler helper) {
        this.handler = fromFirstTen;
        this.helper = helper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentHandlerPair) {
                ContentHandlerPair pair = (ContentHandlerPair) other;
                Resolver otherHandler = pair.handler;
                // Intrinsics.areEqual accepts nulls, so two pairs that hold null in the same slot
                // still compare equal.
                if (Intrinsics.areEqual(this.handler, otherHandler) && Intrinsics.areEqual(this.helper, pair.helper)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The field hashes are combined as handlerHash * 31 + helperHash, wrapping on int
        // overflow; for example, hashes 2 and 5 give 67.
        int handlerHash = this.handler.hashCode();
        return (handlerHash * 31 + this.helper.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentRequestHandlerAndJavaScriptPostInterceptHelper(contentRequestHandler=" + this.handler + ", javaScriptPostInterceptHelper=" + this.helper + ")";
    }
}
