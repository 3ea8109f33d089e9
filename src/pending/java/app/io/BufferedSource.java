/*
 * Buffered byte source that also works as an NIO ReadableByteChannel, offering typed reads, a
 * stream view and lookahead checks.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    InputStream inputStream();

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    ByteString readByteString(long count) throws EOFException;

    String readString(Charset charset);

    long readAll(BufferedSink sink);

    /**
     * require declares EOFException, whereas request declares no exception and answers with a
     * boolean.
     */
    void require(long count) throws EOFException;

    boolean request(long count);

    int select(SegmentList options);

    void skip(long count) throws EOFException;
}
