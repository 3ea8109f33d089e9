/*
 * Base fragment that fills text views by id, sets the screen title and builds expandable hotel
 * info groups. addHotelInfoGroups inflates one group item per HotelAddInfo. Inside each group it
 * lays out first-level features either as two-column flow rows or as single rows, and repeats the
 * same layout for second-level features under each single row. Short features without a
 * description are packed into shared flow rows. A feature gets its own single row if it has a
 * description, if its name is too wide for one column, or if its group contains any second-level
 * features. Title changes go to a bound title view when one exists, and otherwise to the activity
 * title.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.CollectionUtils;
import jp.co.valvilio.travel.andro.views.FlowLayout;

import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.HotelAddInfo;
import jp.co.valvilio.travel.andro.util.ScreenUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.TextViewUtil;

public class BaseFragment extends Fragment {
    protected TextView titleView;

    /**
     * Flips the content between VISIBLE and GONE and swaps the icon to match. The clicked view v
     * is not used.
     */
    private static void toggleExpand(ConstraintLayout hotelInfoGroupItemContent, ImageView hotelInfoGroupItemExpandIcon, View v) {
        if(hotelInfoGroupItemContent.getVisibility() == View.VISIBLE) {
            hotelInfoGroupItemContent.setVisibility(View.GONE);
            hotelInfoGroupItemExpandIcon.setImageResource( R.drawable.icon_expand_grey );
        } else {
            hotelInfoGroupItemContent.setVisibility(View.VISIBLE);
            hotelInfoGroupItemExpandIcon.setImageResource( R.drawable.icon_collapse_grey );
        }
    }

    /**
     * A visibility of -1 means the current visibility is left unchanged. The view is looked up in
     * the activity's whole window, so the id does not have to belong to this fragment's own view.
     */
    private void setSpannedTextById(int id, Spanned text, int visibility) {
        TextView textView = (TextView) getActivity().getWindow().findViewById(id);
        textView.setText(text);
        if (visibility != -1) {
            textView.setVisibility(visibility);
        }
    }

    protected void setHtmlTextById(int id, String text) {
        // The text is parsed as HTML markup, so for example "<b>x</b>" shows x in bold.
        setSpannedTextById(id, Html.fromHtml(text), -1);
    }

    protected void setTextById(int id, String text) {
        setTextAndVisibility(id, text, -1);
    }

    protected void setTextAndVisibility(int id, String text, int visibility) {
        TextView textView = (TextView) getActivity().getWindow().findViewById(id);
        textView.setText(text);
        if (visibility != -1) {
            textView.setVisibility(visibility);
        }
    }

    /**
     * action is a string resource id, resolved here and passed on to bindTitle.
     */
    public void setTitleFromResource(View view, int action) {
        bindTitle(view, getResources().getString(action));
    }

    public void bindTitle(View inflateView, String title) {
        // The title view found under R.id.title is cached so that later setTitleText calls write
        // to it. If the view has no such child, the field becomes null and titles go to the
        // activity instead.
        titleView = (TextView) inflateView.findViewById(R.id.title);
        setTitleText(title);
    }

    /**
     * Appends one group item per entry to the container, in list order. Nothing already in the
     * container is removed first, so calling this twice shows every group twice.
     */
    protected void addHotelInfoGroups(Activity activity, LinearLayout hotelInfoGroupContainer, List<HotelAddInfo> hotelAddInfo) {
        TextView dummyTextView = new TextView(activity);
        // This unattached TextView only supplies a paint at 12sp (unit 2 is scaled pixels). The
        // paint is used to measure feature names against the column width.
        dummyTextView.setTextSize(2, 12);

        TextPaint paint = dummyTextView.getPaint();

        Point point = ScreenUtil.getDisplaySize(activity);
        int screenWidth = point.x;
        // This is the width of one of two flow columns: the screen width minus 52dp, halved. For
        // example, a 1080px-wide screen at 3x density gives (1080 - 156) / 2 = 462px per column.
        final int FLOW_TEXT_WIDTH = (screenWidth - ScreenUtil.dpToPx(activity, 52)) / 2;

        for( int featureGroupCounter = 0; featureGroupCounter < hotelAddInfo.size(); ++featureGroupCounter ) {
            HotelAddInfo addInfo = hotelAddInfo.get(featureGroupCounter);

            //########## PREPARE
            View hotelInfoGroupItem = LayoutInflater.from(activity).inflate(R.layout.hotel_info_group_item, hotelInfoGroupContainer, false);

            LinearLayout hotelInfoGroupItemTitle = hotelInfoGroupItem.findViewById(R.id.hotelInfoGroupItemTitleArea);
            TextView hotelInfoGroupItemTitleText = hotelInfoGroupItem.findViewById(R.id.hotelInfoGroupItemTitle);
            ImageView hotelInfoGroupItemExpandIcon = hotelInfoGroupItem.findViewById(R.id.hotelInfoGroupItemExpandIcon);
            TextView hotelInfoGroupDesc = hotelInfoGroupItem.findViewById(R.id.hotelInfoGroupDesc);

            //########## CONTENT PREPARE
            ConstraintLayout hotelInfoGroupItemContent = hotelInfoGroupItem.findViewById(R.id.hotelInfoGroupItemContent);

            final LinearLayout hotelInfoFirstFeaturesArea = hotelInfoGroupItem.findViewById(R.id.hotelInfoFirstFeaturesArea);

            //########## SPECIFY TEXT DATA
            hotelInfoGroupItemTitleText.setText(addInfo.getFeatureGroupName());
            TextViewUtil.setTextOrHide(hotelInfoGroupDesc, addInfo.getFeatureGroupHotelDesc());

            //########## FEATURES
            if( !CollectionUtils.isEmpty(addInfo.getFirstFeatures())) {
                // hasChild becomes true if any first feature in the group has second features. In
                // that case every first feature in the group becomes a single row with a bold
                // title, and flow rows are not used at that level.
                boolean hasChild = false;
                //To check child
                for(int secondFeatureCounter = 0; secondFeatureCounter < addInfo.getFirstFeatures().size(); ++secondFeatureCounter) {
                    HotelAddInfo.FirstFeature currentFirstFeature = addInfo.getFirstFeatures().get(secondFeatureCounter);
                    if(  !CollectionUtils.isEmpty(currentFirstFeature.getSecondFeatures())) {
                        hasChild = true;
                        break;
                    }
                }

                //for viewgroup
                boolean isLastFlowChildSingle = false;
                // flowItem is the flow row currently being filled. isLastFlowChildSingle forces a
                // fresh flow row after a single row, even when flowItem still holds an empty,
                // unattached row.
                ViewGroup flowItem = null;
                for( int firstFeatureCounter = 0; firstFeatureCounter < addInfo.getFirstFeatures().size(); ++firstFeatureCounter ) {
                    HotelAddInfo.FirstFeature currentFirstFeature = addInfo.getFirstFeatures().get(firstFeatureCounter);
                    // A feature joins a flow row only when it has no description, the group has no
                    // second-level features, and its name fits on one line within one column
                    // width.
                    if( !StringUtils.isNotNullOrEmpty(currentFirstFeature.getFirstFeatureHotelDesc())  &&
                            !hasChild &&
                            !StringUtils.exceedsMaxWidth(paint, currentFirstFeature.getFirstFeatureName(), FLOW_TEXT_WIDTH, 1) ) {

                        if (isLastFlowChildSingle || flowItem == null) {
                            flowItem = (FlowLayout) LayoutInflater.from(activity).inflate(R.layout.hotel_info_features_flow_item, hotelInfoFirstFeaturesArea, false);
                            isLastFlowChildSingle = false;
                        }

                        // A feature with an empty name still creates or reuses a flow row but adds
                        // no cell to it.
                        if( StringUtils.isNotNullOrEmpty(currentFirstFeature.getFirstFeatureName() ) ) {
                            TextView textView = new TextView(activity);
                            textView.setTextSize(2, 12);
                            textView.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_33));
                            textView.setText(currentFirstFeature.getFirstFeatureName());
                            // Each cell is fixed to one column width, which is half of the space
                            // left after the 52dp margin.
                            ViewGroup.LayoutParams flowParam = new ViewGroup.LayoutParams(FLOW_TEXT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
                            textView.setLayoutParams(flowParam);
                            flowItem.addView(textView);
                        }
                        // A flow row is attached either here, after the last feature, or when a
                        // single row interrupts it. For example, with short features A and B
                        // followed by a long C, the row holding A and B is attached just before
                        // C's single row.
                        if( firstFeatureCounter == addInfo.getFirstFeatures().size() - 1) {//Only when the counter reached the end
                            //Attach current flowItem
                            hotelInfoFirstFeaturesArea.addView(flowItem);
                        }
                    } else {
                        // The pending flow row is flushed before the single row so that on-screen
                        // order matches list order. A flow row with no cells is never attached.
                        if( ( flowItem != null ) && ( flowItem.getChildCount() > 0 ) ) {//Add the leftover flow item, change flowItem to null
                            hotelInfoFirstFeaturesArea.addView(flowItem);
                            flowItem = null;
                        }

                        View childSingleItem = LayoutInflater.from(activity).inflate(R.layout.hotel_info_features_single_item, hotelInfoFirstFeaturesArea, false);
                        TextView hotelInfoChildSingleFeaturesTitle = childSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesTitle);
                        LinearLayout hotelInfoChildSingleFeaturesDescArea = childSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesDescArea);
                        TextView hotelInfoChildSingleFeaturesPointLabel = childSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesPointLabel);
                        TextView hotelInfoChildSingleFeaturesDesc = childSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesDesc);
                        final LinearLayout hotelInfoSecondFeaturesArea = childSingleItem.findViewById(R.id.hotelInfoSecondFeaturesArea);

                        TextViewUtil.setTextOrHide(hotelInfoChildSingleFeaturesTitle, currentFirstFeature.getFirstFeatureName() );

                        // When second-level features exist, the title is bold and the point label
                        // is hidden. Otherwise the point label marks a plain item.
                        if( hasChild ) {
                            hotelInfoChildSingleFeaturesTitle.setTypeface(Typeface.DEFAULT_BOLD);
                            hotelInfoChildSingleFeaturesPointLabel.setVisibility(View.GONE);
                        } else {
                            hotelInfoChildSingleFeaturesPointLabel.setVisibility(View.VISIBLE);
                        }

                        //Check for desc
                        if( StringUtils.isNotNullOrEmpty(currentFirstFeature.getFirstFeatureHotelDesc())) {
                            hotelInfoChildSingleFeaturesDescArea.setVisibility(View.VISIBLE);
                        } else {
                            hotelInfoChildSingleFeaturesDescArea.setVisibility(View.GONE);
                        }
                        TextViewUtil.setTextOrHide(hotelInfoChildSingleFeaturesDesc, currentFirstFeature.getFirstFeatureHotelDesc());

                        //########## SECOND FEATURES
                        if( !CollectionUtils.isEmpty(currentFirstFeature.getSecondFeatures())) {
                            //for viewgroup
                            boolean isLastSecondFlowChildSingle = false;
                            ViewGroup secondFlowItem = null;
                            // Second-level features use the same flow/single packing as the first
                            // level, without the hasChild condition, and fill the area inside this
                            // single row.
                            for( int secondFeatureCounter = 0; secondFeatureCounter < currentFirstFeature.getSecondFeatures().size(); ++secondFeatureCounter) {
                                HotelAddInfo.FirstFeature.SecondFeature secondFeature = currentFirstFeature.getSecondFeatures().get(secondFeatureCounter);
                                if( !StringUtils.isNotNullOrEmpty(secondFeature.getSecondFeatureHotelDesc()) &&
                                        !StringUtils.exceedsMaxWidth(paint, secondFeature.getSecondFeatureName(), FLOW_TEXT_WIDTH, 1) ) {

                                    // The flag and the null check play the same role for
                                    // secondFlowItem as they do for flowItem above.
                                    if(isLastSecondFlowChildSingle || secondFlowItem == null ) {
                                        secondFlowItem = (FlowLayout)LayoutInflater.from(activity).inflate(R.layout.hotel_info_features_flow_item, hotelInfoSecondFeaturesArea, false);
                                        isLastSecondFlowChildSingle = false;
                                    }

                                    if( StringUtils.isNotNullOrEmpty(secondFeature.getSecondFeatureName() ) ) {
                                        TextView textView = new TextView(activity);
                                        textView.setTextSize(2, 12);
                                        textView.setTextColor(ContextCompat.getColor(activity, R.color.travel_gray_33));
                                        textView.setText(secondFeature.getSecondFeatureName());
                                        ViewGroup.LayoutParams flowParam = new ViewGroup.LayoutParams(FLOW_TEXT_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
                                        textView.setLayoutParams(flowParam);
                                        secondFlowItem.addView(textView);
                                    }
                                    if( secondFeatureCounter == currentFirstFeature.getSecondFeatures().size() - 1) {//Only when the counter reached the end
                                        //Attach current secondFlowItem
                                        hotelInfoSecondFeaturesArea.addView(secondFlowItem);
                                    }
                                } else {
                                    // As at the first level, a non-empty pending row is attached
                                    // before the single row so that order is kept.
                                    if( ( secondFlowItem != null ) && ( secondFlowItem.getChildCount() > 0 ) ) {//Add the leftover flow item, change secondFlowItem to null
                                        hotelInfoSecondFeaturesArea.addView(secondFlowItem);
                                        secondFlowItem = null;
                                    }

                                    View secondChildSingleItem = LayoutInflater.from(activity).inflate(R.layout.hotel_info_features_single_item, hotelInfoSecondFeaturesArea, false);
                                    TextView secondChildSingleFeaturesTitle = secondChildSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesTitle);
                                    LinearLayout secondHotelInfoChildSingleFeaturesDescArea = secondChildSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesDescArea);
                                    TextView secondHotelInfoChildSingleFeaturesDesc = secondChildSingleItem.findViewById(R.id.hotelInfoChildSingleFeaturesDesc);

                                    TextViewUtil.setTextOrHide(secondChildSingleFeaturesTitle, secondFeature.getSecondFeatureName());

                                    //Check for desc
                                    if( StringUtils.isNotNullOrEmpty(secondFeature.getSecondFeatureHotelDesc())) {
                                        secondHotelInfoChildSingleFeaturesDescArea.setVisibility(View.VISIBLE);
                                    } else {
                                        secondHotelInfoChildSingleFeaturesDescArea.setVisibility(View.GONE);
                                    }
                                    TextViewUtil.setTextOrHide(secondHotelInfoChildSingleFeaturesDesc, secondFeature.getSecondFeatureHotelDesc());

                                    hotelInfoSecondFeaturesArea.addView(secondChildSingleItem);
                                    // The next short second feature will start a new flow row.
                                    isLastSecondFlowChildSingle = true;
                                }
                            }
                            // The second-level area is shown only when this first feature has at
                            // least one second feature.
                            hotelInfoSecondFeaturesArea.setVisibility(View.VISIBLE);
                        } else {
                            hotelInfoSecondFeaturesArea.setVisibility(View.GONE);
                        }

                        //Attach the childSingleItem
                        hotelInfoFirstFeaturesArea.addView(childSingleItem);
                        isLastFlowChildSingle = true;//Already added a single item, so set it as true
                    }
                }
                hotelInfoFirstFeaturesArea.setVisibility(View.VISIBLE);
            } else {
                // The features area is hidden when the group has no first features, leaving only
                // the title and description.
                hotelInfoFirstFeaturesArea.setVisibility(View.GONE);
            }

            //Add for toggle
            hotelInfoGroupItemTitle.setOnClickListener(v -> BaseFragment.toggleExpand(hotelInfoGroupItemContent, hotelInfoGroupItemExpandIcon, v));

            //########## POST, NEW LAYOUT
            hotelInfoGroupContainer.addView(hotelInfoGroupItem);
        }
    }

    /**
     * The bound title view is preferred. The activity title is used only when no title view was
     * bound, and only if the host is an AppCompatActivity.
     */
    public void setTitleText(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
            return;
        }

        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setTitle(title);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This is the default layout; subclasses can override it to supply their own.
        return layoutInflater.inflate(R.layout.fragment_text, viewGroup, false);
    }

    protected void notifyFragmentVisible(AnalyticsTracker.AppState appState, String location) {
        // The call is forwarded only when the host activity implements the listener; otherwise
        // nothing happens.
        if (getActivity() instanceof BaseActivity.FragmentVisibleListener) {
            ((BaseActivity.FragmentVisibleListener) getActivity()).onFragmentVisible(appState, location);
        }
    }
}
