package jp.co.valvilio.travel.andro;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Campaign;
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

    void injectTopicAttentionDetailFragment(TopicAttentionDetailFragment nsDetailsFragment);

    void injectNotifications(Notifications afterLoadedNsActivity);

    void injectNotificationsListFragment(NotificationsListFragment nsListFragment);

    void injectKeywordSearch(KeywordSearch keywordSearch);

    void injectSearchOptionSetting(SearchOptionSetting searchOptionSetting);

    void injectCampaign(Campaign campaignActivity);

    void injectAreaListFragment(AreaListFragment areaListFragment);

    void injectAreaListFragmentNew(AreaListFragmentNew areaListFragment);

    void injectMapSearch(MapSearch mapSearchActvity);

    void injectOpening(Opening openingActivity);

    void injectHome(Home homeActivity);

    void injectBaseMapFragment(BaseMapFragment mapFragment);

    void injectMidnightHotelSearchResults(MidnightHotelSearchResults mhotelSearchResultsActivity);

    void injectHotelSearchResults(HotelSearchResults hotelSearchResultsActivity);

    void injectChargeFragment(ChargeFragment chargeFragment);

    void injectPlanRoomFilterFragment(PlanRoomFilterFragment planRoomFilterFragment);

    /**
     * Adapters receive their fields the same way. Dagger never constructs them through these
     * methods, so the code that creates each adapter must call the matching method before using
     * its injected fields.
     */
    void injectMidnightHotelVacancyAdapter(MidnightHotelVacancyAdapter midnightHotelVacancyAdapter);

    void injectFeaturedPlanAdapter(FeaturedPlanAdapter featuredPlanAdapter);

    void injectFeaturedRoomAdapter(FeaturedRoomAdapter featuredRoomAdapter);

    void injectFeaturedChildPlanListAdapter(FeaturedChildPlanListAdapter featuredChildPlanListAdapter);

    void injectPlanAdapter(PlanAdapter planAdapter);

    void injectFeaturedChildRoomListAdapter(FeaturedChildRoomListAdapter featuredChildRoomListAdapter);

    void injectHotelVacancyAdapter(HotelVacancyAdapter hotelVacancyAdapter);

    void injectRoomListAdapter(RoomListAdapter roomListAdapter);

    void injectGalleryTileViewAdapter(GalleryTileViewAdapter galleryTileViewAdapter);

    void injectHotelRoomAdapter(HotelRoomAdapter hotelRoomAdapter);

    void injectPlanListAdapter(PlanListAdapter planListAdapter);

    void injectPlanDetailRoomListAdapter(PlanDetailRoomListAdapter planDetailRoomListAdapter);

    void injectRoomDetailPlanListAdapter(RoomDetailPlanListAdapter roomDetailPlanListAdapter);

    void injectCalendarFragment(CalendarFragment calendarFragment);

    void injectRoomListFragment(RoomListFragment roomListFragment);

    void injectNormalCalendarFragment(NormalCalendarFragment normalCalendarFragment);

    void injectNormalCalendarFragmentNew(NormalCalendarFragmentNew normalCalendarFragment);

    void injectGuestsFragment(GuestsFragment guestsFragment);

    void injectAshiatoFragment(AshiatoFragment ashiatoFragment);

    /**
     * AccessTokenUtil, SessionManager, SearchBarUtil and SearchHistoryManager are also handed in
     * as existing objects. Injecting fills their fields but does not add the object to the graph.
     * Other classes asking for that type are therefore not given this instance.
     */
    void injectAccessTokenUtil(AccessTokenUtil accessTokenUtil);

    /**
     * Reaching any method here through Services.getComponent requires initComponent to have run
     * first. Before that the getter returns null, and the call throws NullPointerException.
     */
    void injectApp(App app);

    void injectBookingFragment(BookingFragment bookingFragment);

    void injectBrowser(Browser browser);

    void injectPlanDetail(PlanDetail planDetail);

    void injectPlanDetailNew(PlanDetailNew planDetail);

    void injectFavorite(Favorite favoriteActivity);

    void injectFavoriteFragment(FavoriteFragment favoriteFragment);

    void injectBrowsingListFragment(BrowsingListFragment browsingListFragment);

    /**
     * As with the other base types, subclasses passed to these three methods get only the members
     * these base classes declare. The older and New base forms are separate types, which is why
     * each one is listed.
     */
    void injectNewSearchFormBaseFragment(NewSearchFormBaseFragment baseSearchFormBaseFragment);

    void injectSearchFormBaseFragment(SearchFormBaseFragment searchFormBaseFragment);

    void injectSearchFormBaseFragmentNew(SearchFormBaseFragmentNew searchFormBaseFragment);

    void injectSessionManager(SessionManager session);

    void injectSearchBarUtil(SearchBarUtil util);

    void injectHotelSearchResultsListFragment(HotelSearchResultsListFragment hotelSearchResultsFragment);

    void injectHotelSearchResultsListMidnightFragment(HotelSearchResultsListMidnightFragment midnightFragment);

    void injectDomesticSearchFormFragment(DomesticSearchFormFragment searchFragment);

    void injectDomesticSearchFormFragmentNew(DomesticSearchFormFragmentNew searchFragment);

    void injectDomesticMidnightSearchFormFragment(DomesticMidnightSearchFormFragment searchFragment);

    void injectDomesticMidnightSearchFormFragmentNew(DomesticMidnightSearchFormFragmentNew searchFragment);

    void injectNewDomesticResearchFormFragment(NewDomesticResearchFormFragment researchFragment);

    void injectDomesticResearchFormFragmentNewUI(DomesticResearchFormFragmentNewUI researchFragment);

    void injectDomesticResearchFormFragment(DomesticResearchFormFragment researchFragment);

    void injectHistory(History historyActivity);

    void injectSearchHistoryManager(SearchHistoryManager session);

    void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);

    void injectSearchHistoryFragmentNew(SearchHistoryFragmentNew searchHistoryFragment);

    void injectMapSearchFragment(MapSearchFragment mMapSearchFragment);

    void injectHotelDetailFragment(HotelDetailFragment hotelDetailFragment);

    void injectHotelThemeFragment(HotelThemeFragment hotelThemeFragment);

    void injectHotelTravelGuideFragment(HotelTravelGuideFragment hotelTravelGuideFragment);

    /**
     * BaseDrawerActivity is a base class. An activity injected only through this method gets just
     * the members that BaseDrawerActivity and its supertypes declare.
     */
    void injectBaseDrawerActivity(BaseDrawerActivity baseDrawerActivity);

    void injectReceiptIssueBottomDialog(ReceiptIssueBottomDialog receiptIssueBottomDialog);

    void injectReceiptViewer(ReceiptViewer receiptViewer);

    void injectOpeningAppLink(OpeningAppLink openingAppLink);

    void injectLoginTrackingIntentService(LoginTrackingIntentService loginTrackingIntentService);

    void injectHotelMapFragment(HotelMapFragment hotelMapFragment);

    void injectHotelSearchResultsMapFragment(HotelSearchResultsMapFragment MapFragment);

    void injectTopicListFragment(TopicListFragment topicListFragment);

    void injectSettings(Settings settings);

    void injectPlanListPartsFragment(PlanListPartsFragment planListPartsFragment);

    void injectPlanListPartsNewFragment(PlanListPartsNewFragment planListPartsFragment);

    void injectHotelDetailNormalFragment(HotelDetailNormalFragment hotelDetailNormalFragment);

    void injectDomesticBookingCancelStepTwo(DomesticBookingCancelStepTwo domesticBookingCancelStepTwo);

    void injectDomesticBookingCancelStepOne(DomesticBookingCancelStepOne domesticBookingCancelStepOne);

    void injectDomesticBookingCancelDetailList(DomesticBookingCancelDetailList domesticBookingCancelDetailList);

    void injectMyBookings(MyBookings myBookings);

    void injectMyBookingsList(MyBookingsList myBookingsList);

    void injectDomesticFilterFragment(DomesticFilterFragment domesticFilterFragment);

    void injectDomesticSearchFilterFragment(DomesticSearchFilterFragment domesticSearchFilterFragment);

    void injectControlDomesticSearchResultFilterFragment(ControlDomesticSearchResultFilterFragment controlDomesticSearchResultFilterFragment);

    void injectNewDomesticFilterFragment(NewDomesticFilterFragment domesticFilterFragment);

    void injectHotelPhotoGalleryFragment(HotelPhotoGalleryFragment domesticFilterFragment);

    void injectBaseCustomBottomSheetDialog(BaseCustomBottomSheetDialog baseCustomBottomSheetDialog);

    void injectHotel(Hotel hotelActivity);

    void injectHotelReviewFragment(HotelReviewFragment hotelReviewFragment);

    void injectRoomDetailListActivity(RoomDetailListActivity roomDetailListActivity);

    void injectHotelTopicSingleFragment(HotelTopicSingleFragment hotelTopicSingleFragment);

    void injectTopicFilterFragment(TopicFilterFragment fragment);

    void injectDomesticBookingPriceDetail(DomesticBookingPriceDetail domesticBookingPriceDetail);

    void injectMyCarBookingFragment(MyCarBookingFragment myCarBookingFragment);

    void injectMyBusBookingFragment(MyBusBookingFragment myBusBookingFragment);

    void injectMyBusBookingDetail(MyBusBookingDetail myBusBookingDetail);

    void injectMyCarBookingDetail(MyCarBookingDetail myCarBookingDetail);

    void injectMyDomesticBookingDetail(MyDomesticBookingDetail myDomesticBookingDetail);

    void injectQRCodeBottomSheetDialog(QRCodeBottomSheetDialog qrCodeBottomSheetDialog);

    void injectMyDPBookingDetail(MyDPBookingDetail dpBookingDetail);

    void injectMyDPItineraryCarInfo(MyDPItineraryCarInfo dpItineraryCarInfo);

    void injectMyDPFlightInfo(MyDPFlightInfo myDPFlightInfo);

    void injectMyDPMemberInfo(MyDPMemberInfo myDPMemberInfo);

    void injectMyDPMemberDetails(MyDPMemberDetails myDPMemberDetails);

    void injectMyDPHotelDetail(MyDPHotelDetail myDPHotelDetail);

    void injectMyDPBookingFragment(MyDPBookingFragment myDPBookingFragment);

    void injectOtherServiceFragment(OtherServiceFragment otherServiceFragment);

    void injectMyBookingFragment(MyBookingFragment myBookingFragment);
}
