/*
 * Shows one hotel plan's details in a full-screen dialog: newInstance stores the Plan under the
 * "planDetail" argument key, onCreateView inflates the layout and keeps it in rootView, and
 * onActivityCreated reads the Plan back and fills the title, description, consecutive-stay and
 * stay-date views. The bind methods all look views up through rootView, so they only work after
 * onCreateView has run, which the fragment lifecycle guarantees before onActivityCreated. Page
 * tracking is switched off for this dialog.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.room;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class PlanDetailDialog extends FullScreenDialogFragment {

    private View rootView;
    private Plan plan;

    @Override
    protected boolean shouldTrackPage() {
        return false; // 不送 GA
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        // No page state is reported, in line with shouldTrackPage returning false.
        return null;
    }

    /**
     * @param planDetail the {@link Plan} to be displayed on the dialog
     * @return a new {@link PlanDetailDialog} instance with the plan detail inside.
     */
    public static PlanDetailDialog newInstance(Plan planDetail) {
        PlanDetailDialog dialog = new PlanDetailDialog();
        Bundle args = new Bundle();
        // This key must match the one read back in onActivityCreated.
        args.putParcelable("planDetail", planDetail);
        dialog.setArguments(args);
        return dialog;
    }

    private void bindPlanDetail() {
        // Period and name are joined with no separator, and either part is skipped when empty, so
        // a plan with neither gets an empty title.
        StringBuilder planTitle = new StringBuilder();

        // 期間が設定されている場合にタイトルに [期間] + [プラン名] を表示
        if (StringUtils.isNotEmpty(plan.planPeriodDescription)) {
            planTitle.append(plan.planPeriodDescription);
        }
        if (StringUtils.isNotEmpty(plan.planName)) {
            planTitle.append(plan.planName);
        }
        this.setTitleView(rootView, planTitle.toString());
        bindDescription(plan);
        bindConsecutiveStay(plan);
        bindStayDate(plan);
    }

    /**
     * Descriptions holding a break tag, in any letter case, are rendered as HTML in legacy mode.
     * For example "Breakfast<BR>Dinner" lowercases to contain "<br" and shows on two lines. Any
     * other text, including other markup, is set as plain characters. An empty description leaves
     * the view as inflated.
     */
    private void bindDescription(Plan plan) {
        TextView detailTV = (TextView) rootView.findViewById(R.id.detail);
        String description = plan.description;
        if (StringUtils.isEmpty(description)) {
            return;
        }
        if (description.toLowerCase().contains("<br") ||
                description.toLowerCase().contains("</br")) {
            detailTV.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            detailTV.setText(description);
        }
    }

    public void bindStayDate(Plan plan) {
        LinearLayout stayDateArea = (LinearLayout) rootView.findViewById(R.id.planStayDateArea);
        TextView stayDateTV = (TextView) rootView.findViewById(R.id.planStayDateTV);

        // The whole area, label included, is hidden when there is no stay date, so no empty row is
        // left.
        if (StringUtils.isNotEmpty(plan.planStayDate)) {
            stayDateArea.setVisibility(View.VISIBLE);
            stayDateTV.setText(plan.planStayDate);
        } else {
            stayDateArea.setVisibility(View.GONE);
        }
    }

    public void bindConsecutiveStay(Plan mPlan) {
        TextView tvConsecutiveStay = (TextView) rootView.findViewById(R.id.consecutiveStay);
        if (StringUtils.isNotEmpty(mPlan.lengthOfStay)) {
            tvConsecutiveStay.setText(mPlan.lengthOfStay);
            tvConsecutiveStay.setVisibility(View.VISIBLE);
        } else {
            tvConsecutiveStay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }
        // A missing Bundle or Plan leaves every view in its inflated default state.
        plan = arg.getParcelable("planDetail");
        if (plan != null) {
            bindPlanDetail();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_plan_detail_dialog, container, false);
        setupCloseButton(rootView);

        ViewGroup titleLayout = (ViewGroup) rootView.findViewById(R.id.titleArea);
        // The outline is a 1-pixel-tall rectangle just below the title area. For a 720x96 view it
        // spans y 96 to 97, so any elevation shadow is cast from that strip rather than from the
        // whole area.
        titleLayout.setOutlineProvider(
                new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
                    }
                });

        return rootView;
    }
}
