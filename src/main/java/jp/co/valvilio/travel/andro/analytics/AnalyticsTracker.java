package jp.co.valvilio.travel.andro.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import jp.co.valvilio.travel.andro.common.deeplink.ApplicationStartupInfo;

/**
 * A general interface which declares the service properties of the Analytic Platforms to be used
 * once the application has been started up.
 */
public interface AnalyticsTracker {

    // Initializes the chosen Analytic Platform according to the Application Context related to the app.
    void initialize(final Context context);

    // Tracks the application state (screen) with Adobe Analytics.
    void trackScreen(final AppState state);

    // Identifies the URI of the previous page visited.
    void setPreviousPage(final String referrer);

    // Tracks an event as a transaction or purchase.
    void trackEvent(final String eventName, final Context context);

    // Tracks an event with a component id to RAT.
    void trackRatEvent(final String eventName, final String compId);

    // Tracks a deep link which starts the application.
    void trackDeepLink(final AppDeepLink deepLink, final ApplicationStartupInfo applicationStartupInfo);

    // Tracking a new page view for analytics.
    void trackPageView(final PageTracker info);

    // Follows the actions taken by the user within the app. (e.g. pressing a button, hitting the
    // back button, etc.) The action name however should be one of the possible actions supported by
    // the Application Analytics.
    void trackAction(final AppAction action);

    // Sends an exception/crash report to the appropriate service.
    void logException(final Exception e);

    // Contains the values possible for the different deep link referers.
    enum AppDeepLink {

        // Home deep link URI.
        HOME("rakutentravel://home"),

        // Hotel top links, % will be replaced with hotel no.
        HOTEL_TOP("rakutentravel://hotel/%1$s/top"),
        HOTEL_PLANLIST("rakutentravel://hotel/%1$s/planlist"),
        HOTEL_MAP("rakutentravel://hotel/%1$s/map"),
        HOTEL_GALLERY("rakutentravel://hotel/%1$s/gallery"),
        HOTEL_REVIEW("rakutentravel://hotel/%1$s/review"),

        // Plan detail deep link.
        PLAN_DETAIL("rakutentravel://hotel/%1$s/plan/"),

        // Portal deep links (search or keyword search).
        SEARCH_KEYWORD("rakutentravel://keyword"),
        SEARCH_DATED("rakutentravel://search"),

        // Other deep links (booking details, bookmarks, comparison, campaigns, maps).
        BOOKING_INFORMATION("rakutentravel://booking"),
        /**
         * These URIs have no %1$s, so String.format ignores the hotel number argument and the URI
         * comes back as written.
         */
        BOOKMARK("rakutentravel://bookmark"),
        COMPARISON("rakutentravel://comparison"),
        CAMPAIGN("rakutentravel://campaign"),
        MAP("rakutentravel://map");

        /**
         * Fills %1$s with hotelNo. A null hotelNo is written as the text "null". PLAN_DETAIL
         * yields a URI ending in "/plan/" with nothing after it.
         */
        public String getReferer(final String hotelNo) {
            return String.format(uri, hotelNo);
        }

        /**
         * This is a String.format pattern. A literal percent sign added to a URI must be written
         * as %%, or formatting fails.
         */
        private final String uri;

        AppDeepLink(final String uri) {
            this.uri = uri;
        }
    }

    /**
     * Mutable page-view record. The referrer starts null, and the tracker may fill it in at
     * page-view time, so an instance keeps whatever referrer its first trackPageView gave it.
     */
    class PageTracker {
        // Contains the name of the current page.
        private String pageName;
        // Reference page which triggered the current page view.
        private String referrer;

        // Automatically inherits the page name as the one selected from the predefined AppStates.
        public PageTracker(final AppState state) {
            // Takes only the page name from the state; site sections and custom data are not
            // carried over. A null state throws NullPointerException.
            this.pageName = state.getPageName();
        }

        /**
         * The page name is stored as given, including null or text that matches no AppState.
         */
        public PageTracker(final String pageName) {
            this.pageName = pageName;
        }

        public String getPageName() {
            return pageName;
        }

        public String getReferrer() {
            return referrer;
        }

        /**
         * The tracker overwrites this only when it finds it empty at page-view time; a non-empty
         * value set here is kept.
         */
        public void setReferrer(final String referrer) {
            this.referrer = referrer;
        }
    }

    /**
     * Use a finite list of application states for labeling the current screen in analytics.
     */
    enum AppState {

        /*** HOME PAGE ***/

        // Home page layout, default main screen to start searching for hotels.
        TOP("Top", "Top", "Top"), // site section, subsite section, pagename, custom data
        // Searchboxes pages.
        NOTIFICATION("Notification", "Notification", "Notification: Announce_list"),
        LIST_KEYWORD("List_KW", "List_KW", "List_KW"),
        /**
         * These web-view states share the "Top" site and subsite sections, so the page name is the
         * only field that tells them apart.
         */
        DAY_USE_WEB_VIEW("Top", "Top", "Top: Dayuse"),
        RAKUPACK_WEB_VIEW("Top", "Top", "Top: DP_Top"),
        BUS_WEB_VIEW("Top", "Top", "Top: Bus_Top"),
        RENT_A_CAR_WEB_VIEW("Top", "Top", "Top: Rentacar_Top"),
        OVERSEA_DP_WEB_VIEW("Top", "Top", "Top: Overseasdp"),
        OVERSEA_AIR_WEB_VIEW("Top", "Top", "Top: Overseasair"),
        OVERSEA_HOTEL_WEB_VIEW("Top", "Top", "Top: Overseashotel"),
        ACTIVITIES_WEB_VIEW("Top", "Top", "Top: Rakuten_Travel_Experience"),
        CAMPING_WEB_VIEW("Top", "Top", "Top: Rakuten_Travel_Camp"),

        /*** SEARCH DATED PAGES ***/

        // Select dated search area.
        AREA_SELECT("Search", "Search", "Search: Area"),
        // Dated search box, redirects to calendar.
        SEARCH_CALENDAR("Search", "Search", "Search: Calendar"),
        // Room picker, redirects from calendar.
        SEARCH_ROOM("Search", "Search", "Search: Room", new HashMap<String, String>() {
                {
                    // The constructor copies this map into a Hashtable, which rejects null keys
                    // and values; a null here would fail when the enum is first loaded.
                    put("roomGuestSetting", "AfterReleaseRoom");
                }
            }),
        // Guest picker, redirects from room.
        SEARCH_GUEST("Search", "Search", "Search: Guest", new HashMap<String, String>() {
                {
                    // Same key as SEARCH_ROOM; only the value differs between the room and guest
                    // pickers.
                    put("roomGuestSetting", "AfterReleaseGuest");
                }
            }),
        CHARGE("Search", "Search", "Search: Charge"),
        // Redirects by selecting the 'MAP' button on the "LIST" page.
        MAP_SEARCH("Search", "Search", "Search: Map"),
        // Redirects by selecting the MAP option from the MENU drawer.
        MAP_LIST("Search", "Search", "Search: Map_List"),
        // 提供サービス
        OTHER_SERVICES("Services", "Services", "Services: Other_Services"),

        /*** HOTEL LIST PAGES ***/

        // All pages related to view all hotels, dependent on State. LIST(左) / MAP(右)
        // Change Date, change number of rooms requested.
        // LIST
        DATED_SEARCH_LIST("List", "List", "List: Hotel_Dated"),
        // MAP
        DATED_SEARCH_MAP("List", "List", "List: Hotel_Dated_Map"),
        // Filter bottomsheet page.
        HOTEL_DATED_FILTER("List", "List", "List: Hotel_Dated_filter"),
        // Dated search conditions titlebar.
        DATED_SEARCH_CONDITIONS("Search", "Search", "Search: Condition_Dated"),
        // Undated list, also for searches.
        UNDATED_SEARCH_LIST("List", "List", "List: Hotel_Undated"),
        MIDNIGHT_SEARCH_LIST("List", "List", "List: Hotel_Midnight"),

        /*** HOTEL TOP PAGES ***/

        // Hotel top page, dated search.
        HOTEL_TOP_DATED("Info", "Info : Hotel", "Info: Hotel_Dated"),
        // Hotel top page, undated search.
        HOTEL_TOP_UNDATED("Info", "Info : Hotel", "Info: Hotel_Undated"),
        // Dated Topic list, from 施設TOP.
        DATED_TOPIC_LIST("Info", "Info: Topic", "Info: Hotel_Topic_List_Dated"),
        // Undated Topic list, from 施設TOP.
        UNDATED_TOPIC_LIST("Info", "Info: Topic", "Info: Hotel_Topic_List_Undated"),
        // Dated Topic detail.
        DATED_TOPIC("Info", "Info: Topic", "Info: Hotel_Topic_Detail_Dated"),
        // Undated Topic detail.
        UNDATED_TOPIC("Info", "Info: Topic", "Info: Hotel_Topic_Detail_Undated"),
        // Dated Attention detail.
        DATED_ATTENTION("Info", "Info: Topic", "Info: Hotel_Topic_Attention_Dated"),
        // Undated Attention detail.
        UNDATED_ATTENTION("Info", "Info: Topic", "Info: Hotel_Topic_Attention_Undated"),
        // Dated Theme detail.
        DATED_THEME("Info", "Info: Theme", "Info: Hotel_Theme_Dated"),
        // Undated Theme detail.
        UNDATED_THEME("Info", "Info: Theme", "Info: Hotel_Theme_Undated"),
        // Topic list from see All buttons.
        DATED_TOPIC_LIST_FILTER("Info", "Info: Topic", "Info: Hotel_Topic_List_Filter_Dated"),
        UNDATED_TOPIC_LIST_FILTER("Info", "Info: Topic", "Info: Hotel_Topic_List_Filter_Undated"),
        // Dated Plan list.
        HOTEL_PLAN_LIST_DATED("Info", "Info: Plan", "Info: Plan_List_Dated"),
        // Dated Plan list w/ hint.
        HOTEL_PLAN_LIST_DATED_CONDITIONS("Info", "Info: Plan", "Info: Plan_List_Condition_Dated"),
        // Undated Plan list.
        HOTEL_PLAN_LIST_UNDATED("Info", "Info: Plan", "Info: Plan_List_Undated"),
        // Undated Plan list w/ hint.
        HOTEL_PLAN_LIST_UNDATED_CONDITIONS("Info", "Info: Plan", "Info: Plan_List_Condition_Undated"),
        /**
         * The _SEARCH_ variants mirror the plain list and detail states but report their own page
         * names.
         */
        PLAN_LIST_SEARCH_DATED("Info", "Info: Plan", "Info: Plan_List_Search_Dated"),
        PLAN_LIST_SEARCH_UNDATED("Info", "Info: Plan", "Info: Plan_List_Search_Undated"),
        // Dated Room list.
        ROOM_LIST_DATED("Info", "Info: Room", "Info: Room_List_Dated"),
        ROOM_LIST_UNDATED("Info", "Info: Room", "Info: Room_List_Undated"),
        ROOM_LIST_SEARCH_DATED("Info", "Info: Room", "Info: Room_List_Search_Dated"),
        ROOM_LIST_SEARCH_UNDATED("Info", "Info: Room", "Info: Room_List_Search_Undated"),
        ROOM_DETAIL_SEARCH_DATED("Info", "Info: Room", "Info: Room_Detail_Search_Dated"),
        ROOM_DETAIL_SEARCH_UNDATED("Info", "Info: Room", "Info: Room_Detail_Search_Undated"),
        // Sort options for Plan or Room lists.
        PLAN_LIST_FILTER_DATED("Info", "Info: Plan", "Info: Plan_List_Filter_Dated"),
        PLAN_LIST_FILTER_UNDATED("Info", "Info: Plan", "Info: Plan_List_Filter_Undated"),
        ROOM_LIST_FILTER_DATED("Info", "Info: Room", "Info: Room_List_Filter_Dated"),
        ROOM_LIST_FILTER_UNDATED("Info", "Info: Room", "Info: Room_List_Filter_Undated"),
        // Photo thumbnail gallery.
        HOTEL_PHOTO_GALLERY("Info", "Info: Photo", "Info: Photo"),
        // Full-screen photo gallery (popup).
        HOTEL_PHOTO_GALLERY_DETAIL("Info", "Info: Photo", "Info: Photo_Detail"),
        // Hotel map info.
        HOTEL_MAP("Info", "Info: Map", "Info: Map"),
        // Hotel route information.
        HOTEL_ROUTE("Info", "Info: Route", "Info: Route"),
        // Reviews.
        HOTEL_REVIEW("Info", "Info: Voice", "Info: Voice"),

        /*** PLAN/ROOM DETAIL PAGES ***/

        // Plan detail page, dated search (if avail ROOM is additional).
        PLAN_DETAIL_DATED("Info", "Info: Plan", "Info: Plan_Detail_Dated"),
        // Plan detail page, undated search.
        PLAN_DETAIL_UNDATED("Info", "Info: Plan", "Info: Plan_Detail_Undated"),
        PLAN_DETAIL_SEARCH_DATED ("Info", "Info: Plan", "Info: Plan_Detail_Search_Dated"),
        PLAN_DETAIL_SEARCH_UNDATED("Info", "Info: Plan", "Info: Plan_Detail_Search_Undated"),
        // Room detail page, dated search (if avail. PLAN is additional).
        ROOM_DETAIL_DATED("Info", "Info: Room", "Info: Room_Detail_Dated"),
        // Room detail page, undated search.
        ROOM_DETAIL_UNDATED("Info", "Info: Room", "Info: Room_Detail_Undated"),
        // Plan filter for detail page, dated.
        PLAN_DETAIL_FILTER_DATED("Info", "Info: Plan", "Info: Plan_Detail_Filter_Dated"),
        // Plan filter for detail page, undated.
        PLAN_DETAIL_FILTER_UNDATED("Info", "Info: Plan", "Info: Plan_Detail_Filter_Undated"),
        // Room filter for detail page, dated.
        ROOM_DETAIL_FILTER_DATED("Info", "Info: Room", "Info: Room_Detail_Filter_Dated"),
        // Room filter for detail page, undated.
        ROOM_DETAIL_FILTER_UNDATED("Info", "Info: Room", "Info: Room_Detail_Filter_Undated"),
        // PLAN/ROOM availability calendar, accessible through filters and from the detail page.
        VACANCY_CALENDAR("Info", "Info: Plan", "Info: Plan_Calendar"),
        // Booking plan selection page and first step of the booking process.
        BOOKING_STEP_0("Info", "Info: Plan", "Info: Plan_List_Search"),

        /*** BOOKING PROCESS PAGES ***/

        // Invoked from any detail page, first step of booking.
        BOOKING_STEP_1("Reserve", "Reserve", "Reserve: Step1"),
        // Final booking step, booking completed.
        BOOKING_STEP_3("Reserve", "Reserve", "Reserve: Step3"),
        /**
         * Not the same constant as AppDeepLink.CAMPAIGN; the two enums are independent.
         */
        CAMPAIGN("Promotion", "Promotion", "Promotion: Campaign"),

        /*** OLD PAGE VIEW EQUIVALENTS ***/

        // Backwards compatibility states.
        HISTORY("Search", "Search", "Search: History_List"),
        OLD_SEARCH_FORM("Search", "Search", "Search: Form"),
        /**
         * Copies all four values of an earlier constant, so it reports exactly the same page. The
         * source must be declared above it, because a forward reference by simple name does not
         * compile.
         */
        OLD_CALENDAR(SEARCH_CALENDAR),
        OLD_PLAN_LIST(HOTEL_PLAN_LIST_DATED),
        OLD_PLAN_DETAIL(PLAN_DETAIL_DATED),
        BOOKMARK("Search", "Search", "Search: Bookmark_List"),

        /*** LOGIN PAGES ***/

        LOGIN_OPEN("Login", "Login", "Login: Login_Open"),
        LOGIN_CANCEL("Login", "Login", "Login: Login_Cancel"),
        LOGIN_SUCCESS("Login", "Login", "Login: Login_Success"),

        /*** BOOKING LOOKUP PAGES ***/

        BOOKINGS_TOP("Personal", "Personal: Top", "Personal: Booking_Top"),
        /**
         * Current and past lists for each booking type share one subsite section and differ only
         * in page name.
         */
        HOTEL_BOOKING_LIST_CURRENT("Personal", "Personal: Booking_List", "Personal: Booking_List_Domestic_Current"),
        HOTEL_BOOKING_LIST_PAST("Personal", "Personal: Booking_List", "Personal: Booking_List_Domestic_Past"),
        BUS_BOOKING_LIST_CURRENT("Personal", "Personal: Booking_List", "Personal: Booking_List_Bus_Current"),
        BUS_BOOKING_LIST_PAST("Personal", "Personal: Booking_List", "Personal: Booking_List_Bus_Past"),
        DP_BOOKING_LIST_CURRENT("Personal", "Personal: Booking_List", "Personal: Booking_List_DP_Current"),
        DP_BOOKING_LIST_PAST("Personal", "Personal: Booking_List", "Personal: Booking_List_DP_Past"),
        CAR_BOOKING_LIST_CURRENT("Personal", "Personal: Booking_List", "Personal: Booking_List_Rent-a-car_Current"),
        CAR_BOOKING_LIST_PAST("Personal", "Personal: Booking_List", "Personal: Booking_List_Rent-a-car_Past"),
        //国内宿泊ホテル詳細画面
        HOTEL_BOOKING_DETAIL("Account", "Account:Dom_htl", "Account:Dom_htl:BookingDetail"),
        //交通機関~国内宿泊ホテル領収書画面
        HOTEL_BOOKING_PRICE_DETAIL("Account", "Account:Dom_htl", "Account:Dom_htl:BookingPriceDetail"),
        //交通機関宿泊ホテル詳細~現地払い中止方針/キャンセル料について画面
        HOTEL_CANCELLATION_POLICY("Account", "Account:Dom_htl", "Account:Dom_htl:BookingCancelPolicy"),
        //~QRチェックイン画面/チェックアウト画面/クーポン発行画面
        HOTEL_QR_CHECKIN("Account", "Account:Dom_htl", "Account:Dom_htl:QRCheckIn"),
        HOTEL_QR_GOTO_COUPON("Account", "Account:Dom_htl", "Account:Dom_htl:QRGotoCoupon"),
        //領収書入力画面/クーポン画面
        HOTEL_RECEIPT_INPUT("Account", "Account:Dom_htl", "Account:Dom_htl:ReceiptInput"),
        //国内宿泊ホテル 領収書発行ボタンより
        HOTEL_RECEIPT_ISSUE("Account", "Account:Dom_htl", "Account:Dom_htl:ReceiptIssue"),
        //各予約画面~予約部屋選択画面
        HOTEL_SELECT_ROOMS("Account", "Account:Dom_htl", "Account:Dom_htl:CancelSelect"),
        //各予約画面~予約キャンセル確認画面（完了/エラーを除く）
        HOTEL_CANCEL_CONFIRM("Account", "Account:Dom_htl", "Account:Dom_htl:CancelConfirm"),

        /**
         * These detail states use the "Personal" section with ": " separators. The hotel booking
         * screens above use "Account" and colons without spaces.
         */
        BUS_BOOKING_DETAIL("Personal", "Personal", "Personal: Booking_Detail_Bus"),
        DP_BOOKING_DETAIL("Personal", "Personal", "Personal: Booking_Detail_DP"),
        CAR_BOOKING_DETAIL("Personal", "Personal", "Personal: Booking_Detail_Rent-a-car"),
        BOOKINGS_LIST_OTHER("Personal", "Personal: Booking_List ", "Personal: Booking_List_Other"),

        /*** DRAWER MENUS ***/

        MENU_HELP("Services", "Services", "Services: Help_Top");

        // Indicates the category of the webpage being tracked.
        private final String siteSection;
        // Indicates the subcategory of the webpage being tracked.
        private final String subSiteSection;
        // Contains the name of the page contained within the site section.
        private final String pageName;
        // Provides a means to add custom data to the page view.
        private final Map<String, String> customData;

        /**
         * Creates enum with site section, sub site section, and page name, but no custom data.
         */
        AppState(final String siteSection, final String subSiteSection, final String pageName) {
            // No custom data: getCustomData returns null for states built this way.
            this(siteSection, subSiteSection, pageName, null);
        }

        /**
         * Additionally will save the optional custom data to be tracked.
         */
        AppState(final String siteSection, final String subSiteSection, final String pageName, final Map<String, String> customData) {
            this.siteSection = siteSection;
            this.subSiteSection = subSiteSection;
            this.pageName = pageName;
            // The map is copied, so later edits to the caller's map do not change the state; null
            // stays null. Hashtable throws NullPointerException on a null key or value.
            this.customData = (customData != null) ? (new Hashtable<>(customData)) : null;
        }

        /**
         * Builds a state from another one's four values; its custom data is copied again into a
         * Hashtable of its own.
         */
        AppState(final AppState old) {
            this(old.siteSection, old.subSiteSection, old.pageName, old.customData);
        }

        /**
         * Returns the stored Hashtable itself, not a copy, so changes made through it affect every
         * later use of that state. Null when no custom data was given.
         */
        public Map<String, String> getCustomData() {
            return customData;
        }

        public String getPageName() {
            return pageName;
        }

        public String getSiteSection() {
            return siteSection;
        }

        public String getSubSiteSection() {
            return subSiteSection;
        }
    }

    /**
     * A finite list of application actions for tracking and recording analytic information.
     */
    enum AppAction {
        // Events from the Drawer menu.
        TAP_DRAWER_LOGIN("Drawer", "Drawer: Login"),
        TAP_DRAWER_INFORMATION("Drawer", "Drawer: Information"),
        TAP_DRAWER_BOOKINGS("Drawer", "Drawer: BookingInformation"),
        TAP_DRAWER_BOOKMARK("Drawer", "Drawer: Bookmark"),
        TAP_DRAWER_CAMPAIGN("Drawer", "Drawer: Campaign"),
        TAP_DRAWER_SETTING("Drawer", "Drawer: Setting"),
        TAP_DRAWER_HISTORY("Drawer", "Drawer: History"),
        TAP_DRAWER_LOGOUT("Drawer", "Drawer: LogOut"),
        TAP_DRAWER_R_POINT_CARD("Drawer", "Drawer: RPointCard"),
        TAP_DRAWER_HELP("Drawer", "Drawer: Help_Top"),
        TAP_DRAWER_INQUIRY("Drawer", "Drawer: Inquiry"),
        TAP_DRAWER_NOTIFICATION_SETTING("Drawer", "Drawer: NotificationSetting");

        /**
         * A category label such as "Drawer", not an Android Context.
         */
        private final String context;
        private final String actionName;

        AppAction(final String context, final String actionName) {
            this.context = context;
            this.actionName = actionName;
        }

        /**
         * Copies both strings from an action declared earlier, the same way AppState copies older
         * states.
         */
        AppAction(final AppAction action) {
            this(action.context, action.actionName);
        }

        public String getActionName() {
            return actionName;
        }

        public String getContext() {
            return context;
        }
    }
}
