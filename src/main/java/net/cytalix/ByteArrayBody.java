/*
 * Request body that sends a slice of a byte array, byteCount bytes starting at offset, labelled
 * with the given media type.
 */
package net.cytalix;

import java.io.IOException;

import zc.BufferedSink;

public final class ByteArrayBody extends RequestBody {
    public final int byteCount;
    public final byte[] content;
    public final MediaType mediaType;
    public final int offset;

    public ByteArrayBody(MediaType mediaType, byte[] content, int byteCount, int offset) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override // net.cytalix.RequestBody
    public long contentLength() {
        // Reports the slice length, not content.length; with a 100-byte array, offset 10 and
        // byteCount 20, this returns 20.
        return this.byteCount;
    }

    @Override // net.cytalix.RequestBody
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override // net.cytalix.RequestBody
    public void writeTo(BufferedSink sink) throws IOException {
        sink.V(this.offset, this.content, this.byteCount);
    }
}
