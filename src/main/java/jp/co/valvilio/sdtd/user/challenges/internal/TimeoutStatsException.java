package jp.co.valvilio.sdtd.user.challenges.internal;

import java.util.concurrent.TimeoutException;

import lombok.Getter;

/**
 * Thrown when Proof-of-Work times out; carries the number of attempts made.
 */
public class TimeoutStatsException extends TimeoutException {
  @Getter
  private final long attempts;

  /**
   * Package-private, so only classes in this package create it. attempts is the number of
   * candidates hashed before the deadline.
   */
  TimeoutStatsException(final long attempts) {
    super("Timed out while computing Proof-of-Work");

    this.attempts = attempts;
  }
}
