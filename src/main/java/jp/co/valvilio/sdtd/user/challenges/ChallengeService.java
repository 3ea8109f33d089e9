package jp.co.valvilio.sdtd.user.challenges;

import java.io.IOException;

/**
 * Fetches and solves a challenge to send with a login request.
 */
public interface ChallengeService {
    Challenge getChallenge() throws IOException;
}
