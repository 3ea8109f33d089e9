/*
 * Fills a hotel page in the Hotel activity from the HotelDetail and SearchConditions held in the
 * fragment arguments. onCreateView reads the arguments and binds the views. onViewCreated then
 * runs loadContent, which draws each section from hotelDetail and starts the network work: the
 * Volley photo gallery request, the topic and attention tasks, the article tasks, and an observer
 * on the activity-scoped HotelViewModel for campaign and level data. Callbacks redraw their own
 * section and cache their data in fields so a repeated load can reuse it, and onDestroy cancels
 * what is still pending. FAQ rows also send appear analytics as the outer HotelScrollView scrolls,
 * by keeping a visible flag on each entry of hotelDetail.faqs.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.valvilio.tech.mobile.analytics.RatTracker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.model.TravelHotelPhotoGalleryResponse;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.VisualAidMessageBox;
import jp.co.valvilio.travel.andro.activity.viewmodel.HotelViewModel;
import jp.co.valvilio.travel.andro.adapter.hotel.FAQListAdapter;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;
import jp.co.valvilio.travel.andro.beans.HotelAddInfo;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.HotelFAQ;
import jp.co.valvilio.travel.andro.beans.MediaBean;
import jp.co.valvilio.travel.andro.beans.SdgDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.hotel.Article;
import jp.co.valvilio.travel.andro.beans.hotel.HotelTopicAttention;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.BonusDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.benefits.HotelBenefitsDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetTravelArticlesTask;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicAttentionsTask;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicListTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.FileUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.HotelScrollView;
import jp.co.valvilio.travel.andro.views.LevelPointBannerUnitView;
import jp.co.valvilio.travel.andro.views.RewardIconLabel;
import jp.co.valvilio.travel.andro.views.TravelGuideView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ホテル画面。
 */
public class HotelDetailNormalFragment extends BaseFragment {
    /**
     * Filled by Services.getComponent().inject(this) in the constructor, so this field and the two
     * below are set before any lifecycle method runs; showPhotos adds the gallery request to this
     * queue.
     */
    @Inject
    RequestQueue requestQueue;

    /**
     * Builds the photo gallery request in showPhotos.
     */
    @Inject
    TravelClient travelClient;

    /**
     * Checked in refreshHotelViewModel, so campaign info is only requested again for a logged-in
     * user.
     */
    @Inject
    LoginService loginService;

    /**
     * Cast from getActivity in onCreateView, so this fragment works only inside a Hotel activity,
     * which also supplies replaceFragment and selectPagerIndex.
     */
    private Hotel hotelActivity;

    /**
     * Read from the "hotelInfo" argument. The show methods read it, and loadContent runs only when
     * it is non-null. updateFaqReadStatus replaces entries of its faqs list to record which FAQ is
     * on screen.
     */
    private HotelDetail hotelDetail;

    /**
     * Read from the "cond" argument; whether it has stay dates decides if the member benefits
     * banner and the point part of the point banner are shown.
     */
    private SearchConditions searchConditions;

    private Resources resources;

    /**
     * Obtained through ViewModelProvider on the host activity, so other fragments that ask the
     * same activity's provider get this same instance and its campaign info.
     */
    private HotelViewModel viewModel;

    /**
     * Set either from the restored fragment found by tag in onCreateView or by showPhotoCarrousel
     * after the gallery response. While it is non-null, showPhotos reattaches it instead of
     * sending a new request.
     */
    private PhotoCarrouselFragment photoCarrouselFragment;

    private TravelGuideView travelGuideView;

    private View rootView;

    private View loadFailedView;


    private ConstraintLayout benefitsDiamondArea;
    private ImageView benefitsButton;
    private ImageView benefitsIcon;
    private TextView memberName;
    private TextView memberText;
    /**
     * Hidden in onCreateView. It becomes visible when the virus actions area, a rank 4 or 5
     * benefits banner, or the topic attention list is shown.
     */
    private LinearLayout linkArea;
    
    private LinearLayout faqArea;
    private RecyclerView faqList;
    private HotelScrollView scrollView;
    /**
     * Filled with the scroll view's hit rect in showFaqList, then reused as the output rect of
     * getLocalVisibleRect for each FAQ row in updateFaqReadStatus.
     */
    private Rect faqVisibleRect;
    private LinearLayout faqReadMoreArea;
    /**
     * One analytics label per FAQ in hotelDetail.faqs, in the same order, so index i of this list
     * is the label for FAQ i.
     */
    private List<String> faqRankLabels;
    private TextView faqReadMore;

    /**
     * Kept so onDestroy can cancel the gallery request if it is still pending.
     */
    private BaseRequest<TravelHotelPhotoGalleryResponse> photoGalleryRequest;

    private View loadingArea;
    private View mainArea;

    /**
     * The first seven FAQs. Built only when there are more than seven, and put back into
     * displayedFaqs on collapse.
     */
    private List<HotelFAQ> faqPreview;
    private FAQListAdapter faqAdapter;
    private FAQLayoutManager faqLayoutManager;
    /**
     * The list handed to the FAQ adapter. toggleFaqReadMore clears and refills it and then
     * notifies the adapter, and a size of seven marks the collapsed state.
     */
    private List<HotelFAQ> displayedFaqs;

    private View invoiceArea;
    private TextView invoiceText;
    private ImageView invoiceIcon;

    /**
     * Cache of the last non-empty attention list; while set, loadTopicAttentions redraws from it
     * without starting a task.
     */
    private ArrayList<HotelTopicAttention> topicAttentions;
    /**
     * Cache of the last non-empty topic list; null also stands for a load that returned no topics.
     */
    private ArrayList<TopicDetail> topicDetails;
    private GetHotelTopicAttentionsTask topicAttentionsTask;
    private GetHotelTopicListTask topicListTask;
    /**
     * Set by the owner through setTopicNewsListListener; receives topic clicks, the "more" click
     * and the empty state of the topic list.
     */
    private HotelDetailFragment.TopicNewsListListener topicListener;


    /**
     * インボイス情報の開閉
     */
    private void onInvoiceClicked(View view) {
        // A hidden text is the collapsed state. Opening it shows the collapse icon, and closing it
        // restores the expand icon.
        if (View.GONE == invoiceText.getVisibility()) {
            invoiceText.setVisibility(View.VISIBLE);
            invoiceIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            invoiceText.setVisibility(View.GONE);
            invoiceIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * 各施設情報の表示と非表示の切り替え
     */

    private void toggleOtherFacilities(View view) {
        // Looked up on every tap rather than cached. The room and hotel facility toggles below
        // follow the same pattern with their own area and icon ids.
        ViewGroup faciArea = rootView.findViewById(R.id.otherFacilitiesArea);
        ImageView expandIcon = rootView.findViewById(R.id.otherFacilitiesExpandIcon);
        if (View.GONE == faciArea.getVisibility()) {
            faciArea.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            faciArea.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Same toggle for the room facilities area; wired to its title row in showRoomFacilities.
     */
    private void toggleRoomFacilities(View view) {
        ViewGroup faciArea = rootView.findViewById(R.id.roomFacilitiesArea);
        ImageView expandIcon = rootView.findViewById(R.id.roomFacilitiesExpandIcon);
        if (View.GONE == faciArea.getVisibility()) {
            faciArea.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            faciArea.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Same toggle for the hotel facilities area; wired to its title row in showFacilities.
     */
    private void toggleHotelFacilities(View view) {
        ViewGroup faciArea = rootView.findViewById(R.id.hotelFacilitiesArea);
        ImageView expandIcon = rootView.findViewById(R.id.hotelFacilitiesExpandIcon);
        if (View.GONE == faciArea.getVisibility()) {
            faciArea.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            faciArea.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * ホテルのサイトを開く
     */
    private void openHotelSite(View view) {
        // Opens hotelDetail.rmpUrl in the app's Browser activity with no title. It is reached only
        // from the floating button, which setupFloatingButton shows only when rmpActive is true.
        hotelActivity.startActivity(Browser.createTitledIntent(hotelActivity, hotelDetail.rmpUrl, null));
    }


    @Override
    protected void setHtmlTextById(int viewId, String html) {
        // Renders the string as HTML, so the <B> and <BR> tags built in showAccessInfo come out as
        // bold text and line breaks.
        TextView v = rootView.findViewById(viewId);
        v.setText(Html.fromHtml(html));
    }

    @Override
    protected void setTextById(int viewId, String text) {
        // Passes -1 so only the text changes and the view keeps its current visibility.
        setTextAndVisibility(viewId, text, -1);
    }

    @Override
    protected void setTextAndVisibility(int viewId, String text, int visibility) {
        TextView v = rootView.findViewById(viewId);
        v.setText(text);
        // -1 means leave the visibility alone; any other value, such as View.VISIBLE, is applied
        // after the text is set.
        if (visibility != -1) {
            v.setVisibility(visibility);
        }
    }

    public HotelDetailNormalFragment() {
        // Injection runs in the constructor, so the injected fields are ready even when the system
        // recreates the fragment through this no-argument constructor.
        Services.getComponent().inject(this);
    }

    /**
     * Packs the hotel and search conditions as Parcelables under "hotelInfo" and "cond".
     * onCreateView reads them back by the same keys, so the keys here and there must match.
     */
    public static HotelDetailNormalFragment newInstance(HotelDetail hotelDetail, SearchConditions searchConditions) {
        HotelDetailNormalFragment fragment = new HotelDetailNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotelInfo", hotelDetail);
        bundle.putParcelable("cond", searchConditions);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTopicNewsListListener(HotelDetailFragment.TopicNewsListListener listener) {
        topicListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments and resources are read here, so every field used by loadContent is set
        // before onViewCreated calls it.
        hotelActivity = (Hotel) getActivity();
        resources = hotelActivity.getResources();

        Bundle bundle = getArguments();
        hotelDetail = bundle.getParcelable("hotelInfo");
        searchConditions = bundle.getParcelable("cond");

        viewModel = new ViewModelProvider(hotelActivity).get(HotelViewModel.class);

        // After a restore, the carousel fragment still sits in the parent manager under the
        // "photoCarrousel" tag. Picking it up here lets showPhotos reattach it without a new
        // gallery request.
        if (savedInstanceState != null) {
            photoCarrouselFragment = (PhotoCarrouselFragment) getParentFragmentManager().findFragmentByTag("photoCarrousel");
        }

        rootView = inflater.inflate(R.layout.fragment_hotel_detail_select_room, container, false);
        loadingArea = rootView.findViewById(R.id.loadingArea);
        mainArea = rootView.findViewById(R.id.mainArea);
        loadFailedView = rootView.findViewById(R.id.load_failed_view);
        faqArea = rootView.findViewById(R.id.hotelTopFAQArea);
        faqList = rootView.findViewById(R.id.hotelTopFAQList);
        scrollView = rootView.findViewById(R.id.hotel_scroll_view);
        faqReadMoreArea = rootView.findViewById(R.id.faqListReadMoreArea);
        faqReadMore = rootView.findViewById(R.id.faqListReadMore);
        linkArea = rootView.findViewById(R.id.hotelDetailLinkArea);
        benefitsDiamondArea = rootView.findViewById(R.id.benefitsDiamondArea);
        benefitsIcon = rootView.findViewById(R.id.benefitsIcon);
        memberName = rootView.findViewById(R.id.memberName);
        memberText = rootView.findViewById(R.id.memberText);
        benefitsButton = rootView.findViewById(R.id.benefitsButton);
        floatingButton = rootView.findViewById(R.id.extendedFloatBtn);

        invoiceArea = rootView.findViewById(R.id.llInvoiceArea);
        invoiceText = rootView.findViewById(R.id.tvInvoiceText);
        invoiceIcon = rootView.findViewById(R.id.ivInvoiceIcon);

        travelGuideView = rootView.findViewById(R.id.travelGuideView);
        travelGuideView.setHorizontalSpacing(16);

        // Starts hidden; later sections make it visible only when they have content for it.
        linkArea.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the work loadContent started that may still be running. Each of these fields
        // stays null if its section never started a load, for example when App.trvab3Option is
        // "418_C".
        if (topicAttentionsTask != null) {
            topicAttentionsTask.cancel(true);
        }
        if (topicListTask != null) {
            topicListTask.cancel(true);
        }
        if (photoGalleryRequest != null) {
            photoGalleryRequest.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a static flag on VisualAidMessageBox each time this page comes back to the
        // foreground.
        VisualAidMessageBox.isVisible = false;
        // taxCouponsShown is set by showHometownTax during onViewCreated, which runs before the
        // first onResume. The banner appear event is therefore sent on the first display and again
        // on every later resume.
        if (taxCouponsShown) {
            RATAnalytics.sendEvent("appear", "appear_banner_hotelpage_app");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the arguments held no hotel, neither the content nor showMainLayout runs, so the
        // loading and main areas keep their layout defaults.
        if (hotelDetail != null) {
            loadContent();
            showMainLayout();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible refreshes the campaign data; a hint of false does nothing
        // beyond the base call.
        if (isVisibleToUser) {
            refreshHotelViewModel();
        }
    }

    /**
     * 会員特典情報。
     */
    private void showBenefitsDetail(HotelDetail hotelDetail, String username, View view) {
        // Opens the benefits detail full screen on the activity's fragment manager, with the
        // greeting name built in bindMemberBenefits.
        HotelBenefitsDetailFragment benefitsDetailFragment =
                HotelBenefitsDetailFragment.newInstance(hotelDetail, username);
        benefitsDetailFragment.showFullScreen(
                hotelActivity.getSupportFragmentManager(),
                "BENEFITS_DETAIL",
                R.style.whiteStatusBarFullFragment
        );
    }

    /**
     * The last bonus detail opened, kept so a second tap while it is still visible does not open
     * another copy.
     */
    private BonusDetailFragment bonusDetailFragment;

    /**
     * ボーナス情報。
     * @param branoNex
     */
    private void showBonusDetail(BranoNex branoNex, View view) {
        if (bonusDetailFragment != null && bonusDetailFragment.isVisible()) {
            return;
        }
        // A new fragment is created on every open once the previous one is no longer visible.
        bonusDetailFragment = BonusDetailFragment.newInstance(branoNex);
        bonusDetailFragment.showFullScreen(getFragmentManager(), "bonus_detail",
                R.style.whiteStatusBarFullFragment);
    }

    /**
     * The last point detail opened, kept for the same double-tap guard as bonusDetailFragment.
     */
    private PointDetailFragment pointDetailFragment;

    /**
     * ポイント詳細
     * @param information
     */
    private void showPointDetail(CampaignInformation information, View view) {
        if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
            return;
        }
        pointDetailFragment = PointDetailFragment.newInstance(information);
        pointDetailFragment.showFullScreen(getFragmentManager(), "POINT_DETAIL_FRAGMENT",
                R.style.whiteStatusBarFullFragment);
    }

    /**
     * FAQ情報。
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showFaqList() {
        // A null or empty FAQ list hides the FAQ area and leaves the adapter, layout manager and
        // scroll listener unset. updateFaqReadStatus then returns early because faqLayoutManager
        // stays null.
        List<HotelFAQ> faqs = hotelDetail.faqs;
        if (faqs == null || faqs.size() <= 0) {
            faqArea.setVisibility(View.GONE);
            return;
        }
        displayedFaqs = new ArrayList<>();
        // The labels cover every FAQ, including those past the first seven, and the page view
        // event below is sent once with all of them. The adapter receives displayedFaqs while it
        // is still empty, and the rows are added further down.
        faqRankLabels = buildFaqLabels(hotelDetail.faqs);
        trackFaqView();
        faqAdapter = new FAQListAdapter(hotelActivity, displayedFaqs, faqRankLabels);
        // With no item animator, expanding or collapsing inserts and removes rows at once.
        faqList.setItemAnimator(null);
        faqList.setAdapter(faqAdapter);
        faqLayoutManager = new FAQLayoutManager(hotelActivity);
        // FAQLayoutManager refuses vertical scrolling, so the outer scroll view scrolls the rows,
        // and updateFaqReadStatus depends on that scroll view's listener.
        faqList.setLayoutManager(faqLayoutManager);
    

        // With more than seven FAQs, only the first seven are shown and the read more row toggles
        // the rest. For example, 10 FAQs show items 0 to 6 until the toggle adds items 7 to 9.
        if (faqs.size() > 7) {
            faqReadMoreArea.setVisibility(View.VISIBLE);
            faqReadMoreArea.setOnClickListener(this::toggleFaqReadMore);

            faqPreview = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                faqPreview.add(hotelDetail.faqs.get(i));
            }

            displayedFaqs.addAll(faqPreview);
        } else {
            faqReadMoreArea.setVisibility(View.GONE);
            displayedFaqs.addAll(hotelDetail.faqs);
        }
        // From here on, each scroll of the outer view runs updateFaqReadStatus, which is how FAQ
        // appear events are sent.
        faqVisibleRect = new Rect();
        scrollView.getHitRect(faqVisibleRect);
        scrollView.setOnScrollViewListener(this::onScrollChanged);
    }

    private void toggleFaqReadMore(View view) {
        // Seven displayed items means the list is collapsed, because this toggle is wired only
        // when there are more than seven FAQs.
        if (displayedFaqs.size() == 7) {
        // expand
            faqReadMore.setText(hotelActivity.getString(R.string.closeLabel));
            faqReadMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_blue, 0);
            displayedFaqs.clear();
            displayedFaqs.addAll(hotelDetail.faqs);
            // Only the tail is reported as inserted. With 12 FAQs this is
            // notifyItemRangeInserted(7, 5), and the first seven rows stay bound as they were.
            faqAdapter.notifyItemRangeInserted(7, hotelDetail.faqs.size() - 7);
            // The new rows have screen positions only after the next layout pass, so visibility is
            // checked once then. The listener removes itself so it does not run on every later
            // layout.
            faqList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    faqList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateFaqReadStatus();
                }
            });
        } else {
        // collapse
            faqReadMore.setText(hotelActivity.getString(R.string.readMoreLabel));
            faqReadMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_blue, 0);
            displayedFaqs.clear();
            displayedFaqs.addAll(faqPreview);
            // Mirrors the insert: with 12 FAQs, rows 7 to 11 are removed. No visibility check
            // follows here; the next scroll runs one.
            faqAdapter.notifyItemRangeRemoved(7, hotelDetail.faqs.size() - 7);
            }
        }

    /**
     * Keeps a visible flag per FAQ and sends one appear event, with that FAQ's rank label, each
     * time a FAQ goes from not visible to visible. Leaving the screen clears the flag, so a later
     * return counts again.
     */
    private void updateFaqReadStatus() {
        if (faqLayoutManager == null) {
            return;
        }
        // Child views of the layout manager are matched to FAQ entries by index, starting from
        // child 0.
        View headView = faqLayoutManager.getChildAt(0);
        int[] top = new int[2];
        if (headView == null) {
            return;
        }
        // If the first row's top in window coordinates is below the display height, the whole list
        // is still below the screen. Only FAQ 0 is marked not visible and the loop is skipped. For
        // example, with a 2000 px display and the first row at y 2300, no event is sent.
        headView.getLocationInWindow(top);
        int displayHeight = ScreenUtil.getDisplaySize(hotelActivity).y;
        if (displayHeight < top[1]) {
            if (hotelDetail.faqs.get(0).isVisible()) {
                // A flag changes by replacing the entry with a new HotelFAQ that copies answer,
                // note, question and id, rather than by calling setVisible on the existing object.
                HotelFAQ faq = new HotelFAQ();
                faq.setAnswer(hotelDetail.faqs.get(0).getAnswer());
                faq.setNote(hotelDetail.faqs.get(0).getNote());
                faq.setQuestion(hotelDetail.faqs.get(0).getQuestion());
                faq.setFaqId(hotelDetail.faqs.get(0).getFaqId());
                faq.setVisible(false);
                hotelDetail.faqs.set(0, faq);
            }
            return;
        }
        for (int i = 0; i < hotelDetail.faqs.size(); i++) {
            // getChildAt returns null past the last laid-out row, for instance at index 7 and
            // above while the list is collapsed, and those FAQs fall into the not-visible branch.
            View target = faqLayoutManager.getChildAt(i);
            if (target != null && target.getLocalVisibleRect(faqVisibleRect)) {
                if (!hotelDetail.faqs.get(i).isVisible()) {
                    HotelFAQ faq = new HotelFAQ();
                    faq.setAnswer(hotelDetail.faqs.get(i).getAnswer());
                    faq.setNote(hotelDetail.faqs.get(i).getNote());
                    faq.setQuestion(hotelDetail.faqs.get(i).getQuestion());
                    faq.setFaqId(hotelDetail.faqs.get(i).getFaqId());
                    faq.setVisible(true);
                    hotelDetail.faqs.set(i, faq);
                    // Sent only on the change from false to true, so a row that stays on screen
                    // while the page scrolls is logged once.
                    RATAnalytics.sendEvent("appear", faqRankLabels.get(i));
                }
            } else {
                // Each row that is off screen or not laid out is rewritten as not visible on every
                // call.
                HotelFAQ faq = new HotelFAQ();
                faq.setAnswer(hotelDetail.faqs.get(i).getAnswer());
                faq.setNote(hotelDetail.faqs.get(i).getNote());
                faq.setQuestion(hotelDetail.faqs.get(i).getQuestion());
                faq.setFaqId(hotelDetail.faqs.get(i).getFaqId());
                faq.setVisible(false);
                hotelDetail.faqs.set(i, faq);
            }
        }
    }

    /**
     * The scroll offsets are ignored; any scroll simply runs the visibility check again.
     */
    private void onScrollChanged(HotelScrollView scrollView, int l, int t, int oldl, int oldt) {
        updateFaqReadStatus();
    }
    /**
     * Builds one label per FAQ from its one-based position and its id; for example, the third FAQ
     * with id 42 becomes "FaqList_3_42".
     */
    private List<String> buildFaqLabels(List<HotelFAQ> faqs) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < faqs.size(); i++) {
            int showd = i + 1;
            String metaLabel = "FaqList_" + showd + "_" + faqs.get(i).getFaqId();
            labels.add(metaLabel);
        }
        labels.size();
        return labels;
    }

    private void trackFaqView() {
        // Sends one page view event whose "cp" object carries the full rank label list under
        // "FaqDisplayRank". A JSONException is only printed, so the page still loads without the
        // event.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FaqDisplayRank", faqRankLabels);
            Map<String, JSONObject> dict = new HashMap<>();
            dict.put("cp", jsonObject);
            
            RatTracker.createEvent("pv", dict).track();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

/**
 * Draws the sections from hotelDetail and starts the asynchronous loads. The photo gallery,
 * topics, attentions, articles and campaign info are drawn later, in their own callbacks.
 * showHometownTax sets taxCouponsShown here, before the first onResume reads it.
 */
private void loadContent() {
        showRewardLabel();
        showHotelName();
        showReviewInfo();
        showVirusActions();
        showPremiumMark();
        showSdgsMark();
        showTaxCouponMark();
        showSdgs(hotelDetail);
        showPhotos();
        showPlanRoomTab();
        showAccessInfo();
        showRoomFacilities();
        showFacilities();
        showBasicAddInfo(hotelDetail.basicAddInfo);
        showFacilitiesSection();
        showFacilitiesAddInfo(hotelDetail.facilitiesAndServicesAddInfo);


        showInvoice();
        showFaqList();

        bindMemberBenefits(hotelDetail);

        observePointLevel();
        showHometownTax();
        loadTopicNews();
        loadTopicAttentions();

        setupFloatingButton();

        loadPrimaryArticles();
        loadSecondaryArticles();

    }

    private void showInvoice(){
        // Picks the qualified or unqualified wording from the boolean flag; taps on the area open
        // and close the text through onInvoiceClicked.
        if (hotelDetail.invoiceQualified==true){
            invoiceText.setText(getResources().getString(R.string.hotel_invoice_qualified));
        }else{
            invoiceText.setText(getResources().getString(R.string.hotel_invoice_unQualified));
        }

        invoiceArea.setOnClickListener(this::onInvoiceClicked);
    }

    private void showBasicAddInfo(List<HotelAddInfo> addInfos) {
        // Adds the basic additional info groups through the base class helper addHotelInfoGroups;
        // showFacilitiesAddInfo below does the same into its own container.
        LinearLayout layout = rootView.findViewById(R.id.basicAddInfoArea);
        addHotelInfoGroups(hotelActivity, layout, addInfos);
    }
    private void showFacilitiesAddInfo(List<HotelAddInfo> addInfos) {
        LinearLayout layout = rootView.findViewById(R.id.facilitiesAndServicesAddInfoArea);
        addHotelInfoGroups(hotelActivity, layout, addInfos);
    }
    private void showRewardLabel() {
        RewardIconLabel rewardIconLabel = rootView.findViewById(R.id.rewardIconLabel);
        // The reward label shows only for preferred hotels; showHotelName moves the name below it
        // in the same case.
        if (hotelDetail.preferred) {
            rewardIconLabel.setVisibility(View.VISIBLE);
        } else {
            rewardIconLabel.setVisibility(View.GONE);
        }
    }

    private void showTaxCouponMark() {
        TextView taxCouponMark = rootView.findViewById(R.id.taxCouponMark);
        // Follows hotelDetail.hmtwntaxCert alone, separately from whether showHometownTax shows
        // its banner.
        if (hotelDetail.hmtwntaxCert) {
            taxCouponMark.setVisibility(View.VISIBLE);
        } else {
            taxCouponMark.setVisibility(View.GONE);
        }
    }

    private void showHotelName() {
        TextView hotelName = rootView.findViewById(R.id.hotelName);
        hotelName.setText(hotelDetail.hotelName);
        // Preferred hotels get new RelativeLayout params that place the name below the reward
        // label with an 8 pixel top margin, since setMargins takes pixels. These params replace
        // the ones from the layout file.
        if (hotelDetail.preferred) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rewardIconLabel);
            layoutParams.setMargins(0, 8, 0, 0);
            hotelName.setLayoutParams(layoutParams);
        }
    }

    private void showReviewInfo() {
        // The review area stays hidden unless there is a non-null, non-zero average and a
        // non-empty review URL.
        if (hotelDetail.reviewAverage == null
                || (float) hotelDetail.reviewAverage == 0
                || !StringUtils.isNotEmpty(hotelDetail.reviewUrl)) {
            return;
        }

        if ((float) hotelDetail.reviewAverage != 0) {
            setTextById(R.id.reviewAverage, String.valueOf(hotelDetail.reviewAverage));
            RatingBar rating = rootView.findViewById(R.id.rating);
            // The star rating shows the average after NumberUtils.roundToHalf, while the text
            // above shows the value as it came.
            rating.setRating(NumberUtils.roundToHalf(hotelDetail.reviewAverage));
            rating.setVisibility(View.VISIBLE);
            // The count is formatted with grouping separators and trimmed before it replaces the
            // first %s. For example, 1234 becomes "1,234", and 5 becomes "  5" and then "5".
            setTextById(R.id.reviewCount, resources.getString(R.string.reviewHeaderGuestNum)
                    .replaceFirst("%s", String.format("%,3d", hotelDetail.reviewCount).trim()));
            TextView reviewCountAccessibilityText = rootView.findViewById(R.id.reviewCount);
            // Touching the count switches the pager to the review tab.
            reviewCountAccessibilityText.setOnTouchListener(this::onReviewCountTouch);
        }
        ((ViewGroup) rootView.findViewById(R.id.reviewArea)).setVisibility(View.VISIBLE);
    }

    /**
     * レビュー件数にタッチしたときにレビュータブへ切り替える
     *
     * @return boolean
     */
    private boolean onReviewCountTouch(View v, MotionEvent event) {
        hotelActivity.selectPagerIndex(HotelPagerIndex.HotelReview);
        // Returns false, so the touch is not consumed by this listener.
        return false;
    }

    private void showPremiumMark() {
        ImageView premiumMark = rootView.findViewById(R.id.hotelPremiumTypeMark);
        // premiumType 2 and 1 each pick their own mark image; any other value hides the mark.
        if (hotelDetail.premiumType == 2) {
            premiumMark.setVisibility(View.VISIBLE);
            premiumMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.highest_hotel_mark, null));
        } else if (hotelDetail.premiumType == 1) {
            premiumMark.setVisibility(View.VISIBLE);
            premiumMark.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.high_hotel_mark, null));
        } else {
            premiumMark.setVisibility(View.GONE);
        }
    }

    private void showVirusActions() {
        // App.getAntiVirusHotels is read as a JSON object keyed by hotel number. optBoolean gives
        // false for a missing key, so only hotels listed as true get this area and the link
        // section.
        if (App.getAntiVirusHotels(hotelActivity) != null &&
                App.getAntiVirusHotels(hotelActivity).optBoolean(hotelDetail.hotelNo)
        ) {
            ConstraintLayout virusAreaLayout = rootView.findViewById(R.id.hotelDetailVirusActionsArea);
            linkArea.setVisibility(View.VISIBLE);
            virusAreaLayout.setVisibility(View.VISIBLE);
            virusAreaLayout.setOnClickListener(this::onCoronaDetailClicked);
        }
    }
    private void onCoronaDetailClicked(View v) {
        // Logs a click event with page name "app_coronadetail", then opens the detail page for
        // this hotel number in the non-browser screen, titled with the hotel name.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("pgn", "app_coronadetail");
        RatTracker.createEvent("click", eventMap).track();

        startActivity(
                Browser.createNonBrowserIntent(
                        getActivity(),
                        "https://travel.example/HOTEL/countermeasure_detail.html?hotelno=" + hotelDetail.hotelNo,
                        hotelDetail.hotelName,
                        null)
        );
    }

    private void showSdgsMark() {
        TextView sdgsMark = rootView.findViewById(R.id.sdgsMark);
        // The mark needs a non-empty certification that contains the "サステナブルトラベル" text; both star
        // variants handled in showSdgs contain it.
        if (hotelDetail.sdgs != null &&
                StringUtils.isNotEmpty(hotelDetail.sdgs.getCertification()) &&
                hotelDetail.sdgs.getCertification().contains("サステナブルトラベル")) {
            sdgsMark.setVisibility(View.VISIBLE);
        } else {
            sdgsMark.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the SDGs part in three pieces: the certification label with its image and bold
     * subtitle, the first feature's title and icon with up to three second features, and a link
     * button to the full SDGs screen. Only the first entry of getFirstFeatures is read.
     */
    private void showSdgs(HotelDetail hotelDetail) {
        LinearLayout sdgsEnvPart = rootView.findViewById(R.id.sdgsEnvPart);
        if (hotelDetail.sdgs == null) {
            sdgsEnvPart.setVisibility(View.GONE);
            return;
        } else {
            sdgsEnvPart.setVisibility(View.VISIBLE);
        }
        LinearLayout sdgsTopLabel = rootView.findViewById(R.id.sdgsTopLabel);
        LinearLayout sdgsList = rootView.findViewById(R.id.sdgsList);
        // Cleared first so that drawing again does not stack feature rows.
        sdgsList.removeAllViews();

        boolean hasSdgsCertLabel = StringUtils.isNotNullOrEmpty(hotelDetail.sdgs.getCertification());
        SdgDetail sdgDetail = null;
        boolean hasSdgsEnv = false;
        boolean hasSdgsEnvList = false;
        boolean hasNoteMessage = StringUtils.isNotNullOrEmpty(hotelDetail.sdgs.getNoteMessage());
        if (hotelDetail.sdgs.getFirstFeatures() != null && !hotelDetail.sdgs.getFirstFeatures().isEmpty()) {
            sdgDetail = (SdgDetail) hotelDetail.sdgs.getFirstFeatures().get(0);

            if (sdgDetail != null) {
                // The environment title counts as present when the first feature has a positive id
                // or a non-empty name.
                hasSdgsEnv = sdgDetail.getFirstFeatureId() > 0 || StringUtils.isNotNullOrEmpty(sdgDetail.getFirstFeatureName()); // element label
                hasSdgsEnvList = !CollectionUtils.isEmpty(sdgDetail.getSecondFeatures()); // Feature list
            }
        }
        ConstraintLayout hotelDetailEnvList = rootView.findViewById(R.id.envlists);

        // If every SDGs and environment item and the note are empty, hide the whole part
        if (!hasSdgsCertLabel && !hasSdgsEnv && !hasSdgsEnvList && !hasNoteMessage) {
            sdgsEnvPart.setVisibility(View.GONE);
            return;
        }
        // The environment list is shown here and hidden again further down if neither the title
        // nor the feature list is present.
        hotelDetailEnvList.setVisibility(View.VISIBLE);

        if (hasSdgsCertLabel) {
            String cert = hotelDetail.sdgs.getCertification();
            ImageView sdgsImg = rootView.findViewById(R.id.sdgsImg);
            TextView sdgsSubtitle = rootView.findViewById(R.id.sdgsImgSubtitle);
            String fullSubtitle = resources.getString(R.string.sdgsLayoutSubTitle,
                    hotelDetail.sdgs.getCertification());
            SpannableString spannable = new SpannableString(fullSubtitle);
            // The bold span runs from 「 through 」, both included. For example, brackets at index 4
            // and 10 give a span from 4 to 11.
            int startIndex = fullSubtitle.indexOf("「");
            int endIndex = fullSubtitle.indexOf("」") + 1;
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sdgsSubtitle.setText(spannable);

            // Only the two exact star certifications get an image and a label background; any
            // other certification text hides the top label, while the subtitle stays set.
            switch (cert) {
                case "サステナブルトラベル★★":
                    sdgsImg.setBackgroundResource(R.drawable.sustainability_outline_big);
                    sdgsTopLabel.setBackgroundResource(R.drawable.round_sdgs);
                    break;
                case "サステナブルトラベル★":
                    sdgsImg.setBackgroundResource(R.drawable.sustainability_outline_grey);
                    sdgsTopLabel.setBackgroundResource(R.drawable.round_sdgs_grey);
                    break;
                default:
                    sdgsTopLabel.setVisibility(View.GONE);
                    break;
            }
        } else {
            sdgsTopLabel.setVisibility(View.GONE);
        }

        LinearLayout htmlLinkBtn = rootView.findViewById(R.id.linkBtn);
        // The link button appears whenever the part is shown, even when only the note message is
        // present.
        htmlLinkBtn.setVisibility(View.VISIBLE);
        htmlLinkBtn.setOnClickListener(v -> showSdgsDetail(hotelDetail, v));

        // Past this check, at least one of hasSdgsEnv and hasSdgsEnvList is true. Both can be true
        // only when sdgDetail was found, so sdgDetail is non-null in the else branch.
        if (!hasSdgsEnv && !hasSdgsEnvList) {
            hotelDetailEnvList.setVisibility(View.GONE);
        } else {
            final TextView sdgsEnvTitle = rootView.findViewById(R.id.sdgsEnvTitle);
            final ImageView sdgsIcon = rootView.findViewById(R.id.sdgsIcon);
            LinearLayout sdgsEnvLayout = rootView.findViewById(R.id.sdgsEnvLayout);
            sdgsEnvLayout.setVisibility(View.VISIBLE);
            sdgsIcon.setBackgroundResource(getSdgsIcon(sdgDetail.getFirstFeatureId()));
            if (StringUtils.isNotNullOrEmpty(sdgDetail.getFirstFeatureName())) {
                sdgsEnvTitle.setText(sdgDetail.getFirstFeatureName());
            } else {
                // With no name and id 0, the title row is hidden; this happens only when the
                // second feature list alone made the environment part visible.
                if (sdgDetail.getFirstFeatureId() == 0) {
                    sdgsEnvLayout.setVisibility(View.GONE);
                }
            }
            // 表示する項目は最大3件まで
            if (hasSdgsEnvList) {
                final int maxCount = 3;
                int cnt = 0;
                // Stops after three rows, so a list of five features shows only the first three.
                for (String item : sdgDetail.getSecondFeatures()) {
                    if (cnt < maxCount) {
                        cnt++;
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        View itemView = inflater.inflate(R.layout.sdgs_env_item,
                                sdgsList, false);
                        TextView featureItems = itemView.findViewById(R.id.sdgsSecondary);
                        featureItems.setText(item);
                        sdgsList.addView(itemView);
                    } else {
                        break;
                    }
                }
            } else {
                sdgsList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps first feature ids 2 to 10 to their icons. Any other id, including 0 and 1, gets a plain
     * white color resource as the background.
     */
    private int getSdgsIcon(int key) {
        switch (key) {
            case 2:
                return R.drawable.sdgs_garbage;
            case 3:
                return R.drawable.sdgs_energy;
            case 4:
                return R.drawable.sdgs_water;
            case 5:
                return R.drawable.env_icon;
            case 6:
                return R.drawable.sdgs_food;
            case 7:
                return R.drawable.sdgs_history;
            case 8:
                return R.drawable.sdgs_variety;
            case 9:
                return R.drawable.sdgs_area;
            case 10:
                return R.drawable.sdgs_others;
            default:
                return R.color.solid_white;
        }
    }

    private void showPhotos() {
        ViewGroup photoCarrouselArea = rootView.findViewById(R.id.photoCarrouselArea);
        if (hotelDetail != null && hotelDetail.hotelImageUrl != null) {
            ImageView hotelImage = rootView.findViewById(R.id.hotelImage);

            // Records the class label and image URL as Crashlytics custom keys before loading, so
            // a crash report from this point carries that URL.
            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelDetailFragment.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", hotelDetail.hotelImageUrl);

            // Requests a 16:9 image at screen width. With a 1080 px wide display, the target is
            // 1080 by 607, since 9720 / 16 truncates. onlyScaleDown keeps smaller images at their
            // own size.
            int width = ScreenUtil.getDisplaySize(hotelActivity).x;
            int height = width * 9 / 16;
            Picasso.get().load(hotelDetail.hotelImageUrl)
                    .resize(width, height).onlyScaleDown().centerInside().into(hotelImage);
        }

        // With no carousel yet, a new gallery request goes out with the SERVER caching strategy.
        // On success it builds the carousel; an error is passed to onPhotoGalleryError, which does
        // nothing.
        if (photoCarrouselFragment == null) {
            photoGalleryRequest = travelClient.newHotelPhotoGalleryRequest(hotelDetail.hotelNo,
                    this::showPhotoCarrousel,
                    HotelDetailNormalFragment::onPhotoGalleryError
            );

            photoGalleryRequest.setCachingStrategy(BaseRequest.CachingStrategy.SERVER);
            requestQueue.add(photoGalleryRequest);
        } else {
            // A restored carousel is reattached to its area under the same tag, and the area is
            // shown.
            hotelActivity.replaceFragment(R.id.photoCarrouselArea, photoCarrouselFragment, "photoCarrousel");
            photoCarrouselArea.setVisibility(View.VISIBLE);
        }
    }

    private static void onPhotoGalleryError(VolleyError error) {
        // do nothing.
    }

    private void showPhotoCarrousel(TravelHotelPhotoGalleryResponse response) {
        // Keeps the new carousel in the field, so a later showPhotos call reattaches it instead of
        // requesting again.
        photoCarrouselFragment = PhotoCarrouselFragment.newInstance(response.getData(), hotelDetail);
        hotelActivity.replaceFragment(R.id.photoCarrouselArea, photoCarrouselFragment, "photoCarrousel");
    }

    private void showPlanRoomTab() {
        // Uses the child fragment manager, so the plan and room tab is tied to this fragment.
        // replace means a repeated call swaps in a new tab rather than stacking a second one.
        HotelFeaturedTabFragment fragment = HotelFeaturedTabFragment.newInstance(searchConditions, hotelDetail);

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction()
                .replace(R.id.planRoomTabArea, fragment)
                .commit();
    }

    private void showAccessInfo() {
        setTextById(R.id.hotelSpecial, hotelDetail.hotelSpecial);

        if (StringUtils.isNotEmpty(hotelDetail.access)) {

            // Builds a bold access label followed by the access text, plus a line break and a bold
            // parking label when parking information exists. The access area is revealed only when
            // the access text is non-empty.
            String access = "<B>" + resources.getString(R.string.accessLabel) + "</B> " + hotelDetail.access;
            if (StringUtils.isNotEmpty(hotelDetail.parkingInformation)) {
                access += "<BR><B>" + resources.getString(R.string.parkingLabel) + "</B> " + hotelDetail.parkingInformation;
            }
            setHtmlTextById(R.id.access, access);

            ((LinearLayout) rootView.findViewById(R.id.accessArea)).setVisibility(View.VISIBLE);
        }

        // The address line is always written: a bold label, the postal mark, the postal code, a
        // space and the address.
        setHtmlTextById(R.id.address, "<B>" + resources.getString(R.string.addressLabel) + "</B> 〒"
                + hotelDetail.postalCode + " " + hotelDetail.address);


        // Builds up to two HTML lines. For check-in "15:00", last check-in "24:00" and checkout
        // "10:00", the result is the bold check-in label with 15:00, then the last check-in label
        // with 24:00 in parentheses, then <BR> and the bold checkout label with 10:00.
        boolean nonEmpty = false;
        StringBuilder time = new StringBuilder();
        if (StringUtils.isNotEmpty(hotelDetail.checkinTime)) {
            nonEmpty = true;
            time.append("<B>").append(resources.getString(R.string.checkInTimeLabel)).append(":</B> ").append(hotelDetail.checkinTime);
        }
        if (StringUtils.isNotEmpty(hotelDetail.lastCheckinTime)) {
            nonEmpty = true;
            // The last check-in part is appended even without a check-in time, and then it begins
            // the text.
            time.append(" (").append(resources.getString(R.string.lastCheckInTimeLabel)).append(hotelDetail.lastCheckinTime).append(")");
        }
        if (StringUtils.isNotEmpty(hotelDetail.checkoutTime)) {
            nonEmpty = true;
            // <BR> is added only when text already exists, so a checkout-only hotel starts with
            // the checkout label.
            if (time.length() > 0) {
                time.append("<BR>");
            }
            time.append("<B>").append(resources.getString(R.string.checkOutTimeLabel)).append(":</B> ").append(hotelDetail.checkoutTime);
        }
        // The text and its area are set only when at least one of the three times exists;
        // otherwise both keep their layout state.
        if (nonEmpty) {
            setHtmlTextById(R.id.checkInOutTime, time.toString());
        }

        LinearLayout checkInOutTimeArea = rootView.findViewById(R.id.checkInOutTimeArea);
        if (nonEmpty) {
            checkInOutTimeArea.setVisibility(View.VISIBLE);
        }
    }

    private void showPolicies() {
        // Each policy shows its notice line, a newline and then the hotel's text, and its area is
        // revealed only when that policy text is non-empty.
        if (StringUtils.isNotEmpty(hotelDetail.cancelPolicy)) {
            String cancelPolicy = resources.getString(R.string.cancelPolicyNotice)
                    + "\n" + hotelDetail.cancelPolicy;
            setTextById(R.id.cancelPolicy, cancelPolicy);
            rootView.findViewById(R.id.cancelPolicyArea).setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(hotelDetail.noShowPolicy)) {
            String noshowPolicy = resources.getString(R.string.noshowPolicyNotice)
                    + "\n" + hotelDetail.noShowPolicy;
            setTextById(R.id.noshowPolicy, noshowPolicy);
            rootView.findViewById(R.id.noshowPolicyArea).setVisibility(View.VISIBLE);
        }
    }

    private void showCards() {
        List<String> cards = hotelDetail.availableCreditCards;
        // Joins the card names with " / "; for example, ["A", "B", "C"] becomes "A / B / C". An
        // empty or null list leaves the card area hidden.
        if (cards != null && !cards.isEmpty()) {
            StringBuilder card = new StringBuilder();
            for (String s : hotelDetail.availableCreditCards) {
                if (card.length() != 0) {
                    card.append(" / ");
                }
                card.append(s);
            }
            setTextById(R.id.availableCards, card.toString());
            rootView.findViewById(R.id.cardArea).setVisibility(View.VISIBLE);
        }
        // The card note is shown on its own, even when no card list exists.
        if (StringUtils.isNotEmpty(hotelDetail.aboutCreditCardNote)) {
            setTextAndVisibility(R.id.aboutCards, hotelDetail.aboutCreditCardNote, View.VISIBLE);
        }
    }
    private void showNote() {
        // Only a null note is skipped, so an empty string still reveals the note area.
        if (hotelDetail.note != null) {
            setTextById(R.id.note, hotelDetail.note);
            ViewGroup noteArea = rootView.findViewById(R.id.noteArea);
            noteArea.setVisibility(View.VISIBLE);
        }
    }
    private void showFacilities() {
        List<String> facilities = hotelDetail.hotelFacilities;
        // Joins the facility names with " / " and no separator after the last one; an empty or
        // null list leaves the text as laid out. The title toggle is wired either way.
        if (facilities != null && !facilities.isEmpty()) {
            StringBuilder facility = new StringBuilder();
            int len = hotelDetail.hotelFacilities.size();
            for (int i = 0; i < len; i++) {
                facility.append(hotelDetail.hotelFacilities.get(i));
                if (i < len - 1) {
                    facility.append(" / ");
                }
            }
            setTextById(R.id.hotelFacilities, facility.toString());
        }
        LinearLayout facilitiesTitle = rootView.findViewById(R.id.hotelFacilitiesTitleArea);
        facilitiesTitle.setOnClickListener(this::toggleHotelFacilities);
    }
    /**
     * Groups the cards, note and policies under the other facilities section, whose title row
     * opens and closes it.
     */
    private void showFacilitiesSection(){
        showCards();
        showNote();
        showPolicies();

        LinearLayout otherFacilitiesTitle = rootView.findViewById(R.id.otherFacilitiesTitleArea);
        otherFacilitiesTitle.setOnClickListener(this::toggleOtherFacilities);
    }
    private void showRoomFacilities() {
        List<String> facilities = hotelDetail.roomFacilities;
        // Same join as showFacilities, for room facilities.
        if (facilities != null && !facilities.isEmpty()) {
            StringBuilder facility = new StringBuilder();
            int len = hotelDetail.roomFacilities.size();
            for (int i = 0; i < len; i++) {
                facility.append(hotelDetail.roomFacilities.get(i));
                if (i < len - 1) {
                    facility.append(" / ");
                }
            }
            setTextById(R.id.roomFacilities, facility.toString());
        }

        LinearLayout roomfacilitiesTitle = rootView.findViewById(R.id.roomFacilitiesTitleArea);
        roomfacilitiesTitle.setOnClickListener(this::toggleRoomFacilities);
    }
    /**
     * Loads travel guide articles for one keyword, narrowed by hotel number or by area, and places
     * them in slot index of the guide view. A null response, null data or an empty list leaves
     * that slot untouched.
     */
    private void loadArticles(String keyword, String service, String area, final int index) {
        GetTravelArticlesTask getTravelArticlesTask = new GetTravelArticlesTask(hotelActivity, keyword, service, area, new AsyncApiTaskCallback<Article>() {
            @Override
            public void onResponse(ApiResponse<Article> apiResponse) {
                if (apiResponse != null && apiResponse.getData() != null) {
                    Article article = apiResponse.getData();
                    if (article.mData != null && article.mData.size() > 0) {
                        travelGuideView.setArticle(article, index);
                    }
                }
            }

            @Override
            public void onSuccess(ApiResponse<Article> apiResponse) {
                super.onSuccess(apiResponse);
            }
        });
        getTravelArticlesTask.execute();
    }
    private void bindMemberBenefits(final HotelDetail hotelDetail) {
        // The banner needs stay dates in the search and member rank benefits on the hotel;
        // otherwise it is hidden and nothing else is set.
        if (!SearchConditionsUtil.hasStayDates(searchConditions)) {
            benefitsDiamondArea.setVisibility(View.GONE);
            return;
        }
        if (hotelDetail.memberRankBenefits == null) {
            benefitsDiamondArea.setVisibility(View.GONE);
            return;
        }
        String username = "";
        // The greeting name comes from App.userName, or else from the secure preference
        // "SP_username", followed by the honorific suffix. With neither, the name line is empty.
        if (StringUtils.isNullOrEmpty(App.userName)) {
            if (!StringUtils.isNullOrEmpty(SpUtil.getSecureString(hotelActivity, "SP_username", ""))) {
                username = SpUtil.getSecureString(hotelActivity, "SP_username", "") + "様へ";
            }
        } else {
            username = App.userName + "様へ";
        }
        final String name = username;
        // The click listener is set before the rank check, so it is attached even when the rank
        // hides the banner.
        benefitsDiamondArea.setOnClickListener(v -> showBenefitsDetail(hotelDetail, name, v));
        StringBuilder rankName = new StringBuilder();
        // Ranks 5 and 4 each get their own background, icon, text colours, arrow and rank name.
        // Any other rank hides the banner, though the texts below are still filled with the
        // introduction alone.
        switch (hotelDetail.memberRankBenefits.getRank()) {
            case 5:
                benefitsDiamondArea.setVisibility(View.VISIBLE);
                linkArea.setVisibility(View.VISIBLE);
                benefitsDiamondArea.setBackgroundResource(R.drawable.benefits_diamond_purple_bg);
                benefitsIcon.setImageResource(R.drawable.icon_benefits_diamond_24);
                memberName.setTextColor(getResources().getColor(R.color.cyber_grape));
                memberText.setTextColor(getResources().getColor(R.color.cyber_grape));
                benefitsButton.setImageResource(R.drawable.icon_arrow_right_purple);
                rankName.append(getResources().getString(R.string.diamondRankName));
                break;
            case 4:
                benefitsDiamondArea.setVisibility(View.VISIBLE);
                linkArea.setVisibility(View.VISIBLE);
                benefitsDiamondArea.setBackgroundResource(R.drawable.benefits_diamond_blue_bg);
                benefitsIcon.setImageResource(R.drawable.icon_benefits_platinum_24);
                memberName.setTextColor(getResources().getColor(R.color.benefits_platinum));
                memberText.setTextColor(getResources().getColor(R.color.benefits_platinum));
                benefitsButton.setImageResource(R.drawable.icon_arrow_right_blue);
                rankName.append(getResources().getString(R.string.platinumRankName));
                break;
            default:
                benefitsDiamondArea.setVisibility(View.GONE);
                break;
        }
        rankName.append(getResources().getString(R.string.memberBenefitsIntroduction));

        memberName.setText(name);
        memberText.setText(rankName.toString());
        // The alpha applies to the background drawable only, not to the texts and icons drawn on
        // it.
        benefitsDiamondArea.getBackground().setAlpha(178); // 178/255 ~= 70%
    }

    private void loadTopicNews() {
        // For the "418_C" value of App.trvab3Option, no topic list is loaded at all; showTopicNews
        // draws only for "418_A" and "418_B".
        if ("418_C".equals(App.trvab3Option)) {
            return;
        }
        // topicDetails is assigned only when a response had topics, so a non-null value is a
        // cached non-empty list.
        if (topicDetails != null) {
            showTopicNews();
        } else {
            topicListTask = new GetHotelTopicListTask(hotelActivity, 1, null,
                    new AsyncApiTaskCallback<TopicResponse>() {
                @Override
                public void onSuccess(ApiResponse<TopicResponse> response) {
                    // This callback reports the list to the listener as empty.
                    if (topicListener != null) {
                        topicListener.setTopicListEmpty(true);
                    }
                }

                @Override
                public void onResponse(ApiResponse<TopicResponse> response) {
                    if (!CollectionUtils.isEmpty(response.getData().getTopics())) {
                        topicDetails = new ArrayList<>(response.getData().getTopics());
                        showTopicNews();
                    }

                    if (topicListener != null) {
                        // Reports empty when no topics have been cached, and not empty once this
                        // or an earlier response has filled topicDetails.
                        topicListener.setTopicListEmpty(topicDetails == null);
                    }
                }
            });
            // Requests at most three topics for this hotel number, with the PINED_DESC sort.
            topicListTask.setPageSize(3);
            topicListTask.setSortType(SortType.PINED_DESC);
            topicListTask.execute(hotelDetail.hotelNo);
        }
    }
    private void showTopicNews() {
        LinearLayout topicNewsArea;
        LinearLayout topicNewsListArea;
        TextView topicNewsLink;

        // The option value chooses one of two layout variants of the topic area; any other value
        // draws nothing.
        if("418_A".equals(App.trvab3Option)) {
            topicNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsAreaA);
            topicNewsListArea = rootView.findViewById(R.id.hotelTop3TopicNewsListA);
            topicNewsLink = rootView.findViewById(R.id.hotelTop3TopicNewsLinkA);
        } else if ("418_B".equals(App.trvab3Option)) {
            topicNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsAreaB);
            topicNewsListArea = rootView.findViewById(R.id.hotelTop3TopicNewsListB);
            topicNewsLink = rootView.findViewById(R.id.hotelTop3TopicNewsLinkB);
        } else {
            return;
        }
        // Cleared first so that a redraw from the cache does not duplicate rows.
        topicNewsListArea.removeAllViews();
        for (int i = 0; i < topicDetails.size(); i++) {
            TopicDetail detail = topicDetails.get(i);

            View item = LayoutInflater.from(hotelActivity).inflate(R.layout.simple_topic_list_item,
                    topicNewsListArea, false);
            final ImageView imageView = item.findViewById(R.id.simpleTopicItemImage);
            TextView title = item.findViewById(R.id.simpleTopicItemTitle);
            TextView date = item.findViewById(R.id.simpleTopicItemDate);
            TextView newMark = item.findViewById(R.id.simpleTopicNewMark);
            LinearLayout pin = item.findViewById(R.id.simpleTopicPin);
            View dottedLine = item.findViewById(R.id.simpleTopicItemDottedLine);

            String imageUrl = null;
            // Picks the first IMAGE media whose URL is empty or does not end in .gif, compared
            // case-insensitively. For example, a list of a.GIF then b.jpg picks b.jpg. If the
            // picked URL is empty, or nothing matched, the no-image placeholder is shown.
            if (!CollectionUtils.isEmpty(detail.getMediaList())) {
                // GIF以外の最初の画像を使う
                for (MediaBean m : detail.getMediaList()) {
                    if (MediaBean.MediaType.IMAGE.getType().equals(m.getMediaType()) &&
                            (StringUtils.isNullOrEmpty(m.getUrl())
                                    || !m.getUrl().toLowerCase().endsWith(".gif"))) {
                        imageUrl = m.getUrl();
                        break;
                    }
                }
                if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                    // Resizes to the image view's layout width and height, so those params need
                    // fixed pixel sizes; a load error also falls back to the placeholder.
                    Picasso.get().load(imageUrl)
                            .resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height)
                            .centerInside().onlyScaleDown().error(R.drawable.topic_no_image)
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.topic_no_image);
                }
            } else {
                imageView.setImageResource(R.drawable.topic_no_image);
            }
            title.setText(detail.getTitle());
            if (StringUtils.isNotNullOrEmpty(detail.getDisplayDate())) {
                // The display date is parsed and shown with year, month, day and weekday; an empty
                // date leaves the date view as inflated.
                date.setText(CalendarUtil.formatDateWithPattern(
                        CalendarUtil.parseDate(detail.getDisplayDate()), "yyyy年MM月dd日（E）"));
            }
            if (detail.isNewLabel()) {
                newMark.setVisibility(View.VISIBLE);
            } else {
                newMark.setVisibility(View.GONE);
            }
            // Both pinned statuses show the same pin; any other status, including null, hides it.
            if ("PINNED_FIRST".equals(detail.getPinnedStatus())
                    || "PINNED_SECOND".equals(detail.getPinnedStatus())) {
                pin.setVisibility(View.VISIBLE);
            } else {
                pin.setVisibility(View.GONE);
            }
            // The last row drops its dotted separator, so a list of three shows two separators.
            if (i == topicDetails.size() - 1) {
                dottedLine.setVisibility(View.GONE);
            }
            item.setOnClickListener(v -> onTopicClicked(detail, v));

            topicNewsListArea.addView(item);
        }
        // The area and its "more" link are activated only when at least one row was added.
        if (topicNewsListArea.getChildCount() > 0) {
            topicNewsArea.setVisibility(View.VISIBLE);
            topicNewsLink.setOnClickListener(this::onTopicNewsMoreClicked);
        }
    }

    private void displayTopicAttentions() {
        // Draws one row per attention title. Each row's detail fragment is created up front and
        // reused on every tap of that row, which lets showTopicAttentionDetail skip a tap while
        // that copy is visible.
        LinearLayout hotelTopicAttentionsArea = rootView.findViewById(R.id.hotelTopicAttentionsArea);
        hotelTopicAttentionsArea.removeAllViews();

        for (HotelTopicAttention attention : topicAttentions) {
            View item = LayoutInflater.from(hotelActivity).inflate(
                    R.layout.hotel_top_topic_attention_item, hotelTopicAttentionsArea, false);
            TextView hotelTopicAttentionsMsg;

            hotelTopicAttentionsMsg = item.findViewById(R.id.hotelTopicAttentionsMsg);
            hotelTopicAttentionsMsg.setText(attention.getTitle());
            hotelTopicAttentionsArea.addView(item);

            final TopicAttentionDetailFragment attentionDetailFragment =
                    TopicAttentionDetailFragment.newInstance(attention, searchConditions);
            item.setOnClickListener(v -> showTopicAttentionDetail(attentionDetailFragment, v));
        }
        // Revealed even when the loop added no rows, since callers pass only a cached non-empty
        // list.
        linkArea.setVisibility(View.VISIBLE);

    }

    private void showTopicAttentionDetail(TopicAttentionDetailFragment fragment, View v) {
        // Stops a second full-screen copy of the same attention while the first is still showing.
        if (fragment.isVisible()) {
            return;
        }
        fragment.showFullScreen(hotelActivity.getSupportFragmentManager(), "ATTENTION_DETAIL_FRAGMENT",
                R.style.whiteStatusBarFullFragment);
    }

    private void onTopicNewsMoreClicked(View v) {
        // Forwards the tap to the listener set through setTopicNewsListListener.
        topicListener.onTopicMoreSelected();
    }

    private void onTopicClicked(TopicDetail topicDetail, View v) {
        // Forwards the tapped topic to the same listener.
        topicListener.onTopicSelected(topicDetail);
    }

    private void showMainLayout() {
        // Switches from the loading state to the content and hides the load failure view.
        loadingArea.setVisibility(View.GONE);
        rootView.findViewById(R.id.mainArea).setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
    }
    private void loadTopicAttentions() {
        // The same option value that skips the topic list also skips the attentions.
        if ("418_C".equals(App.trvab3Option)) {
            return;
        }
        if (topicAttentions != null) {
            displayTopicAttentions();
        } else {
            topicAttentionsTask = new GetHotelTopicAttentionsTask(
                    hotelActivity, new AsyncApiTaskCallback<List<HotelTopicAttention>>() {
                @Override
                public void onResponse(ApiResponse<List<HotelTopicAttention>> response) {
                    // Only a non-empty response is cached and drawn; an empty one leaves the
                    // attentions area and the link area untouched.
                    if (!CollectionUtils.isEmpty(response.getData())) {
                        topicAttentions = new ArrayList<>(response.getData());
                        displayTopicAttentions();
                    }
                }
            });
            topicAttentionsTask.execute(hotelDetail.hotelNo);
        }
    }

    private void observePointLevel() {
        LevelPointBannerUnitView pointView = rootView.findViewById(R.id.pointLevelDetailsArea);
        // Observed with the view lifecycle owner, so updates stop when this fragment's view is
        // destroyed, and each new campaign value redraws the banner.
        viewModel.getCampaignInfo().observe(getViewLifecycleOwner(), (o) -> {
            bindPointBanner(pointView, (CampaignInformation) o);
        });
    }
    private void bindPointBanner(LevelPointBannerUnitView pointView,
                                 CampaignInformation campaignInformation) {
        // Null campaign info hides the whole banner; otherwise the point and level parts are
        // decided separately.
        if (campaignInformation != null) {
            pointView.setVisibility(View.VISIBLE);

            // With stay dates, the point part and its separator line are hidden and no point click
            // is wired.
            if (SearchConditionsUtil.hasStayDates(searchConditions)) {
                pointView.setPointVisible(false);
                pointView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
            } else {
                pointView.setPointVisible(true);
                // A null or non-positive base rate hides the point part again, even though it was
                // just made visible.
                if (campaignInformation.getSumOfBasePointRate() == null
                        || campaignInformation.getSumOfBasePointRate() <= 0.0f) {
                    pointView.setPointVisible(false);
                } else {
                    // The float rate is turned into text with String.valueOf and passed through
                    // StringUtils.trimTrailingZeros before display, together with its unit.
                    pointView.setBasePointRate(StringUtils.trimTrailingZeros(String.valueOf(
                            campaignInformation.getSumOfBasePointRate())));
                    pointView.setPointRateUnit(campaignInformation.getSumOfPointRateUnit());
                }
                if (campaignInformation.getSumOfUpPointRate() == null
                        || campaignInformation.getSumOfUpPointRate() <= 0.0f) {
                    // A null or non-positive up rate is passed as null to the view.
                    pointView.setUpPointRate(null);
                } else {
                    pointView.setUpPointRate(StringUtils.trimTrailingZeros(String.valueOf(
                            campaignInformation.getSumOfUpPointRate())));
                }
                pointView.setPointDetailLabelMaximum(campaignInformation.getHasVestedRateGroup());
                pointView.setClickOnPointArea((v)
                        -> showPointDetail(campaignInformation, v));
            }

            BranoNex branoNex = campaignInformation.getBranoNex();
            if (branoNex != null) {
                pointView.setLevelVisible(true);
                if (branoNex.isBoosted()) {
                    // A boosted level of -1 falls back to the bonus level; for example, a boosted
                    // branoNex with boosted level 3 shows 3, and one with -1 shows its bonus
                    // level.
                    if (branoNex.getBoostedLevel() == -1) {
                        pointView.setLevel(branoNex.getBonusLevel());
                    } else {
                        pointView.setLevel(branoNex.getBoostedLevel());
                    }
                } else {
                    pointView.setLevel(branoNex.getBonusLevel());
                }
                pointView.setClickOnLevelArea((v)
                        -> showBonusDetail(branoNex, v));
            } else {
                // Without branoNex, the level part is hidden and no level click is wired.
                pointView.setLevelVisible(false);
            }
        } else {
            pointView.setVisibility(View.GONE);
        }
    }
    private void refreshHotelViewModel() {
        // Logged-out users and a view model not yet created get no campaign request.
        if (!loginService.isLoggedIn() || viewModel == null) {
            return;
        }
        // A new request goes out only when isCampaignLoaded() is true and getValue() on the campaign info
        // returns null.
        if (viewModel.isCampaignLoaded() && viewModel.getCampaignInfo().getValue() == null) {
            viewModel.requestCampaignInfo(hotelDetail.hotelNo);
        }
    }


    private void showSdgsDetail(HotelDetail hotelDetail, View v) {
        // Opens the SDGs detail full screen on the parent fragment manager with the hotel's sdgs
        // data.
        SdgsFragment fragment = SdgsFragment.newInstance(hotelDetail.sdgs);
        fragment.showFullScreen(getParentFragmentManager(), "SDGS_DETAIL_FRAGMENT",
                R.style.whiteStatusBarFullFragment);
    }
    private void showHometownTax() {
        RelativeLayout hometownTaxArea = rootView.findViewById(R.id.hometownTaxArea);
        LinearLayout taxTravelCouponsArea = rootView.findViewById(R.id.taxTravelCouponsArea);

        // When the coupon data is not cached in App, it is read from htCouponsCommonJson.txt in
        // the app's private "info" directory and parsed with Gson. Any failure is only printed and
        // leaves the value null, which hides the area below.
        if (App.htCouponsCommonJson == null){
            try{
                String content = FileUtil.readFileText(hotelActivity.getDir("info", Context.MODE_PRIVATE)+"/htCouponsCommonJson.txt");
                App.htCouponsCommonJson = new Gson().fromJson(content, HTCouponsCommonJson.class);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // The banner needs coupon data with a banner and a non-empty ichibaLinks list on this
        // hotel.
        if (App.htCouponsCommonJson == null || App.htCouponsCommonJson.banner == null ||
                CollectionUtils.isEmpty(hotelDetail.ichibaLinks)) {
            hometownTaxArea.setVisibility((View.GONE));
        } else {
            // Read by onResume to send the banner appear event.
            taxCouponsShown = true;

            final HTCouponsCommonJson.Banner banner = App.htCouponsCommonJson.banner;
            final TextView taxTravelCouponsTitle = rootView.findViewById(R.id.taxTravelCouponsTitle);
            final TextView taxTravelCouponsSubtitle = rootView.findViewById(R.id.taxTravelCouponsSubtitle);
            taxTravelCouponsTitle.setText(banner.title);
            taxTravelCouponsSubtitle.setText(banner.description);

            taxTravelCouponsArea.setOnClickListener(v -> showHometownCouponsModal(hometownTaxArea, v));


            final ImageView taxPromotion = rootView.findViewById(R.id.ivTaxPromotionCommon);
            // Without promotion data, the text banner is shown directly.
            if (App.hometownTaxPromotionCommon == null) {
                hometownTaxArea.setVisibility(View.VISIBLE);
                taxTravelCouponsArea.setVisibility(View.VISIBLE);
                taxPromotion.setVisibility(View.GONE);
            } else {
                try {
                    // The chained getters can hit a null at any step; that NullPointerException is
                    // caught below and falls back to the text banner.
                    final String imageUrl = App.hometownTaxPromotionCommon.getHotelTop().getBanner().getImageUrl();
                    if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                        // hometownTaxArea is made visible only inside these callbacks. onError shows
                        // the promotion image in place of the text banner and lets it open the
                        // same modal. onSuccess shows the text banner instead.
                        Picasso.get().load(imageUrl).into(taxPromotion,
                                new Callback() {
                                    @Override
                                    public void onError(Exception e) {
                                        hometownTaxArea.setVisibility(View.VISIBLE);
                                        taxTravelCouponsArea.setVisibility(View.GONE);
                                        taxPromotion.setVisibility(View.VISIBLE);
                                        taxPromotion.setOnClickListener(v -> showHometownCouponsModal(hometownTaxArea, v));
                                    }

                                    @Override
                                    public void onSuccess() {

                                        hometownTaxArea.setVisibility(View.VISIBLE);
                                        taxTravelCouponsArea.setVisibility(View.VISIBLE);
                                        taxPromotion.setVisibility(View.GONE);
                                    }
                                });
                    } else {
                        hometownTaxArea.setVisibility(View.VISIBLE);
                        taxTravelCouponsArea.setVisibility(View.VISIBLE);
                        taxPromotion.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    // Same fallback as a missing image URL: text banner shown, promotion image
                    // hidden.
                    hometownTaxArea.setVisibility(View.VISIBLE);
                    taxTravelCouponsArea.setVisibility(View.VISIBLE);
                    taxPromotion.setVisibility(View.GONE);
                }
            }
        }
    }
    private void showHometownCouponsModal(RelativeLayout hometownTaxArea, View v) {
        // Ignores taps while the modal is already showing.
        if (hometownCouponsModal != null && hometownCouponsModal.isVisible()) {
            return;
        }
        RATAnalytics.sendEvent("click", "click_hotelpage_hometown_modal_app");
        // Built from the shared coupon data and this hotel's ichibaLinks.
        hometownCouponsModal = HometownCouponsInstructionsModal
                .newInstance(App.htCouponsCommonJson, (ArrayList) hotelDetail.ichibaLinks);
        // When the modal closes, the banner appear event is logged again if the banner area is
        // still visible.
        hometownCouponsModal.setOnFragmentDismissListener(() -> logBannerAppear(hometownTaxArea));
        hometownCouponsModal.showFullScreen(getParentFragmentManager(),
                "HometownCouponsInstructionsModal", R.style.whiteStatusBarFullFragment);
    }

    private static void logBannerAppear(RelativeLayout hometownTaxArea) {
        // Sends the appear event only for a non-null area that is currently visible.
        if (hometownTaxArea != null && hometownTaxArea.getVisibility() == View.VISIBLE) {
            RATAnalytics.sendEvent("appear", "appear_banner_hotelpage_app");
        }
    }

    private void loadPrimaryArticles() {
        String[] keywords = App.articleKeywords;
        // The first keyword loads hotel articles into guide slot 0 by hotel number; a null or
        // empty keyword array skips it.
        if ((keywords != null) && (keywords.length >= 1)) {
            // ホテル
            loadArticles(keywords[0], hotelDetail.hotelNo, null, 0);
        }
    }

    // ホテルサイトへのボタン。スクロール中とスクロール停止後で表示を切り替える
    private void setupFloatingButton() {
        // With rmpActive false, the button is hidden and the scroll view gets no touch listener.
        if (hotelDetail.rmpActive) {
            floatingButton.setVisibility(View.VISIBLE);
            floatingButton.setOnClickListener(this::openHotelSite);
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                // The scroll view's id serves as the message code, so the handler ignores any
                // other message.
                private final int scrollMessageWhat = R.id.hotel_scroll_view;
                // Last scroll offset seen by the polling handler; starts at 0.
                private int scrollY;
                // スクロール位置が変わらなくなるまで1msごとに確認する
                private final Handler mHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        View scroll = (View) msg.obj;
                        if (msg.what == scrollMessageWhat) {
                            // An unchanged offset means scrolling has stopped, and the button
                            // shrinks. For example, a fling that moves 40 px per check keeps
                            // rescheduling, and two equal reads in a row end the polling.
                            if (scrollY == scroll.getScrollY()) {
                                floatingButton.shrink();
                            } else {
                                scrollY = scroll.getScrollY();
                                mHandler.sendMessageDelayed(mHandler.obtainMessage(
                                        scrollMessageWhat, scroll), 1);
                            }
                        }
                    }
                };

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // Finger lifted: polling starts, because the view may still fling
                            // after the touch ends.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(scrollMessageWhat, v), 1);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The button stays extended while the finger drags.
                            floatingButton.extend();
                            break;
                    }
                    // Returns false so the scroll view still handles every touch and scrolls
                    // normally.
                    return false;
                }
            });
        } else {
            floatingButton.setVisibility(View.GONE);
        }

    }

    /**
     * Bound in onCreateView; shown, clicked and extended or shrunk only through
     * setupFloatingButton.
     */
    private ExtendedFloatingActionButton floatingButton;
    /**
     * Set in showHometownTax when the coupon banner is set up.
     */
    private boolean taxCouponsShown;
    /**
     * The last coupons modal opened, kept for the double-tap guard in showHometownCouponsModal.
     */
    private HometownCouponsInstructionsModal hometownCouponsModal;

    private void loadSecondaryArticles() {
        String[] keywords = App.articleKeywords;
        // The second keyword loads area articles into guide slot 1 by middle area; it needs at
        // least two keywords.
        if ((keywords != null) && (keywords.length >= 2)) {
            // エリア
            loadArticles(keywords[1], null, hotelDetail.middleArea, 1);
        }
    }

    /**
     * A linear layout manager that refuses vertical scrolling, so the FAQ list never scrolls by
     * itself and the outer HotelScrollView does the scrolling.
     */
    private static class FAQLayoutManager extends LinearLayoutManager {
        public FAQLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
