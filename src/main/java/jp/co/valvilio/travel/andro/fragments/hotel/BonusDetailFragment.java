/*
 * Shows a full-screen dialog with a member's bonus program: booking count, current level and
 * points, an optional boosted-period note and a link to more details. A factory stores the program
 * bean in the arguments; onCreateView reads it back and looks up every view, and onActivityCreated
 * then binds the bean, so binding always runs on views that already exist. The level picks the
 * background, level-bar image and point text, and the booking count picks the foundation image.
 * Each image picker clamps out-of-range values to its lowest or highest image.
 */
package jp.co.valvilio.travel.andro.fragments.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.analytics.RATAnalytics;
import jp.co.valvilio.travel.andro.beans.point.BranoNex;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class BonusDetailFragment extends FullScreenDialogFragment {

    protected View rootView;
    /**
     * Program bean read from the arguments in onCreateView; when it is null, nothing is bound and
     * the layout keeps its default content.
     */
    private BranoNex program;

    // UIs
    protected TextView livingCount;
    protected TextView livingPoint;
    protected TextView deletePoint;
    protected ImageView barLevel;
    protected ImageView barFoundation;
    protected ImageView userLevelArea;
    private LinearLayout boostedNote;
    private TextView bonusDetailButton;
    private LinearLayout pointArea;

    /** Sets foundation Image by booking count */
    private void setFoundationImage(long bookingCount) {
        // The switch runs on the value cast to int, but the default branch tests the original
        // long, so any count above 10 shows the same image as 10 and any negative count shows the
        // 0 image.
        switch ((int) bookingCount) {
            case 0:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_0);
                break;
            case 1:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_1);
                break;
            case 2:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_2);
                break;
            case 3:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_3);
                break;
            case 4:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_4);
                break;
            case 5:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_5);
                break;
            case 6:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_6);
                break;
            case 7:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_7);
                break;
            case 8:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_8);
                break;
            case 9:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_9);
                break;
            case 10:
                barFoundation.setImageResource(R.drawable.progress_bar_foundation_10);
                break;
            default:
                if (bookingCount > 10) {
                    barFoundation.setImageResource(R.drawable.progress_bar_foundation_10);
                } else {
                    barFoundation.setImageResource(R.drawable.progress_bar_foundation_0);
                }
                break;
        }
    }

    /**
     * Sets level bar image by bonus level
     */
    private void setLevelImage(int bonus_level) {
        // Levels 0 to 4 each have their own image; for example, level 7 falls to the default
        // branch and shows the level 4 image, and level -1 shows level 0.
        switch (bonus_level) {
            case 0:
                barLevel.setImageResource(R.drawable.progress_bar_level_0);
                break;
            case 1:
                barLevel.setImageResource(R.drawable.progress_bar_level_1);
                break;
            case 2:
                barLevel.setImageResource(R.drawable.progress_bar_level_2);
                break;
            case 3:
                barLevel.setImageResource(R.drawable.progress_bar_level_3);
                break;
            case 4:
                barLevel.setImageResource(R.drawable.progress_bar_level_4);
                break;
            default:
                if (bonus_level > 4) {
                    barLevel.setImageResource(R.drawable.progress_bar_level_4);
                } else {
                    barLevel.setImageResource(R.drawable.progress_bar_level_0);
                }
                break;
        }
    }

    /** Sets user level background image by bonus level */
    private void setUserLevelBackground(int bonus_level) {
        // Uses the same clamping as the level bar, so the background and the bar always show the
        // same level for one input.
        switch (bonus_level) {
            case 0:
                // getContext() is only non-null while the fragment is attached, so this must be
                // called during binding, after onActivityCreated.
                userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_0));
                break;
            case 1:
                userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_1));
                break;
            case 2:
                userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_2));
                break;
            case 3:
                userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_3));
                break;
            case 4:
                userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_4));
                break;
            default:
                if (bonus_level > 4) {
                    userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_4));

                } else {
                    userLevelArea.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_0));

                }
                break;
        }
        // The area is revealed only after a background is set, so it never appears without one.
        userLevelArea.setVisibility(View.VISIBLE);
    }


    /** handle clicking on close button */
    private void onCloseClick(View view) {
        dismiss();
    }

    private void openUrl(String url, View view) {
        Uri uri = Uri.parse(url);
        // Hands the URI to whichever activity handles ACTION_VIEW for it, so the link leaves this
        // dialog.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Callers must use this factory: onCreateView reads the program back under the same "BONUS"
     * key.
     */
    public static BonusDetailFragment newInstance(BranoNex program) {
        Bundle args = new Bundle();
        BonusDetailFragment fragment = new BonusDetailFragment();
        fragment.setArguments(args);
        args.putParcelable("BONUS", program);
        return fragment;
    }

    /**
     * Each of the two labels is shown or hidden on its own, and the container is made visible as
     * soon as either label has content. When both are empty, the container keeps the visibility
     * the layout gave it.
     */
    private void bindBoostedNote(BranoNex program) {
        final TextView labelView = (TextView) rootView.findViewById(R.id.specialLabel);
        final TextView labelTime = (TextView) rootView.findViewById(R.id.labelTime);
        if (StringUtils.isNotNullOrEmpty(program.getBoostedNote())) {
            labelView.setText(program.getBoostedNote());
            labelView.setVisibility(View.VISIBLE);
            if (boostedNote.getVisibility() == View.GONE) boostedNote.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotNullOrEmpty(program.getBoostedEndDate())) {
            // The end date is read as year-month-day and shown with month and day written without
            // leading zeros, for example 05 becomes 5.
            labelTime.setText(getString(R.string.boostedNoteTime,
                    CalendarUtil.formatDateWithPattern(
                            CalendarUtil.parseDateWithPattern(program.getBoostedEndDate(), "yyyy-MM-dd"),
                            "yyyy年M月d日")));
            labelTime.setVisibility(View.VISIBLE);
            if (boostedNote.getVisibility() == View.GONE) boostedNote.setVisibility(View.VISIBLE);
        } else {
            labelTime.setVisibility(View.GONE);
        }
    }

    private void bindProgram(BranoNex program) {
        livingCount.setText(
                getString(R.string.livingCount,
                        StringUtils.formatLocaleLong(program.getBookingCount()).trim()));

        // A boosted level of -1 means there is none, so the base level is used. For example,
        // boosted with boosted level 3 and base level 1 gives 3; not boosted gives 1 whatever the
        // boosted level holds.
        int myLevel;
        if (program.getBoostedLevel() == -1) {
            myLevel = program.getBonusLevel();
        } else {
            myLevel = program.getBoostedLevel();
        }
        if (!program.isBoosted()) {
            myLevel = program.getBonusLevel();
        }

        setUserLevelBackground(myLevel);

        float pointShow;
        // Uses the same rule as the level: the boosted point is used only while boosted and not
        // -1, otherwise the base point.
        if (program.getBoostedPoint() == -1) {
            pointShow = program.getBonusPoint();
        } else {
            pointShow = program.getBoostedPoint();
        }
        if (!program.isBoosted()) {
            pointShow = program.getBonusPoint();
        }

        // The base point is struck out next to the boosted one only when a real boosted point
        // replaced it. For example, base 2 and boosted 3.5 give String.valueOf values "2.0" and
        // "3.5" before trimming, with both labels visible.
        boolean isBoosted = program.isBoosted() && program.getBoostedPoint() != -1;
        String point = StringUtils.trimTrailingZeros(String.valueOf(pointShow));
        String deletePointStr = StringUtils.trimTrailingZeros(String.valueOf(program.getBonusPoint()));
        deletePoint.setText(getString(R.string.livingPoint, deletePointStr));
        livingPoint.setText(getString(R.string.livingPoint, point));
        deletePoint.setVisibility(isBoosted ? View.VISIBLE : View.GONE);

        if (program.isBoosted()) {
            bindBoostedNote(program);
        } else {
            boostedNote.setVisibility(View.GONE);
        }
        pointArea.setVisibility(View.VISIBLE);

        setFoundationImage(program.getBookingCount());
        setLevelImage(myLevel);

        // Without a link, the detail button gets no click listener and does nothing.
        if (StringUtils.isNotNullOrEmpty(program.getLink()))
            setDetailUrl(program.getLink());
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }


    public void setDetailUrl(String url) {
        bonusDetailButton.setOnClickListener(view -> openUrl(url, view));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so every view field set there is ready for bindProgram.
        if (program != null) bindProgram(program);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assumes arguments were set, as newInstance does; otherwise getArguments() is null and
        // this line throws.
        this.program = getArguments().getParcelable("BONUS");

        rootView = inflater.inflate(R.layout.bonus_details_layout, container, false);
        livingCount = (TextView) rootView.findViewById(R.id.livingCount);
        livingPoint = (TextView) rootView.findViewById(R.id.livingPoint);
        deletePoint = (TextView) rootView.findViewById(R.id.deletePoint);
        barLevel = (ImageView) rootView.findViewById(R.id.barLevel);
        barFoundation = (ImageView) rootView.findViewById(R.id.barFoundation);
        userLevelArea = (ImageView) rootView.findViewById(R.id.userLevelArea);
        boostedNote = (LinearLayout) rootView.findViewById(R.id.boostedNote);
        bonusDetailButton = (TextView) rootView.findViewById(R.id.bonusDetailButton);
        pointArea = (LinearLayout) rootView.findViewById(R.id.pointArea);

        ImageView closeButton = (ImageView) rootView.findViewById(R.id.bonusDetailClose);
        closeButton.setOnClickListener(view -> onCloseClick(view));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends its own event on every resume, including a return from the browser opened by the
        // detail link.
        RATAnalytics.sendEvent("appear", "Level_Banner");
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return null;
    }




}
