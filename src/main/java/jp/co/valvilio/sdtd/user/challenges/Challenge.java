package jp.co.valvilio.sdtd.user.challenges;

/**
 * A challenge from the challenge server with the client's answer to it.
 */
public interface Challenge {
    String getPageId();

    String getSealedEnvelope();

    String getGuess();

    int getType();
}
