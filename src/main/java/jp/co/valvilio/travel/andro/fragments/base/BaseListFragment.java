/*
 * Base for paged lists of Parcelable items. Subclasses report each result through onDataReceived,
 * onResponseError or handleError. Each of these hides the loading area and resets the read-more
 * footer, and the first two also update the list, the empty view and the action bar title. page
 * and pagingInfo decide whether the read-more footer is attached to the list. items, page,
 * lastShown and pagingInfo are saved to the instance state and restored in onActivityCreated.
 * initViews and onCreateView must both have run before any response arrives, because the handlers
 * use the views they set.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ListFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.activity.Hotel;
import jp.co.valvilio.travel.andro.activity.base.BaseActivity;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

/**
 * T must be Parcelable so that items can be saved as a parcelable array list.
 */
public class BaseListFragment<T extends Parcelable> extends ListFragment {
    protected BaseAdapter adapter;
    protected View emptyView;
    protected FrameLayout loadingArea;
    protected List<T> items;
    protected ListView listView;
    protected FrameLayout readMoreArea;
    protected ProgressBar readMoreProgress;
    protected TextView readMoreText;
    protected Resources resources;
    protected PagingInfo pagingInfo;

    protected Activity hostActivity;
    /**
     * Page index starting at 1. A page of 1 or lower replaces the list; higher pages append to it.
     */
    protected int page = 1;
    /**
     * Set when the footer is removed because the last page has been reached.
     */
    protected boolean lastShown = false;

    /**
     * Empty hook for subclasses to override.
     */
    public void onDataLoaded(ApiResponse<List<T>> result) {}

    /**
     * The result label is followed by the count string, with its first "%s" replaced by the record
     * count. For example, a record count of 25 substitutes "25"; a null pagingInfo gives "0".
     */
    private String buildResultTitle(PagingInfo pagingInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(resources.getString(R.string.resultListLabel));
        String string = resources.getString(R.string.totalRecordCount);
        String str = "0";
        if (pagingInfo != null) {
            str = String.valueOf(pagingInfo.recordCount);
        }
        stringBuilder.append(string.replaceFirst("%s", str));
        return stringBuilder.toString();
    }

    /**
     * The list is hidden in every case. NOTFOUND keeps the paging info, updates the title and
     * shows the empty view. MAINTENANCE shows the host activity's statusMsg view. Any other status
     * only shows a toast. An exception thrown in these steps becomes a toast, a log entry and a
     * crash log line.
     */
    public void onResponseError(String status, PagingInfo pagingInfo) {
        this.loadingArea.setVisibility(View.GONE);
        showReadMoreText();

        try {
            this.listView.setVisibility(View.GONE);
            if (ApiResponseType.NOTFOUND.equals(status)) {
                this.pagingInfo = pagingInfo;
                updateTitle(pagingInfo);
                this.emptyView.setVisibility(View.VISIBLE);
            } else if (ApiResponseType.MAINTENANCE.equals(status)) {
                TextView statusMsg = hostActivity.findViewById(R.id.statusMsg);
                statusMsg.setText(R.string.msgMaintenance);
                statusMsg.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    public void onDataReceived(List<T> dataList, PagingInfo pagingInfo) {
        this.loadingArea.setVisibility(View.GONE);
        showReadMoreText();

        try {
            this.pagingInfo = pagingInfo;
            this.emptyView.setVisibility(View.GONE);
            updateTitle(pagingInfo);
            // The first page replaces the contents so that a reload does not duplicate rows; later
            // pages are appended.
            if (this.page <= 1) {
                this.items.clear();
                this.items.addAll(dataList);
                updateFooter(page);
                this.adapter.notifyDataSetChanged();
                return;
            }
            this.items.addAll(dataList);
            updateFooter(page);
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
            Log.e("TRV", e.getMessage(), e);
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Keeps the list's adapter and sets it on the list.
     */
    protected void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        setListAdapter(adapter);
    }

    protected void hideLoadingArea() {
        this.loadingArea.setVisibility(View.GONE);
        showReadMoreText();
    }

    protected void showReadMoreText() {
        // The footer text is restored only if the progress indicator was showing, so calling this
        // while idle changes nothing.
        if (this.readMoreProgress.getVisibility() == View.VISIBLE) {
            this.readMoreProgress.setVisibility(View.GONE);
            this.readMoreText.setVisibility(View.VISIBLE);
        }
    }


    protected void initViews(View rootView) {
        this.listView = rootView.findViewById(android.R.id.list);
        this.loadingArea = rootView.findViewById(R.id.listLoadingArea);
        this.emptyView = rootView.findViewById(android.R.id.empty);
        this.emptyView.setVisibility(View.GONE);
    }

    protected void notifyFragmentVisible(AnalyticsTracker.AppState location, String subLocation) {
        if (getActivity() instanceof BaseActivity.FragmentVisibleListener) {
            ((BaseActivity.FragmentVisibleListener) getActivity()).onFragmentVisible(location, subLocation);
        }
    }

    public void updateTitle(PagingInfo pagingInfo) {
        Activity activity = this.hostActivity;
        if (activity instanceof AppCompatActivity) {
            // Hotel hosts keep their own title, and a null pagingInfo leaves the title unchanged.
            if (!(activity instanceof Hotel) && pagingInfo != null) {
                ActionBar actionBar = ((AppCompatActivity) this.hostActivity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(buildResultTitle(pagingInfo));
                }
            }
        }
    }

    public void updateFooter(int page) {
        List<T> list = this.items;
        if (list != null) {
            PagingInfo pagingInfo = this.pagingInfo;
            // The footer is removed when there are no more pages: no paging info, zero records, or
            // page at or past pageCount. For example, page 2 of 3 keeps the footer and page 3
            // removes it. The footer count check keeps it from being added twice.
            if (pagingInfo == null || pagingInfo.recordCount <= 0 || page >= pagingInfo.pageCount) {
                if (this.listView.getFooterViewsCount() > 0) {
                    this.lastShown = true;
                    this.listView.removeFooterView(this.readMoreArea);
                }
            } else if (this.listView.getFooterViewsCount() < 1) {
                this.listView.addFooterView(this.readMoreArea);
            }
        }
        View view = this.emptyView;
        if (view != null) {
            PagingInfo pagingInfo = this.pagingInfo;
            // Without paging info, the empty view keeps its current visibility.
            if (pagingInfo == null) {
                return;
            }
            if (pagingInfo.recordCount == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void setTitleRes(int titleRes) {
        setTitleText(getResources().getString(titleRes));
    }

    protected void setTitleText(String title) {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setTitle(title);
        }
    }

    /**
     * Maintenance replies (the maintenance status text or "oauth_problem=maintenance") show the
     * maintenance text in the empty view with no toast. A revoked token finishes the activity and
     * shows the revoked-token toast. Any other message, or null, shows the generic connection
     * error.
     */
    protected void showConnectionError(String message, Activity activity) {
        emptyView.setVisibility(View.GONE);
        int msg = R.string.msgConnectErr;
        if (message != null) {
            if (message.contains(ApiResponseType.MAINTENANCE.getResponseStatus()) || message.contains("oauth_problem=maintenance")) {
                ((TextView) emptyView.findViewById(R.id.emptyText)).setText(R.string.msgMaintenance);
                emptyView.setVisibility(View.VISIBLE);
                return;
            } else if (message.equals("oauth_problem=token_revoked")) {
                activity.finish();
                msg = R.string.msgTokenRevoked;
            }
        }
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    protected void showReadMoreLoading() {
        this.readMoreText.setVisibility(View.GONE);
        this.readMoreProgress.setVisibility(View.VISIBLE);
    }

    protected void handleError(Exception e) {
        this.loadingArea.setVisibility(View.GONE);
        showReadMoreText();

        Log.e("TRV", e.getMessage(), e);
        Toast.makeText(this.hostActivity, R.string.msgConnectErr, Toast.LENGTH_SHORT).show();
        FirebaseCrashlytics.getInstance().log(e.getMessage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.hostActivity = getActivity();
        this.resources = hostActivity.getResources();
        if (savedInstanceState != null) {
            // The restored state brings back items and paging, and the footer is then recomputed
            // from the restored paging info.
            this.items = savedInstanceState.getParcelableArrayList("list");
            this.page = savedInstanceState.getInt("page");
            this.lastShown = savedInstanceState.getBoolean("last_shown");
            this.pagingInfo = savedInstanceState.getParcelable("paging_info");
            updateFooter(this.page);
        }
        // This ensures items is non-null whether or not state was restored.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_text, container, false);
        // The footer is inflated without a parent; only updateFooter attaches it to the list.
        this.readMoreArea = (FrameLayout) inflater.inflate(R.layout.readmore, null);
        this.readMoreText = this.readMoreArea.findViewById(R.id.readMoreNextText);
        this.readMoreProgress = this.readMoreArea.findViewById(R.id.readMoreLoading);
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The items are copied into an ArrayList because putParcelableArrayList requires that
        // type.
        outState.putParcelableArrayList("list", this.items != null ? new ArrayList<>(this.items) : null);
        outState.putInt("page", this.page);
        outState.putBoolean("last_shown", this.lastShown);
        outState.putParcelable("paging_info", this.pagingInfo);
        super.onSaveInstanceState(outState);
    }
}
