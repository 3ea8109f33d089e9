package jp.co.valvilio.sdtd.user.challenges.internal;

// spotbugs-annotations is not on the build class path: import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.nio.charset.Charset;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.UtilityClass;

/**
 * Solver for Proof of Work challenges.
 */
@UtilityClass
public final class ProofOfWork {
  /**
   * Solves a proof of work challenge.
   *
   * @param key the base prefix of the solution
   * @param mask hexadecimal value the top 16 bits of the hash must match
   * @param seed the hash seed
   * @param timeout timeout value
   * @param unit timeout unit
   * @return the proof by construction
   * @throws TimeoutStatsException if no solution was found before the timeout
   */
  // @SuppressFBWarnings(
  //     value = { "PREDICTABLE_RANDOM", "DMI_RANDOM_USED_ONLY_ONCE" },
  //     justification = "Using Random() for non-cryptographic purpose")
  public static Result solve(
      final String key,
      final String mask,
      final long seed,
      final long timeout,
      final TimeUnit unit) throws TimeoutStatsException {

    final long startTime = System.nanoTime();
    final long duration = TimeUnit.NANOSECONDS.convert(timeout, unit);
    // Characters in key that US-ASCII cannot encode become '?'.
    final byte[] keyBytes = key.getBytes(Charset.forName("US-ASCII"));
    final int keyLength = keyBytes.length;
    final byte[] searchBytes = new byte[16];

    // key must fit in 16 bytes, or arraycopy throws IndexOutOfBoundsException. With exactly 16
    // bytes nothing is generated, so every attempt hashes the same input.
    System.arraycopy(keyBytes, 0, searchBytes, 0, keyLength);

    // mask is parsed as hex and compared with the top 16 bits of the hash, so only 0 to FFFF can
    // ever match. A non-hex mask throws NumberFormatException.
    final Long target = Long.valueOf(mask, 16);
    // Each call starts the generator at a different state, so separate passes generally try
    // different candidates.
    long rng = new Random().nextLong();
    long attempts = 0;

    // The deadline is checked once per candidate, and attempts counts the candidates hashed.
    while (System.nanoTime() - startTime < duration) {
      attempts++;

      for (int i = keyLength; i < 16; i++) {
        // Uses the same 48-bit multiplier and increment as java.util.Random. The top 6 bits (rng
        // >>> 42) pick an index from 0 to 63, which is why ALPHABET needs exactly 64 entries.
        rng = (0x5DEECE66DL * rng + 0xBL) & 0xFFFFFFFFFFFFL;
        searchBytes[i] = ALPHABET[(int) (rng >>> (48 - 6))];
      }

      // Little-endian value of bytes 0..7
      final long h0 = (((((((long) (searchBytes[7] & 0xFF) << 8 | searchBytes[6] & 0xFF) << 8
          | searchBytes[5] & 0xFF) << 8 | searchBytes[4] & 0xFF) << 8
          | searchBytes[3] & 0xFF) << 8 | searchBytes[2] & 0xFF) << 8
          | searchBytes[1] & 0xFF) << 8 | searchBytes[0] & 0xFF;
      final long h0a = Long.rotateLeft(seed ^ mixBlockA(h0), 27) + seed;
      final long h0b = h0a * 5 + 1390208809;
      // Little-endian value of bytes 8..15
      final long h1 = (((((((long) (searchBytes[15] & 0xFF) << 8 | searchBytes[14] & 0xFF) << 8
          | searchBytes[13] & 0xFF) << 8 | searchBytes[12] & 0xFF) << 8
          | searchBytes[11] & 0xFF) << 8 | searchBytes[10] & 0xFF) << 8
          | searchBytes[9] & 0xFF) << 8 | searchBytes[8] & 0xFF;
      final long h1a = Long.rotateLeft(seed ^ mixBlockB(h1), 31) + h0b;
      // + binds tighter than ^, so this is (h1a * 5 + 944331445) ^ 16.
      final long h1b = h1a * 5 + 944331445 ^ 16;
      final long h2a = h1b + (h0b ^ 16);
      final long h2b = fmix64(h2a) + fmix64(h2a + h1b);

      // Unboxed numeric comparison of target against bits 48 to 63 of the final hash.
      if (target == h2b >>> 48) {
        final long duration2 = System.nanoTime() - startTime;

        // The guess is key followed by the generated characters, 16 bytes in total.
        return Result.builder()
            .guess(new String(searchBytes, Charset.forName("US-ASCII")))
            .elapsedMillis(TimeUnit.NANOSECONDS.toMillis(duration2))
            .attemptsPerSecond((attempts * TimeUnit.SECONDS.toNanos(1)) / duration2)
            .build();
      }
    }

    throw new TimeoutStatsException(attempts);
  }

  private static long mixBlockA(final long v) {
    return Long.rotateLeft(v * -8663945395140668459L, 31) * 5545529020109919103L;
  }

  private static long mixBlockB(final long v) {
    return Long.rotateLeft(v * 5545529020109919103L, 33) * -8663945395140668459L;
  }

  private static long fmix64(long k) {
    k ^= k >>> 33;
    k *= 0xFF51AFD7ED558CCDL;
    k ^= k >>> 33;
    k *= 0xC4CEB9FE1A85EC53L;
    k ^= k >>> 33;
    return k;
  }

  @Value
  @Builder(builderClassName = "Builder")
  public static class Result {
    long elapsedMillis;
    long attemptsPerSecond;
    String guess;
  }

  /**
   * 64 entries, so every 6-bit index is valid. Indices 62 and 63 repeat A and B, which makes those
   * two letters slightly more likely.
   */
  private static final byte ALPHABET[] = {
      (byte) 'A', // '00' = A
      (byte) 'B', // '01' = B
      (byte) 'C', // '02' = C
      (byte) 'D', // '03' = D
      (byte) 'E', // '04' = E
      (byte) 'F', // '05' = F
      (byte) 'G', // '06' = G
      (byte) 'H', // '07' = H
      (byte) 'I', // '08' = I
      (byte) 'J', // '09' = J
      (byte) 'K', // '10' = K
      (byte) 'L', // '11' = L
      (byte) 'M', // '12' = M
      (byte) 'N', // '13' = N
      (byte) 'O', // '14' = O
      (byte) 'P', // '15' = P
      (byte) 'Q', // '16' = Q
      (byte) 'R', // '17' = R
      (byte) 'S', // '18' = S
      (byte) 'T', // '19' = T
      (byte) 'U', // '20' = U
      (byte) 'V', // '21' = V
      (byte) 'W', // '22' = W
      (byte) 'X', // '23' = X
      (byte) 'Y', // '24' = Y
      (byte) 'Z', // '25' = Z
      (byte) 'a', // '26' = a
      (byte) 'b', // '27' = b
      (byte) 'c', // '28' = c
      (byte) 'd', // '29' = d
      (byte) 'e', // '30' = e
      (byte) 'f', // '31' = f
      (byte) 'g', // '32' = g
      (byte) 'h', // '33' = h
      (byte) 'i', // '34' = i
      (byte) 'j', // '35' = j
      (byte) 'k', // '36' = k
      (byte) 'l', // '37' = l
      (byte) 'm', // '38' = m
      (byte) 'n', // '39' = n
      (byte) 'o', // '40' = o
      (byte) 'p', // '41' = p
      (byte) 'q', // '42' = q
      (byte) 'r', // '43' = r
      (byte) 's', // '44' = s
      (byte) 't', // '45' = t
      (byte) 'u', // '46' = u
      (byte) 'v', // '47' = v
      (byte) 'w', // '48' = w
      (byte) 'x', // '49' = x
      (byte) 'y', // '50' = y
      (byte) 'z', // '51' = z
      (byte) '0', // '52' = 0
      (byte) '1', // '53' = 1
      (byte) '2', // '54' = 2
      (byte) '3', // '55' = 3
      (byte) '4', // '56' = 4
      (byte) '5', // '57' = 5
      (byte) '6', // '58' = 6
      (byte) '7', // '59' = 7
      (byte) '8', // '60' = 8
      (byte) '9', // '61' = 9
      (byte) 'A', // '62' = A
      (byte) 'B', // '63' = B
  };
}
