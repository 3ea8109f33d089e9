package jp.co.valvilio.sdtd.ping;

/**
 * Why a ping failed: no usable network answer, or an answer that could not be parsed.
 */
public enum PingFailureType {
    NETWORK_ERROR,
    MALFORMED_RESPONSE
}
