/*
 * Request body that delegates type, length and content to a wrapped body and reports upload
 * progress. writeTo wraps the outgoing sink in a counting sink, lets the wrapped body write
 * through it, and calls loading after each chunk with the bytes written so far and the total.
 */
package com.example.applibrary.mokhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports through loading how many bytes have been written.
 */
public abstract class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;

    public ProgressRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Called on the thread that writes the request, once per chunk. isdone is true when the count
     * equals contentLength; for an unknown length (-1) it stays false.
     */
    public abstract void loading(double current, double total, boolean isdone);

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            private long current;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before being counted, so progress never runs ahead of what
                // the sink has received.
                super.write(source, byteCount);
                current += byteCount;
                loading(current, total, current == total);
            }
        });
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, which triggers the
        // final progress call.
        bufferedSink.flush();
    }
}
