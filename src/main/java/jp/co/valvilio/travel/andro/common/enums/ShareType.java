/*
 * Maps a share target's package name to the analytics property names and scid values used for a
 * plain share click and for a plan share.
 */
package jp.co.valvilio.travel.andro.common.enums;

import android.text.TextUtils;

public enum ShareType {
    /**
     * This constant has all four analytics values null, so a caller that resolves to it gets null
     * from every property getter.
     */
    TOYOTA_G_BOOK("jp.co.toyota_ms.smartGBOOK", null, null, null, null),
    TWITTER("com.twitter.android", "share_twitter", "share_twitter_plan",
            "we_twt_aap_share", "we_twt_aap_share_plan"),
    FACEBOOK("com.facebook.katana", "share_facebook", "share_facebook_plan",
            "we_fcb_aap_share", "we_fcb_aap_share_plan"),
    LINE("jp.naver.line.android", "share_line", "share_line_plan",
            "we_lne_aap_share", "we_lne_aap_share_plan"),
    MAIL("com.google.android.email", "share_mail", "share_mail_plan",
            "mi_trv_mbmail_aap_share", "mi_trv_mbmail_aap_share_plan"),
    GMAIL("com.google.android.gm","share_mail", "share_mail_plan",
            "mi_trv_mbmail_aap_share", "mi_trv_mbmail_aap_share_plan"),
    DOCOMO_MAIL("jp.co.nttdocomo.carriermail", "share_mail", "share_mail_plan",
            "mi_trv_mbmail_aap_share", "mi_trv_mbmail_aap_share_plan"),
    SOFTBANK_MAIL("jp.softbank.mb.mail", "share_mail", "share_mail_plan",
            "mi_trv_mbmail_aap_share", "mi_trv_mbmail_aap_share_plan"),
    AU_MAIL("com.kddi.android.email","share_mail", "share_mail_plan",
            "mi_trv_mbmail_aap_share", "mi_trv_mbmail_aap_share_plan"),
    /**
     * OTHER is the fallback from getShareType, and its uri is null like the first constant's.
     */
    OTHER(null,"share_other", "share_other_plan",
            "we_oth_aap_share", "we_oth_aap_share_plan");

    String uri;
    String clickProp;
    String planProp;
    String scid;
    String planScid;

    ShareType(String uri, String clickProp, String planProp, String scid, String planScid) {
        this.uri = uri;
        this.clickProp = clickProp;
        this.planProp = planProp;
        this.scid = scid;
        this.planScid = planScid;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose uri equals the
     * argument, or OTHER if none matches; for example, "com.google.android.gm" yields GMAIL with
     * "share_mail".
     */
    public static ShareType getShareType(String uri) {
        for (ShareType type : ShareType.values()) {
            // TextUtils.equals treats two nulls as equal, so a null uri matches the first
            // constant, whose uri is also null, before OTHER is reached.
            if (TextUtils.equals(type.getUri(), uri)) {
                return type;
            }
        }

        return OTHER;
    }

    public String getPlanProp(){return planProp;}

    public String getPlanScid(){return planScid;}

    public String getProp(){return clickProp;}

    public String getScid(){return scid;}
}
