package jp.co.valvilio.sdtd.pointcard.sdk;

public final class RPCConstants {
    /**
     * Get one of the two terms pages.
     *
     * @param isPPBText selects which of the two pages is returned.
     * @return the URL of the page.
     */
    static String getTermsUrl(boolean isPPBText) {
        // True returns the rpoint2 page URL; false returns the tnc2 page URL.
        return (isPPBText) ?
                "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint2.html" :
                "https://pointcard.example/sp/inc/app_sdk/tnc2/";
    }
}
