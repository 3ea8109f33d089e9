/*
 * Buffered byte sink that also works as an NIO WritableByteChannel. Every write method returns a
 * BufferedSink, so calls can be chained.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeBytes(byte[] bytes);

    BufferedSink writeRange(byte[] bytes, int count);

    BufferedSink writeUtf8(String text);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeByte(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    /**
     * Redeclared without IOException, so callers need not catch a checked exception.
     */
    @Override
    void flush();

    long writeAll(Source source);
}
