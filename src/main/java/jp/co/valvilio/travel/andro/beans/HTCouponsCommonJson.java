package jp.co.valvilio.travel.andro.beans;

/**
 * The hometown-tax coupons' common block ("hometownTaxCommon"), parsed by Gson and kept in
 * App.htCouponsCommonJson. Written from its callers: the banner's title and description.
 */
public class HTCouponsCommonJson {

    public Banner banner;

    public static class Banner {
        public String title;
        public String description;
    }
}
