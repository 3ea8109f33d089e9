/*
 * Declares the Dagger component that wires the app's object graph. Dagger generates
 * DaggerApplicationComponent from this interface, and Services builds it from an AppModule
 * instance and hands it out. Every method is a members-injection method: an activity, fragment,
 * adapter, dialog, service or helper that already exists passes itself in. The generated code then
 * assigns that object's @Inject fields and calls its @Inject methods, using bindings from
 * AppModule. Injection must wait for Services.initComponent, because Services.getComponent returns
 * null until then and calling inject through it would throw NullPointerException.
 */
package jp.co.valvilio.travel.andro;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.activity.Discover;
import jp.co.valvilio.travel.andro.activity.Favorite;
import jp.co.valvilio.travel.andro.activity.History;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.KeywordSearch;
import jp.co.valvilio.travel.andro.activity.MapSearch;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.activity.Notifications;
import jp.co.valvilio.travel.andro.activity.Opening;
import jp.co.valvilio.travel.andro.activity.OpeningAppLink;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.ReceiptViewer;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.activity.SearchOptionSetting;
import jp.co.valvilio.travel.andro.activity.Settings;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelDetailList;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepOne;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepTwo;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingPriceDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookingsList;
import jp.co.valvilio.travel.andro.activity.bookings.MyBusBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyCarBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPFlightInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPHotelDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPItineraryCarInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberDetails;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDomesticBookingDetail;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedChildPlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedChildRoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedPlanAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedRoomAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.GalleryTileViewAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelRoomAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.PlanAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanDetailRoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomDetailPlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.vacant.HotelVacancyAdapter;
import jp.co.valvilio.travel.andro.adapter.vacant.MidnightHotelVacancyAdapter;
import jp.co.valvilio.travel.andro.dialog.BaseCustomBottomSheetDialog;
import jp.co.valvilio.travel.andro.dialog.GotoTravelQRCodeBottomDialog;
import jp.co.valvilio.travel.andro.dialog.QRCodeBottomSheetDialog;
import jp.co.valvilio.travel.andro.dialog.ReceiptIssueBottomDialog;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragmentNew;
import jp.co.valvilio.travel.andro.fragments.favorite.FavoriteFragment;
import jp.co.valvilio.travel.andro.fragments.home.BrowsingListFragment;
import jp.co.valvilio.travel.andro.fragments.home.NotificationsListFragment;
import jp.co.valvilio.travel.andro.fragments.home.OtherServiceFragment;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragment;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragmentNew;
import jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.HotelPhotoGalleryFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.map.HotelMapFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListPartsFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListPartsNewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.review.HotelReviewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.RoomListFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailNormalFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTravelGuideFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.HotelTopicSingleFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicFilterFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.BookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;
import jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment;
import jp.co.valvilio.travel.andro.fragments.search.CalendarFragment;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListMidnightFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsMapFragment;
import jp.co.valvilio.travel.andro.fragments.search.MapSearchFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.ControlDomesticSearchResultFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragmentNewUI;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticResearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewSearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.PlanRoomFilterFragment;
import jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;

@Singleton
@Component(modules = AppModule.class)
public interface ApplicationComponent {

    void inject(TopicAttentionDetailFragment nsDetailsFragment);

    void inject(Notifications afterLoadedNsActivity);

    void inject(NotificationsListFragment nsListFragment);

    void inject(KeywordSearch keywordSearch);

    void inject(SearchOptionSetting searchOptionSetting);

    void inject(Campaign campaignActivity);

    /**
     * The plain and New variants are separate classes, so each needs its own overload. Dagger
     * never injects a class through another class's method. A class reached only through a
     * supertype overload gets just the fields that supertype declares.
     */
    void inject(AreaListFragment areaListFragment);

    void inject(AreaListFragmentNew areaListFragment);

    void inject(MapSearch mapSearchActvity);

    void inject(Opening openingActivity);

    void inject(Home homeActivity);

    void inject(BaseMapFragment mapFragment);

    void inject(MidnightHotelSearchResults mhotelSearchResultsActivity);

    void inject(HotelSearchResults hotelSearchResultsActivity);

    void inject(ChargeFragment chargeFragment);

    void inject(PlanRoomFilterFragment planRoomFilterFragment);

    /**
     * The Android framework does not create adapters, so nothing injects them automatically.
     * Whoever constructs one must call inject on it before its injected fields are read.
     */
    void inject(MidnightHotelVacancyAdapter midnightHotelVacancyAdapter);

    void inject(FeaturedPlanAdapter featuredPlanAdapter);

    void inject(FeaturedRoomAdapter featuredRoomAdapter);

    void inject(FeaturedChildPlanListAdapter featuredChildPlanListAdapter);

    void inject(PlanAdapter planAdapter);

    void inject(FeaturedChildRoomListAdapter featuredChildRoomListAdapter);

    void inject(HotelVacancyAdapter hotelVacancyAdapter);

    void inject(RoomListAdapter roomListAdapter);

    void inject(GalleryTileViewAdapter galleryTileViewAdapter);

    void inject(HotelRoomAdapter hotelRoomAdapter);

    void inject(PlanListAdapter planListAdapter);

    void inject(PlanDetailRoomListAdapter planDetailRoomListAdapter);

    void inject(RoomDetailPlanListAdapter roomDetailPlanListAdapter);

    void inject(CalendarFragment calendarFragment);

    void inject(RoomListFragment roomListFragment);

    void inject(NormalCalendarFragment normalCalendarFragment);

    void inject(NormalCalendarFragmentNew normalCalendarFragment);

    void inject(GuestsFragment guestsFragment);

    void inject(AshiatoFragment ashiatoFragment);

    /**
     * Plain helper and manager objects like this one are injected the same way as screens. The
     * caller creates the instance and passes it here, so its fields stay unset until this call
     * returns.
     */
    void inject(AccessTokenUtil accessTokenUtil);

    /**
     * Injecting App itself lets the application object receive bindings. This only works after
     * Services.initComponent has built the component from an AppModule.
     */
    void inject(App app);

    void inject(BookingFragment bookingFragment);

    void inject(Browser browser);

    void inject(PlanDetail planDetail);

    void inject(PlanDetailNew planDetail);

    void inject(Favorite favoriteActivity);

    void inject(FavoriteFragment favoriteFragment);

    void inject(BrowsingListFragment browsingListFragment);

    /**
     * These three form base classes each have an overload. A form subclass injected through a
     * base-typed reference receives only the fields of the base it is typed as. Subclasses listed
     * further down need their own overloads to get their extra fields.
     */
    void inject(NewSearchFormBaseFragment baseSearchFormBaseFragment);

    void inject(SearchFormBaseFragment searchFormBaseFragment);

    void inject(SearchFormBaseFragmentNew searchFormBaseFragment);

    /**
     * SessionManager receives its dependencies from the same component as the screens. So any
     * singleton-scoped binding it uses is the very object those screens get.
     */
    void inject(SessionManager session);

    void inject(SearchBarUtil util);

    void inject(HotelSearchResultsListFragment hotelSearchResultsFragment);

    void inject(HotelSearchResultsListMidnightFragment midnightFragment);

    void inject(DomesticSearchFormFragment searchFragment);

    void inject(DomesticSearchFormFragmentNew searchFragment);

    void inject(DomesticMidnightSearchFormFragment searchFragment);

    void inject(DomesticMidnightSearchFormFragmentNew searchFragment);

    void inject(NewDomesticResearchFormFragment researchFragment);

    void inject(DomesticResearchFormFragmentNewUI researchFragment);

    void inject(DomesticResearchFormFragment researchFragment);

    void inject(History historyActivity);

    void inject(SearchHistoryManager session);

    void inject(SearchHistoryFragment searchHistoryFragment);

    void inject(SearchHistoryFragmentNew searchHistoryFragment);

    void inject(MapSearchFragment mMapSearchFragment);

    void inject(HotelDetailFragment hotelDetailFragment);

    void inject(HotelThemeFragment hotelThemeFragment);

    void inject(HotelTravelGuideFragment hotelTravelGuideFragment);

    /**
     * A drawer subclass passed with its own static type, where an overload exists, gets both its
     * own and its inherited fields. Passed as BaseDrawerActivity, it gets only the inherited ones.
     */
    void inject(BaseDrawerActivity baseDrawerActivity);

    void inject(ReceiptIssueBottomDialog receiptIssueBottomDialog);

    void inject(ReceiptViewer receiptViewer);

    void inject(OpeningAppLink openingAppLink);

    /**
     * The system instantiates an IntentService, so it must call inject on itself before handling
     * any work that reads injected fields.
     */
    void inject(LoginTrackingIntentService loginTrackingIntentService);

    void inject(HotelMapFragment hotelMapFragment);

    void inject(HotelSearchResultsMapFragment MapFragment);

    void inject(TopicListFragment topicListFragment);

    void inject(Settings settings);

    void inject(Discover discover);

    void inject(PlanListPartsFragment planListPartsFragment);

    void inject(PlanListPartsNewFragment planListPartsFragment);

    void inject(HotelDetailNormalFragment hotelDetailNormalFragment);

    void inject(DomesticBookingCancelStepTwo domesticBookingCancelStepTwo);

    void inject(DomesticBookingCancelStepOne domesticBookingCancelStepOne);

    void inject(DomesticBookingCancelDetailList domesticBookingCancelDetailList);

    void inject(MyBookings myBookings);

    void inject(MyBookingsList myBookingsList);

    void inject(DomesticFilterFragment domesticFilterFragment);

    void inject(DomesticSearchFilterFragment domesticSearchFilterFragment);

    void inject(ControlDomesticSearchResultFilterFragment controlDomesticSearchResultFilterFragment);

    void inject(NewDomesticFilterFragment domesticFilterFragment);

    void inject(HotelPhotoGalleryFragment domesticFilterFragment);

    void inject(BaseCustomBottomSheetDialog baseCustomBottomSheetDialog);

    void inject(Hotel hotelActivity);

    void inject(HotelReviewFragment hotelReviewFragment);

    void inject(RoomDetailListActivity roomDetailListActivity);

    void inject(HotelTopicSingleFragment hotelTopicSingleFragment);

    void inject(TopicFilterFragment fragment);

    void inject(DomesticBookingPriceDetail domesticBookingPriceDetail);

    void inject(MyCarBookingFragment myCarBookingFragment);

    void inject(MyBusBookingFragment myBusBookingFragment);

    void inject(MyBusBookingDetail myBusBookingDetail);

    void inject(MyCarBookingDetail myCarBookingDetail);

    void inject(MyDomesticBookingDetail myDomesticBookingDetail);

    void inject(QRCodeBottomSheetDialog qrCodeBottomSheetDialog);

    void inject(GotoTravelQRCodeBottomDialog gotoTravelQRCodeBottomDialog);

    /**
     * Each booking-detail class needs its own overload even when classes share a base, because
     * Dagger generates one injector per declared parameter type.
     */
    void inject(MyDPBookingDetail dpBookingDetail);

    void inject(MyDPItineraryCarInfo dpItineraryCarInfo);

    void inject(MyDPFlightInfo myDPFlightInfo);

    void inject(MyDPMemberInfo myDPMemberInfo);

    void inject(MyDPMemberDetails myDPMemberDetails);

    void inject(MyDPHotelDetail myDPHotelDetail);

    void inject(MyDPBookingFragment myDPBookingFragment);

    void inject(OtherServiceFragment otherServiceFragment);

    /**
     * A new screen or helper that needs injection requires an overload here with its exact type.
     * If none matches, a call to inject either fails to compile or silently binds to a supertype
     * overload, leaving the subclass's fields null.
     */
    void inject(MyBookingFragment myBookingFragment);
}
