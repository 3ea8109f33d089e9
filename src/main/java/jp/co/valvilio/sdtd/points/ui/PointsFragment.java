/*
 * Shows a signed-in member's name, point balances and rank progress in a dialog fragment, filled
 * from three independent network requests. newInstanceWithFlags packs the access token and rank
 * flag into the arguments, onAttach reads them back, and onCreateView binds the views, redraws any
 * saved results and calls loadMemberData when any result is missing. Each request's listener
 * stores its result in a field and calls the matching show method, so the three sections fill in
 * whatever order the responses arrive. onSaveInstanceState keeps the results across recreation,
 * and onDestroyView cancels pending requests and drops the view references.
 */
package jp.co.valvilio.sdtd.points.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.NumberFormat;

import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;
import jp.co.valvilio.sdtd.points.PointsManager;
import jp.co.valvilio.sdtd.points.R;
import jp.co.valvilio.sdtd.points.callback.MemberInfoCallback;
import jp.co.valvilio.sdtd.points.model.MemberName;
import jp.co.valvilio.sdtd.points.model.MemberPoints;
import jp.co.valvilio.sdtd.points.type.RankType;

/**
 * This should be loaded by something like:
 *
 * <pre>
 *     FragmentManager fm = getSupportFragmentManager();
 *     PointsFragment pointsFragment = PointsFragment.newInstance(accessToken);
 *     pointsFragment.show(fm, "dialog_points");
 * </pre>
 */
public class PointsFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Being public and static, any caller can switch it; it gates only the Log.d output in this
     * class, while the Log.e calls run regardless.
     */
    public static                   boolean debug      = false;
    private static final            String TAG         = "PointsFragment";

    /**
     * Each of these except URL_POINTBREAKDOWN is handed to the matching MemberInfoCallback method
     * when a callback is set, and otherwise opened by openUrl; URL_POINTBREAKDOWN always goes
     * through PointsUtil.launchWebUrl.
     */
    private static final String URL_MYPAGE          = "https://my.portal.example";
    private static final String URL_POINTCLUB       = "https://point.portal.example/";
    private static final String URL_BOOKMARK        = "https://my.bookmark.portal.example/";
    private static final String URL_BROWSEHISTORY   = "https://ashiato.portal.example/rms/sd/ashiato/vc";
    private static final String URL_PURCHASEHISTORY = "https://order.my.portal.example/?fidomy=1";
    private static final String URL_BECOMEAMBER     = "https://www.card.portal.example/smart/";
    private static final String URL_POINTBREAKDOWN  = "https://point.portal.example/guidance/definition/";

    /**
     * Kept so onDestroyView can cancel requests still in flight; they are not cleared when a
     * response arrives.
     */
    private Request<?>      memberNameRequest;
    private Request<?>      memberPointsRequest;
    private Request<?>      memberRankRequest;
    /**
     * Last loaded results, null until the matching response arrives. They are written to the
     * saved-state bundle and read back in onCreateView, so a recreated fragment can redraw without
     * waiting for the network.
     */
    private MemberName      memberName;
    private MemberPoints    memberPoints;
    private GetRankResult   rankResult;
    /**
     * Set in onAttach only when the host activity implements MemberInfoCallback; while it is null,
     * onClick opens links itself.
     */
    private MemberInfoCallback callback        = null;

    // Views
    private ImageView   rankImage;
    private TextView    greetingText;
    private TextView    rankNameText;
    private View        regularRankView;
    private View        themedRankView;
    private TextView    regularPointsText;
    private TextView    limitedPointsText;
    private TextView    campaignPointsText;
    private TextView    bonusPointsText;
    private Button      breakdownButton;
    private TextView    rankDescriptionText;
    /**
     * showRank toggles visibility on this view's parent rather than on the view, so the parent
     * container acts as the whole "target complete" row; the same holds for purchaseTargetView and
     * cardTargetView.
     */
    private TextView    pointsTargetView;
    private TextView    pointsRemainingText;
    private TextView    purchaseTargetView;
    private TextView    purchasesRemainingText;
    private TextView    cardTargetView;
    private TextView    cardLink;
    private TextView    myPageLink;
    private TextView    pointClubLink;
    private TextView    bookmarkLink;
    private TextView    browseHistoryLink;
    private TextView    purchaseHistoryLink;
    private ProgressBar progressBar;
    /**
     * Both are filled from the fragment arguments in onAttach, which runs before onCreateView can
     * call loadMemberData.
     */
    private String      accessToken;
    private boolean     useSafeRankApi;

    /**
     * Compares the device clock against a fixed epoch-millisecond instant; once it has passed,
     * onCreateView hides the breakdown button. A device with a wrong clock gets the other outcome.
     */
    private boolean isBeforeCutoff() {
        // 2016-10-20T00:00+09:00
        return System.currentTimeMillis() < 1476889200000L;
    }

    /**
     * Fires the name, points and rank requests at once through PointsManager.INSTANCE; none waits
     * on another. Every call requests all three, even when onCreateView restored some, and each
     * response replaces its stored field and redraws its section.
     */
    private void loadMemberData() {

        PointsManager manager = PointsManager.INSTANCE;

        memberNameRequest = manager.getMemberName(accessToken, new Response.Listener<MemberName>() {
            @Override
            public void onResponse(MemberName mName) {
                if(debug) Log.d(TAG, "Member Name: " + mName.toString());
                // Stored before drawing because showMemberName reads the field rather than taking
                // the result as an argument; the points and rank listeners follow the same order.
                memberName = mName;
                showMemberName();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged: the section keeps whatever it showed before, and
                // nothing is retried.
                Log.e(TAG, "Error loading member name", error);
            }
        });
        memberPointsRequest = manager.getMemberPoints(accessToken, new Response.Listener<MemberPoints>() {
            @Override
            public void onResponse(MemberPoints points) {
                if(debug) Log.d(TAG, "Member Points: " + points.toString());
                memberPoints = points;
                showPoints();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error loading member points", error);
            }
        });
        // useSafeRankApi comes from the arguments and is passed through unchanged; this class does
        // not otherwise read it.
        memberRankRequest = manager.getMemberRank(accessToken, useSafeRankApi, new Response.Listener<GetRankResult>() {
            @Override
            public void onResponse(GetRankResult rank) {
                if (debug) {
                    Log.d(TAG, "Current Rank: " + rank.getCurrentRank());
                    Log.d(TAG, "Next Month Rank: " + rank.getNextMonthRank());
                    Log.d(TAG, "Next Month Rank Transition: " + rank.getNextMonthRankTransition());
                    Log.d(TAG, "Target Rank: " + rank.getTargetRank());
                    Log.d(TAG, "Next Month Rank Transition: " + rank.getTargetRankTransition());
                    Log.d(TAG, "Gauge Points: " + rank.getGaugePoints());
                    Log.d(TAG, "Gauge Purchases: " + rank.getGaugePurchases());
                    Log.d(TAG, "Target Points Threshold: " + rank.getThresholdPointsForTargetRank());
                    Log.d(TAG, "Target Points Remaining: " + rank.getRemainingPointsForTargetRank());
                    Log.d(TAG, "Target Points Cleared?: " + rank.isPointsTargetCleared());
                    Log.d(TAG, "Target Purchases Threshold:" + rank.getThresholdPurchasesForTargetRank());
                    Log.d(TAG, "Target Purchases Remaining:" + rank.getRemainingPurchasesForTargetRank());
                    Log.d(TAG, "Target Purchases Cleared?: " + rank.isPurchaseTargetCleared());
                    Log.d(TAG, "Has Card:" + rank.hasRakutenCard());
                    Log.d(TAG, "Target Card Required?:" + rank.isRequireCardForTargetRank());
                    Log.d(TAG, "Target Card Cleared?:" + rank.isCardTargetCleared());
                    Log.d(TAG, "All Targets Cleared?:" + rank.isAllTargetsCleared());
                    Log.d(TAG, "Retain Rank Months:" + rank.getMonthsInCurrentRank());
                }
                rankResult = rank;
                showRank();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error loading member rank", error);
            }
        });

    }

    /**
     * Equivalent to newInstanceWithFlags with useSafeRankApi set to false.
     */
    @Deprecated
    public static PointsFragment newInstance(String accessToken) {
        return newInstanceWithFlags(accessToken, false);
    }

    /**
     * To use this Fragment, pass your accessToken into it via a Bundle:
     *
     * <pre>
     *     // Pass your access token into a bundle to instantiate the Fragment.
     *     PointsFragment.newInstance(accessToken);
     * </pre>
     *
     * @param accessToken The accessToken to use for the member APIs. This can't be null.
     * @param useSafeRankApi A flag passed on to the member rank request.
     * @return new instance of a PointsFragment.
     */
    public static PointsFragment newInstanceWithFlags(String accessToken, boolean useSafeRankApi) {

        // Rejecting null here fails at the call site instead of later in onAttach, which checks
        // again after reading the bundle.
        if (accessToken == null) {
            throw new IllegalArgumentException("The passed argument 'accessToken' is null");
        }

        Bundle args = new Bundle();
        // These keys must match the ones onAttach reads: a mismatched token key makes onAttach
        // throw, and a mismatched flag key silently reads false.
        args.putString("token", accessToken);
        args.putBoolean("useSafeRankApi", useSafeRankApi);
        PointsFragment points = new PointsFragment();
        points.setArguments(args);
        return points;
    }

    /**
     * Fallback for link taps when no callback is set: builds an ACTION_VIEW intent for the parsed
     * URI and starts it from this fragment.
     */
    private void openUrl(String website) {
        Uri weburi = Uri.parse(website);
        Intent launchbrowser = new Intent(Intent.ACTION_VIEW, weburi);

        try {
            startActivity(launchbrowser);
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the intent, the tap has no visible effect; only the
            // exception message is logged.
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Styles the member's first and last name inside the greeting string.
     */
    private void showMemberName() {
        // PointsUtil.formatWithSpans finds %1$s and %2$s in the loaded string, swaps in the first
        // and last name and styles each inserted name. For example "Hello %1$s %2$s!" with first
        // name "Ab" and last name "Cdefgh" becomes "Hello Ab Cdefgh!" with styled ranges 6–8 and
        // 9–15.
        Context context = getActivity();
        String formattinsg = getString(R.string.v);
        String[] stringsToReplace = { "%1$s", "%2$s"};
        String[] substrings = { memberName.getFirstName(), memberName.getLastName()};
        int[] styles = { R.style.a, R.style.a};

        SpannableString messageSpan = PointsUtil.formatWithSpans(context, formattinsg, stringsToReplace, substrings, styles);

        greetingText.setText(messageSpan);
    }

    /**
     * Adds a the comma for the thousands split for all the points.
     */
    private void showPoints() {
        // NumberFormat.getNumberInstance follows the device's default locale, so in an English or
        // Japanese locale 1234567 shows as 1,234,567.
        NumberFormat formatter = NumberFormat.getNumberInstance();
        regularPointsText.setText(formatter.format(memberPoints.getTotalPoints().intValue()));
        limitedPointsText.setText(formatter.format(memberPoints.getLimitedTimePoints().intValue()));
        campaignPointsText.setText(formatter.format(memberPoints.getRakutenCash().intValue()));
        bonusPointsText.setText(formatter.format(memberPoints.getPendingPoints().intValue()));
    }

    /**
     * Draws the rank section from rankResult: badge image, rank label, plain or themed header and
     * transition message, then either the target rows plus progress bar or, when the rank is
     * already retained, none of them.
     */
    private void showRank() {

        RankType t = RankType.of(rankResult.getCurrentRank());
        
        int imageResourceId = t.getRankImageId();

        // A value of -1 means the rank has no badge image; the view is then removed from layout
        // with GONE rather than left showing an earlier image.
        if (imageResourceId != -1) {
            rankImage.setImageResource(imageResourceId);
            rankImage.setVisibility(View.VISIBLE);
        } else {
            rankImage.setVisibility(View.GONE);
        }

        rankNameText.setText(PointsUtil.buildRankLabel(getActivity(), t));

        // REGULAR and UNKNOWN share the plain header; every other rank gets the themed header, its
        // background taken from the rank's theme resource. Exactly one of the two views is visible
        // after this switch.
        switch (t) {
            case REGULAR:
            case UNKNOWN:
                regularRankView.setVisibility(View.VISIBLE);
                themedRankView.setVisibility(View.GONE);
                break;
            default:
                themedRankView.setBackgroundResource(t.getRankThemeColorId());
                themedRankView.setVisibility(View.VISIBLE);
                regularRankView.setVisibility(View.GONE);
                break;
        }
        // The message depends on the target rank's transition and on whether all targets are
        // cleared; for a retained rank PointsUtil splits the months in rank into years and months,
        // so 14 months gives 1 year and 2 months.
        rankDescriptionText.setText(PointsUtil.getRankTransitionMessage(getActivity(), rankResult));

        // Handle rank target textviews
        if (!PointsUtil.isRankRetained(rankResult)) {
            // Points target
            if (rankResult.isPointsTargetCleared()) {
                // Hide points remaining textview
                pointsRemainingText.setVisibility(View.GONE);
                // Show points complete textview
                ((View)pointsTargetView.getParent()).setVisibility(View.VISIBLE);
            } else {
                // getPointsStatusText formats the remaining count with locale grouping, styles
                // that number and picks the plural form by the raw count, so 1500 remaining shows
                // as 1,500 in an English locale.
                pointsRemainingText.setText(PointsUtil.getPointsStatusText(getActivity(), rankResult));
                // Hide points complete textview
                ((View)pointsTargetView.getParent()).setVisibility(View.GONE);
                // Show points remaining textview
                pointsRemainingText.setVisibility(View.VISIBLE);
            }

            // Purchase target
            if (rankResult.isPurchaseTargetCleared()) {
                // Hide purchase remaining textview
                purchasesRemainingText.setVisibility(View.GONE);
                // Show purchase complete textview
                ((View)purchaseTargetView.getParent()).setVisibility(View.VISIBLE);
            } else {
                purchasesRemainingText.setText(PointsUtil.getPurchaseStatusText(getActivity(), rankResult));
                // Hide purchase complete textview
                ((View)purchaseTargetView.getParent()).setVisibility(View.GONE);
                // Show purchase remaining textview
                purchasesRemainingText.setVisibility(View.VISIBLE);
            }

            // Card target
            if (rankResult.isRequireCardForTargetRank()) {
                ((View)cardTargetView.getParent()).setVisibility(View.VISIBLE);
                // When a card is required the row is visible in both branches; only the status
                // text and link wording change, and the link keeps its click listener either way.
                if (rankResult.isCardTargetCleared()) {
                    cardTargetView.setText(R.string.d);
                    cardLink.setText(getString(R.string.b));
                } else {
                    String text = getString(R.string.a);
                    cardTargetView.setText(R.string.e);
                    cardLink.setText(text);
                    // The link text is underlined across its whole length; the cleared branch sets
                    // plain text, which replaces any underline left from an earlier call.
                    SpannableString content = new SpannableString(text);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    cardLink.setText(content);
                }
             } else {
                ((View)cardTargetView.getParent()).setVisibility(View.GONE);
            }

            // getProgress gives gauge points as a percentage of the target threshold, capped at
            // 100 and 0 when the threshold is not positive; for example 450 against 1000 gives 100
            // * 450 / 1000 = 45.
            progressBar.setProgress(PointsUtil.getProgress(rankResult));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            ((View)pointsTargetView.getParent()).setVisibility(View.GONE);
            // A retained rank (all targets cleared and next month RETAINING, per
            // PointsUtil.isRankRetained) has nothing left to reach, so every target row, both
            // remaining texts and the progress bar are hidden.
            pointsRemainingText.setVisibility(View.GONE);
            ((View)purchaseTargetView.getParent()).setVisibility(View.GONE);
            purchasesRemainingText.setVisibility(View.GONE);
            ((View)cardTargetView.getParent()).setVisibility(View.GONE);

            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before onCreateView, so accessToken and useSafeRankApi are ready when loadMemberData is
     * called. The arguments must come from newInstanceWithFlags; a fragment made with the bare
     * constructor has no Bundle to read.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        Bundle args = getArguments();
        accessToken = args.getString("token");
        useSafeRankApi = args.getBoolean("useSafeRankApi");

        if(accessToken == null) {
            throw new IllegalArgumentException("An access token should be passed to this Fragment as a argument with its key PointsFragment.EXTRA_TOKEN");
        }

        // A host without MemberInfoCallback is accepted; it is only logged, and link taps then
        // open the browser directly.
        if (activity instanceof MemberInfoCallback) {
            this.callback = (MemberInfoCallback) activity;
        } else {
            Log.e(TAG, TAG +" does not implement "+MemberInfoCallback.class.getCanonicalName());
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; an id that matches no branch does nothing.
        int id = v.getId();

        if (id == R.id.n) {
            if(debug) Log.d(TAG, "myPage Clicked");
            if (callback != null) {
                callback.openMyPage(URL_MYPAGE);
            } else {
                openUrl(URL_MYPAGE);
            }

        } else if (id == R.id.p) {
            if(debug) Log.d(TAG, "PointClub Clicked");
            if (callback != null) {
                callback.openPointClub(URL_POINTCLUB);
            } else {
                openUrl(URL_POINTCLUB);
            }

        } else if (id == R.id.b) {
            if(debug) Log.d(TAG, "Bookmark Clicked");
            if (callback != null) {
                callback.openBookmarks(URL_BOOKMARK);
            } else {
                openUrl(URL_BOOKMARK);
            }

        } else if (id == R.id.c) {
            if(debug) Log.d(TAG, "Browse History Clicked");
            if (callback != null) {
                callback.openBrowseHistory(URL_BROWSEHISTORY);
            } else {
                openUrl(URL_BROWSEHISTORY);
            }

        } else if (id == R.id.z) {
            if(debug) Log.d(TAG, "Purchase History Clicked");
            if (callback != null) {
                callback.openPurchaseHistory(URL_PURCHASEHISTORY);
            } else {
                openUrl(URL_PURCHASEHISTORY);
            }

        } else if (id == R.id.f) {
            // This id is the card link bound in onCreateView, so the card row's link leads to
            // URL_BECOMEAMBER whether or not the card target is cleared.
            if(debug) Log.d(TAG, "Become a member clicked!");
            if (callback != null) {
                callback.openBecomeMember(URL_BECOMEAMBER);
            } else {
                openUrl(URL_BECOMEAMBER);
            }

        } else if (id == R.id.a) {
            if(debug) Log.d(TAG, "About the breakdown clicked!");
            // The breakdown link ignores the callback and always opens a browser, starting from
            // getContext() rather than from the fragment as openUrl does.
            PointsUtil.launchWebUrl(getContext(), URL_POINTBREAKDOWN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(debug) Log.d(TAG, "onCreateView");

        // getDialog() is null when the fragment is added as a plain view instead of shown as a
        // dialog, so the title is set only in dialog mode.
        if (getDialog() != null) {
            getDialog().setTitle(R.string.g);
        }

        View view = inflater.inflate(R.layout.a, container, false);

        rankImage = (ImageView) view.findViewById(R.id.D);
        greetingText = (TextView) view.findViewById(R.id.I);
        rankNameText = (TextView) view.findViewById(R.id.i);
        regularRankView = view.findViewById(R.id.F);
        themedRankView = view.findViewById(R.id.E);
        regularPointsText = (TextView) view.findViewById(R.id.H);
        limitedPointsText = (TextView) view.findViewById(R.id.k);
        campaignPointsText = (TextView) view.findViewById(R.id.C);
        bonusPointsText = (TextView) view.findViewById(R.id.j);
        breakdownButton = (Button) view.findViewById(R.id.a);
        rankDescriptionText = (TextView) view.findViewById(R.id.o);
        progressBar = (ProgressBar)view.findViewById(R.id.y);
        pointsTargetView = (TextView)view.findViewById(R.id.r);
        pointsRemainingText = (TextView)view.findViewById(R.id.q);
        purchaseTargetView = (TextView)view.findViewById(R.id.B);
        purchasesRemainingText = (TextView)view.findViewById(R.id.A);
        cardTargetView = (TextView)view.findViewById(R.id.g);
        cardLink = (TextView)view.findViewById(R.id.f);
        myPageLink = (TextView) view.findViewById(R.id.n);
        pointClubLink = (TextView) view.findViewById(R.id.p);
        bookmarkLink = (TextView) view.findViewById(R.id.b);
        browseHistoryLink = (TextView) view.findViewById(R.id.c);
        purchaseHistoryLink = (TextView) view.findViewById(R.id.z);

        // All listeners point at this fragment's onClick, which tells the views apart by id; the
        // greeting, rank and points views get none.
        breakdownButton.setOnClickListener(this);
        myPageLink.setOnClickListener(this);
        pointClubLink.setOnClickListener(this);
        bookmarkLink.setOnClickListener(this);
        browseHistoryLink.setOnClickListener(this);
        purchaseHistoryLink.setOnClickListener(this);
        cardLink.setOnClickListener(this);

        // Saved results are drawn only after every view field above is bound, because each show
        // method writes straight into those fields.
        if(savedInstanceState != null) {
            if(debug) Log.d(TAG, "savedInstanceState is NOT null");
            memberName = savedInstanceState.getParcelable("name");
            memberPoints = savedInstanceState.getParcelable("points");
            rankResult = savedInstanceState.getParcelable("rank");

            // Data may not have finished loading before the state was saved
            if(memberName != null) showMemberName();
            if(memberPoints != null) showPoints();
            if(rankResult != null) showRank();

        }

        // Any missing result reloads all three, not just the missing one; results restored above
        // are overwritten and redrawn when the responses arrive.
        if(memberName == null || memberPoints == null || rankResult == null) {
            loadMemberData();
        }

        // Checked on each view creation, so a view created after the cutoff has no breakdown
        // button even if an earlier one showed it.
        if (!isBeforeCutoff()) {
            breakdownButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the view fields are nulled, because a response delivered
        // afterwards would call a show method that writes into those fields.
        if(debug) Log.d(TAG, "onDestroyView");

        if (null != memberNameRequest) {
            memberNameRequest.cancel();
        }
        if (null != memberPointsRequest) {
            memberPointsRequest.cancel();
        }
        if (null != memberRankRequest) {
            memberRankRequest.cancel();
        }

        // Drops references to the destroyed view tree; the loaded results stay in their fields.
        rankImage = null;
        greetingText = null;
        rankNameText = null;
        regularRankView = null;
        themedRankView = null;
        regularPointsText = null;
        limitedPointsText = null;
        campaignPointsText = null;
        bonusPointsText = null;
        rankDescriptionText = null;
        pointsTargetView = null;
        pointsRemainingText = null;
        purchaseTargetView = null;
        purchasesRemainingText = null;
        cardTargetView = null;
        progressBar = null;
        myPageLink = null;
        pointClubLink = null;
        bookmarkLink = null;
        browseHistoryLink = null;
        purchaseHistoryLink = null;
        cardLink = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Results that never arrived are stored as null; onCreateView checks each before drawing
        // and reloads when any is missing.
        super.onSaveInstanceState(outState);
        outState.putParcelable("name",memberName);
        outState.putParcelable("points",memberPoints);
        outState.putParcelable("rank",rankResult);
    }
}
