package jp.co.valvilio.travel.andro.fragments.base;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * Base for booking lists with an active tab ("1"), a past tab ("2") and a cache notice button.
 */
public abstract class BookingBaseListFragment<T extends Parcelable> extends BaseListFragment<T>
        implements jp.co.valvilio.travel.andro.task.BaseBookingListTask.AfterGetBookingInfoImpl<T> {

    @Inject
    protected LoginService loginService;

    @Inject
    protected AnalyticsTracker analyticsTracker;
    /** Button used to switch to active booking */
    protected Button activeBookingButton;
    /** Button used to switch to past booking */
    protected Button pastBookingButton;
    /** Cache notice button */
    protected Button cacheNoticeButton;
    // current tab
    protected String currentTab;

    /**
     * Binds the given button to the given tab type
     */
    protected abstract void bindButton(Button button, String fType);

    /**
     * Called when the view is destroyed
     */
    protected abstract void cancelRequests();

    /**
     * Hide the cache notice
     */
    protected void hideCacheNotice() {
        // Requires bindViews to have run first.
        if (cacheNoticeButton.getVisibility() == View.VISIBLE) {
            cacheNoticeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the buttons and binds each of them
     */
    protected void bindViews(View view) {
        activeBookingButton = (Button) view.findViewById(R.id.activBookingBtn);
        pastBookingButton = (Button) view.findViewById(R.id.pastBookingBtn);
        cacheNoticeButton = (Button) view.findViewById(R.id.cacheMessage);

        // Tab codes are "1" for active and "2" for past. The cache notice is bound to currentTab
        // as it stands at this call, so set currentTab before bindViews.
        bindButton(activeBookingButton, "1");
        bindButton(pastBookingButton, "2");
        bindButton(cacheNoticeButton, currentTab);
    }

    /**
     * Looks up and binds the tab buttons of the list layout (see bindViews).
     */
    protected void initTabs(View view) {
        bindViews(view);
    }

    /**
     * The read-more footer the list fragments add to their list.
     */
    protected View getFooterView() {
        return readMoreArea;
    }

    /**
     * Updates the style of each tab based on the selected tab
     */
    protected void updateTabStyle(String selectedTab, int padding) {
        // Upcoming booking tab style
        if (StringUtils.isEmpty(selectedTab) || selectedTab.equals("1")) {
            // A null or empty selectedTab falls back to the active tab.
            activeBookingButton.setBackgroundDrawable(resources.getDrawable(R.drawable.box_mini_clickable));
            activeBookingButton.setTextColor(resources.getColor(R.color.travel_gray_33));
            pastBookingButton.setBackgroundDrawable(resources.getDrawable(R.drawable.box_mini_reverse));
            pastBookingButton.setTextColor(resources.getColor(R.color.header_text));
            currentTab = "1";
        } else {
            // Any value other than "1" or "2" leaves the styles and currentTab unchanged; only the
            // padding is applied.
            if (StringUtils.isNotEmpty(selectedTab) && selectedTab.equals("2")) {
                // Past booking tab style
                pastBookingButton.setBackgroundDrawable(resources.getDrawable(R.drawable.box_mini_clickable));
                pastBookingButton.setTextColor(resources.getColor(R.color.travel_gray_33));
                activeBookingButton.setBackgroundDrawable(resources.getDrawable(R.drawable.box_mini_reverse));
                activeBookingButton.setTextColor(resources.getColor(R.color.header_text));
                currentTab = "2";
            }
        }

        // Padding is set after the backgrounds because setting a background drawable can replace
        // the view's padding with the drawable's own.
        activeBookingButton.setPadding(padding, padding, padding, padding);
        pastBookingButton.setPadding(padding, padding, padding, padding);
    }

    /**
     * Displays the caching timestamp
     */
    protected void showCacheNotice(String path, boolean isVisible) {
        // If the path is empty or the file is missing, the notice keeps its current state.
        if (StringUtils.isNotEmpty(path) && new File(path).exists()) {
            // When it should be visible and already has text, it is reshown as is. Otherwise the
            // text is rebuilt from the file's last-modified time as "yyyy/MM/dd HH:mm:ss", and the
            // notice is shown regardless of isVisible.
            if (isVisible && !TextUtils.isEmpty(cacheNoticeButton.getText())) {
                cacheNoticeButton.setVisibility(View.VISIBLE);
            } else {
                File statusFile = new File(path);
                String lastModified = DateUtil.formatDate(new Date(statusFile.lastModified()),
                        "yyyy/MM/dd HH:mm:ss");
                cacheNoticeButton.setText(getString(R.string.cachedBookingNotice, lastModified));
                // Only GONE is switched to visible; INVISIBLE is left as it is.
                if (View.GONE == cacheNoticeButton.getVisibility()) {
                    cacheNoticeButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the base class tears down the view.
        cancelRequests();
        super.onDestroyView();
    }
}
