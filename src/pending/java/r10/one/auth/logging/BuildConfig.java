package r10.one.auth.logging;

/** Build constants of the SDK's logging module (no RAT account id is set in this build). */
public final class BuildConfig {
    public static final Integer RAT_IDSDK_ID = null;
}
