/*
 * Base body description: subclasses must report a length, and the content type and trailers
 * default to null.
 */
package app.network.common;

import sa.g_2;
import sa.o_2;
import sa.y_2;

public abstract class Payload {
    public abstract Long getContentLength();

    public g_2 getContentType() {
        return null;
    }

    public o_2 getHeaders() {
        return sa.i_2.c;
    }

    public y_2 getTrailers() {
        return null;
    }
}
