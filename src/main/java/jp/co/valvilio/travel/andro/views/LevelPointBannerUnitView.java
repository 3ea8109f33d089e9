/*
 * Shows a compound banner with a user-level area and a point-rate area, inflated into this
 * LinearLayout. Starting values come from XML attributes. initView then finds the child views and
 * pushes the level, the rates and the header type into them, in that order, since every setter
 * writes to those views. The header type decides which areas and headers appear and sets the
 * pointVisible and levelVisible flags, which setLineVisible reads to show the separator and bottom
 * lines.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class LevelPointBannerUnitView extends LinearLayout {

    public enum HeaderType {
        OnlyLevelBanner,
        CommonHeader,
        SeparateHeader,
        OnlyPointBanner;
        /**
         * Returns the constant with that ordinal, so the enum order must match the integer values
         * of the attribute. E.g. 2 gives SeparateHeader, while an unknown value such as 7 or -1
         * gives OnlyLevelBanner.
         */
        static HeaderType fromInt(int i) {
            for (HeaderType hd : HeaderType.values()) {
                if (hd.ordinal() == i) { return hd; }
            }
            return OnlyLevelBanner;
        }
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the lookups search the
     * inflated children.
     */
    private View rootView;
    private HeaderType headerType = HeaderType.OnlyLevelBanner;
    private String upPointRate;
    private int level;
    private String basePointRate;
    private String pointRateUnit;


    /**
     * Set by setUpHeaders, setPointVisible and setLevelVisible, and read only by setLineVisible.
     */
    private boolean pointVisible;
    private boolean levelVisible;

    LinearLayout pointDetailArea;
    LinearLayout levelArea;
    ImageView userLevelImage;

    TextView commonHeaderText;
    TextView levelAreaHeader;
    TextView pointDetailHeader;
    TextView pointDetailLabelMaximumView;
    TextView basePointRateView;
    TextView upPointRateView;
    TextView pointRateUnitView;
    LinearLayout upPointArea;

    View separatorLine;
    View bottomLine;

    public LevelPointBannerUnitView(Context context) {
        super(context);
        initView(context, null);
    }

    public LevelPointBannerUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LevelPointBannerUnitView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        rootView =
                LayoutInflater.from(context).inflate(R.layout.parts_level_point_layout, this, true);

        // Built from code with no attrs, the view keeps level 0, header type OnlyLevelBanner and
        // null rate strings.
        if (attrs != null) {
            // Attributes are read by position in R.styleable.LevelPointBannerUnitView, so these
            // indexes must match its declared order; the array is recycled even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LevelPointBannerUnitView);
            try {
                this.level = a.getInt(2, 0);
                this.headerType =
                        HeaderType.fromInt(a.getInteger(1, HeaderType.OnlyLevelBanner.ordinal()));
                this.basePointRate = a.getString(0);
                this.upPointRate = a.getString(4);
                this.pointRateUnit = a.getString(3);
            }
            finally {
                a.recycle();
            }

        }

        // setUpViews must come first, because each later step writes to the views it finds.
        setUpViews();
        setUpLevelView();
        setUpPointViews();
        setUpHeaders();
        setLevelDisplay();
    }

    private void setHeader(boolean commonHeader, boolean levelHeader, boolean pointHeader) {

        this.commonHeaderText.setVisibility(commonHeader ? VISIBLE : GONE);
        this.levelAreaHeader.setVisibility(levelHeader ? VISIBLE : GONE);
        this.pointDetailHeader.setVisibility(pointHeader ? VISIBLE : GONE);

    }

    private void setUpHeaders() {
        // This text is reset on every call, so leaving SeparateHeader, which replaces it, restores
        // the default label.
        pointDetailHeader.setText(rootView.getContext().getString(R.string.vested_point_up));
        // The separator shows unless the type has only one area; bottomLine is not touched here.
        separatorLine.setVisibility(VISIBLE);
        if (headerType.equals(HeaderType.OnlyLevelBanner)) {
            pointDetailArea.setVisibility(GONE);
            separatorLine.setVisibility(GONE);
        }
        else {
            pointDetailArea.setVisibility(VISIBLE);
        }

        if (headerType.equals(HeaderType.OnlyPointBanner)) {
            levelArea.setVisibility(GONE);
            separatorLine.setVisibility(GONE);
        }
        else {
            levelArea.setVisibility(VISIBLE);
        }

        // Each case chooses which of the three header texts is shown and records which areas are
        // now visible.
        switch (headerType) {
            case CommonHeader:
                setHeader(true, false, false);
                pointVisible = true;
                levelVisible = true;
                break;
            case OnlyLevelBanner:
                setHeader(false, true, false);
                pointVisible = false;
                levelVisible = true;
                break;
            case OnlyPointBanner:
                setHeader(false, false, true);
                pointVisible = true;
                levelVisible = false;
                break;
            case SeparateHeader:
                pointDetailHeader.setText(rootView.getContext().getString(R.string.thisHotel));
                setHeader(false, true, true);
                pointVisible = true;
                levelVisible = true;
                break;
        }
    }

    /**
     * Levels above 4 use the level-4 drawable and negative levels the level-0 drawable: 7 shows
     * green_box_4 and -2 shows green_box_0.
     */
    public void setLevelDisplay() {

            switch (level) {
                case 0:
                        userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_0));
                    break;
                case 1:
                        userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_1));
                break;
                case 2:
                    userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_2));
                    break;
                case 3:
                    userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_3));
                    break;
                case 4:
                    userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_4));
                    break;
                default:
                    if (level > 4) {
                        userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_4));
                    } else {
                        userLevelImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_box_0));
                    }
            }
    }

    /**
     * Listeners attach to the whole area containers, so a tap anywhere in an area fires them.
     */
    public void setClickOnLevelArea(OnClickListener listener) {
        this.levelArea.setOnClickListener(listener);
    }

    public void setClickOnPointArea(OnClickListener listener) {
        this.pointDetailArea.setOnClickListener(listener);
    }

    private void setUpLevelView() {
        setLevel(level);
    }

    private void setUpPointViews() {
        setBasePointRate(basePointRate);
        setUpPointRate(upPointRate);
        setPointRateUnit(pointRateUnit);
    }

    private void setUpViews() {

        pointDetailArea = (LinearLayout)rootView.findViewById(R.id.pointDetailArea);
        levelArea = (LinearLayout)rootView.findViewById(R.id.levelArea);
        userLevelImage = (ImageView)rootView.findViewById(R.id.userLevelArea);

        commonHeaderText = (TextView)rootView.findViewById(R.id.commonHeader);
        levelAreaHeader = (TextView)rootView.findViewById(R.id.levelAreaHeaderTV);
        pointDetailHeader = (TextView)rootView.findViewById(R.id.pointDetailAreaHeader);

        pointDetailLabelMaximumView = (TextView)rootView.findViewById(R.id.pointDetailLabelMaximum);
        basePointRateView = (TextView)rootView.findViewById(R.id.basePointRate);
        upPointRateView = (TextView)rootView.findViewById(R.id.upPointRate);
        pointRateUnitView = (TextView)rootView.findViewById(R.id.pointRateUnit);
        upPointArea = (LinearLayout)rootView.findViewById(R.id.upPointArea);

        separatorLine = (View)rootView.findViewById(R.id.separatorLine);
        bottomLine = (View)rootView.findViewById(R.id.bottomLine);
    }

    public String getBasePointRate() {
        return basePointRate;
    }

    public HeaderType getHeaderType() {
        return headerType;
    }

    public int getLevel() {
        return level;
    }

    public String getPointRateUnit() {
        return pointRateUnit;
    }

    public String getUpPointRate() {
        return upPointRate;
    }

    /**
     * The field always changes, but the TextView changes only when StringUtils.isNotNullOrEmpty
     * accepts the value. A rejected value leaves the earlier text on screen while the getter
     * returns the new one.
     */
    public void setBasePointRate(String basePointRate) {
        this.basePointRate = basePointRate;
        if (StringUtils.isNotNullOrEmpty(basePointRate)) {
            basePointRateView.setText(basePointRate);
        }
    }


    /**
     * This also updates pointVisible and levelVisible, but the lines follow only when
     * setLineVisible runs, e.g. from setPointVisible or setLevelVisible.
     */
    public void setHeaderType(HeaderType headerType) {
        this.headerType = headerType;
        setUpHeaders();
    }

    public void setLevel(int level) {
        this.level = level;
        setLevelDisplay();
    }

    public void setLevelVisible(boolean levelVisible) {
        this.levelVisible = levelVisible;
        if (levelVisible) {
            levelArea.setVisibility(VISIBLE);
        }
        else {
            levelArea.setVisibility(GONE);
        }
        setLineVisible();
    }

    /**
     * The separator shows only when both areas are visible; the bottom line shows when at least
     * one is.
     */
    public void setLineVisible() {
        if (pointVisible == true && levelVisible == true) {
            separatorLine.setVisibility(VISIBLE);
            bottomLine.setVisibility(VISIBLE);
        }
        else if (pointVisible == false && levelVisible == false) {
            separatorLine.setVisibility(GONE);
            bottomLine.setVisibility(GONE);
        }
        else if (pointVisible == true && levelVisible == false) {
            separatorLine.setVisibility(GONE);
            bottomLine.setVisibility(VISIBLE);
        }
        else if (pointVisible == false && levelVisible == true) {
            separatorLine.setVisibility(GONE);
            bottomLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes a Boolean so that null leaves the label as it is; unboxing happens only after the null
     * check.
     */
    public void setPointDetailLabelMaximum(Boolean maximumVisibility) {
        if (maximumVisibility == null) { return; }
        this.pointDetailLabelMaximumView.setVisibility(maximumVisibility ? VISIBLE : GONE);
    }

    public void setPointRateUnit(String pointRateUnit) {
        this.pointRateUnit = pointRateUnit;
        if (StringUtils.isNotNullOrEmpty(pointRateUnit)) {
            pointRateUnitView.setText(pointRateUnit);
        }
    }

    public void setPointVisible(boolean pointVisible) {
        this.pointVisible = pointVisible;
        if (pointVisible) {
            pointDetailArea.setVisibility(VISIBLE);
        }
        else {
            pointDetailArea.setVisibility(GONE);
        }
        setLineVisible();
    }

    /**
     * A rejected value hides the whole up-point area instead of clearing its text; an accepted one
     * shows both the area and the text.
     */
    public void setUpPointRate(String upPointRate) {
        this.upPointRate = upPointRate;
        if (StringUtils.isNotNullOrEmpty(upPointRate)) {
            upPointRateView.setText(upPointRate);
            upPointRateView.setVisibility(VISIBLE);
            upPointArea.setVisibility(VISIBLE);
        }
        else {
            upPointArea.setVisibility(GONE);
        }
    }

}
