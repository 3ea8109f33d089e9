/*
 * Builds the top tab of a hotel page from the HotelDetail and SearchConditions passed as
 * arguments. onCreateView binds the views and restores cached plan and topic lists, then
 * onActivityCreated reads the arguments and runs renderAll, which fills each section in turn and
 * starts background loads for the photo gallery, featured plans, topic news, topic attentions,
 * campaign points and articles. Most async callbacks store their result in a field and then redraw
 * only their own section. The three fetched lists survive view recreation through the instance
 * bundle and through fields of the host Hotel activity, and onStop cancels loads still in flight.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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

import java.io.File;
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
import jp.co.valvilio.travel.andro.adapter.hotel.FAQListAdapter;
import jp.co.valvilio.travel.andro.adapter.hotel.PlanAdapter;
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
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.beans.hotel.TopicResponse;
import jp.co.valvilio.travel.andro.beans.point.CampaignInformation;
import jp.co.valvilio.travel.andro.common.enums.HotelPagerIndex;
import jp.co.valvilio.travel.andro.common.enums.SortType;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.TopicAttentionDetailFragment;
import jp.co.valvilio.travel.andro.fragments.hotel.benefits.HotelBenefitsDetailFragment;
import jp.co.valvilio.travel.andro.fragments.point.PointDetailFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetCampaignInformationTask;
import jp.co.valvilio.travel.andro.task.GetTravelArticlesTask;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicAttentionsTask;
import jp.co.valvilio.travel.andro.task.hotel.GetHotelTopicListTask;
import jp.co.valvilio.travel.andro.task.hotel.HotelFeaturedPlanTask;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.FileUtil;
import jp.co.valvilio.travel.andro.util.NumberUtils;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.SpUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.views.HotelScrollView;
import jp.co.valvilio.travel.andro.views.RewardIconLabel;
import jp.co.valvilio.travel.andro.views.TravelGuideView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a Hotel activity, which is cast from getActivity and whose plans,
 * topicAttentions and topicDetails fields this class reads and writes. An owner that wants topic
 * clicks must call setTopicListener first, because the click handlers call the listener without a
 * null check.
 */
public class HotelDetailFragment extends BaseFragment {

    /**
     * Filled by the component injection in the constructor, so these three are ready before any
     * lifecycle callback runs.
     */
    @Inject
    RequestQueue requestQueue;
    @Inject
    TravelClient travelClient;
    @Inject
    LoginService loginService;

    private Hotel hostActivity;
    private HotelDetail hotelDetail;
    private SearchConditions searchConditions;
    private Resources resources;
    private View rootView;
    private View loadingView;
    private View mainView;
    private View loadFailedView;
    private LinearLayout faqArea;
    private RecyclerView faqList;
    private FAQListAdapter faqAdapter;
    private FAQLayoutManager faqLayoutManager;
    private ViewGroup planListView;
    private PlanAdapter planAdapter;
    private TravelGuideView guideView;
    /**
     * Backing list handed to the FAQ adapter. It holds either the first seven FAQs or all of them,
     * and toggleFaqReadMore tells the two states apart by its size.
     */
    private List<HotelFAQ> displayedFaqs;
    /**
     * The first seven FAQs, built only when there are more than seven; copied back into
     * displayedFaqs each time the list is collapsed again.
     */
    private List<HotelFAQ> collapsedFaqs;
    /**
     * Analytics labels, one per entry of hotelDetail.faqs and in the same order, so
     * updateFaqVisibility can look up the label of position i directly.
     */
    private List<String> faqNames;
    /**
     * Set once the hometown tax banner has been configured; onResume reads it to send the banner's
     * "appear" event each time the page comes back.
     */
    private boolean hasTaxCoupons;

    /**
     * Opens the member benefits sheet for this hotel, carrying the greeting name that
     * renderBenefits builds.
     */
    private void showBenefitsDetail(HotelDetail hotelDetail, String userName, View view) {
        HotelBenefitsDetailFragment.newInstance(hotelDetail, userName)
                .show(hostActivity.getSupportFragmentManager(),
                        "BENEFITS_DETAIL");
    }

    private ConstraintLayout benefitsArea;
    private ImageView benefitsIcon;
    private TextView memberName;
    private TextView memberText;
    private LinearLayout detailLinkArea;
    private ImageView benefitsButton;
    private LinearLayout faqReadMoreArea;
    private TextView faqReadMoreText;
    private HotelFeaturedPlanTask featuredPlanTask;
    /**
     * An ArrayList so it can be written straight into the saved-state bundle. Null means plans
     * have not been loaded yet, which makes renderPlans start a fetch.
     */
    ArrayList<Plan> featuredPlans;
    private HotelScrollView scrollView;
    /**
     * Hit rectangle of the scroll view, taken when the FAQ list is set up; getLocalVisibleRect
     * later reuses it as its output buffer.
     */
    private Rect visibleRect;
    private GetHotelTopicAttentionsTask topicAttentionsTask;
    private ArrayList<HotelTopicAttention> topicAttentions;
    private GetHotelTopicListTask topicListTask;
    private ArrayList<TopicDetail> topicDetails;
    /**
     * Receives topic clicks and whether the topic list came back empty; assigned from outside
     * through setTopicListener.
     */
    private TopicNewsListListener topicListener;
    private PhotoCarrouselFragment photoFragment;
    /**
     * Kept so onStop can cancel the gallery request if it is still pending.
     */
    private BaseRequest<TravelHotelPhotoGalleryResponse> photoRequest;
    private PointDetailFragment pointDetailFragment;
    private CampaignInformation campaignInfo;
    private ExtendedFloatingActionButton floatButton;
    private HometownCouponsInstructionsModal hometownModal;
    private View invoiceArea;
    private ImageView invoiceIcon;
    private TextView invoiceText;

    /**
     * Redraws the plan rows whenever the adapter reports a change or an invalidation, because the
     * rows are inflated by hand into a plain ViewGroup and nothing else would refresh them.
     */
    private DataSetObserver planDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            renderPlanList();
        }

        @Override
        public void onInvalidated() {
            renderPlanList();
        }
    };

    /**
     * Injects requestQueue, travelClient and loginService through the shared component, so they
     * are set before onCreateView or any render method reads them.
     */
    public HotelDetailFragment() {
        Services.getComponent().inject(this);
    }

    /**
     * Stores the hotel under "hotelInfo" and the search under "cond"; onActivityCreated reads them
     * back by these same keys, and the arguments bundle survives fragment recreation.
     */
    public static HotelDetailFragment newInstance(HotelDetail hotelDetail,
                                                 SearchConditions searchConditions) {
        HotelDetailFragment hotelDetailFragment = new HotelDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("hotelInfo", hotelDetail);
        args.putParcelable("cond", searchConditions);
        hotelDetailFragment.setArguments(args);
        return hotelDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later use of hostActivity depends on this cast, which requires the hosting
        // activity to be a Hotel.
        hostActivity = (Hotel) this.getActivity();
        resources = hostActivity.getResources();
        // After recreation the carrousel fragment is still registered under its tag. Keeping the
        // reference lets loadHotelImage reattach it instead of requesting the gallery again.
        if (savedInstanceState != null) {
            photoFragment = (PhotoCarrouselFragment) getFragmentManager()
                    .findFragmentByTag("photoCarrousel");
        }

        rootView = inflater.inflate(R.layout.fragment_hotel_detail_new, container, false);
        loadingView = rootView.findViewById(R.id.loadingArea);
        mainView = rootView.findViewById(R.id.mainArea);
        loadFailedView = rootView.findViewById(R.id.load_failed_view);
        faqArea = rootView.findViewById(R.id.hotelTopFAQArea);
        faqList = rootView.findViewById(R.id.hotelTopFAQList);
        scrollView = rootView.findViewById(R.id.hotel_scroll_view);
        faqReadMoreArea = rootView.findViewById(R.id.faqListReadMoreArea);
        faqReadMoreText = rootView.findViewById(R.id.faqListReadMore);
        detailLinkArea = rootView.findViewById(R.id.hotelDetailLinkArea);
        benefitsArea = rootView.findViewById(R.id.benefitsDiamondArea);
        benefitsIcon = rootView.findViewById(R.id.benefitsIcon);
        memberName = rootView.findViewById(R.id.memberName);
        memberText = rootView.findViewById(R.id.memberText);
        benefitsButton = rootView.findViewById(R.id.benefitsButton);
        floatButton = rootView.findViewById(R.id.extendedFloatBtn);
        invoiceArea = rootView.findViewById(R.id.llInvoiceArea);
        invoiceText = rootView.findViewById(R.id.tvInvoiceText);
        invoiceIcon = rootView.findViewById(R.id.ivInvoiceIcon);

        guideView = rootView.findViewById(R.id.travelGuideView);
        guideView.setHorizontalSpacing(10);
        // Starts hidden; renderVirusActions, renderBenefits and renderTopicAttentions reveal it
        // when they have content, and nothing in this class hides it again afterwards.
        detailLinkArea.setVisibility(View.GONE);

        //Keep data for rotation
        if (null != savedInstanceState) {
            // Saved-state lists take priority over the host's copies. A missing entry leaves the
            // field null, which makes the matching load method fetch from the network again.
            featuredPlans = savedInstanceState.getParcelableArrayList("featuredPlanList");
            topicAttentions = savedInstanceState.getParcelableArrayList("hotelTopicAttentions");
            topicDetails = savedInstanceState.getParcelableArrayList("topicDetailList");
            savedInstanceState.clear();
        } else {
            // Without saved state the lists come from the Hotel activity, which onDestroyView
            // fills when an earlier view of this fragment was torn down; on a first visit they are
            // whatever the activity holds, possibly null.
            featuredPlans = hostActivity.plans;
            topicAttentions = hostActivity.topicAttentions;
            topicDetails = hostActivity.topicDetails;
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // When hotelDetail is missing nothing is rendered, and the loading view stays on screen
        // because showMainArea is never called.
        hotelDetail = bundle.getParcelable("hotelInfo");
        searchConditions = bundle.getParcelable("cond");

        if (null != hotelDetail) {
            // The option is loaded into App once before rendering, because showMainArea,
            // loadTopicNews, loadTopicAttentions and renderTopicNews all branch on its value.
            if(StringUtils.isNullOrEmpty(App.trvab3Option)) {
                App.trvab3Option = App.getTrvab3Option(hostActivity);
            }

            renderAll();
            showMainArea();
        }
    }


    /**
     * Runs each section renderer in a fixed order. The synchronous ones fill their views
     * immediately; the later load calls start network requests whose callbacks fill their sections
     * whenever results arrive, so the page is shown before those sections are complete.
     */
    private void renderAll() {
        renderRewardLabel();
        renderHotelName();
        renderReview();
        renderVirusActions();
        renderPremiumMark();
        renderSustainabilityMark();
        renderTaxMark();
        renderSdgs(hotelDetail);

        loadHotelImage();
        renderPlans();
        renderNoticeAndAccess();

        renderRoomFacilities();
        renderRoomFacilitiesSummary();
        renderBasicAddInfo(hotelDetail.basicAddInfo);
        renderInfoSections();
        renderFacilitiesAddInfo(hotelDetail.facilitiesAndServicesAddInfo);
        renderInvoice();
        renderFaq();
        renderBenefits(hotelDetail);
        renderPointDetail();
        renderTaxCoupons();
        loadTopicNews();
        loadTopicAttentions();
        setupFloatButton();
        loadFirstArticles();
        loadSecondArticles();
    }

    /**
     * The section is shown only when at least one of four things exists: a certification, a first
     * feature value, that feature's second-level list, or a hotel comment.
     */
    private void renderSdgs(HotelDetail hotelDetail) {
        LinearLayout sdgsEnvPart = rootView.findViewById(R.id.sdgsEnvPart);
        if (hotelDetail.sdgs == null) {
            sdgsEnvPart.setVisibility(View.GONE);
            return;
        } else {
            sdgsEnvPart.setVisibility(View.VISIBLE);
        }

        LinearLayout sdgsTopLabel = rootView.findViewById(R.id.sdgsTopLabel);

        LinearLayout sdgsList = rootView.findViewById(R.id.sdgsList);
        // Cleared first so a repeated call does not append a second set of rows.
        sdgsList.removeAllViews();

        String rank = hotelDetail.sdgs.getCertification();
        boolean hasSustainabilityLevel = StringUtils.isNotNullOrEmpty(rank);

        SdgDetail sdgDetail = null;
        boolean isHasFeatureValue = false;
        boolean isHasFeatureList = false;
        boolean isHasComment = StringUtils.isNotNullOrEmpty(hotelDetail.sdgs.getHotelDescr());

        // only the first item is shown
        if (hotelDetail.sdgs.getFirstFeatures() != null && !hotelDetail.sdgs.getFirstFeatures().isEmpty()) {
            sdgDetail = hotelDetail.sdgs.getFirstFeatures().get(0);
            if (sdgDetail != null) {
                // A first feature counts as having a value when its id is positive or its name is
                // non-empty, and as having a list when its second-level features are non-empty.
                isHasFeatureValue = (sdgDetail.getFirstFeatureId() > 0) || StringUtils.isNotNullOrEmpty(sdgDetail.getFirstFeatureName());
                isHasFeatureList = !CollectionUtils.isEmpty(sdgDetail.getSecondFeatures());
            }
        }

        ConstraintLayout envLists = rootView.findViewById(R.id.envlists);
        // With all four flags false the whole part is hidden again, even though it was set visible
        // just above.
        if (!hasSustainabilityLevel && !isHasFeatureValue && !isHasFeatureList && !isHasComment) {
            // show nothing
            sdgsEnvPart.setVisibility(View.GONE);
        } else {
            envLists.setVisibility(View.VISIBLE);
            //level and icon
            if (hasSustainabilityLevel) {
                ImageView sdgsImg = rootView.findViewById(R.id.sdgsImg);
                TextView sdgsImgSubtitle = rootView.findViewById(R.id.sdgsImgSubtitle);
                String fullSubtitle = getString(R.string.sdgsLayoutSubTitle, hotelDetail.sdgs.getCertification());
                SpannableString spannableString
                        = new SpannableString(fullSubtitle);
                // The bold span runs from the opening corner bracket through the closing one; end
                // adds 1 because the span end is exclusive. For the text "ab「cd」e", start is 2 and
                // end is 6, so 「cd」 is bolded.
                int start = fullSubtitle.indexOf("「");
                int end = fullSubtitle.indexOf("」") + 1;
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sdgsImgSubtitle.setText(spannableString);

                // Only the two exact certification strings in these cases get an image and a
                // styled top label; any other non-empty value hides the top label and leaves the
                // image with its layout background.
                switch (hotelDetail.sdgs.getCertification()) {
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

            //right link
            LinearLayout linkBtn = rootView.findViewById(R.id.linkBtn);
            // The detail link is shown whenever the section is, even when only the hotel comment
            // exists.
            linkBtn.setVisibility(View.VISIBLE);
            linkBtn.setOnClickListener(view -> showSdgsDetail(hotelDetail, view));

            //category
            if (!isHasFeatureValue && !isHasFeatureList) {
                // With neither a feature value nor a list, the category block is hidden and only
                // the level, comment and link remain.
                envLists.setVisibility(View.GONE);
            } else {

                TextView sdgsEnvTitle = rootView.findViewById(R.id.sdgsEnvTitle);
                ImageView sdgsIcon = rootView.findViewById(R.id.sdgsIcon);
                LinearLayout sdgsEnvLayout = rootView.findViewById(R.id.sdgsEnvLayout);
                sdgsEnvLayout.setVisibility(View.VISIBLE);
                // Feature ids without their own icon fall back to a white colour resource; see
                // getSdgsIconRes.
                sdgsIcon.setBackgroundResource(getSdgsIconRes(sdgDetail.getFirstFeatureId()));
                if (StringUtils.isNotNullOrEmpty(sdgDetail.getFirstFeatureName())) {
                    sdgsEnvTitle.setText(sdgDetail.getFirstFeatureName());
                } else {
                    // With an empty name and id 0 the title row is hidden, but a non-empty
                    // second-level list below it is still drawn.
                    if (sdgDetail.getFirstFeatureId() == 0) {
                        sdgsEnvLayout.setVisibility(View.GONE);
                    }
                }

                //add list, at most three rows
                if (isHasFeatureList) {
                    // Rows are capped at three: with five second-level features only the first
                    // three are inflated and the loop breaks on the fourth.
                    int count = 0;
                    for (String value : sdgDetail.getSecondFeatures()) {
                        if (count < 3) {
                            count++;
                            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.sdgs_env_item, sdgsList, false);
                            TextView txtView = rowView.findViewById(R.id.sdgsSecondary);
                            txtView.setText(value);
                            sdgsList.addView(rowView);
                        } else {
                            break;
                        }
                    }
                } else {
                    sdgsList.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Switches the host pager to the plan list tab; the clicked view is not read.
     */
    private void openPlanList(View view) {
        hostActivity.selectPagerIndex(HotelPagerIndex.HotelPlanList);
    }

    /**
     * Returns false so the touch is not consumed. Because this is a touch listener rather than a
     * click listener, the pager switch runs for each touch event the review count receives, not
     * once per tap.
     */
    private boolean openReviews(View view, MotionEvent motionEvent) {
        hostActivity.selectPagerIndex(HotelPagerIndex.HotelReview);
        return false;
    }

    /**
     * The first configured keyword is searched with the hotel number and fills guide slot 0, while
     * loadSecondArticles uses the second keyword with the middle area for slot 1. Nothing loads
     * when App.articleKeywords is null or too short.
     */
    private void loadFirstArticles() {
        String[] articleKeywords = App.articleKeywords;
        if (null != articleKeywords && articleKeywords.length >= 1) {
            loadArticles(articleKeywords[0], hotelDetail.hotelNo, null, 0);
        }
    }

    private void loadSecondArticles() {
        String[] articleKeywords = App.articleKeywords;
        if (null != articleKeywords && articleKeywords.length >= 2) {
            loadArticles(articleKeywords[1], null, hotelDetail.middleArea, 1);
        }
    }

    /**
     * The two callers each pass one of hotelNo and middleArea and leave the other null. The index
     * selects which slot in the guide view receives the result.
     */
    private void loadArticles(String keyword, String hotelNo, String middleArea, int index) {
        AsyncApiTaskCallback<Article> callback = new AsyncApiTaskCallback<Article>() {

            @Override
            public void onSuccess(ApiResponse<Article> response) {
                super.onSuccess(response);
            }

            @Override
            public void onResponse(ApiResponse<Article> response) {
                // Only an article with at least one data entry reaches the guide view; a null or
                // empty response leaves the slot as it was.
                if (null != response && null != response.getData()) {
                    Article article = response.getData();
                    List<Article.Data> dataList = article.mData;
                    if (null != dataList && dataList.size() > 0) {
                        guideView.setArticle(article, index);
                    }
                }
            }
        };
        GetTravelArticlesTask task = new GetTravelArticlesTask(hostActivity, keyword, hotelNo, middleArea, callback);
        task.execute();
    }

    private void loadHotelImage() {
        ViewGroup photoCarrouselArea = rootView.findViewById(R.id.photoCarrouselArea);
        if (hotelDetail != null && hotelDetail.hotelImageUrl != null) {
            ImageView image = rootView.findViewById(R.id.hotelImage);
            // Custom keys are set before the load so crash reports recorded afterwards carry this
            // class name and the image URL.
            FirebaseCrashlytics.getInstance().setCustomKey("ClassName", "HotelDetailFragment.java");
            FirebaseCrashlytics.getInstance().setCustomKey("ImageUrl", hotelDetail.hotelImageUrl);
            // The target box is the screen width by a 16:9 height: on a 1080 px wide screen that
            // is 1080 by 607, since 1080 * 9 / 16 is 607.5 and integer division truncates.
            // onlyScaleDown leaves smaller images at their own size and centerInside keeps the
            // aspect ratio.
            int screenWidth = ScreenUtil.getDisplaySize(getActivity()).x;
            Picasso.get()
                    .load(hotelDetail.hotelImageUrl)
                    .resize(screenWidth, screenWidth * 9 / 16)
                    .onlyScaleDown()
                    .centerInside()
                    .into(image);
        }

        // No carrousel fragment means a fresh start, so the gallery is requested; success goes to
        // onPhotoGalleryLoaded and errors to the static no-op handler.
        if (null == photoFragment) {
            photoRequest = travelClient.newHotelPhotoGalleryRequest(hotelDetail.hotelNo,
                    this::onPhotoGalleryLoaded, HotelDetailFragment::onPhotoLoadError);
            photoRequest.setCachingStrategy(BaseRequest.CachingStrategy.SERVER);
            requestQueue.add(photoRequest);
        } else {
            // The restored fragment is put back under the same tag and its area made visible; the
            // request path does not change the area's visibility.
            hostActivity.replaceFragment(R.id.photoCarrouselArea, photoFragment, "photoCarrousel");
            photoCarrouselArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the new fragment so a later onCreateView finds it under the "photoCarrousel" tag and
     * loadHotelImage skips the request.
     */
    private void onPhotoGalleryLoaded(TravelHotelPhotoGalleryResponse response) {
        photoFragment = PhotoCarrouselFragment.newInstance(response.getData(), hotelDetail);
        hostActivity.replaceFragment(R.id.photoCarrouselArea, photoFragment, "photoCarrousel");
    }

    /**
     * Errors are ignored: the carrousel area keeps its layout state and the request is not
     * retried.
     */
    private static void onPhotoLoadError(VolleyError error) {
    }

    /**
     * Besides the three text blocks, wires the "other facilities" header to expand and collapse
     * its area.
     */
    private void renderInfoSections() {
        renderCards();
        renderNote();
        renderPolicies();
        LinearLayout otherFacilitiesTitleArea = rootView.findViewById(R.id.otherFacilitiesTitleArea);
        otherFacilitiesTitleArea.setOnClickListener(this::toggleOtherFacilities);
    }

    /**
     * Joins card names with " / ", adding the separator only once the builder already holds text,
     * so ["A", "B", "C"] becomes "A / B / C". The card area keeps its layout visibility when the
     * list is null or empty.
     */
    private void renderCards() {
        List<String> availableCards = hotelDetail.availableCreditCards;
        if (availableCards != null && !availableCards.isEmpty()) {
            StringBuilder cards = new StringBuilder();
            for (String card : hotelDetail.availableCreditCards) {
                if (cards.length() != 0) {
                    cards.append(" / ");
                }
                cards.append(card);
            }
            setTextById(R.id.availableCards, cards.toString());
            rootView.findViewById(R.id.cardArea).setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(hotelDetail.aboutCreditCardNote)) {
            setTextById(R.id.aboutCards, hotelDetail.aboutCreditCardNote);
        }
    }

    /**
     * Shown for any non-null note, including an empty string.
     */
    private void renderNote() {
        String note = hotelDetail.note;
        if (note != null) {
            setTextById(R.id.note, note);
            ViewGroup noteArea = rootView.findViewById(R.id.noteArea);
            noteArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each policy is prefixed with its notice string and a newline, and its area is revealed only
     * when the hotel's text is non-empty.
     */
    private void renderPolicies() {
        if (StringUtils.isNotEmpty(hotelDetail.cancelPolicy)) {
            setTextById(R.id.cancelPolicy,
                    resources.getString(R.string.cancelPolicyNotice) + "\n" + hotelDetail.cancelPolicy);
            rootView.findViewById(R.id.cancelPolicyArea).setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(hotelDetail.noShowPolicy)) {
            setTextById(R.id.noshowPolicy,
                    resources.getString(R.string.noshowPolicyNotice) + "\n" + hotelDetail.noShowPolicy);
            rootView.findViewById(R.id.noshowPolicyArea).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles between GONE and VISIBLE with the arrow icon following; any state other than GONE
     * counts as open, so the first tap on such an area closes it.
     */
    private void toggleOtherFacilities(View v) {
        ViewGroup otherFacilitiesArea = rootView.findViewById(R.id.otherFacilitiesArea);
        ImageView arrowIcon = rootView.findViewById(R.id.otherFacilitiesExpandIcon);
        if (View.GONE == otherFacilitiesArea.getVisibility()) {
            otherFacilitiesArea.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            otherFacilitiesArea.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Both add-info renderers fill their own container through the inherited addHotelInfoGroups
     * helper, passing the host activity as context.
     */
    private void renderBasicAddInfo(List<HotelAddInfo> addInfo) {
        LinearLayout basicAddInfoArea = rootView.findViewById(R.id.basicAddInfoArea);
        addHotelInfoGroups(hostActivity, basicAddInfoArea, addInfo);
    }

    private void renderFacilitiesAddInfo(List<HotelAddInfo> addInfo) {
        LinearLayout facilitiesAndServicesAddInfoArea = rootView.findViewById(R.id.facilitiesAndServicesAddInfoArea);
        addHotelInfoGroups(hostActivity, facilitiesAndServicesAddInfoArea, addInfo);
    }

    private void renderHotelName() {
        TextView hotelName = rootView.findViewById(R.id.hotelName);
        hotelName.setText(hotelDetail.hotelName);
        // Preferred hotels show the reward label, so the name is re-anchored below it with an 8 px
        // top margin. The new params replace whatever rules the layout gave this view.
        if (hotelDetail.preferred) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rewardIconLabel);
            layoutParams.setMargins(0, 8, 0, 0);
            hotelName.setLayoutParams(layoutParams);
        }
    }

    private void renderPremiumMark() {
        ImageView premiumMark = rootView.findViewById(R.id.hotelPremiumTypeMark);
        // premiumType 2 gets the highest mark, 1 the high mark, and any other value hides the
        // mark.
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

    private void renderRewardLabel() {
        RewardIconLabel label = rootView.findViewById(R.id.rewardIconLabel);
        // The theme is applied whether or not the label ends up visible.
        label.setTheme(R.style.transparentWithoutAnimationTheme);
        if (hotelDetail.preferred) {
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }

    }

    private void renderTaxMark() {
        TextView hmtwntaxCoupon = rootView.findViewById(R.id.taxCouponMark);
        if (hotelDetail.hmtwntaxCert) {
            hmtwntaxCoupon.setVisibility(View.VISIBLE);
        } else {
            hmtwntaxCoupon.setVisibility(View.GONE);
        }

    }

    /**
     * The mark appears for any certification containing the shared prefix text, so both
     * certification levels handled in renderSdgs qualify, as would other values containing it.
     */
    private void renderSustainabilityMark() {
        TextView sdgsMark = rootView.findViewById(R.id.sdgsMark);
        if (hotelDetail.sdgs != null
                && StringUtils.isNotEmpty(hotelDetail.sdgs.getCertification())
                && hotelDetail.sdgs.getCertification().contains("サステナブルトラベル")) {
            sdgsMark.setVisibility(View.VISIBLE);
        } else {
            sdgsMark.setVisibility(View.GONE);
        }
    }

    /**
     * Builds small HTML strings with bold labels for setHtmlTextById. For access "A" and parking
     * "P" the text is the bold access label and " A", a line break, then the bold parking label
     * and " P"; parking text without access text is not shown.
     */
    private void renderNoticeAndAccess() {
        setTextById(R.id.hotelSpecial, hotelDetail.hotelSpecial);
        if (StringUtils.isNotEmpty(hotelDetail.access)) {
            String content = "<B>" + resources.getString(R.string.accessLabel) + "</B> " + hotelDetail.access;
            if (StringUtils.isNotEmpty(hotelDetail.parkingInformation)) {
                content += "<BR><B>" + resources.getString(R.string.parkingLabel) + "</B> " + hotelDetail.parkingInformation;
            }
            setHtmlTextById(R.id.access, content);
            LinearLayout accessArea = rootView.findViewById(R.id.accessArea);
            accessArea.setVisibility(View.VISIBLE);
        }
        // The address line is set for each hotel, with the postal mark and code before the
        // address.
        setHtmlTextById(R.id.address, "<B>" + resources.getString(R.string.addressLabel) + "</B> 〒" + hotelDetail.postalCode + " " + hotelDetail.address);

        boolean hasCheckinCheckout = false;
        // The block is shown when any of the three times exists. Last check-in is appended in
        // parentheses right after check-in, and a line break goes before check-out only when
        // something precedes it, so a hotel with only a check-out time gets no leading break.
        if (StringUtils.isNotEmpty(hotelDetail.checkinTime)
                || StringUtils.isNotEmpty(hotelDetail.lastCheckinTime)
                || StringUtils.isNotEmpty(hotelDetail.checkoutTime)) {
            hasCheckinCheckout = true;
            StringBuilder html = new StringBuilder();
            if (StringUtils.isNotEmpty(hotelDetail.checkinTime)) {
                html.append("<B>").append(resources.getString(R.string.checkInTimeLabel)).append(":</B>").append(" ").append(hotelDetail.checkinTime);
            }
            if (StringUtils.isNotEmpty(hotelDetail.lastCheckinTime)) {
                html.append(" (").append(resources.getString(R.string.lastCheckInTimeLabel)).append(hotelDetail.lastCheckinTime).append(")");
            }
            if (StringUtils.isNotEmpty(hotelDetail.checkoutTime)) {
                if (html.length() > 0) {
                    html.append("<BR>");
                }
                html.append("<B>").append(resources.getString(R.string.checkOutTimeLabel)).append(":</B>").append(" ").append(hotelDetail.checkoutTime);
            }
            setHtmlTextById(R.id.checkInOutTime, html.toString());
        }
        LinearLayout checkInOutTimeArea = rootView.findViewById(R.id.checkInOutTimeArea);
        if (hasCheckinCheckout) {
            checkInOutTimeArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown only when the average is non-null, non-zero and a review URL exists; otherwise the
     * review area keeps its layout visibility.
     */
    private void renderReview() {
        if (null != hotelDetail.reviewAverage
                && 0f != hotelDetail.reviewAverage
                && StringUtils.isNotEmpty(hotelDetail.reviewUrl)) {
            if (0 != hotelDetail.reviewAverage) {
                setTextById(R.id.reviewAverage, String.valueOf(hotelDetail.reviewAverage));
                RatingBar rating = rootView.findViewById(R.id.rating);
                rating.setRating(NumberUtils.roundToHalf(hotelDetail.reviewAverage));
                rating.setVisibility(View.VISIBLE);

                // "%,3d" groups thousands and pads to at least three characters, so 1234 becomes
                // "1,234" and 5 becomes "  5"; the result replaces the first "%s" in the header
                // string.
                setTextById(R.id.reviewCount, resources.getString(R.string.reviewHeader).replaceFirst("%s", String.format("%,3d", hotelDetail.reviewCount)));
                TextView reviewCount = rootView.findViewById(R.id.reviewCount);
                reviewCount.setOnTouchListener(this::openReviews);
            }
            ViewGroup reviewArea = rootView.findViewById(R.id.reviewArea);
            reviewArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the FAQ RecyclerView with a layout manager that does not scroll, since the outer
     * page scroll view does the scrolling, and turns off item animations. A page-view event with
     * all FAQ labels is sent before any row is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void renderFaq() {
        if (hotelDetail.faqs != null && hotelDetail.faqs.size() > 0) {
            displayedFaqs = new ArrayList<>();
            faqNames = buildFaqNames(hotelDetail.faqs);
            trackFaqDisplay();
            faqAdapter = new FAQListAdapter(hostActivity, displayedFaqs, faqNames);
            faqList.setItemAnimator(null);
            faqList.setAdapter(faqAdapter);
            faqLayoutManager = new FAQLayoutManager(hostActivity);
            faqList.setLayoutManager(faqLayoutManager);
            // only the first seven FAQs are shown until "read more" is tapped
            if (hotelDetail.faqs.size() > 7) {
                faqReadMoreArea.setVisibility(View.VISIBLE);
                faqReadMoreArea.setOnClickListener(this::toggleFaqReadMore);
                collapsedFaqs = new ArrayList<>();
                // Copies positions 0 to 6; with 10 FAQs, positions 7 to 9 wait until "read more"
                // is tapped.
                for (int i = 0; i < 7; i++) {
                    collapsedFaqs.add(hotelDetail.faqs.get(i));
                }
                displayedFaqs.addAll(collapsedFaqs);
            } else {
                faqReadMoreArea.setVisibility(View.GONE);
                displayedFaqs.addAll(hotelDetail.faqs);
            }
            // The hit rect and scroll listener are only set up when FAQs exist; otherwise
            // faqLayoutManager stays null and updateFaqVisibility returns early.
            visibleRect = new Rect();
            scrollView.getHitRect(visibleRect);
            scrollView.setOnScrollViewListener(this::onScrolled);
        } else {
            faqArea.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a "pv" event whose "cp" entry is a JSON object holding the FAQ labels under
     * "FaqDisplayRank"; a JSONException is only printed and no event is sent.
     */
    private void trackFaqDisplay() {
        try {
            JSONObject jsonContent = new JSONObject();
            jsonContent.put("FaqDisplayRank", faqNames);

            Map<String, Object> content = new HashMap<>();
            content.put("cp", jsonContent);
            RatTracker.createEvent("pv", content).track();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels combine a 1-based position with the FAQ id, so the first FAQ with id 42 becomes
     * "FaqList_1_42". A label is made for each FAQ, including those hidden behind "read more".
     */
    private List<String> buildFaqNames(List<HotelFAQ> faqs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < faqs.size(); i++) {
            names.add("FaqList_" + (i + 1) + "_" + faqs.get(i).getFaqId());
        }
        int amount = names.size();
        return names;
    }

    /**
     * A size of seven means the list is collapsed. Expanding refills displayedFaqs with all FAQs
     * and tells the adapter rows were inserted from position 7, so with 10 FAQs the range starts
     * at 7 with a count of 3; collapsing removes the same range.
     */
    private void toggleFaqReadMore(View view) {
        if (displayedFaqs.size() == 7) {
            faqReadMoreText.setText(hostActivity.getString(R.string.closeLabel));
            faqReadMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_blue, 0);
            displayedFaqs.clear();
            displayedFaqs.addAll(hotelDetail.faqs);
            faqAdapter.notifyItemRangeInserted(7, hotelDetail.faqs.size() - 7);
            // The new rows exist only after the next layout pass, so the visibility check waits
            // for it, removing the listener first so the check runs once per expand.
            faqList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    faqList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateFaqVisibility();
                }
            });
        } else {
            faqReadMoreText.setText(hostActivity.getString(R.string.readMoreLabel));
            faqReadMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_blue, 0);
            displayedFaqs.clear();
            displayedFaqs.addAll(collapsedFaqs);
            faqAdapter.notifyItemRangeRemoved(7, hotelDetail.faqs.size() - 7);

        }
    }

    /**
     * Each scroll callback from the page re-checks which FAQs are on screen; the offsets
     * themselves are not used.
     */
    private void onScrolled(HotelScrollView view, int l, int t, int oldl, int oldt) {
        updateFaqVisibility();
    }

    // Marks FAQs that are on screen as displayed and sends an "appear" event the first time each one shows.
    private void updateFaqVisibility() {
        // Returns early when renderFaq found no FAQs and never built the layout manager.
        if (null == faqLayoutManager) {
            return;
        }
        // Child 0 is the first FAQ row because the list never scrolls by itself. Its window y is
        // compared with the display height, and a row starting below the bottom edge means the
        // whole list is off screen.
        View currentView = faqLayoutManager.getChildAt(0);
        int[] location = new int[2];

        if (currentView != null) {
            currentView.getLocationInWindow(location);
            int y = location[1];
            Point screen = ScreenUtil.getDisplaySize(hostActivity);
            if (screen.y < y) {
                // While the list is below the screen only FAQ 0 is reset, by swapping in a copy of
                // its question, answer, category and id with the visible flag cleared.
                if (hotelDetail.faqs.get(0).isVisible()) {
                    HotelFAQ hftemp = new HotelFAQ();
                    hftemp.setQuestion(hotelDetail.faqs.get(0).getQuestion());
                    hftemp.setAnswer(hotelDetail.faqs.get(0).getAnswer());
                    hftemp.setCategory(hotelDetail.faqs.get(0).getCategory());
                    hftemp.setFaqId(hotelDetail.faqs.get(0).getFaqId());
                    hftemp.setVisible(false);
                    hotelDetail.faqs.set(0, hftemp);
                }
            } else {
                // Each FAQ position is matched with child i. A missing child, as for positions 7
                // and up while collapsed, or one not on screen gets a copy with the flag cleared.
                // The "appear" event fires only on the change from not visible to visible, so a
                // FAQ that scrolls out and back in fires again.
                for (int i = 0; i < hotelDetail.faqs.size(); i++) {
                    View faq = faqLayoutManager.getChildAt(i);
                    // getLocalVisibleRect returns true when any part of the row is visible, and
                    // overwrites visibleRect with that visible part.
                    if (faq != null && faq.getLocalVisibleRect(visibleRect)) {
                        if (!hotelDetail.faqs.get(i).isVisible()) {
                            HotelFAQ hftemp = new HotelFAQ();
                            hftemp.setQuestion(hotelDetail.faqs.get(i).getQuestion());
                            hftemp.setAnswer(hotelDetail.faqs.get(i).getAnswer());
                            hftemp.setCategory(hotelDetail.faqs.get(i).getCategory());
                            hftemp.setFaqId(hotelDetail.faqs.get(i).getFaqId());
                            hftemp.setVisible(true);
                            hotelDetail.faqs.set(i, hftemp);
                            RATAnalytics.sendEvent("appear", faqNames.get(i));
                        }
                    } else {
                        HotelFAQ hftemp = new HotelFAQ();
                        hftemp.setQuestion(hotelDetail.faqs.get(i).getQuestion());
                        hftemp.setAnswer(hotelDetail.faqs.get(i).getAnswer());
                        hftemp.setCategory(hotelDetail.faqs.get(i).getCategory());
                        hftemp.setFaqId(hotelDetail.faqs.get(i).getFaqId());
                        hftemp.setVisible(false);
                        hotelDetail.faqs.set(i, hftemp);
                    }
                }
            }
        }
    }

    /**
     * Joins facility names with " / " only between items, so three names give "a / b / c". The
     * header toggle is wired even when the list is empty.
     */
    private void renderRoomFacilities() {
        if (hotelDetail.roomFacilities != null && !hotelDetail.roomFacilities.isEmpty()) {
            StringBuilder roomFacilities = new StringBuilder();
            int roomFacilitySize = hotelDetail.roomFacilities.size();
            for (int i = 0; i < roomFacilitySize; i++) {
                roomFacilities.append(hotelDetail.roomFacilities.get(i));
                if (i < roomFacilitySize - 1) {
                    roomFacilities.append(" / ");
                }
            }
            setTextById(R.id.roomFacilities, roomFacilities.toString());
        }
        LinearLayout roomFacilitiesTitleArea = rootView.findViewById(R.id.roomFacilitiesTitleArea);
        roomFacilitiesTitleArea.setOnClickListener(this::toggleRoomFacilities);

    }

    /**
     * Same GONE-or-not toggle as the other expandable areas, for the room facilities list.
     */
    private void toggleRoomFacilities(View v) {
        ViewGroup roomFacilitiesArea = rootView.findViewById(R.id.roomFacilitiesArea);
        ImageView arrowIcon = rootView.findViewById(R.id.roomFacilitiesExpandIcon);
        if (View.GONE == roomFacilitiesArea.getVisibility()) {
            roomFacilitiesArea.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            roomFacilitiesArea.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Fills the hotel-wide facility summary the same way as room facilities and wires its own
     * header toggle.
     */
    private void renderRoomFacilitiesSummary() {
        List<String> hotelFacilities = hotelDetail.hotelFacilities;
        if (hotelFacilities != null && !hotelFacilities.isEmpty()) {
            StringBuilder hotelFacilitySummary = new StringBuilder();
            int hotelFacilityCount = hotelDetail.hotelFacilities.size();
            for (int i = 0; i < hotelFacilityCount; i++) {
                hotelFacilitySummary.append(hotelDetail.hotelFacilities.get(i));
                if (i < hotelFacilityCount - 1) {
                    hotelFacilitySummary.append(" / ");
                }
            }
            setTextById(R.id.hotelFacilities, hotelFacilitySummary.toString());
        }
        LinearLayout roomFacilitiesTitleArea = rootView.findViewById(R.id.hotelFacilitiesTitleArea);
        roomFacilitiesTitleArea.setOnClickListener(this::toggleHotelFacilities);
    }

    private void toggleHotelFacilities(View v) {
        ViewGroup hotelFacilitiesArea = rootView.findViewById(R.id.hotelFacilitiesArea);
        ImageView arrowIcon = rootView.findViewById(R.id.hotelFacilitiesExpandIcon);
        if (View.GONE == hotelFacilitiesArea.getVisibility()) {
            hotelFacilitiesArea.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            hotelFacilitiesArea.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Swaps the loading view for the main content; the gray background is applied for each option
     * value other than "418_C", including null.
     */
    private void showMainArea() {
        loadingView.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
        if (!"418_C".equals(App.trvab3Option)) {
            mainView.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.travel_gray_f3));
        }
        loadFailedView.setVisibility(View.GONE);
    }

    /**
     * Cached plans are drawn directly. Otherwise plans are fetched unless the search is a midnight
     * plan, which gets no featured plans; a null searchConditions still leads to a fetch.
     */
    private void renderPlans() {
        if (null != featuredPlans) {
            renderPlans(featuredPlans);
        } else if (null == searchConditions || !SearchConditionsUtil.isMidnightPlan(searchConditions)) {
            featuredPlanTask = new HotelFeaturedPlanTask(hostActivity, hotelDetail.hotelNo, searchConditions,
                    new AsyncApiTaskCallback<List<Plan>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<Plan>> response) {
                            super.onSuccess(response);
                        }

                        @Override
                        public void onResponse(ApiResponse<List<Plan>> response) {
                            // Copied into a new ArrayList so the field can later be written to the
                            // saved-state bundle with putParcelableArrayList.
                            featuredPlans = new ArrayList<>(response.getData());
                            renderPlans(featuredPlans);
                        }
                    });
            featuredPlanTask.execute();
        }
    }

    /**
     * A null or empty list leaves the plan area hidden. The adapter is created only the first
     * time, detected by the plan area still being GONE; later calls only rewire the "more" button.
     */
    private void renderPlans(List<Plan> planList) {
        if (planList == null || planList.isEmpty()) return;

        ViewGroup planListArea = rootView.findViewById(R.id.planListArea);
        if (View.GONE == planListArea.getVisibility()) {
            planListView = rootView.findViewById(R.id.planList);

            // Searches with stay dates use the dated row layout and others the undated one; plan
            // details are shown whenever a search object exists.
            int layoutId = SearchConditionsUtil.hasStayDates(searchConditions) ? R.layout.hotel_top_plan_row : R.layout.hotel_top_undate_plan_row;
            planAdapter = new PlanAdapter(hostActivity, layoutId, planList, hotelDetail, searchConditions);
            planAdapter.setDetailsVisible(searchConditions != null);

            renderPlanList();
            planListArea.setVisibility(View.VISIBLE);
            // The observer is registered after the first draw, so only later data changes trigger
            // planDataObserver redraws.
            planAdapter.registerDataSetObserver(planDataObserver);
        }
        Button planListMoreButton = rootView.findViewById(R.id.planListMoreButton);
        planListMoreButton.setOnClickListener(this::openPlanList);
        planListMoreButton.setVisibility(View.VISIBLE);
    }

    /**
     * Skips drawing when the views or adapter are missing, the activity is gone or finishing, or
     * the fragment is not visible, since the data observer can fire at any of these times.
     */
    private void renderPlanList() {
        if (null == planListView || null == planAdapter
                || getActivity() == null || getActivity().isFinishing()
                || !isVisible()) {
            return;
        }
        // Rows are rebuilt from scratch: each position gets a new view from the adapter with no
        // view to recycle, full width, and a 10 dp bottom margin converted with the screen
        // density.
        planListView.removeAllViews();
        for (int i = 0; i < planAdapter.getCount(); i++) {
            View plan = planAdapter.getView(i, null, planListView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            float dp = getResources().getDisplayMetrics().density;
            params.setMargins(0, 0, 0, NumberUtils.dpToPx(dp, 10));
            plan.setLayoutParams(params);
            planListView.addView(plan);
        }
    }

    /**
     * Runs only for logged-in users searching without stay dates. The callback decides the point
     * area's visibility: onSuccess here hides it, and onResponse shows it, then calls onSuccess to
     * hide it again when the data or the base rate is missing.
     */
    private void renderPointDetail() {
        if (loginService.isLoggedIn() && !SearchConditionsUtil.hasStayDates(searchConditions)) {
            LinearLayout pointDetailArea = rootView.findViewById(R.id.pointDetailArea);
            TextView basePointRate = rootView.findViewById(R.id.basePointRate);
            TextView upPointRate = rootView.findViewById(R.id.upPointRate);
            TextView pointRateUnit = rootView.findViewById(R.id.pointRateUnit);
            LinearLayout upPointArea = rootView.findViewById(R.id.upPointArea);
            GetCampaignInformationTask getCampaignInformationTask = new GetCampaignInformationTask(hostActivity, new AsyncApiTaskCallback<CampaignInformation>() {
                @Override
                public void onSuccess(ApiResponse<CampaignInformation> response) {
                    super.onSuccess(response);
                    pointDetailArea.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(ApiResponse<CampaignInformation> response) {
                    pointDetailArea.setVisibility(View.VISIBLE);
                    campaignInfo = response.getData();
                    if (campaignInfo != null) {
                        // The base rate must be present and positive; the up rate is optional and
                        // its row is hidden when absent or zero.
                        if (campaignInfo.getSumOfBasePointRate() != null && campaignInfo.getSumOfBasePointRate() > 0) {
                            String rate = String.valueOf(campaignInfo.getSumOfBasePointRate());
                            basePointRate.setText(StringUtils.trimTrailingZeros(rate));
                            pointRateUnit.setText(campaignInfo.getSumOfPointRateUnit());
                        } else {
                            this.onSuccess(response);
                        }
                        if (campaignInfo.getSumOfUpPointRate() != null && campaignInfo.getSumOfUpPointRate() > 0) {
                            upPointArea.setVisibility(View.VISIBLE);
                            String rate = String.valueOf(campaignInfo.getSumOfUpPointRate());
                            upPointRate.setText(StringUtils.trimTrailingZeros(rate));
                        } else {
                            upPointArea.setVisibility(View.GONE);
                        }
                        // A tap opens the point detail sheet with the data held in campaignInfo.
                        pointDetailArea.setOnClickListener(this::openPointDetail);
                    } else {
                        this.onSuccess(response);
                    }
                }

                private void openPointDetail(View view) {
                    // Ignores taps while a sheet from an earlier tap is still showing, so repeated
                    // taps open only one.
                    if (pointDetailFragment != null && pointDetailFragment.isVisible()) {
                        return;
                    } else {
                        pointDetailFragment = PointDetailFragment.newInstance(campaignInfo);
                        pointDetailFragment.showFullScreen(getFragmentManager(),
                                "POINT_DETAIL_FRAGMENT",
                                R.style.whiteStatusBarFullFragment);
                    }
                }
            });
            getCampaignInformationTask.execute(buildCampaignRequestJson());
        }
    }

    /**
     * Fields are added only for a member id that is present and not "0"; otherwise the request
     * body is the empty object "{}". A JSONException is printed and the partly filled object is
     * still returned.
     */
    private String buildCampaignRequestJson() {
        JSONObject json = new JSONObject();
        if (App.getMemberId(getActivity()) != null
                && !App.getMemberId(getActivity()).equals("0")) {
            try {
                json.put("ma", App.getMemberId(getActivity()));
                json.put("app", 1);
                json.put("srv", "");
                json.put("basePtRate", 1);
                json.put("hn", hotelDetail.hotelNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Turns off vertical scrolling in the FAQ list so the page's scroll view handles scrolling;
     * updateFaqVisibility relies on child 0 being the first FAQ.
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

    /**
     * Shown only for hotels whose number maps to true in the stored JSON object, since optBoolean
     * gives false for a missing key. With stay dates the newer area is used and the detail link
     * area is revealed.
     */
    private void renderVirusActions() {
        if (App.getAntiVirusHotels(getActivity()) == null) {
            return;
        }
        if (!App.getAntiVirusHotels(getActivity()).optBoolean(hotelDetail.hotelNo)) {
            return;
        }

        ConstraintLayout tmpVirusActionArea;
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            tmpVirusActionArea = rootView.findViewById(R.id.hotelDetailVirusActionsAreaNew);
            detailLinkArea.setVisibility(View.VISIBLE);
        } else {
            tmpVirusActionArea = rootView.findViewById(R.id.hotelDetailVirusActionsAreaOld);
        }
        tmpVirusActionArea.setVisibility(View.VISIBLE);
        tmpVirusActionArea.setOnClickListener(this::onVirusActionClicked);
    }

    /**
     * Logs a click event with its page name, then opens the hotel's detail page in the app's
     * non-browser intent, passing the hotel number as a query parameter and the hotel name as the
     * title.
     */
    private void onVirusActionClicked(View view) {
        Map<String, Object> content = new HashMap<>();
        content.put("pgn", "app_coronadetail");
        RatTracker.createEvent("click", content).track();

        startActivity(Browser.createNonBrowserIntent(
                this.getActivity(),
                "https://travel.example/HOTEL/countermeasure_detail.html?hotelno=" + this.hotelDetail.hotelNo,
                hotelDetail.hotelName,
                null
        ));
    }

    /**
     * Only a search with stay dates and member rank benefits can show the area; both other paths
     * hide it.
     */
    private void renderBenefits(HotelDetail hotelDetail) {
        if (SearchConditionsUtil.hasStayDates(searchConditions)) {
            if (hotelDetail.memberRankBenefits != null) {
                String userName = "";
                // The name comes from App.userName, or else from secure preferences. The suffix is
                // appended only when a name exists; otherwise the name stays empty.
                if (StringUtils.isNullOrEmpty(App.userName)) {
                    if (!StringUtils.isNullOrEmpty(SpUtil.getSecureString(hostActivity, "SP_username", ""))) {
                        userName = SpUtil.getSecureString(hostActivity, "SP_username", "")
                                + "\u69d8\u3078";
                    }
                } else {
                    userName = App.userName
                            + "\u69d8\u3078";
                }
                // An effectively final copy is needed because the click lambda captures it.
                String finalUserName = userName;
                benefitsArea.setOnClickListener(v -> showBenefitsDetail(hotelDetail, finalUserName, v));
                StringBuilder memberBenefitsText = new StringBuilder();
                // Ranks 4 and 5 each get their own background, icon, colours and rank name before
                // the shared introduction; any other rank hides the area, though the texts below
                // are still filled in.
                switch (hotelDetail.memberRankBenefits.getRank()) {
                    case 4:
                        benefitsArea.setVisibility(View.VISIBLE);
                        detailLinkArea.setVisibility(View.VISIBLE);
                        benefitsArea.setBackgroundResource(R.drawable.benefits_diamond_blue_bg);
                        benefitsIcon.setImageResource(R.drawable.icon_benefits_platinum_24);
                        memberName.setTextColor(getResources().getColor(R.color.benefits_platinum));
                        memberText.setTextColor(getResources().getColor(R.color.benefits_platinum));
                        benefitsButton.setImageResource(R.drawable.icon_arrow_right_blue);
                        memberBenefitsText.append(getResources().getString(R.string.platinumRankName));
                        break;
                    case 5:
                        benefitsArea.setVisibility(View.VISIBLE);
                        detailLinkArea.setVisibility(View.VISIBLE);
                        benefitsArea.setBackgroundResource(R.drawable.benefits_diamond_purple_bg);
                        benefitsIcon.setImageResource(R.drawable.icon_benefits_diamond_24);
                        memberName.setTextColor(getResources().getColor(R.color.cyber_grape));
                        memberText.setTextColor(getResources().getColor(R.color.cyber_grape));
                        benefitsButton.setImageResource(R.drawable.icon_arrow_right_purple);
                        memberBenefitsText.append(getResources().getString(R.string.diamondRankName));
                        break;
                    default:
                        benefitsArea.setVisibility(View.GONE);
                        break;
                }
                memberBenefitsText.append(getResources().getString(R.string.memberBenefitsIntroduction));
                memberName.setText(userName);
                memberText.setText(memberBenefitsText.toString());
                // An alpha of 178 out of 255 makes the background about 70 percent opaque.
                benefitsArea.getBackground().setAlpha(178);
            } else {
                benefitsArea.setVisibility(View.GONE);
            }
        } else {
            benefitsArea.setVisibility(View.GONE);
        }
    }


    /**
     * The coupon config is read once into App from a text file in the app's private "info"
     * directory; any exception leaves it null, which hides the banner below.
     */
    private void renderTaxCoupons() {
        RelativeLayout hometownTaxArea = rootView.findViewById(R.id.hometownTaxArea);
        LinearLayout taxTravelCouponsArea = rootView.findViewById(R.id.taxTravelCouponsArea);
        if (App.htCouponsCommonJson == null) {
            try {
                File htCouponsCommonTxtFile = new File(hostActivity.getDir("info", Context.MODE_PRIVATE)
                        + "/htCouponsCommonJson.txt");
                String htCouponsCommonJsonData = FileUtil.readFileText(htCouponsCommonTxtFile.toString());
                Gson gson = new Gson();
                App.htCouponsCommonJson = gson.fromJson(htCouponsCommonJsonData, HTCouponsCommonJson.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The banner needs the config, its banner block, and at least one ichiba link on the
        // hotel.
        if (App.htCouponsCommonJson != null
                && App.htCouponsCommonJson.banner != null
                && !CollectionUtils.isEmpty(hotelDetail.ichibaLinks)) {
            hasTaxCoupons = true;
            HTCouponsCommonJson.Banner banner = App.htCouponsCommonJson.banner;
            TextView taxTravelCouponsTitle = rootView.findViewById(R.id.taxTravelCouponsTitle);
            TextView taxTravelCouponsSubtitle = rootView.findViewById(R.id.taxTravelCouponsSubtitle);
            taxTravelCouponsTitle.setText(banner.title);
            taxTravelCouponsSubtitle.setText(banner.description);
            taxTravelCouponsArea.setOnClickListener((view) -> showHometownModal(hometownTaxArea, view));

            ImageView ivTaxPromotionCommon = rootView.findViewById(R.id.ivTaxPromotionCommon);

            // Without promotion config the text banner is shown. With an image URL the image
            // replaces the text banner only after it loads; a load error, an empty URL or a null
            // anywhere in the getter chain, caught as NullPointerException, falls back to the text
            // banner.
            if (App.hometownTaxPromotionCommon == null) {
                hometownTaxArea.setVisibility(View.VISIBLE);
                taxTravelCouponsArea.setVisibility(View.VISIBLE);
                ivTaxPromotionCommon.setVisibility(View.GONE);
            } else {
                try {
                    String ivTaxPromotionUrl = App.hometownTaxPromotionCommon.getHotelTop().getHotelList().getImageUrl();
                    if (StringUtils.isNotNullOrEmpty(ivTaxPromotionUrl)) {
                        Picasso.get().load(ivTaxPromotionUrl).into(ivTaxPromotionCommon, new Callback() {
                            @Override
                            public void onSuccess() {
                                hometownTaxArea.setVisibility(View.VISIBLE);
                                taxTravelCouponsArea.setVisibility(View.GONE);
                                ivTaxPromotionCommon.setVisibility(View.VISIBLE);
                                ivTaxPromotionCommon.setOnClickListener((view) -> showHometownModal(hometownTaxArea, view));
                            }

                            @Override
                            public void onError(Exception e) {
                                hometownTaxArea.setVisibility(View.VISIBLE);
                                taxTravelCouponsArea.setVisibility(View.VISIBLE);
                                ivTaxPromotionCommon.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        hometownTaxArea.setVisibility(View.VISIBLE);
                        taxTravelCouponsArea.setVisibility(View.VISIBLE);
                        ivTaxPromotionCommon.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    hometownTaxArea.setVisibility(View.VISIBLE);
                    taxTravelCouponsArea.setVisibility(View.VISIBLE);
                    ivTaxPromotionCommon.setVisibility(View.GONE);
                }
            }
        } else {
            hometownTaxArea.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the modal only when none is showing, logging a click first. When the modal is
     * dismissed, the banner "appear" event is sent again if the area is still visible. The cast
     * requires ichibaLinks to be an ArrayList at runtime, or it throws ClassCastException.
     */
    private void showHometownModal(RelativeLayout hometownTaxArea, View view) {
        if (hometownModal == null || !hometownModal.isVisible()) {
            RATAnalytics.sendEvent("click", "click_hotelpage_hometown_modal_app");
            hometownModal = HometownCouponsInstructionsModal.newInstance(App.htCouponsCommonJson, (ArrayList) hotelDetail.ichibaLinks);
            hometownModal.setOnFragmentDismissListener(() -> logBannerAppear(hometownTaxArea));
            hometownModal.showFullScreen(getParentFragmentManager(), "HometownCouponsInstructionsModal",
                    R.style.whiteStatusBarFullFragment);

        }
    }

    /**
     * Sends the banner "appear" event only when the area exists and is visible.
     */
    private static void logBannerAppear(RelativeLayout hometownTaxArea) {
        if (hometownTaxArea != null && hometownTaxArea.getVisibility() == View.VISIBLE) {
            RATAnalytics.sendEvent("appear", "appear_banner_hotelpage_app");
        }
    }


    /**
     * Feature ids 2 to 10 each map to their own icon; any other id, including 0 and 1, gets a
     * white colour resource, which setBackgroundResource also accepts.
     */
    private int getSdgsIconRes(int firstFeatureId) {
        int resId;
        switch (firstFeatureId) {
            case 2:
                resId = R.drawable.sdgs_garbage;
                break;
            case 3:
                resId = R.drawable.sdgs_energy;
                break;
            case 4:
                resId = R.drawable.sdgs_water;
                break;
            case 5:
                resId = R.drawable.env_icon;
                break;
            case 6:
                resId = R.drawable.sdgs_food;
                break;
            case 7:
                resId = R.drawable.sdgs_history;
                break;
            case 8:
                resId = R.drawable.sdgs_variety;
                break;
            case 9:
                resId = R.drawable.sdgs_area;
                break;
            case 10:
                resId = R.drawable.sdgs_others;
                break;
            default:
                resId = R.color.solid_white;
                break;
        }
        return resId;
    }

    /**
     * Opens the sustainability detail full screen with the hotel's sdgs data.
     */
    private void showSdgsDetail(HotelDetail hotelDetail, View view) {
        SdgsFragment frag = SdgsFragment.newInstance(hotelDetail.sdgs);
        frag.showFullScreen(getParentFragmentManager(), "SDGS_DETAIL_FRAGMENT",
                R.style.whiteStatusBarFullFragment);

    }

    /**
     * Skipped entirely for option "418_C". Cached topics are redrawn; otherwise the first page of
     * three topics for this hotel is fetched, sorted PINED_DESC.
     */
    private void loadTopicNews() {

        if ("418_C".equals(App.trvab3Option)){
            return;
        }

        if (topicDetails != null) {
            renderTopicNews();
        } else {
            topicListTask = new GetHotelTopicListTask(hostActivity, 1, null, new AsyncApiTaskCallback<TopicResponse>() {
                @Override
                public void onSuccess(ApiResponse<TopicResponse> response) {
                    // This override only reports an empty list to the listener, which may still be
                    // null if setTopicListener has not been called.
                    if (topicListener != null) {
                        topicListener.setTopicListEmpty(true);
                    }
                }

                @Override
                public void onResponse(ApiResponse<TopicResponse> response) {
                    // Topics are kept only when non-empty. topicDetails was null on entry to this
                    // path, so the empty flag sent next is true exactly when no topics came back.
                    if (!CollectionUtils.isEmpty(response.getData().getTopics())) {
                        topicDetails = new ArrayList<>(response.getData().getTopics());
                        renderTopicNews();
                    }
                    if (topicListener != null) {
                        topicListener.setTopicListEmpty(topicDetails == null);
                    }

                }


            });
            topicListTask.setPageSize(3);
            topicListTask.setSortType(SortType.PINED_DESC);
            topicListTask.execute(hotelDetail.hotelNo);
        }
    }


    private void renderTopicNews() {

        LinearLayout hotelTop3TopicNewsArea;
        LinearLayout hotelTop3TopicNewsList;
        TextView hotelTop3TopicNewsLink;

        // Only options "418_A" and "418_B" have a topic area in the layout; any other value draws
        // nothing.
        if ("418_A".equals(App.trvab3Option)) {
            hotelTop3TopicNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsAreaA);
            hotelTop3TopicNewsList = rootView.findViewById(R.id.hotelTop3TopicNewsListA);
            hotelTop3TopicNewsLink = rootView.findViewById(R.id.hotelTop3TopicNewsLinkA);
        } else if ("418_B".equals(App.trvab3Option)) {
            hotelTop3TopicNewsArea = rootView.findViewById(R.id.hotelTop3TopicNewsAreaB);
            hotelTop3TopicNewsList = rootView.findViewById(R.id.hotelTop3TopicNewsListB);
            hotelTop3TopicNewsLink = rootView.findViewById(R.id.hotelTop3TopicNewsLinkB);
        } else {
            return;
        }

        // Cleared first so redrawing does not duplicate rows.
        hotelTop3TopicNewsList.removeAllViews();
        for (int i = 0; i < topicDetails.size(); i++) {
            String imageUrl = null;
            TopicDetail topicDetail;
            View rowView;
            topicDetail = topicDetails.get(i);
            rowView = LayoutInflater.from(hostActivity).inflate(R.layout.simple_topic_list_item, hotelTop3TopicNewsList, false);
            ImageView topicItemImage = rowView.findViewById(R.id.simpleTopicItemImage);
            TextView topicItemTitle = rowView.findViewById(R.id.simpleTopicItemTitle);
            TextView topicItemDate = rowView.findViewById(R.id.simpleTopicItemDate);
            TextView newMark = rowView.findViewById(R.id.simpleTopicNewMark);
            LinearLayout pinImage = rowView.findViewById(R.id.simpleTopicPin);
            View dottedLine = rowView.findViewById(R.id.simpleTopicItemDottedLine);
            // Picks the first IMAGE media whose URL is empty or does not end in ".gif", ignoring
            // case: for "a.GIF" then "b.jpg", b.jpg is chosen. An empty URL also ends the search
            // and yields the placeholder image.
            if (!CollectionUtils.isEmpty(topicDetail.getMediaList())) {
                // first image that is not a GIF
                for (MediaBean media : topicDetail.getMediaList()) {
                    if (MediaBean.MediaType.IMAGE.getType().equals(media.getMediaType())) {
                        if (StringUtils.isNullOrEmpty(media.getUrl()) || !media.getUrl().toLowerCase().endsWith(".gif")) {
                            imageUrl = media.getUrl();
                            break;
                        }
                    }
                }
                if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                    // Resized to the image view's layout width and height, with the placeholder
                    // shown on error.
                    Picasso.get().load(imageUrl).resize(topicItemImage.getLayoutParams().width, topicItemImage.getLayoutParams().height).centerInside().onlyScaleDown().error(R.drawable.topic_no_image).into(topicItemImage);
                } else {
                    topicItemImage.setImageResource(R.drawable.topic_no_image);
                }
            } else {
                topicItemImage.setImageResource(R.drawable.topic_no_image);
            }
            topicItemTitle.setText(topicDetail.getTitle());
            if (StringUtils.isNotNullOrEmpty(topicDetail.getDisplayDate())) {
                // The date is parsed and reformatted with the given pattern, which ends with the
                // weekday; an empty date leaves the layout's text.
                topicItemDate.setText(CalendarUtil.formatDateWithPattern(CalendarUtil.parseDate(topicDetail.getDisplayDate()), "yyyy年MM月dd日（E）"));
            }
            if (topicDetail.isNewLabel()) {
                newMark.setVisibility(View.VISIBLE);
            } else {
                newMark.setVisibility(View.GONE);
            }
            // Both pinned statuses show the pin icon; any other status hides it.
            if ("PINNED_FIRST".equals(topicDetail.getPinnedStatus()) || "PINNED_SECOND".equals(topicDetail.getPinnedStatus())) {
                pinImage.setVisibility(View.VISIBLE);
            } else {
                pinImage.setVisibility(View.GONE);
            }
            // The last row hides its dotted separator.
            if (i == topicDetails.size() - 1) {
                dottedLine.setVisibility(View.GONE);
            }
            rowView.setOnClickListener(v -> onTopicClicked(topicDetail, v));
            hotelTop3TopicNewsList.addView(rowView);
        }

        // The area and its "more" link appear only when at least one row was added.
        if (hotelTop3TopicNewsList.getChildCount() > 0) {
            hotelTop3TopicNewsArea.setVisibility(View.VISIBLE);
            hotelTop3TopicNewsLink.setOnClickListener(this::onTopicMoreClicked);
        }

    }

    /**
     * Requires setTopicListener to have been called, since the listener is used without a null
     * check.
     */
    private void onTopicClicked(TopicDetail topicDetail, View v) {
        topicListener.onTopicSelected(topicDetail);
    }

    private void onTopicMoreClicked(View v) {
        topicListener.onTopicMoreSelected();
    }

    public void setTopicListener(TopicNewsListListener topicListener) {
        this.topicListener = topicListener;
    }

    /**
     * Skipped for option "418_C". Cached attentions are redrawn; otherwise they are fetched by
     * hotel number, and an empty result leaves the area untouched.
     */
    private void loadTopicAttentions() {
        if ("418_C".equals(App.trvab3Option)) {
            return;
        }
        if (topicAttentions != null) {
            renderTopicAttentions();
        } else {
            topicAttentionsTask = new GetHotelTopicAttentionsTask(hostActivity,
                    new AsyncApiTaskCallback<List<HotelTopicAttention>>() {
                        @Override
                        public void onResponse(ApiResponse<List<HotelTopicAttention>> response) {
                            if (!CollectionUtils.isEmpty(response.getData())) {
                                topicAttentions = new ArrayList<>(response.getData());
                                renderTopicAttentions();
                            }
                        }
                    });
            topicAttentionsTask.execute(hotelDetail.hotelNo);
        }
    }

    /**
     * Rebuilds the attention rows. Each row's detail fragment is created up front and reused for
     * every tap on that row, and the detail link area is revealed.
     */
    private void renderTopicAttentions() {
        ViewGroup topicAttentionsArea = rootView.findViewById(R.id.hotelTopicAttentionsArea);

        topicAttentionsArea.removeAllViews();
        for (HotelTopicAttention attention : topicAttentions) {
            View itemView = LayoutInflater.from(hostActivity)
                    .inflate(R.layout.hotel_top_topic_attention_item, topicAttentionsArea, false);
            TextView message = itemView.findViewById(R.id.hotelTopicAttentionsMsg);
            message.setText(attention.getDescription());
            topicAttentionsArea.addView(itemView);

            TopicAttentionDetailFragment frag =
                    TopicAttentionDetailFragment.newInstance(attention, searchConditions);
            itemView.setOnClickListener(v -> showTopicAttentionDetail(frag, v));
        }
        detailLinkArea.setVisibility(View.VISIBLE);
    }

    /**
     * A second tap while the detail is already showing does nothing.
     */
    private void showTopicAttentionDetail(TopicAttentionDetailFragment frag, View v) {
        if (frag.isVisible()) {
            return;
        }
        frag.showFullScreen(hostActivity.getSupportFragmentManager(), "ATTENTION_DETAIL_FRAGMENT",
                R.style.whiteStatusBarFullFragment);
    }

    /**
     * The button exists only for hotels with rmpActive; it extends while the page is dragged and
     * shrinks once the scroll position stops changing after the finger lifts.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupFloatButton() {
        if (hotelDetail.rmpActive) {
            floatButton.setVisibility(View.VISIBLE);
            floatButton.setOnClickListener(this::onAboutUrlClicked);
            scrollView.setOnTouchListener(new View.OnTouchListener() {

                // Kept across gestures and never reset, so each check compares against the
                // position seen last.
                private int lastScrollY = 0;
                private final int scrollMessageWhat = R.id.hotel_scroll_view;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        // On lift the first check is scheduled 1 ms later with the touched view as
                        // payload; while moving, the button extends. Returning false lets the
                        // scroll view still handle the touch.
                        case MotionEvent.ACTION_UP:
                            scrollHandler.sendMessageDelayed(
                                    scrollHandler.obtainMessage(
                                            R.id.hotel_scroll_view, v),
                                    1);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            floatButton.extend();
                            break;
                    }
                    return false;
                }

                // Polls the scroll position after the finger lifts until scrolling has stopped.
                @SuppressLint("HandlerLeak")
                private final Handler scrollHandler = new Handler(Looper.getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        View v = (View) msg.obj;
                        if (msg.what == R.id.hotel_scroll_view) {
                            // Trace: lifted at scrollY 500 with lastScrollY 0, the check stores
                            // 500 and reposts; a fling reaching 620 stores that and reposts; the
                            // next check sees 620 again and shrinks. A tap with no scroll change
                            // shrinks at the first check.
                            if (lastScrollY == v.getScrollY()) {
                                floatButton.shrink();
                            } else {
                                lastScrollY = v.getScrollY();

                                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(
                                        R.id.hotel_scroll_view, v), 1);
                            }
                        }
                    }

                };
            });
        } else {
            floatButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the hotel's rmpUrl through the titled browser intent with a null title.
     */
    private void onAboutUrlClicked(View v) {
        hostActivity.startActivity(Browser.createTitledIntent(hostActivity, hotelDetail.rmpUrl, null));
    }


    /**
     * Chooses the qualified or unqualified invoice text from invoiceQualified; tapping the area
     * toggles its visibility and arrow.
     */
    private void renderInvoice() {
        invoiceText.setText(hotelDetail.invoiceQualified
                ? getResources().getString(R.string.hotel_invoice_qualified)
                : getResources().getString(R.string.hotel_invoice_unQualified));
        invoiceArea.setOnClickListener(this::toggleInvoiceText);
    }

    private void toggleInvoiceText(View v) {
        if (View.GONE == invoiceText.getVisibility()) {
            invoiceText.setVisibility(View.VISIBLE);
            invoiceIcon.setImageResource(R.drawable.icon_collapse_grey);
        } else {
            invoiceText.setVisibility(View.GONE);
            invoiceIcon.setImageResource(R.drawable.icon_expand_grey);
        }
    }

    /**
     * Resets the static VisualAidMessageBox flag and, when the tax banner was set up, sends its
     * "appear" event on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        VisualAidMessageBox.isVisible = false;
        if (hasTaxCoupons) {
            RATAnalytics.sendEvent("appear", "appear_banner_hotelpage_app");
        }
    }

    /**
     * The bundle is cleared after super so it carries only these three lists, which onCreateView
     * reads back under the same keys; null lists are stored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.clear();
        }
        outState.putParcelableArrayList("featuredPlanList", featuredPlans);
        outState.putParcelableArrayList("hotelTopicAttentions", topicAttentions);
        outState.putParcelableArrayList("topicDetailList", topicDetails);
    }

    /**
     * Hands the lists back to the host activity, so a new view created without saved state reuses
     * them instead of fetching again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hostActivity.plans = featuredPlans;
        hostActivity.topicDetails = topicDetails;
        hostActivity.topicAttentions = topicAttentions;
    }

    /**
     * Cancels the plan, attention and topic tasks and the Volley photo request; Volley does not
     * deliver a response for a cancelled request, so the gallery callback will not run after stop.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (null != featuredPlanTask) {
            featuredPlanTask.cancel(true);
        }
        if (null != topicAttentionsTask) {
            topicAttentionsTask.cancel(true);
        }
        if (null != topicListTask) {
            topicListTask.cancel(true);
        }
        if (null != photoRequest) {
            photoRequest.cancel();
        }
    }

    /**
     * Owner callbacks for the topic news block: a row tap, the "more" link, and whether the
     * fetched topic list was empty.
     */
    public interface TopicNewsListListener {
        void onTopicSelected(TopicDetail topicDetail);

        void onTopicMoreSelected();

        void setTopicListEmpty(boolean topicListEmpty);


    }

}
