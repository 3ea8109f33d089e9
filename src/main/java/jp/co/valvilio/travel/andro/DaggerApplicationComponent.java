/*
 * Wires the app's shared objects together with Dagger and fills the injected members of its
 * screens, fragments, adapters, dialogs and helpers. A Builder collects six modules, supplying
 * defaults for any not given, and build() creates ApplicationComponentImpl, whose constructor runs
 * initialize to link each module factory into a provider field. Each inject(...) overload then
 * passes provider values to the target class's _MembersInjector helpers, usually through a private
 * injectX method. Most providers are wrapped in DoubleCheck, so within one component every get()
 * returns the object made on the first call; application, context and staging are not wrapped.
 * Task factories and ConfigurationApi are created anew for each injection and hold providers
 * rather than resolved values.
 */
package jp.co.valvilio.travel.andro;

import android.app.Application;
import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.sdtd.discover.DiscoverManager;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Browser_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Campaign;
import jp.co.valvilio.travel.andro.activity.Campaign_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Discover;
import jp.co.valvilio.travel.andro.activity.Discover_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Favorite;
import jp.co.valvilio.travel.andro.activity.Favorite_MembersInjector;
import jp.co.valvilio.travel.andro.activity.History;
import jp.co.valvilio.travel.andro.activity.History_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Home;
import jp.co.valvilio.travel.andro.activity.Home_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Hotel_MembersInjector;
import jp.co.valvilio.travel.andro.activity.KeywordSearch;
import jp.co.valvilio.travel.andro.activity.KeywordSearch_MembersInjector;
import jp.co.valvilio.travel.andro.activity.MapSearch;
import jp.co.valvilio.travel.andro.activity.MapSearch_MembersInjector;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults;
import jp.co.valvilio.travel.andro.activity.MidnightHotelSearchResults_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Notifications;
import jp.co.valvilio.travel.andro.activity.Notifications_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Opening;
import jp.co.valvilio.travel.andro.activity.OpeningAppLink;
import jp.co.valvilio.travel.andro.activity.OpeningAppLink_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Opening_MembersInjector;
import jp.co.valvilio.travel.andro.activity.PlanDetail;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew;
import jp.co.valvilio.travel.andro.activity.PlanDetailNew_MembersInjector;
import jp.co.valvilio.travel.andro.activity.PlanDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.ReceiptViewer;
import jp.co.valvilio.travel.andro.activity.ReceiptViewer_MembersInjector;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity;
import jp.co.valvilio.travel.andro.activity.RoomDetailListActivity_MembersInjector;
import jp.co.valvilio.travel.andro.activity.SearchOptionSetting;
import jp.co.valvilio.travel.andro.activity.SearchOptionSetting_MembersInjector;
import jp.co.valvilio.travel.andro.activity.Settings;
import jp.co.valvilio.travel.andro.activity.Settings_MembersInjector;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity;
import jp.co.valvilio.travel.andro.activity.base.BaseDrawerActivity_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelDetailList;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelDetailList_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepOne;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepOne_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepTwo;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingCancelStepTwo_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingPriceDetail;
import jp.co.valvilio.travel.andro.activity.bookings.DomesticBookingPriceDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookingsList;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookingsList_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyBookings_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyBusBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyBusBookingDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyCarBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyCarBookingDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPBookingDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPFlightInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPFlightInfo_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPHotelDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPHotelDetail_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPItineraryCarInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPItineraryCarInfo_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberDetails;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberDetails_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberInfo;
import jp.co.valvilio.travel.andro.activity.bookings.MyDPMemberInfo_MembersInjector;
import jp.co.valvilio.travel.andro.activity.bookings.MyDomesticBookingDetail;
import jp.co.valvilio.travel.andro.activity.bookings.MyDomesticBookingDetail_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.PlanBaseAdapter_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedBaseAdapter_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedChildListBaseAdapter_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedChildPlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedChildRoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedPlanAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.FeaturedRoomAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.GalleryTileViewAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.GalleryTileViewAdapter_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.hotel.HotelRoomAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.PlanAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanDetailRoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.plan.PlanListAdapter_MembersInjector;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomDetailPlanListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.room.RoomListAdapter;
import jp.co.valvilio.travel.andro.adapter.vacant.HotelVacancyAdapter;
import jp.co.valvilio.travel.andro.adapter.vacant.MidnightHotelVacancyAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsModule;
import jp.co.valvilio.travel.andro.analytics.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.ConfigurationApi;
import jp.co.valvilio.travel.andro.api.ConfigurationApi_Factory;
import jp.co.valvilio.travel.andro.api.ConfigurationApi_MembersInjector;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideDiscoverManagerFactory;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideIdInformationClientFactory;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideLoginManagerFactory;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideLoginServiceFactory;
import jp.co.valvilio.travel.andro.common.remsdk.RemsdkModule_ProvideMemberInformationClientFactory;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule_ProvideCacheFactory;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule_ProvideNetworkFactory;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule_ProvideQueueFactory;
import jp.co.valvilio.travel.andro.common.volley.VolleyModule_ProvidesHurlStackFactory;
import jp.co.valvilio.travel.andro.dialog.BaseCustomBottomSheetDialog;
import jp.co.valvilio.travel.andro.dialog.BaseCustomBottomSheetDialog_MembersInjector;
import jp.co.valvilio.travel.andro.dialog.GotoTravelQRCodeBottomDialog;
import jp.co.valvilio.travel.andro.dialog.GotoTravelQRCodeBottomDialog_MembersInjector;
import jp.co.valvilio.travel.andro.dialog.QRCodeBottomSheetDialog;
import jp.co.valvilio.travel.andro.dialog.QRCodeBottomSheetDialog_MembersInjector;
import jp.co.valvilio.travel.andro.dialog.ReceiptIssueBottomDialog;
import jp.co.valvilio.travel.andro.dialog.ReceiptIssueBottomDialog_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragmentNew_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.area.AreaListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment;
import jp.co.valvilio.travel.andro.fragments.base.BaseMapFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.base.BookingBaseListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragmentNew;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragmentNew_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.base.SearchFormBaseFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.favorite.FavoriteFragment;
import jp.co.valvilio.travel.andro.fragments.favorite.FavoriteFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.home.BrowsingListFragment;
import jp.co.valvilio.travel.andro.fragments.home.BrowsingListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.home.NotificationsListFragment;
import jp.co.valvilio.travel.andro.fragments.home.NotificationsListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.home.OtherServiceFragment;
import jp.co.valvilio.travel.andro.fragments.home.OtherServiceFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragment;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragmentNew;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragmentNew_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.home.SearchHistoryFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.HotelPhotoGalleryFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.gallery.HotelPhotoGalleryFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.map.HotelMapFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.map.HotelMapFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListPartsFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListPartsFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.planlist.PlanListPartsNewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.review.HotelReviewFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.review.HotelReviewFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.room.RoomListFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.room.RoomListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailNormalFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelDetailNormalFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelThemeFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTravelGuideFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.HotelTravelGuideFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.HotelTopicSingleFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.HotelTopicSingleFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicFilterFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicFilterFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.top.topic.TopicListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.mybooking.BookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.BookingFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBookingFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyBusBookingFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyCarBookingFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment;
import jp.co.valvilio.travel.andro.fragments.mybooking.MyDPBookingFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment;
import jp.co.valvilio.travel.andro.fragments.retarget.AshiatoFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.CalendarFragment;
import jp.co.valvilio.travel.andro.fragments.search.CalendarFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment;
import jp.co.valvilio.travel.andro.fragments.search.ChargeFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment;
import jp.co.valvilio.travel.andro.fragments.search.GuestsFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListMidnightFragment;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsListMidnightFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.HotelSearchResultsMapFragment;
import jp.co.valvilio.travel.andro.fragments.search.MapSearchFragment;
import jp.co.valvilio.travel.andro.fragments.search.MapSearchFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragmentNew_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.NormalCalendarFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.ControlDomesticSearchResultFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.ControlDomesticSearchResultFilterFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticFilterFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticMidnightSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragmentNewUI;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragmentNewUI_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticResearchFormFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFilterFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.DomesticSearchFormFragmentNew;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticFilterFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticFilterFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticResearchFormFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewDomesticResearchFormFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.NewSearchFormBaseFragment;
import jp.co.valvilio.travel.andro.fragments.search.form.NewSearchFormBaseFragment_MembersInjector;
import jp.co.valvilio.travel.andro.fragments.search.form.PlanRoomFilterFragment;
import jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService;
import jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService_MembersInjector;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager_MembersInjector;
import jp.co.valvilio.travel.andro.manager.SearchHistoryModule;
import jp.co.valvilio.travel.andro.manager.SearchHistoryModule_ProvideSearchHistoryManagerFactory;
import jp.co.valvilio.travel.andro.manager.SearchHistoryModule_ProvideSessionManagerFactory;
import jp.co.valvilio.travel.andro.manager.SessionManager;
import jp.co.valvilio.travel.andro.manager.SessionManager_MembersInjector;
import jp.co.valvilio.travel.andro.permission.PermissionModule;
import jp.co.valvilio.travel.andro.permission.PermissionModule_ProvideLocationPermissionCheckerFactory;
import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;
import jp.co.valvilio.travel.andro.task.BusBookingListTaskFactory;
import jp.co.valvilio.travel.andro.task.DPBookingListTaskFactory;
import jp.co.valvilio.travel.andro.task.DPQRCodeTaskFactory;
import jp.co.valvilio.travel.andro.task.DomesticBookingInfoTaskFactory;
import jp.co.valvilio.travel.andro.task.GetPriceDetailTaskFactory;
import jp.co.valvilio.travel.andro.task.MyBookingListTaskFactory;
import jp.co.valvilio.travel.andro.task.MyCarBookingListTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.DeleteAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.GetAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.ashiato.PutAshiatoTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.DeleteSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.GetSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.PutSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil_MembersInjector;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;
import jp.co.valvilio.travel.andro.util.SearchBarUtil_MembersInjector;

/**
 * Entry point of the component; it holds no state and cannot be instantiated, so the only way to
 * obtain an ApplicationComponent is builder() followed by Builder.build().
 */
public final class DaggerApplicationComponent {

  /**
   * Private so this class stays a holder for builder() and the nested types; nothing else can
   * create it.
   */
  private DaggerApplicationComponent() {}

  /**
   * Returns a fresh Builder on each call, so separate callers never share module choices; every
   * component built this way has its own provider caches and therefore its own copies of the
   * shared objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for one component. Only AppModule can be supplied from outside; the other
   * five fields have no setter, so build() creates them with their no-argument constructors in
   * every case.
   */
  public static final class Builder {

    /**
     * Null until appModule(...) is called or build() fills in a default. build() writes its
     * defaults back into these fields, so a second build() on the same builder reuses the same
     * module objects.
     */
    private AppModule appModule;
    /**
     * This field and the four after it are only ever set inside build(); they exist so build() can
     * pass all six modules to the component in one call.
     */
    private VolleyModule volleyModule;
    private RemsdkModule remsdkModule;
    private SearchHistoryModule searchHistoryModule;
    private AnalyticsModule analyticsModule;
    private PermissionModule permissionModule;

    /**
     * Private so that builder() is the single way to get a Builder.
     */
    private Builder() {}

    /**
     * Stores the module for build() to use. Preconditions.checkNotNull throws NullPointerException
     * on null, so a null argument fails here instead of being quietly replaced by the default
     * AppModule later. Returns this for chaining, as in builder().appModule(m).build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces every still-null module with a fresh default and hands all six to a new component.
     * Calling build() twice on one builder yields two components that share module instances but
     * keep separate DoubleCheck caches, so each component makes its own copy of every wrapped
     * dependency.
     */
    public ApplicationComponent build() {
      // Only the default is created here; a module given through appModule(...) is kept as passed.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // VolleyModule backs the cache, HurlStack, network and request queue providers.
      if (volleyModule == null) {
        this.volleyModule = new VolleyModule();
      }
      // RemsdkModule backs the login manager, login service, member and ID information clients and
      // the discover manager.
      if (remsdkModule == null) {
        this.remsdkModule = new RemsdkModule();
      }
      // SearchHistoryModule backs both sessionManager and searchHistoryManager.
      if (searchHistoryModule == null) {
        this.searchHistoryModule = new SearchHistoryModule();
      }
      // AnalyticsModule backs the single tracker that most injectors here hand out.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // PermissionModule backs the permission checker shared by map, search and result screens.
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      // Argument order must match the constructor's parameter order; at this point all six modules
      // are non-null.
      return new ApplicationComponentImpl(appModule, volleyModule, remsdkModule, searchHistoryModule, analyticsModule, permissionModule);
    }
  }

  /**
   * Holds one provider per shared dependency and implements every inject(...) overload of
   * ApplicationComponent. Providers are only linked during construction, not called: nothing is
   * created until the first get(), and for DoubleCheck-wrapped providers that first result is then
   * kept for the lifetime of this component.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl self = this;

    /**
     * application, context and staging are not wrapped in DoubleCheck, so any caching of their
     * values depends on AppModule alone.
     */
    private Provider<Application> application;

    private Provider<Context> context;

    /**
     * Needed only by the requestQueue factory; being DoubleCheck-wrapped, it yields one Cache per
     * component.
     */
    private Provider<Cache> cache;

    private Provider<Boolean> staging;

    /**
     * The same HurlStack reaches both loginManager and network, because the wrapped provider
     * returns the first instance to every later caller.
     */
    private Provider<HurlStack> hurlStack;

    /**
     * Made from context, staging and hurlStack; within this component its only consumer is the
     * loginService factory.
     */
    private Provider<LoginManager> loginManager;

    /**
     * The most widely shared dependency here: screens receive its value directly, while every task
     * factory receives this provider itself and resolves it later.
     */
    private Provider<LoginService> loginService;

    /**
     * Made from loginService and hurlStack, so the first network request for a Network also brings
     * the login chain into existence.
     */
    private Provider<Network> network;

    /**
     * Depends on cache and network; the first requestQueue.get() therefore creates whichever of
     * cache, hurlStack, loginManager, loginService and network do not yet exist.
     */
    private Provider<RequestQueue> requestQueue;

    /**
     * Made from application only. Many injectors pass it to one object twice, once through a
     * base-class injector and once through the subclass's; both receive the same cached tracker.
     */
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Made from application only and shared by the map, search form and search result classes.
     */
    private Provider<TravelPermissionChecker> permissionChecker;

    /**
     * Made from staging; it and idInformationClient are injected together into every screen that
     * goes through the BaseDrawerActivity injector.
     */
    private Provider<MemberInformationClient> memberInformationClient;

    /**
     * Made from staging, like memberInformationClient, and injected alongside it.
     */
    private Provider<IdInformationClient> idInformationClient;

    /**
     * Made from context alone; the separate inject(SessionManager) overload can set a travelClient
     * on any SessionManager passed to it.
     */
    private Provider<SessionManager> sessionManager;

    /**
     * Made from AppModule and staging; handed to hotel screens directly and, as a provider, to
     * each GetPriceDetailTaskFactory.
     */
    private Provider<TravelClient> travelClient;

    /**
     * Made from context alone; inject(SearchHistoryManager) separately gives a passed instance its
     * login service and three task factories.
     */
    private Provider<SearchHistoryManager> searchHistoryManager;

    /**
     * Declared as javax.inject.Provider rather than dagger.internal.Provider like the other
     * fields, yet assigned a DoubleCheck-wrapped provider all the same; only inject(Discover)
     * reads it.
     */
    private javax.inject.Provider<DiscoverManager> discoverManager;

    /**
     * Links all providers before the constructor returns, so every field is set before any
     * inject(...) call can reach it.
     */
    private ApplicationComponentImpl(AppModule appModule, VolleyModule volleyModule, RemsdkModule remsdkModule, SearchHistoryModule searchHistoryModule, AnalyticsModule analyticsModule, PermissionModule permissionModule) {

      // The constructor does nothing besides this call; all wiring and its ordering live in
      // initialize.
      initialize(appModule, volleyModule, remsdkModule, searchHistoryModule, analyticsModule, permissionModule);

    }

    /**
     * Assigns each provider field. Every create(...) call receives the current values of the
     * fields passed to it, so a dependency must be assigned on an earlier line: moving the cache
     * line below requestQueue, for example, would pass null into VolleyModule_ProvideQueueFactory
     * and fail only at the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final VolleyModule volleyModule, final RemsdkModule remsdkModule, final SearchHistoryModule searchHistoryModule, final AnalyticsModule analyticsModule, final PermissionModule permissionModule) {

      // First because context, analyticsTracker and permissionChecker all take this provider.
      this.application = AppModule_ProvidesApplicationFactory.create(appModule);

      // Built from application; cache, loginManager, sessionManager, searchHistoryManager and
      // discoverManager all take this provider, so it must precede them.
      this.context = AppModule_ProvidesContextFactory.create(appModule, application);

      // DoubleCheck.provider makes the first get() run the factory and every later get() return
      // that same object, with locking so concurrent first calls still produce a single Cache.
      this.cache = DoubleCheck.provider(VolleyModule_ProvideCacheFactory.create(volleyModule, context));

      // staging is used without DoubleCheck.provider, like application and context, while most later
      // providers are wrapped. loginManager, memberInformationClient, idInformationClient and
      // travelClient all take this same provider. Whatever value AppModule gives reaches all four
      // together.
      this.staging = AppModule_ProvidesStagingFactory.create(appModule);

      // Depends on nothing but the module, so it only has to come before loginManager and network,
      // which both take it.
      this.hurlStack = DoubleCheck.provider(VolleyModule_ProvidesHurlStackFactory.create(volleyModule));

      // Needs context, staging and hurlStack, all assigned above.
      this.loginManager = DoubleCheck.provider(RemsdkModule_ProvideLoginManagerFactory.create(remsdkModule, context, staging, hurlStack));

      // Depends on loginManager alone; network, requestQueue and every task factory sit downstream
      // of it.
      this.loginService = DoubleCheck.provider(RemsdkModule_ProvideLoginServiceFactory.create(remsdkModule, loginManager));

      // Takes the login service and the same hurlStack given to loginManager, so login and network
      // traffic share one HTTP stack object.
      this.network = DoubleCheck.provider(VolleyModule_ProvideNetworkFactory.create(volleyModule, loginService, hurlStack));

      // Last link of the Volley chain; it needs cache and network assigned first.
      this.requestQueue = DoubleCheck.provider(VolleyModule_ProvideQueueFactory.create(volleyModule, cache, network));

      // Needs only application, so its place after the Volley chain adds no ordering constraint.
      this.analyticsTracker = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsTrackerFactory.create(analyticsModule, application));

      // Same single dependency on application as analyticsTracker.
      this.permissionChecker = DoubleCheck.provider(PermissionModule_ProvideLocationPermissionCheckerFactory.create(permissionModule, application));

      // Takes staging only, the same provider loginManager received.
      this.memberInformationClient = DoubleCheck.provider(RemsdkModule_ProvideMemberInformationClientFactory.create(remsdkModule, staging));

      // Takes staging only, like memberInformationClient.
      this.idInformationClient = DoubleCheck.provider(RemsdkModule_ProvideIdInformationClientFactory.create(remsdkModule, staging));

      // Takes context only; wiring it creates no link to the login chain.
      this.sessionManager = DoubleCheck.provider(SearchHistoryModule_ProvideSessionManagerFactory.create(searchHistoryModule, context));

      // AppModule supplies the client from staging; the module instance is the one the Builder
      // kept or defaulted.
      this.travelClient = DoubleCheck.provider(AppModule_ProvidesTravelClientFactory.create(appModule, staging));

      // Same inputs as sessionManager, but a separate provider with its own cache.
      this.searchHistoryManager = DoubleCheck.provider(SearchHistoryModule_ProvideSearchHistoryManagerFactory.create(searchHistoryModule, context));

      // Takes context and staging; assigned last and read only by inject(Discover).
      this.discoverManager = DoubleCheck.provider(RemsdkModule_ProvideDiscoverManagerFactory.create(remsdkModule, context, staging));

    }

    /**
     * App receives requestQueue, analyticsTracker and permissionChecker; the requestQueue.get()
     * inside brings the whole Volley and login chain into existence if it does not exist yet.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Sets travelClient on the SessionManager passed in, which need not be the instance the
     * sessionManager provider holds.
     */
    @Override
    public void inject(SessionManager sessionManager) {
      injectSessionManager(sessionManager);
    }

    /**
     * Opening gets a ConfigurationApi built for this call plus the shared session manager.
     */
    @Override
    public void inject(Opening opening) {
      injectOpening(opening);
    }

    /**
     * Same two members as Opening, with a separate ConfigurationApi instance.
     */
    @Override
    public void inject(OpeningAppLink openingAppLink) {
      injectOpeningAppLink(openingAppLink);
    }

    /**
     * Home goes through the drawer-activity members first, then its own tracker and permission
     * checker.
     */
    @Override
    public void inject(Home home) {
      injectHome(home);
    }

    @Override
    public void inject(Campaign campaign) {
      injectCampaign(campaign);
    }

    @Override
    public void inject(History history) {
      injectHistory(history);
    }

    @Override
    public void inject(Favorite favorite) {
      injectFavorite(favorite);
    }

    @Override
    public void inject(Notifications notifications) {
      injectNotifications(notifications);
    }

    @Override
    public void inject(Settings settings) {
      injectSettings(settings);
    }

    /**
     * Unlike most overloads this one sets its single member inline; the first call creates the
     * DiscoverManager and later calls reuse it.
     */
    @Override
    public void inject(Discover discover) {
      Discover_MembersInjector.injectDiscoverManager(discover, discoverManager.get());
    }

    /**
     * MyBookings gets the drawer-activity members plus its own tracker.
     */
    @Override
    public void inject(MyBookings myBookings) {
      injectMyBookings(myBookings);
    }

    /**
     * MyBookingsList gets only a tracker, without the drawer-activity members that MyBookings
     * receives.
     */
    @Override
    public void inject(MyBookingsList myBookingsList) {
      injectMyBookingsList(myBookingsList);
    }

    @Override
    public void inject(Browser browser) {
      injectBrowser(browser);
    }

    /**
     * PlanDetail and PlanDetailNew receive the same three members, in a different call order that
     * has no effect since each call sets a distinct member.
     */
    @Override
    public void inject(PlanDetail planDetail) {
      injectPlanDetail(planDetail);
    }

    @Override
    public void inject(PlanDetailNew planDetailNew) {
      injectPlanDetailNew(planDetailNew);
    }

    /**
     * Hotel is the activity that receives the most members here, including two task factories
     * created for this call.
     */
    @Override
    public void inject(Hotel hotel) {
      injectHotel(hotel);
    }

    @Override
    public void inject(HotelSearchResults hotelSearchResults) {
      injectHotelSearchResults(hotelSearchResults);
    }

    @Override
    public void inject(MidnightHotelSearchResults midnightHotelSearchResults) {
      injectMidnightHotelSearchResults(midnightHotelSearchResults);
    }

    @Override
    public void inject(SearchOptionSetting searchOptionSetting) {
      injectSearchOptionSetting(searchOptionSetting);
    }

    @Override
    public void inject(KeywordSearch keywordSearch) {
      injectKeywordSearch(keywordSearch);
    }

    @Override
    public void inject(MapSearch mapSearch) {
      injectMapSearch(mapSearch);
    }

    @Override
    public void inject(RoomDetailListActivity roomDetailListActivity) {
      injectRoomDetailListActivity(roomDetailListActivity);
    }

    @Override
    public void inject(ReceiptViewer receiptViewer) {
      injectReceiptViewer(receiptViewer);
    }

    /**
     * Each of the booking-detail overloads below touches analyticsTracker, so none of them forces
     * the Volley chain unless its injector also asks for the login service or queue.
     */
    @Override
    public void inject(MyBusBookingDetail myBusBookingDetail) {
      injectMyBusBookingDetail(myBusBookingDetail);
    }

    @Override
    public void inject(MyCarBookingDetail myCarBookingDetail) {
      injectMyCarBookingDetail(myCarBookingDetail);
    }

    @Override
    public void inject(MyDomesticBookingDetail myDomesticBookingDetail) {
      injectMyDomesticBookingDetail(myDomesticBookingDetail);
    }

    @Override
    public void inject(MyDPFlightInfo myDPFlightInfo) {
      injectMyDPFlightInfo(myDPFlightInfo);
    }

    @Override
    public void inject(MyDPHotelDetail myDPHotelDetail) {
      injectMyDPHotelDetail(myDPHotelDetail);
    }

    @Override
    public void inject(MyDPItineraryCarInfo myDPItineraryCarInfo) {
      injectMyDPItineraryCarInfo(myDPItineraryCarInfo);
    }

    @Override
    public void inject(MyDPMemberInfo myDPMemberInfo) {
      injectMyDPMemberInfo(myDPMemberInfo);
    }

    @Override
    public void inject(MyDPMemberDetails myDPMemberDetails) {
      injectMyDPMemberDetails(myDPMemberDetails);
    }

    @Override
    public void inject(MyDPBookingDetail myDPBookingDetail) {
      injectMyDPBookingDetail(myDPBookingDetail);
    }

    /**
     * The three cancel screens each receive a new DomesticBookingInfoTaskFactory on every call.
     */
    @Override
    public void inject(DomesticBookingCancelDetailList domesticBookingCancelDetailList) {
      injectDomesticBookingCancelDetailList(domesticBookingCancelDetailList);
    }

    @Override
    public void inject(DomesticBookingCancelStepOne domesticBookingCancelStepOne) {
      injectDomesticBookingCancelStepOne(domesticBookingCancelStepOne);
    }

    @Override
    public void inject(DomesticBookingCancelStepTwo domesticBookingCancelStepTwo) {
      injectDomesticBookingCancelStepTwo(domesticBookingCancelStepTwo);
    }

    @Override
    public void inject(DomesticBookingPriceDetail domesticBookingPriceDetail) {
      injectDomesticBookingPriceDetail(domesticBookingPriceDetail);
    }

    /**
     * Adapters are injected the same way as screens: the caller passes the instance and its
     * members are set in place.
     */
    @Override
    public void inject(PlanDetailRoomListAdapter planDetailRoomListAdapter) {
      injectPlanDetailRoomListAdapter(planDetailRoomListAdapter);
    }

    @Override
    public void inject(SearchHistoryFragment searchHistoryFragment) {
      injectSearchHistoryFragment(searchHistoryFragment);
    }

    @Override
    public void inject(GuestsFragment guestsFragment) {
      injectGuestsFragment(guestsFragment);
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
      injectCalendarFragment(calendarFragment);
    }

    @Override
    public void inject(NormalCalendarFragment normalCalendarFragment) {
      injectNormalCalendarFragment(normalCalendarFragment);
    }

    @Override
    public void inject(ChargeFragment chargeFragment) {
      injectChargeFragment(chargeFragment);
    }

    @Override
    public void inject(HotelSearchResultsListFragment hotelSearchResultsListFragment) {
      injectHotelSearchResultsListFragment(hotelSearchResultsListFragment);
    }

    @Override
    public void inject(HotelSearchResultsListMidnightFragment hotelSearchResultsListMidnightFragment) {
      injectHotelSearchResultsListMidnightFragment(hotelSearchResultsListMidnightFragment);
    }

    @Override
    public void inject(HotelSearchResultsMapFragment hotelSearchResultsMapFragment) {
      injectHotelSearchResultsMapFragment(hotelSearchResultsMapFragment);
    }

    @Override
    public void inject(MapSearchFragment mapSearchFragment) {
      injectMapSearchFragment(mapSearchFragment);
    }

    /**
     * The search-form overloads below split by base class: older forms use the
     * SearchFormBaseFragment injector, "New" variants use SearchFormBaseFragmentNew's, and the
     * NewUI research form uses NewSearchFormBaseFragment's.
     */
    @Override
    public void inject(SearchFormBaseFragment searchFormBaseFragment) {
      injectSearchFormBaseFragment(searchFormBaseFragment);
    }

    @Override
    public void inject(DomesticSearchFormFragment domesticSearchFormFragment) {
      injectDomesticSearchFormFragment(domesticSearchFormFragment);
    }

    @Override
    public void inject(DomesticSearchFormFragmentNew domesticSearchFormFragmentNew) {
      injectDomesticSearchFormFragmentNew(domesticSearchFormFragmentNew);
    }

    @Override
    public void inject(DomesticMidnightSearchFormFragment domesticMidnightSearchFormFragment) {
      injectDomesticMidnightSearchFormFragment(domesticMidnightSearchFormFragment);
    }

    @Override
    public void inject(DomesticMidnightSearchFormFragmentNew domesticMidnightSearchFormFragmentNew) {
      injectDomesticMidnightSearchFormFragmentNew(domesticMidnightSearchFormFragmentNew);
    }

    @Override
    public void inject(DomesticResearchFormFragment domesticResearchFormFragment) {
      injectDomesticResearchFormFragment(domesticResearchFormFragment);
    }

    @Override
    public void inject(DomesticResearchFormFragmentNewUI domesticResearchFormFragmentNewUI) {
      injectDomesticResearchFormFragmentNewUI(domesticResearchFormFragmentNewUI);
    }

    @Override
    public void inject(DomesticSearchFilterFragment domesticSearchFilterFragment) {
      injectDomesticSearchFilterFragment(domesticSearchFilterFragment);
    }

    @Override
    public void inject(NormalCalendarFragmentNew normalCalendarFragmentNew) {
      injectNormalCalendarFragmentNew(normalCalendarFragmentNew);
    }

    /**
     * The four booking-list fragments share the BookingBaseListFragment members and differ only in
     * which task factory they receive.
     */
    @Override
    public void inject(MyBookingFragment myBookingFragment) {
      injectMyBookingFragment(myBookingFragment);
    }

    @Override
    public void inject(MyBusBookingFragment myBusBookingFragment) {
      injectMyBusBookingFragment(myBusBookingFragment);
    }

    @Override
    public void inject(MyCarBookingFragment myCarBookingFragment) {
      injectMyCarBookingFragment(myCarBookingFragment);
    }

    @Override
    public void inject(MyDPBookingFragment myDPBookingFragment) {
      injectMyDPBookingFragment(myDPBookingFragment);
    }

    @Override
    public void inject(BookingFragment bookingFragment) {
      injectBookingFragment(bookingFragment);
    }

    @Override
    public void inject(DomesticFilterFragment domesticFilterFragment) {
      injectDomesticFilterFragment(domesticFilterFragment);
    }

    @Override
    public void inject(HotelDetailFragment hotelDetailFragment) {
      injectHotelDetailFragment(hotelDetailFragment);
    }

    @Override
    public void inject(HotelDetailNormalFragment hotelDetailNormalFragment) {
      injectHotelDetailNormalFragment(hotelDetailNormalFragment);
    }

    @Override
    public void inject(HotelPhotoGalleryFragment hotelPhotoGalleryFragment) {
      injectHotelPhotoGalleryFragment(hotelPhotoGalleryFragment);
    }

    @Override
    public void inject(HotelReviewFragment hotelReviewFragment) {
      injectHotelReviewFragment(hotelReviewFragment);
    }

    /**
     * Featured adapters take the FeaturedBaseAdapter members; plan and room adapters take the
     * PlanBaseAdapter members.
     */
    @Override
    public void inject(FeaturedPlanAdapter featuredPlanAdapter) {
      injectFeaturedPlanAdapter(featuredPlanAdapter);
    }

    @Override
    public void inject(PlanAdapter planAdapter) {
      injectPlanAdapter(planAdapter);
    }

    @Override
    public void inject(HotelRoomAdapter hotelRoomAdapter) {
      injectHotelRoomAdapter(hotelRoomAdapter);
    }

    @Override
    public void inject(PlanListAdapter planListAdapter) {
      injectPlanListAdapter(planListAdapter);
    }

    @Override
    public void inject(RoomDetailPlanListAdapter roomDetailPlanListAdapter) {
      injectRoomDetailPlanListAdapter(roomDetailPlanListAdapter);
    }

    @Override
    public void inject(RoomListAdapter roomListAdapter) {
      injectRoomListAdapter(roomListAdapter);
    }

    @Override
    public void inject(FeaturedChildRoomListAdapter featuredChildRoomListAdapter) {
      injectFeaturedChildRoomListAdapter(featuredChildRoomListAdapter);
    }

    @Override
    public void inject(FeaturedChildPlanListAdapter featuredChildPlanListAdapter) {
      injectFeaturedChildPlanListAdapter(featuredChildPlanListAdapter);
    }

    @Override
    public void inject(FeaturedRoomAdapter featuredRoomAdapter) {
      injectFeaturedRoomAdapter(featuredRoomAdapter);
    }

    @Override
    public void inject(GalleryTileViewAdapter galleryTileViewAdapter) {
      injectGalleryTileViewAdapter(galleryTileViewAdapter);
    }

    @Override
    public void inject(HotelVacancyAdapter hotelVacancyAdapter) {
      injectHotelVacancyAdapter(hotelVacancyAdapter);
    }

    @Override
    public void inject(MidnightHotelVacancyAdapter midnightHotelVacancyAdapter) {
      injectMidnightHotelVacancyAdapter(midnightHotelVacancyAdapter);
    }

    @Override
    public void inject(PlanListPartsFragment planListPartsFragment) {
      injectPlanListPartsFragment(planListPartsFragment);
    }

    @Override
    public void inject(HotelTopicSingleFragment hotelTopicSingleFragment) {
      injectHotelTopicSingleFragment(hotelTopicSingleFragment);
    }

    /**
     * Touches no provider, so calling it creates no object at all.
     */
    @Override
    public void inject(PlanListPartsNewFragment planListPartsNewFragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(RoomListFragment roomListFragment) {
      injectRoomListFragment(roomListFragment);
    }

    @Override
    public void inject(AreaListFragment areaListFragment) {
      injectAreaListFragment(areaListFragment);
    }

    @Override
    public void inject(HotelThemeFragment hotelThemeFragment) {
      injectHotelThemeFragment(hotelThemeFragment);
    }

    @Override
    public void inject(TopicAttentionDetailFragment topicAttentionDetailFragment) {
      injectTopicAttentionDetailFragment(topicAttentionDetailFragment);
    }

    @Override
    public void inject(AshiatoFragment ashiatoFragment) {
      injectAshiatoFragment(ashiatoFragment);
    }

    @Override
    public void inject(BrowsingListFragment browsingListFragment) {
      injectBrowsingListFragment(browsingListFragment);
    }

    @Override
    public void inject(NotificationsListFragment notificationsListFragment) {
      injectNotificationsListFragment(notificationsListFragment);
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment(favoriteFragment);
    }

    @Override
    public void inject(PlanRoomFilterFragment planRoomFilterFragment) {
      injectPlanRoomFilterFragment(planRoomFilterFragment);
    }

    @Override
    public void inject(OtherServiceFragment otherServiceFragment) {
      injectOtherServiceFragment(otherServiceFragment);
    }

    @Override
    public void inject(NewSearchFormBaseFragment newSearchFormBaseFragment) {
      injectNewSearchFormBaseFragment(newSearchFormBaseFragment);
    }

    @Override
    public void inject(NewDomesticFilterFragment newDomesticFilterFragment) {
      injectNewDomesticFilterFragment(newDomesticFilterFragment);
    }

    @Override
    public void inject(NewDomesticResearchFormFragment newDomesticResearchFormFragment) {
      injectNewDomesticResearchFormFragment(newDomesticResearchFormFragment);
    }

    @Override
    public void inject(AreaListFragmentNew areaListFragmentNew) {
      injectAreaListFragmentNew(areaListFragmentNew);
    }

    @Override
    public void inject(ControlDomesticSearchResultFilterFragment controlDomesticSearchResultFilterFragment) {
      injectControlDomesticSearchResultFilterFragment(controlDomesticSearchResultFilterFragment);
    }

    @Override
    public void inject(SearchHistoryFragmentNew searchHistoryFragmentNew) {
      injectSearchHistoryFragmentNew(searchHistoryFragmentNew);
    }

    /**
     * Dialogs receive the tracker through BaseCustomBottomSheetDialog's injector before any member
     * of their own.
     */
    @Override
    public void inject(BaseCustomBottomSheetDialog baseCustomBottomSheetDialog) {
      injectBaseCustomBottomSheetDialog(baseCustomBottomSheetDialog);
    }

    @Override
    public void inject(QRCodeBottomSheetDialog qrCodeBottomSheetDialog) {
      injectQRCodeBottomSheetDialog(qrCodeBottomSheetDialog);
    }

    /**
     * Inline pair of calls: the base dialog's tracker is set first, then this dialog's page
     * tracker; both calls pass the same cached tracker.
     */
    @Override
    public void inject(GotoTravelQRCodeBottomDialog gotoTravelQRCodeBottomDialog) {
      BaseCustomBottomSheetDialog_MembersInjector.injectAnalyticsTracker(gotoTravelQRCodeBottomDialog, analyticsTracker.get());
      GotoTravelQRCodeBottomDialog_MembersInjector.injectPageTracker(gotoTravelQRCodeBottomDialog, analyticsTracker.get());
    }

    @Override
    public void inject(ReceiptIssueBottomDialog receiptIssueBottomDialog) {
      injectReceiptIssueBottomDialog(receiptIssueBottomDialog);
    }

    @Override
    public void inject(SearchFormBaseFragmentNew searchFormBaseFragmentNew) {
      injectSearchFormBaseFragmentNew(searchFormBaseFragmentNew);
    }

    @Override
    public void inject(TopicListFragment topicListFragment) {
      injectTopicListFragment(topicListFragment);
    }

    @Override
    public void inject(TopicFilterFragment topicFilterFragment) {
      injectTopicFilterFragment(topicFilterFragment);
    }

    @Override
    public void inject(HotelTravelGuideFragment hotelTravelGuideFragment) {
      injectHotelTravelGuideFragment(hotelTravelGuideFragment);
    }

    @Override
    public void inject(BaseMapFragment baseMapFragment) {
      injectBaseMapFragment(baseMapFragment);
    }

    @Override
    public void inject(BaseDrawerActivity baseDrawerActivity) {
      injectBaseDrawerActivity(baseDrawerActivity);
    }

    @Override
    public void inject(HotelMapFragment hotelMapFragment) {
      injectHotelMapFragment(hotelMapFragment);
    }

    /**
     * Fills a passed-in SearchHistoryManager; the searchHistoryManager provider's own instance
     * gets these members only if this method is called on it.
     */
    @Override
    public void inject(SearchHistoryManager searchHistoryManager) {
      injectSearchHistoryManager(searchHistoryManager);
    }

    /**
     * AccessTokenUtil receives the login service and the request queue.
     */
    @Override
    public void inject(AccessTokenUtil accessTokenUtil) {
      injectAccessTokenUtil(accessTokenUtil);
    }

    /**
     * The intent service receives only the login service.
     */
    @Override
    public void inject(LoginTrackingIntentService loginTrackingIntentService) {
      injectLoginTrackingIntentService(loginTrackingIntentService);
    }

    /**
     * SearchBarUtil receives only the tracker.
     */
    @Override
    public void inject(SearchBarUtil searchBarUtil) {
      injectSearchBarUtil(searchBarUtil);
    }

    /**
     * Each injectX helper sets members on the instance and returns it; the inject(...) overloads
     * ignore that return value. requestQueue.get() here may create the network, login service,
     * login manager, HurlStack and cache on first use.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      App_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      App_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only travelClient is set; the first call creates the client from AppModule and staging.
     */
    private SessionManager injectSessionManager(SessionManager instance) {
      SessionManager_MembersInjector.injectTravelClient(instance, travelClient.get());
      return instance;
    }

    /**
     * configurationApi() builds and injects a new ConfigurationApi on each call, so this screen's
     * instance is not shared with OpeningAppLink or any later injection.
     */
    private Opening injectOpening(Opening instance) {
      Opening_MembersInjector.injectConfigurationApi(instance, configurationApi());
      Opening_MembersInjector.injectSessionManager(instance, sessionManager.get());
      return instance;
    }

    /**
     * Mirrors injectOpening, with its own freshly built ConfigurationApi.
     */
    private OpeningAppLink injectOpeningAppLink(OpeningAppLink instance) {
      OpeningAppLink_MembersInjector.injectConfigurationApi(instance, configurationApi());
      OpeningAppLink_MembersInjector.injectSessionManager(instance, sessionManager.get());
      return instance;
    }

    /**
     * The four drawer-activity members are set before Home's own; both tracker calls pass the same
     * cached AnalyticsTracker, so whichever member the screen reads holds one object.
     */
    private Home injectHome(Home instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      Home_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      Home_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Same drawer pattern as injectHome, but only a tracker is added at the subclass level and no
     * permission checker.
     */
    private Campaign injectCampaign(Campaign instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      Campaign_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Drawer pattern plus History's own tracker; memberInformationClient and idInformationClient
     * are created here on first use from staging.
     */
    private History injectHistory(History instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      History_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Drawer pattern plus Favorite's own tracker, identical in shape to injectHistory.
     */
    private Favorite injectFavorite(Favorite instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      Favorite_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Drawer pattern plus Notifications' own tracker.
     */
    private Notifications injectNotifications(Notifications instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      Notifications_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Drawer pattern plus Settings' own tracker.
     */
    private Settings injectSettings(Settings instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      Settings_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Drawer pattern plus MyBookings' own tracker.
     */
    private MyBookings injectMyBookings(MyBookings instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      MyBookings_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set here; the drawer members are not.
     */
    private MyBookingsList injectMyBookingsList(MyBookingsList instance) {
      MyBookingsList_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Browser receives the tracker and the session manager, not the login service.
     */
    private Browser injectBrowser(Browser instance) {
      Browser_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      Browser_MembersInjector.injectSessionManager(instance, sessionManager.get());
      return instance;
    }

    /**
     * Three distinct members are set, so their order carries no meaning.
     */
    private PlanDetail injectPlanDetail(PlanDetail instance) {
      PlanDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanDetail_MembersInjector.injectSessionManager(instance, sessionManager.get());
      PlanDetail_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same three members as PlanDetail, set in a different order.
     */
    private PlanDetailNew injectPlanDetailNew(PlanDetailNew instance) {
      PlanDetailNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanDetailNew_MembersInjector.injectLoginService(instance, loginService.get());
      PlanDetailNew_MembersInjector.injectSessionManager(instance, sessionManager.get());
      return instance;
    }

    /**
     * The two ashiato factories are created for this call and each holds the loginService provider
     * rather than a resolved LoginService; the tracker goes into a member named
     * hotelAnalyticsTracker.
     */
    private Hotel injectHotel(Hotel instance) {
      Hotel_MembersInjector.injectTravelClient(instance, travelClient.get());
      Hotel_MembersInjector.injectLoginService(instance, loginService.get());
      Hotel_MembersInjector.injectGetAshiatoTaskFactory(instance, getAshiatoTaskFactory());
      Hotel_MembersInjector.injectPutAshiatoTaskFactory(instance, putAshiatoTaskFactory());
      Hotel_MembersInjector.injectHotelAnalyticsTracker(instance, analyticsTracker.get());
      Hotel_MembersInjector.injectSessionManager(instance, sessionManager.get());
      return instance;
    }

    /**
     * Search results get the tracker and the permission checker through a member named
     * travelPermissionChecker.
     */
    private HotelSearchResults injectHotelSearchResults(HotelSearchResults instance) {
      HotelSearchResults_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      HotelSearchResults_MembersInjector.injectTravelPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Same two values as HotelSearchResults, through a member named permissionChecker instead.
     */
    private MidnightHotelSearchResults injectMidnightHotelSearchResults(MidnightHotelSearchResults instance) {
      MidnightHotelSearchResults_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MidnightHotelSearchResults_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private SearchOptionSetting injectSearchOptionSetting(SearchOptionSetting instance) {
      SearchOptionSetting_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private KeywordSearch injectKeywordSearch(KeywordSearch instance) {
      KeywordSearch_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Tracker plus permission checker, matching HotelSearchResults.
     */
    private MapSearch injectMapSearch(MapSearch instance) {
      MapSearch_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MapSearch_MembersInjector.injectTravelPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Tracker plus login service; the first loginService.get() also creates loginManager and
     * hurlStack if needed.
     */
    private RoomDetailListActivity injectRoomDetailListActivity(RoomDetailListActivity instance) {
      RoomDetailListActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      RoomDetailListActivity_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private ReceiptViewer injectReceiptViewer(ReceiptViewer instance) {
      ReceiptViewer_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private MyBusBookingDetail injectMyBusBookingDetail(MyBusBookingDetail instance) {
      MyBusBookingDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * The shared tracker goes into a member reached through injectTracker rather than
     * injectAnalyticsTracker; the value is the same cached AnalyticsTracker.
     */
    private MyCarBookingDetail injectMyCarBookingDetail(MyCarBookingDetail instance) {
      MyCarBookingDetail_MembersInjector.injectTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * The task factory is created for this call and holds the loginService provider; the login
     * service itself is also set directly.
     */
    private MyDomesticBookingDetail injectMyDomesticBookingDetail(MyDomesticBookingDetail instance) {
      MyDomesticBookingDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MyDomesticBookingDetail_MembersInjector.injectTaskFactory(instance, domesticBookingInfoTaskFactory());
      MyDomesticBookingDetail_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set; the same holds for the other DP detail screens below except
     * MyDPMemberDetails.
     */
    private MyDPFlightInfo injectMyDPFlightInfo(MyDPFlightInfo instance) {
      MyDPFlightInfo_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private MyDPHotelDetail injectMyDPHotelDetail(MyDPHotelDetail instance) {
      MyDPHotelDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private MyDPItineraryCarInfo injectMyDPItineraryCarInfo(MyDPItineraryCarInfo instance) {
      MyDPItineraryCarInfo_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private MyDPMemberInfo injectMyDPMemberInfo(MyDPMemberInfo instance) {
      MyDPMemberInfo_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Receives a new DPQRCodeTaskFactory per call, set before the tracker.
     */
    private MyDPMemberDetails injectMyDPMemberDetails(MyDPMemberDetails instance) {
      MyDPMemberDetails_MembersInjector.injectQrCodeTaskFactory(instance, dpQRCodeTaskFactory());
      MyDPMemberDetails_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private MyDPBookingDetail injectMyDPBookingDetail(MyDPBookingDetail instance) {
      MyDPBookingDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * A new DomesticBookingInfoTaskFactory per call, then the tracker.
     */
    private DomesticBookingCancelDetailList injectDomesticBookingCancelDetailList(DomesticBookingCancelDetailList instance) {
      DomesticBookingCancelDetailList_MembersInjector.injectBookingInfoTaskFactory(instance, domesticBookingInfoTaskFactory());
      DomesticBookingCancelDetailList_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Same two values as the cancel detail list, through a member reached by injectTaskFactory.
     */
    private DomesticBookingCancelStepOne injectDomesticBookingCancelStepOne(DomesticBookingCancelStepOne instance) {
      DomesticBookingCancelStepOne_MembersInjector.injectTaskFactory(instance, domesticBookingInfoTaskFactory());
      DomesticBookingCancelStepOne_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Step two is the only cancel screen that also receives the login service and request queue
     * directly, so injecting it may create the full Volley chain.
     */
    private DomesticBookingCancelStepTwo injectDomesticBookingCancelStepTwo(DomesticBookingCancelStepTwo instance) {
      DomesticBookingCancelStepTwo_MembersInjector.injectBookingInfoTaskFactory(instance, domesticBookingInfoTaskFactory());
      DomesticBookingCancelStepTwo_MembersInjector.injectLoginService(instance, loginService.get());
      DomesticBookingCancelStepTwo_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      DomesticBookingCancelStepTwo_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private DomesticBookingPriceDetail injectDomesticBookingPriceDetail(DomesticBookingPriceDetail instance) {
      DomesticBookingPriceDetail_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Uses only PlanBaseAdapter's injector; each call makes a new GetPriceDetailTaskFactory
     * holding the requestQueue and travelClient providers.
     */
    private PlanDetailRoomListAdapter injectPlanDetailRoomListAdapter(PlanDetailRoomListAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Receives the cached search history manager, created from context on first use.
     */
    private SearchHistoryFragment injectSearchHistoryFragment(SearchHistoryFragment instance) {
      SearchHistoryFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private GuestsFragment injectGuestsFragment(GuestsFragment instance) {
      GuestsFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * The tracker is set through a member named calendarAnalytics.
     */
    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectCalendarAnalytics(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private NormalCalendarFragment injectNormalCalendarFragment(NormalCalendarFragment instance) {
      NormalCalendarFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * The tracker is set through a member named chargeAnalytics.
     */
    private ChargeFragment injectChargeFragment(ChargeFragment instance) {
      ChargeFragment_MembersInjector.injectChargeAnalytics(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Gets the search history manager, login service and tracker; the midnight variant below
     * receives the same three.
     */
    private HotelSearchResultsListFragment injectHotelSearchResultsListFragment(HotelSearchResultsListFragment instance) {
      HotelSearchResultsListFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      HotelSearchResultsListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      HotelSearchResultsListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Same three values as the non-midnight list fragment, through its own injector.
     */
    private HotelSearchResultsListMidnightFragment injectHotelSearchResultsListMidnightFragment(HotelSearchResultsListMidnightFragment instance) {
      HotelSearchResultsListMidnightFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      HotelSearchResultsListMidnightFragment_MembersInjector.injectLoginService(instance, loginService.get());
      HotelSearchResultsListMidnightFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the BaseMapFragment member is set; this fragment adds no members of its own.
     */
    private HotelSearchResultsMapFragment injectHotelSearchResultsMapFragment(HotelSearchResultsMapFragment instance) {
      BaseMapFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * permissionChecker is passed twice, once through the base injector and once through the
     * subclass's; both receive the single cached checker.
     */
    private MapSearchFragment injectMapSearchFragment(MapSearchFragment instance) {
      BaseMapFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      MapSearchFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Base search form gets tracker and permission checker.
     */
    private SearchFormBaseFragment injectSearchFormBaseFragment(SearchFormBaseFragment instance) {
      SearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Uses only the base SearchFormBaseFragment injector; no subclass-level members are set.
     */
    private DomesticSearchFormFragment injectDomesticSearchFormFragment(
        DomesticSearchFormFragment instance) {
      SearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Uses the SearchFormBaseFragmentNew injector, not the older base's.
     */
    private DomesticSearchFormFragmentNew injectDomesticSearchFormFragmentNew(
        DomesticSearchFormFragmentNew instance) {
      SearchFormBaseFragmentNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragmentNew_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Same two members as DomesticSearchFormFragment via the older base injector.
     */
    private DomesticMidnightSearchFormFragment injectDomesticMidnightSearchFormFragment(
        DomesticMidnightSearchFormFragment instance) {
      SearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Same as DomesticSearchFormFragmentNew via the newer base injector.
     */
    private DomesticMidnightSearchFormFragmentNew injectDomesticMidnightSearchFormFragmentNew(
        DomesticMidnightSearchFormFragmentNew instance) {
      SearchFormBaseFragmentNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragmentNew_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Base members first, then the subclass's search history manager and a second copy of the same
     * permission checker.
     */
    private DomesticResearchFormFragment injectDomesticResearchFormFragment(
        DomesticResearchFormFragment instance) {
      SearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      DomesticResearchFormFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      DomesticResearchFormFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Same shape as injectDomesticResearchFormFragment, but the base members come from
     * NewSearchFormBaseFragment's injector.
     */
    private DomesticResearchFormFragmentNewUI injectDomesticResearchFormFragmentNewUI(
        DomesticResearchFormFragmentNewUI instance) {
      NewSearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      NewSearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      DomesticResearchFormFragmentNewUI_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      DomesticResearchFormFragmentNewUI_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Base members, then the search history manager and the permission checker again through a
     * member named travelPermissionChecker.
     */
    private DomesticSearchFilterFragment injectDomesticSearchFilterFragment(
        DomesticSearchFilterFragment instance) {
      SearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      DomesticSearchFilterFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      DomesticSearchFilterFragment_MembersInjector.injectTravelPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private NormalCalendarFragmentNew injectNormalCalendarFragmentNew(
        NormalCalendarFragmentNew instance) {
      NormalCalendarFragmentNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Shared booking-list members first, then a new MyBookingListTaskFactory for this call.
     */
    private MyBookingFragment injectMyBookingFragment(MyBookingFragment instance) {
      BookingBaseListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BookingBaseListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MyBookingFragment_MembersInjector.injectTaskFactory(instance, myBookingListTaskFactory());
      return instance;
    }

    /**
     * Shared booking-list members, then a new BusBookingListTaskFactory.
     */
    private MyBusBookingFragment injectMyBusBookingFragment(MyBusBookingFragment instance) {
      BookingBaseListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BookingBaseListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MyBusBookingFragment_MembersInjector.injectTaskFactory(instance, busBookingListTaskFactory());
      return instance;
    }

    /**
     * Shared booking-list members, then a new MyCarBookingListTaskFactory.
     */
    private MyCarBookingFragment injectMyCarBookingFragment(MyCarBookingFragment instance) {
      BookingBaseListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BookingBaseListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MyCarBookingFragment_MembersInjector.injectTaskFactory(instance, myCarBookingListTaskFactory());
      return instance;
    }

    /**
     * Shared booking-list members, then a new DPBookingListTaskFactory.
     */
    private MyDPBookingFragment injectMyDPBookingFragment(MyDPBookingFragment instance) {
      BookingBaseListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BookingBaseListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      MyDPBookingFragment_MembersInjector.injectTaskFactory(instance, dpBookingListTaskFactory());
      return instance;
    }

    /**
     * Sets the login service and tracker through BookingFragment's own injector rather than
     * BookingBaseListFragment's.
     */
    private BookingFragment injectBookingFragment(BookingFragment instance) {
      BookingFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BookingFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the search history manager is set.
     */
    private DomesticFilterFragment injectDomesticFilterFragment(DomesticFilterFragment instance) {
      DomesticFilterFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Gets requestQueue, travelClient and loginService; the other two hotel detail fragments below
     * receive the same three.
     */
    private HotelDetailFragment injectHotelDetailFragment(HotelDetailFragment instance) {
      HotelDetailFragment_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      HotelDetailFragment_MembersInjector.injectTravelClient(instance, travelClient.get());
      HotelDetailFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same three members as HotelDetailFragment through its own injector.
     */
    private HotelDetailNormalFragment injectHotelDetailNormalFragment(
        HotelDetailNormalFragment instance) {
      HotelDetailNormalFragment_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      HotelDetailNormalFragment_MembersInjector.injectTravelClient(instance, travelClient.get());
      HotelDetailNormalFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same three members again through the gallery fragment's injector.
     */
    private HotelPhotoGalleryFragment injectHotelPhotoGalleryFragment(
        HotelPhotoGalleryFragment instance) {
      HotelPhotoGalleryFragment_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      HotelPhotoGalleryFragment_MembersInjector.injectTravelClient(instance, travelClient.get());
      HotelPhotoGalleryFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Session manager and login service only; no request queue.
     */
    private HotelReviewFragment injectHotelReviewFragment(HotelReviewFragment instance) {
      HotelReviewFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
      HotelReviewFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * FeaturedBaseAdapter members: tracker, request queue and login service.
     */
    private FeaturedPlanAdapter injectFeaturedPlanAdapter(FeaturedPlanAdapter instance) {
      FeaturedBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      FeaturedBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      FeaturedBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members as injectPlanDetailRoomListAdapter, with a new price
     * detail task factory per adapter.
     */
    private PlanAdapter injectPlanAdapter(PlanAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members with its own new task factory.
     */
    private HotelRoomAdapter injectHotelRoomAdapter(HotelRoomAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * The login service is passed twice, through the base injector and PlanListAdapter's own; both
     * calls hand over the same cached instance.
     */
    private PlanListAdapter injectPlanListAdapter(PlanListAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      PlanListAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members.
     */
    private RoomDetailPlanListAdapter injectRoomDetailPlanListAdapter(RoomDetailPlanListAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members.
     */
    private RoomListAdapter injectRoomListAdapter(RoomListAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Child list adapters get only the login service and request queue, no tracker.
     */
    private FeaturedChildRoomListAdapter injectFeaturedChildRoomListAdapter(
        FeaturedChildRoomListAdapter instance) {
      FeaturedChildListBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      FeaturedChildListBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      return instance;
    }

    /**
     * Same two members as the room child adapter.
     */
    private FeaturedChildPlanListAdapter injectFeaturedChildPlanListAdapter(
        FeaturedChildPlanListAdapter instance) {
      FeaturedChildListBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      FeaturedChildListBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      return instance;
    }

    /**
     * Same FeaturedBaseAdapter members as injectFeaturedPlanAdapter.
     */
    private FeaturedRoomAdapter injectFeaturedRoomAdapter(FeaturedRoomAdapter instance) {
      FeaturedBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      FeaturedBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      FeaturedBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private GalleryTileViewAdapter injectGalleryTileViewAdapter(GalleryTileViewAdapter instance) {
      GalleryTileViewAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members; the midnight vacancy adapter below is identical.
     */
    private HotelVacancyAdapter injectHotelVacancyAdapter(HotelVacancyAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Same four PlanBaseAdapter members as HotelVacancyAdapter.
     */
    private MidnightHotelVacancyAdapter injectMidnightHotelVacancyAdapter(
        MidnightHotelVacancyAdapter instance) {
      PlanBaseAdapter_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      PlanBaseAdapter_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      PlanBaseAdapter_MembersInjector.injectPriceDetailTaskFactory(instance, getPriceDetailTaskFactory());
      PlanBaseAdapter_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the login service is set.
     */
    private PlanListPartsFragment injectPlanListPartsFragment(PlanListPartsFragment instance) {
      PlanListPartsFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private HotelTopicSingleFragment injectHotelTopicSingleFragment(
        HotelTopicSingleFragment instance) {
      HotelTopicSingleFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the login service is set.
     */
    private RoomListFragment injectRoomListFragment(RoomListFragment instance) {
      RoomListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private AreaListFragment injectAreaListFragment(AreaListFragment instance) {
      AreaListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private HotelThemeFragment injectHotelThemeFragment(HotelThemeFragment instance) {
      HotelThemeFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private TopicAttentionDetailFragment injectTopicAttentionDetailFragment(
        TopicAttentionDetailFragment instance) {
      TopicAttentionDetailFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Three new ashiato factories per call, put, get and delete, each holding the same
     * loginService provider; the tracker goes into a member named ashiatoAnalytics.
     */
    private AshiatoFragment injectAshiatoFragment(AshiatoFragment instance) {
      AshiatoFragment_MembersInjector.injectPutAshiatoFactory(instance, putAshiatoTaskFactory());
      AshiatoFragment_MembersInjector.injectLoginService(instance, loginService.get());
      AshiatoFragment_MembersInjector.injectGetAshiatoFactory(instance, getAshiatoTaskFactory());
      AshiatoFragment_MembersInjector.injectDeleteAshiatoFactory(instance, deleteAshiatoTaskFactory());
      AshiatoFragment_MembersInjector.injectAshiatoAnalytics(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Same five values as injectAshiatoFragment through BrowsingListFragment's injector, with the
     * tracker in an analyticsTracker member.
     */
    private BrowsingListFragment injectBrowsingListFragment(BrowsingListFragment instance) {
      BrowsingListFragment_MembersInjector.injectPutAshiatoFactory(instance, putAshiatoTaskFactory());
      BrowsingListFragment_MembersInjector.injectLoginService(instance, loginService.get());
      BrowsingListFragment_MembersInjector.injectGetAshiatoFactory(instance, getAshiatoTaskFactory());
      BrowsingListFragment_MembersInjector.injectDeleteAshiatoFactory(instance, deleteAshiatoTaskFactory());
      BrowsingListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private NotificationsListFragment injectNotificationsListFragment(
        NotificationsListFragment instance) {
      NotificationsListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      FavoriteFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only NewDomesticFilterFragment's injector is called; no injector of PlanRoomFilterFragment's
     * own is used.
     */
    private PlanRoomFilterFragment injectPlanRoomFilterFragment(PlanRoomFilterFragment instance) {
      NewDomesticFilterFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private OtherServiceFragment injectOtherServiceFragment(OtherServiceFragment instance) {
      OtherServiceFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Base members for the NewSearchFormBaseFragment family: tracker and permission checker.
     */
    private NewSearchFormBaseFragment injectNewSearchFormBaseFragment(
        NewSearchFormBaseFragment instance) {
      NewSearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      NewSearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only the search history manager is set.
     */
    private NewDomesticFilterFragment injectNewDomesticFilterFragment(
        NewDomesticFilterFragment instance) {
      NewDomesticFilterFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Base members, then the search history manager and the permission checker a second time at
     * the subclass level.
     */
    private NewDomesticResearchFormFragment injectNewDomesticResearchFormFragment(
        NewDomesticResearchFormFragment instance) {
      NewSearchFormBaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      NewSearchFormBaseFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      NewDomesticResearchFormFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      NewDomesticResearchFormFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private AreaListFragmentNew injectAreaListFragmentNew(AreaListFragmentNew instance) {
      AreaListFragmentNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the search history manager is set.
     */
    private ControlDomesticSearchResultFilterFragment injectControlDomesticSearchResultFilterFragment(
        ControlDomesticSearchResultFilterFragment instance) {
      ControlDomesticSearchResultFilterFragment_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Only the search history manager is set.
     */
    private SearchHistoryFragmentNew injectSearchHistoryFragmentNew(
        SearchHistoryFragmentNew instance) {
      SearchHistoryFragmentNew_MembersInjector.injectSearchHistoryManager(instance, searchHistoryManager.get());
      return instance;
    }

    /**
     * Only the base dialog's tracker is set.
     */
    private BaseCustomBottomSheetDialog injectBaseCustomBottomSheetDialog(
        BaseCustomBottomSheetDialog instance) {
      BaseCustomBottomSheetDialog_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * The tracker is set twice, through the base dialog injector and this dialog's own, both with
     * the same cached instance.
     */
    private QRCodeBottomSheetDialog injectQRCodeBottomSheetDialog(QRCodeBottomSheetDialog instance) {
      BaseCustomBottomSheetDialog_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      QRCodeBottomSheetDialog_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Base tracker first, then this dialog's tracker and login service.
     */
    private ReceiptIssueBottomDialog injectReceiptIssueBottomDialog(ReceiptIssueBottomDialog instance) {
      BaseCustomBottomSheetDialog_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      ReceiptIssueBottomDialog_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      ReceiptIssueBottomDialog_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Tracker and permission checker through the SearchFormBaseFragmentNew injector.
     */
    private SearchFormBaseFragmentNew injectSearchFormBaseFragmentNew(
        SearchFormBaseFragmentNew instance) {
      SearchFormBaseFragmentNew_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      SearchFormBaseFragmentNew_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private TopicListFragment injectTopicListFragment(TopicListFragment instance) {
      TopicListFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private TopicFilterFragment injectTopicFilterFragment(TopicFilterFragment instance) {
      TopicFilterFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }

    /**
     * Tracker, session manager and login service.
     */
    private HotelTravelGuideFragment injectHotelTravelGuideFragment(
        HotelTravelGuideFragment instance) {
      HotelTravelGuideFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      HotelTravelGuideFragment_MembersInjector.injectSessionManager(instance, sessionManager.get());
      HotelTravelGuideFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the permission checker is set.
     */
    private BaseMapFragment injectBaseMapFragment(BaseMapFragment instance) {
      BaseMapFragment_MembersInjector.injectPermissionChecker(instance, permissionChecker.get());
      return instance;
    }

    /**
     * The four drawer-activity members that the drawer-based screens above also receive before
     * their own.
     */
    private BaseDrawerActivity injectBaseDrawerActivity(BaseDrawerActivity instance) {
      BaseDrawerActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      BaseDrawerActivity_MembersInjector.injectMemberInformationClient(instance, memberInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectIdInformationClient(instance, idInformationClient.get());
      BaseDrawerActivity_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Tracker and login service.
     */
    private HotelMapFragment injectHotelMapFragment(HotelMapFragment instance) {
      HotelMapFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      HotelMapFragment_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Receives the login service and three task factories created for this call, each holding the
     * loginService provider.
     */
    private SearchHistoryManager injectSearchHistoryManager(SearchHistoryManager instance) {
      SearchHistoryManager_MembersInjector.injectLoginService(instance, loginService.get());
      SearchHistoryManager_MembersInjector.injectPutTaskFactory(instance, putSearchHistoryTaskFactory());
      SearchHistoryManager_MembersInjector.injectGetTaskFactory(instance, getSearchHistoryTaskFactory());
      SearchHistoryManager_MembersInjector.injectDeleteTaskFactory(instance, deleteSearchHistoryTaskFactory());
      return instance;
    }

    /**
     * Only the request queue is set; this helper is reached only through configurationApi().
     */
    private ConfigurationApi injectConfigurationApi(ConfigurationApi instance) {
      ConfigurationApi_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      return instance;
    }

    /**
     * The factory receives the provider field itself, so constructing it calls no get() and
     * creates nothing in the login chain; the LoginService is resolved only when the factory asks
     * for it.
     */
    private GetAshiatoTaskFactory getAshiatoTaskFactory() {
      return new GetAshiatoTaskFactory(loginService);
    }

    /**
     * A new instance per call, holding the loginService provider; Hotel and both ashiato fragments
     * each get their own.
     */
    private PutAshiatoTaskFactory putAshiatoTaskFactory() {
      return new PutAshiatoTaskFactory(loginService);
    }

    /**
     * Holds the requestQueue and travelClient providers, not their values, so creating a factory
     * does not create the queue or the client.
     */
    private GetPriceDetailTaskFactory getPriceDetailTaskFactory() {
      return new GetPriceDetailTaskFactory(requestQueue, travelClient);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private DeleteSearchHistoryTaskFactory deleteSearchHistoryTaskFactory() {
      return new DeleteSearchHistoryTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private GetSearchHistoryTaskFactory getSearchHistoryTaskFactory() {
      return new GetSearchHistoryTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private PutSearchHistoryTaskFactory putSearchHistoryTaskFactory() {
      return new PutSearchHistoryTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private DeleteAshiatoTaskFactory deleteAshiatoTaskFactory() {
      return new DeleteAshiatoTaskFactory(loginService);
    }

    /**
     * Creates an instance and fills its request queue before returning, so callers never receive
     * it without its member; each call returns a different object.
     */
    private ConfigurationApi configurationApi() {
      return injectConfigurationApi(ConfigurationApi_Factory.newConfigurationApi());
    }

    /**
     * A new instance per call; three cancel screens and the booking detail screen each receive
     * their own.
     */
    private DomesticBookingInfoTaskFactory domesticBookingInfoTaskFactory() {
      return new DomesticBookingInfoTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private DPQRCodeTaskFactory dpQRCodeTaskFactory() {
      return new DPQRCodeTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private BusBookingListTaskFactory busBookingListTaskFactory() {
      return new BusBookingListTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private MyBookingListTaskFactory myBookingListTaskFactory() {
      return new MyBookingListTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private DPBookingListTaskFactory dpBookingListTaskFactory() {
      return new DPBookingListTaskFactory(loginService);
    }

    /**
     * A new instance per call holding the loginService provider.
     */
    private MyCarBookingListTaskFactory myCarBookingListTaskFactory() {
      return new MyCarBookingListTaskFactory(loginService);
    }

    /**
     * The login service and the request queue are both resolved here; the first call may create
     * the whole Volley chain.
     */
    private AccessTokenUtil injectAccessTokenUtil(AccessTokenUtil instance) {
      AccessTokenUtil_MembersInjector.injectLoginService(instance, loginService.get());
      AccessTokenUtil_MembersInjector.injectRequestQueue(instance, requestQueue.get());
      return instance;
    }

    /**
     * Only the login service is set.
     */
    private LoginTrackingIntentService injectLoginTrackingIntentService(
        LoginTrackingIntentService instance) {
      LoginTrackingIntentService_MembersInjector.injectLoginService(instance, loginService.get());
      return instance;
    }

    /**
     * Only the tracker is set.
     */
    private SearchBarUtil injectSearchBarUtil(SearchBarUtil instance) {
      SearchBarUtil_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
      return instance;
    }
  }
}
