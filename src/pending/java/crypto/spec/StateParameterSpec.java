/*
 * Holds a mutable eight-long state, plus an optional key and salt, as an algorithm parameter spec.
 * A static initializer reads a 64-byte parameter block as eight longs and XORs them with
 * Constants.ROUND_CONSTANTS to form initState. Each new instance copies initState into its own
 * state. byteAt and ensureKey fall back on, or copy, the parameter block while no key is set, and
 * clone duplicates state, key and salt into a fresh instance.
 */
package crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

public final class StateParameterSpec implements AlgorithmParameterSpec {
    public static final byte[] paramBlock;
    public static final long[] initState;
    public boolean hasSalt = false;
    public byte[] salt = null;
    public byte[] key = null;
    public final long[] state;

    static {
        byte[] block = new byte[64];
        paramBlock = block;
        block[0] = 64;
        block[1] = 0;
        block[2] = 1;
        block[3] = 1;
        block[16] = 0;
        block[17] = 0;
        long[] words = new long[8];
        // words and initState are the same array, so the XOR steps below overwrite each word in
        // place right after reading it.
        initState = words;
        words[0] = CryptoOps.readLong(block, 0);
        initState[1] = CryptoOps.readLong(block, 8);
        initState[2] = CryptoOps.readLong(block, 16);
        initState[3] = CryptoOps.readLong(block, 24);
        initState[4] = CryptoOps.readLong(block, 32);
        initState[5] = CryptoOps.readLong(block, 40);
        initState[6] = CryptoOps.readLong(block, 48);
        long lastWord = CryptoOps.readLong(block, 56);
        initState[7] = lastWord;
        // the initial state is the parameter block XORed word by word with the constants
        long[] constants = Constants.ROUND_CONSTANTS;
        initState[0] = words[0] ^ constants[0];
        initState[1] = words[1] ^ constants[1];
        initState[2] = words[2] ^ constants[2];
        initState[3] = words[3] ^ constants[3];
        initState[4] = words[4] ^ constants[4];
        initState[5] = words[5] ^ constants[5];
        initState[6] = words[6] ^ constants[6];
        // lastWord still holds the value read at offset 56, so this matches the pattern of the
        // seven lines above.
        initState[7] = constants[7] ^ lastWord;
    }

    public StateParameterSpec() {
        this.state = new long[8];
        System.arraycopy(initState, 0, this.state, 0, 8);
    }

    public final byte byteAt(int index) {
        byte[] source = this.key;
        // Until a key exists, reads go to the shared 64-byte paramBlock, so index must lie in 0 to
        // 63 or ArrayIndexOutOfBoundsException is thrown.
        if (source == null) {
            source = paramBlock;
        }
        return source[index];
    }

    public final void ensureKey() {
        // A second call keeps the existing key; the first gives this instance a private copy, so
        // later key writes leave paramBlock untouched.
        if (this.key == null) {
            byte[] copy = new byte[64];
            this.key = copy;
            System.arraycopy(paramBlock, 0, copy, 0, 64);
        }
    }

    @Override
    public final Object clone() {
        StateParameterSpec copy = new StateParameterSpec();
        long[] words = this.state;
        System.arraycopy(words, 0, copy.state, 0, words.length);
        // ensureKey gives the copy its own 64-byte array before the source key is copied in, so
        // this.key must be at most 64 bytes.
        copy.ensureKey();
        byte[] keyBytes = this.key;
        if (keyBytes != null) {
            System.arraycopy(keyBytes, 0, copy.key, 0, keyBytes.length);
        }
        // The salt is copied only when hasSalt is true, and salt must then be non-null and at most
        // 128 bytes; otherwise the copy keeps hasSalt false and salt null.
        if (this.hasSalt) {
            copy.hasSalt = this.hasSalt;
            copy.salt = new byte[128];
            byte[] saltBytes = this.salt;
            System.arraycopy(saltBytes, 0, copy.salt, 0, saltBytes.length);
        }
        return copy;
    }
}
