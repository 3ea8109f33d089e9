package jp.co.valvilio.sdtd.ping;

/**
 * Ping result by HTTP status: OK, the app version is too old (force update), or anything else.
 */
public enum PingStatusCode {
    OK(200),
    APPLICATION_TOO_OLD(426),
    UNKNOWN(-1);

    private final int httpStatus;

    PingStatusCode(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public static PingStatusCode parse(int httpStatus) {
        for (PingStatusCode code : values()) {
            if (code.httpStatus == httpStatus) {
                return code;
            }
        }
        return UNKNOWN;
    }
}
