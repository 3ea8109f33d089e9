/*
 * Holds two byte arrays in public final fields, keeping the references it is given without copying
 * them.
 */
package app.crypto;

public final class BytePair {

    public final byte[] first;

    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

}
