package app.network.codec;

import app.io.Sink;
import app.io.Source;
import app.network.connection.Connection;
import app.network.http.Request;
import app.network.http.Response;
import app.network.http.ResponseHeaders;

import java.io.IOException;

/**
 * Contract for one HTTP exchange bound to a Connection. The request side uses the two
 * createRequestBody overloads, flushRequest and finishRequest. The response side uses
 * readResponseHeaders, reportedContentLength and openResponseBodySource. cancel is a separate
 * call.
 */
public interface ExchangeCodec {
    void finishRequest();

    void createRequestBody(Request request) throws IOException;

    void cancel();

    ResponseHeaders readResponseHeaders(boolean expectContinue) throws IOException;

    Connection getConnection();

    void flushRequest();

    Sink createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response response);

    Source openResponseBodySource(Response response);
}
