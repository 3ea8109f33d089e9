/*
 * Shows a full-screen dialog that lays out hometown coupon instructions from an
 * HTCouponsCommonJson and a list of IchibaLink items given to newInstance. onCreateView inflates
 * the layout and sets up the close button. onActivityCreated runs after it, reads both arguments
 * back and calls bindModal. bindModal fills the title, header, link buttons, features, steps and
 * detail link in that order. Each binder looks up its views under rootView and returns early when
 * its section is null, which leaves those views as the layout defines them. Images load through
 * Picasso, and link taps open the URL with an ACTION_VIEW intent.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.top;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;
import jp.co.valvilio.travel.andro.beans.IchibaLink;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class HometownCouponsInstructionsModal extends FullScreenDialogFragment {
    /**
     * Captured in onCreateView and used only as the context for converting the 40dp feature margin
     * to pixels.
     */
    private Activity activity;
    private View rootView;
    /**
     * Set from the arguments in onActivityCreated; bindIchibaLinks, bindFeatures, bindSteps and
     * bindDetailLink read couponsData.modal directly, so it must be non-null before bindModal
     * runs.
     */
    private HTCouponsCommonJson couponsData = null;
    /**
     * Per-item link list; each entry becomes one button in each of the two link areas.
     */
    private List<IchibaLink> ichibaLinks;

    /**
     * Nothing is touched when the modal is null; otherwise the later binders read
     * couponsData.modal themselves rather than this parameter.
     */
    private void bindModal(HTCouponsCommonJson.Modal modal) {
        if (modal == null) {
            return;
        }

        bindTitle(modal.title);
        bindHeader(modal.header);
        bindIchibaLinks();
        bindFeatures();
        bindSteps();
        bindDetailLink();
    }

    private void openDetailLink(HTCouponsCommonJson.Modal.DetailLink detailLink, View view) {
        // Hands the URL to whichever app handles ACTION_VIEW; bindDetailLink attaches this only
        // when the URL is non-empty.
        Uri uri = Uri.parse(detailLink.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void openIchibaLink(IchibaLink ichibaLink, View view) {
        // Attached only to buttons whose item URL is non-empty, in the first link area.
        Uri uri = Uri.parse(ichibaLink.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void openIchibaLinkSecondary(IchibaLink ichibaLink, View view) {
        // Behaves like openIchibaLink but is attached to the buttons in the second link area.
        Uri uri = Uri.parse(ichibaLink.url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Both inputs go into the fragment arguments under the keys onActivityCreated reads back, so
     * they are still there when the framework recreates the fragment.
     */
    public static HometownCouponsInstructionsModal newInstance(HTCouponsCommonJson htCouponsData, ArrayList<IchibaLink> ichibaLinks) {
        HometownCouponsInstructionsModal fragment = new HometownCouponsInstructionsModal();
        Bundle args = new Bundle();
        args.putParcelable("htCouponsData", htCouponsData);
        args.putParcelableArrayList("htIchibalinksData", ichibaLinks);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindDetailLink() {
        HTCouponsCommonJson.Modal.DetailLink detailLink = couponsData.modal.detailLink;
        if (detailLink == null) {
            return;
        }

        TextView detailLinkTv = rootView.findViewById(R.id.detailLink);
        // The link text is shown even without a URL; only the click handler depends on the URL.
        detailLinkTv.setText(detailLink.text);
        if (StringUtils.isNullOrEmpty(detailLink.url)) {
            // URLないと何もしない
            return;
        }
        detailLinkTv.setOnClickListener((v -> openDetailLink(detailLink, v)));
    }

    private void bindFeatures() {
        HTCouponsCommonJson.Modal.Features features = couponsData.modal.features;
        if (features == null) {
            return;
        }

        ImageView spTitleImgView = rootView.findViewById(R.id.featuresTitleImg);
        LinearLayout spAreaBody = rootView.findViewById(R.id.featuresAreaBody);
        loadImage(features.titleImage, spTitleImgView);
        // Earlier rows are cleared before the empty check, so binding again never duplicates rows
        // and an empty list leaves the area blank.
        spAreaBody.removeAllViews();
        List<HTCouponsCommonJson.Modal.Features.Feature> featureList = features.featureList;
        if (CollectionUtils.isEmpty(featureList)) {
            return;
        }
        for (HTCouponsCommonJson.Modal.Features.Feature featureContent : featureList) {
            View viewItem = LayoutInflater.from(rootView.getContext()).inflate(R.layout.ht_feature_list_item, spAreaBody, false);

            // feature img
            ImageView featureImgView = viewItem.findViewById(R.id.featureImg);
            loadImage(featureContent.featureImage, featureImgView);
            // description
            TextView featureDesView = viewItem.findViewById(R.id.featureDescription);
            // Description lines are joined with newlines and get no mark.
            String featureDes = joinLines(featureContent.description, false);
            featureDesView.setText(featureDes);
            // note
            TextView featureNoteView = viewItem.findViewById(R.id.featureNote);
            if (CollectionUtils.isEmpty(featureContent.note)) {
                // 「*」で始まる注意書がない場合
                featureNoteView.setVisibility(View.GONE);
            } else {
                featureNoteView.setVisibility(View.VISIBLE);
                // Each note line gets the ※ prefix, so ["a", "b"] becomes "※a\n※b".
                String featureNote = joinLines(featureContent.note, true);
                featureNoteView.setText(featureNote);
            }

            // The item was inflated with spAreaBody as its parent and attach set to false, so it
            // carries LinearLayout params, which is what makes this cast to MarginLayoutParams
            // work.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewItem.getLayoutParams();
            // 先頭以外の要素に上マージンを付ける
            if (featureList.indexOf(featureContent) != 0) {
                // Every item except the first gets a 40dp top gap, converted with activity as the
                // context.
                params.setMargins(0, ScreenUtil.dpToPx(activity, 40.0F), 0, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            viewItem.setLayoutParams(params);

            spAreaBody.addView(viewItem);
        }
    }

    private void bindHeader(HTCouponsCommonJson.Modal.Header header) {
        if (header == null) {
            return;
        }

        ImageView spTitleImgView = rootView.findViewById(R.id.spTitleImg);
        TextView titleDescriptionView = rootView.findViewById(R.id.titleDescription);
        titleDescriptionView.setText(header.description);

        // INVISIBLE keeps the image's space in the layout, unlike the GONE used for empty notes
        // elsewhere in this dialog.
        if (StringUtils.isNullOrEmpty(header.spTitleImage)) {
            // タイトルイメージを非表示にする
            spTitleImgView.setVisibility(View.INVISIBLE);
        } else {
            spTitleImgView.setVisibility(View.VISIBLE);
            loadImage(header.spTitleImage, spTitleImgView);
        }
    }

    private void bindIchibaLinks() {
        IchibaLink ichibaLink = couponsData.modal.ichibaLink;
        if (ichibaLink == null) {
            return;
        }

        // The layout has two parallel link areas, each with its own title image, note and button
        // container, and every value below is written to both.
        ImageView ichibaLinkTitleImgView = rootView.findViewById(R.id.ichibaLinkTitleImg);
        ImageView ichibaLinkTitleImgView2 = rootView.findViewById(R.id.ichibaLinkTitleImg2);
        LinearLayout ichibaAreaView = rootView.findViewById(R.id.ichibaArea);
        LinearLayout ichibaAreaView2 = rootView.findViewById(R.id.ichibaArea2);
        TextView ichibaLinkNoteView = rootView.findViewById(R.id.ichibaLinkNote);
        TextView ichibaLinkNoteView2 = rootView.findViewById(R.id.ichibaLinkNote2);

        loadImage(ichibaLink.titleImage, ichibaLinkTitleImgView);
        loadImage(ichibaLink.titleImage, ichibaLinkTitleImgView2);
        // The shared note gets a single ※ prefix; when it is empty, both note views keep their
        // layout text.
        if (StringUtils.isNotNullOrEmpty(ichibaLink.note)) {
            String note = "※" + ichibaLink.note;
            ichibaLinkNoteView.setText(note);
            ichibaLinkNoteView2.setText(note);
        }

        ichibaAreaView.removeAllViews();
        ichibaAreaView2.removeAllViews();

        if (CollectionUtils.isEmpty(ichibaLinks)) {
            return;
        }
        for (IchibaLink ichibaLinkItem : ichibaLinks) {
            View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.ht_ichiba_link_item, ichibaAreaView, false);
            // Each button reads as the item's buttonText followed by the shared buttonText, with
            // either part skipped when empty; item "A" and shared "B" give "AB".
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isNotNullOrEmpty(ichibaLinkItem.buttonText)) {
                builder.append(ichibaLinkItem.buttonText);
            }
            if (StringUtils.isNotNullOrEmpty(ichibaLink.buttonText)) {
                builder.append(ichibaLink.buttonText);
            }
            TextView ichibaBtnView = viewItem.findViewById(R.id.ichibaBtn);
            ichibaBtnView.setText(builder);

            // Without a URL the button is still shown but has no click handler.
            if (StringUtils.isNotNullOrEmpty(ichibaLinkItem.url)) {
                viewItem.setOnClickListener((v -> openIchibaLink(ichibaLinkItem, v)));
            }

            // A second view is inflated for the other area because one view can have only one
            // parent.
            View viewItem2 = LayoutInflater.from(getContext()).inflate(R.layout.ht_ichiba_link_item, ichibaAreaView2, false);
            TextView ichibaBtnView2 = viewItem2.findViewById(R.id.ichibaBtn);
            ichibaBtnView2.setText(builder);
            if (StringUtils.isNotNullOrEmpty(ichibaLinkItem.url)) {
                viewItem2.setOnClickListener((v -> openIchibaLinkSecondary(ichibaLinkItem, v)));
            }

            ichibaAreaView.addView(viewItem);
            ichibaAreaView2.addView(viewItem2);
        }
    }

    /**
     * Empty URLs are skipped and the view keeps its current drawable. NO_CACHE and NO_STORE make
     * Picasso skip its disk cache on read and not write the response to it.
     */
    private void loadImage(String imageUrl, ImageView imageView) {
        if (StringUtils.isNullOrEmpty(imageUrl)) {
            return;
        }

        Picasso.get()
                .load(imageUrl)
                .networkPolicy(NetworkPolicy.NO_CACHE,
                        NetworkPolicy.NO_STORE)
                .into(imageView);
    }

    /**
     * Lines are separated by newlines with none at the end, and each line is prefixed with ※ when
     * the flag is set. A null or empty list gives "", and ["x"] without the mark gives "x".
     */
    private String joinLines(List<String> description, boolean withTriangleMark) {
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(description)) {
            for (int i = 0; i < description.size(); i++) {
                if (withTriangleMark) {
                    builder.append("※");
                }
                builder.append(description.get(i));
                if (i != description.size() - 1) {
                    builder.append("\n");
                }
            }
        }
        return builder.toString();
    }

    private void bindSteps() {
        HTCouponsCommonJson.Modal.Steps steps = couponsData.modal.steps;
        if (steps == null) {
            return;
        }

        ImageView stepsTitleImgView = rootView.findViewById(R.id.stepsTitleImg);
        LinearLayout stepCards = rootView.findViewById(R.id.stepCards);
        loadImage(steps.titleImage, stepsTitleImgView);

        // Cleared before the empty check, as in the features area.
        stepCards.removeAllViews();
        List<HTCouponsCommonJson.Modal.Steps.Step> stepList = steps.stepList;
        if (CollectionUtils.isEmpty(stepList)) {
            return;
        }
        for (HTCouponsCommonJson.Modal.Steps.Step stepItem : stepList) {
            View viewItem = LayoutInflater.from(rootView.getContext()).inflate(R.layout.ht_step_card_item, stepCards, false);
            // step img
            ImageView stepImgView = viewItem.findViewById(R.id.stepImg);
            loadImage(stepItem.stepImage, stepImgView);
            // title
            TextView stepTitleView = viewItem.findViewById(R.id.stepTitle);
            stepTitleView.setText(stepItem.title);
            // description
            TextView stepDesView = viewItem.findViewById(R.id.stepDescription);
            stepDesView.setText(stepItem.description);
            // note
            TextView stepNoteView = viewItem.findViewById(R.id.stepNote);
            LinearLayout stepNoteArea = viewItem.findViewById(R.id.stepNoteArea);

            // An empty note hides the whole note area, not only its text.
            if (StringUtils.isNullOrEmpty(stepItem.note)) {
                // 「*」で始まる注意書がない場合
                stepNoteArea.setVisibility(View.GONE);
            } else {
                stepNoteArea.setVisibility(View.VISIBLE);
                stepNoteView.setText(stepItem.note);
            }
            //arrow dot
            ImageView arrowDotView = viewItem.findViewById(R.id.iconArrowDownDot);
            // 最後の要素は矢印を非表示にする
            int visible = stepList.indexOf(stepItem) == stepList.size() - 1 ? View.GONE : View.VISIBLE;
            arrowDotView.setVisibility(visible);
            stepCards.addView(viewItem);
        }
    }

    /**
     * An empty title leaves the layout's own text in place.
     */
    private void bindTitle(String title) {
        if (StringUtils.isNullOrEmpty(title)) {
            return;
        }
        TextView titleTV = rootView.findViewById(R.id.titleText);
        titleTV.setText(title);
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so rootView is already inflated when binding starts; with
        // no arguments nothing is bound.
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        couponsData = bundle.getParcelable("htCouponsData");
        ichibaLinks = bundle.getParcelableArrayList("htIchibalinksData");
        if (couponsData != null) {
            bindModal(couponsData.modal);
        }
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for the density conversion in bindFeatures.
        activity = getActivity();
        // Inflate the layout for this dialog
        rootView = inflater.inflate(R.layout.tax_available_coupons_detail_modal, container, false);
        setupCloseButton(rootView);
        return rootView;
    }
}
