/*
 * A plain holder for promotion content: a hotel list section with copy text, a header banner and
 * mobile copy; a hotel top section with a dated entry and banners; and a common banner. It has no
 * parsing or parceling of its own. Every field stays null until something assigns it, so callers
 * must handle null at each level.
 */
package jp.co.valvilio.travel.andro.beans;

public class PromotionCommonJson {

    /**
     * Distinct from HotelTopBean.hotelList below, which has the same name but holds a Banner.
     */
    private HotelListBean hotelList;
    private HotelTopBean hotelTop;

    /** Common banner the result list reads; GetHometownTaxPromotionCommon fills no such key. */
    private CommonBean common;

    public CommonBean getCommon() {
        return common;
    }

    /** Holds the common banner. */
    public static class CommonBean {
        /**
         * Has no setter, so no method in these classes assigns it.
         */
        private Banner banner;

        public Banner getBanner() {
            return banner;
        }
    }

    /** A banner image with its link. */
    public static class Banner {
        /**
         * Both fields are read-only from outside; the one Banner type serves the common banner and
         * the two hotel top banners.
         */
        private String imageUrl;
        private String linkUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public HotelListBean getHotelList() {
        return hotelList;
    }

    public HotelTopBean getHotelTop() {
        return hotelTop;
    }

    public void setHotelList(HotelListBean hotelList) {
        this.hotelList = hotelList;
    }

    public void setHotelTop(HotelTopBean hotelTop) {
        this.hotelTop = hotelTop;
    }

    /**
     * Hotel list section; each part is set separately and stays null if it is never set.
     */
    public static class HotelListBean {

        private CopyDisplay copyDisplay;
        private HeaderBanner headerBanner;
        private MobileCopy mobileCopy;

        public CopyDisplay getCopyDisplay() {
            return copyDisplay;
        }

        public HeaderBanner getHeaderBanner() {
            return headerBanner;
        }

        public MobileCopy getMobileCopy() {
            return mobileCopy;
        }

        public void setCopyDisplay(CopyDisplay copyDisplay) {
            this.copyDisplay = copyDisplay;
        }

        public void setHeaderBanner(HeaderBanner headerBanner) {
            this.headerBanner = headerBanner;
        }

        public void setMobileCopy(MobileCopy mobileCopy) {
            this.mobileCopy = mobileCopy;
        }

        /**
         * Five text parts of the hotel list copy, each with its own getter and setter; none is
         * derived from another.
         */
        public static class CopyDisplay {

            private String title;
            private String subtitle;
            private String description;
            private String notice;
            private String footer;

            public String getFooter() {
                return footer;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDescription() {
                return description;
            }

            public String getNotice() {
                return notice;
            }

            public void setFooter(String footer) {
                this.footer = footer;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }
        }

        /**
         * Has its own title and image URL but no link URL, unlike Banner.
         */
        public static class HeaderBanner {

            private String title;
            private String imageUrl;

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class MobileCopy {

            private String title;
            private String body;

            public String getTitle() {
                return title;
            }

            public String getBody() {
                return body;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBody(String body) {
                this.body = body;
            }
        }
    }

    /**
     * Hotel top section; only dated has a setter, while the two Banner fields have getters only.
     */
    public static class HotelTopBean {

        private DatedBean dated;

        /** Hotel-top banners the detail screens read; the hand parser fills no such keys. */
        private Banner hotelList;
        private Banner banner;

        public Banner getHotelList() {
            return hotelList;
        }

        public Banner getBanner() {
            return banner;
        }

        public DatedBean getDated() {
            return dated;
        }

        public void setDated(DatedBean dated) {
            this.dated = dated;
        }

        /**
         * Holds the date as a plain string, with no parsing or format check.
         */
        public static class DatedBean {

            private String date;

            private String text;

            public String getDate() {
                return date;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
