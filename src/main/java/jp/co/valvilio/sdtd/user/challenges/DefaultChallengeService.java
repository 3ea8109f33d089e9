package jp.co.valvilio.sdtd.user.challenges;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.sdtd.analytics.EventBroadcaster;
import jp.co.valvilio.sdtd.user.challenges.internal.Challenger;
import jp.co.valvilio.sdtd.user.challenges.internal.ProofOfWork;
import jp.co.valvilio.sdtd.user.challenges.internal.TimeoutStatsException;
import jp.co.valvilio.sdtd.user.challenges.internal.get.challenge.Request;
import jp.co.valvilio.sdtd.user.challenges.internal.get.challenge.Response;
import jp.co.valvilio.sdtd.user.challenges.internal.get.parameters.ProofOfWorkParams;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

/**
 * Default implementation of {@link ChallengeService}. This is an implementation of a Proof of
 * Work type challenge in which the client must perform a specific amount of computation in order
 * to satisfy a request.
 */
@Builder(builderClassName = "Builder", setterPrefix = "set")
public class DefaultChallengeService implements ChallengeService {
  @NonNull String baseUrl;
  @NonNull String pageId;
  @NonNull Context context;

  /**
   * Attempts to solve a proof of work challenge. If solving times out, make up to four passes
   * at solving the challenge.
   *
   * @param attemptsLeft number of attempts remaining
   * @return the solved challenge, or {@code null} if every attempt timed out
   * @throws IOException in case of something about the network
   */
  private Challenge solveChallenge(final int attemptsLeft) throws IOException {
    // A fresh API and a fresh challenge are fetched on every pass, so a retry after a timeout
    // works on a new challenge rather than the one that timed out.
    final Challenger.Api api = Challenger.createApi(baseUrl);

    final Response initialResponse = callChecked("challenge",
        () -> fetchChallengeResponse(api));

    String guess = null;

    // Any type other than 0 and 0x7f leaves guess null, which ChallengeImpl accepts because guess
    // is not @NonNull.
    switch (initialResponse.type()) {
      case 0:
        guess = "";
        break;

      case 0x7f:
        final ProofOfWorkParams params =
            callChecked("proof-of-work params",
                () -> fetchProofOfWorkParams(api, initialResponse));

        Map<String, String> stats = new HashMap<>();
        stats.put("seed", params.seed() + "");
        stats.put("key", params.key());
        stats.put("mask", params.mask());
        // Pass number starting at 1. getChallenge starts with 3 left, which gives 1, and the last
        // pass (0 left) reports 4.
        stats.put("attempts", (4 - attemptsLeft) + "");

        final TimeUnit timeUnit = TimeUnit.SECONDS;
        try {
          final ProofOfWork.Result result =
              ProofOfWork.solve(params.key(), params.mask(), params.seed(), 5, timeUnit);

          stats.put("bandwidth", result.getAttemptsPerSecond() + "");
          stats.put("time", result.getElapsedMillis() + "");

          EventBroadcaster.broadcastEvent(context, "_rem_pow_stats", stats);

          guess = result.getGuess();
        } catch (final TimeoutStatsException e) {
          // Attempts per second over the whole 5-second budget: 50,000 attempts gives 50,000 *
          // 1000 / 5000 = 10,000.
          stats.put ("bandwidth", (e.getAttempts() * TimeUnit.SECONDS.toMillis(1) / timeUnit.toMillis(5)) + "");
          stats.put("time", timeUnit.toMillis(5) + "");

          EventBroadcaster.broadcastEvent(context, "_rem_pow_timeout", stats);

          // Recursion depth is bounded by attemptsLeft, so at most four passes run before null is
          // returned to the caller.
          if (attemptsLeft > 0) {
            return solveChallenge(attemptsLeft - 1);
          }

          return null;
        }

        break;
    }

    return ChallengeImpl.builder()
        .pageId(pageId)
        .sealedEnvelope(initialResponse.sealedEnvelope())
        .type(initialResponse.type())
        .guess(guess)
        .build();
  }

  /**
   * Wrap potentially null-generating call and exception generation. The {@link IOCallable} is
   * invoked to generate a value. If that value is null, exception is thrown using the
   * {@code reason} to describe the request's failure.
   *
   * @param reason to describe request's failure if value is {@code null} or error
   * @param callable immediately invoked to generate value
   * @param <T> the type of value
   * @return {@code callable} will not provide {@code null} values
   * @throws IOException if value is {@code null} or caught exception
   */
  private <T> T callChecked(final String reason, final IOCallable<T> callable)
      throws IOException {
    // A null body, which Retrofit returns for an unsuccessful HTTP status, becomes IOException
    // here. So do runtime parse errors such as JsonDataException. An IOException thrown by the
    // callable passes through unchanged.
    try {
      return Objects.requireNonNull(callable.call());
    } catch (RuntimeException e) {
      throw new IOException("While requesting " + reason, e);
    }
  }

  /**
   * Synchronously fetch the challenge response envelope.
   *
   * @param api the challenge api
   * @return the challenge envelope response
   * @throws IOException in case of something about the network
   */
  private Response fetchChallengeResponse(final Challenger.Api api) throws IOException {
    return api
      .postChallenge(Request.builder(context, pageId).build()).execute().body();
  }

  /**
   * Synchronously fetch the Proof of Work parameters.
   *
   * @param api the challenge api
   * @param initialResponse the initial challenge envelope response
   * @return the Proof of Work parameters
   * @throws IOException in case of something about the network
   */
  private static ProofOfWorkParams fetchProofOfWorkParams(
      final Challenger.Api api, final Response initialResponse) throws IOException {

    return api
      .getProofOfWorkParams(initialResponse.sealedEnvelope())
      .execute().body();
  }

  @Override
  public Challenge getChallenge() throws IOException {
    // One pass plus three retries, four passes in total. Returns null when all of them time out.
    return solveChallenge(3);
  }

  private interface IOCallable<V> {
    V call () throws IOException;
  }

  /**
   * A utility implementation of {@link Challenge}.
   */
  @Value
  @lombok.Builder(builderClassName = "Builder")
  private static class ChallengeImpl implements Challenge {
    /**
     * The supplied page identifier
     */
    @NonNull String pageId;

    /**
     * The sealed envelope returned by the challenge endpoint.
     */
    @NonNull String sealedEnvelope;

    /**
     * A potential solution. This value is irrelevant if the challenge type is not Proof of Work.
     */
    String guess;

    /**
     * The type of challenge. Reserved type values are 0 and 0x7f (= 127).
     */
    int type;
  }
}
