/*
 * Simpler paged list base whose read-more area is shown or hidden through visibility, rather than
 * being added to or removed from the list as a footer. onCreate starts with an empty item list at
 * page 1. onCreateView inflates the read-more views, and subclasses call initViews to find the
 * list, the loading area and the empty text. No state here is saved across recreation.
 */
package jp.co.valvilio.travel.andro.fragments.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.PagingInfo;

public class BaseListWithActionBarFragment<T> extends ListFragment {
    protected List<T> items;
    protected ListView listView;
    protected PagingInfo pagingInfo;
    protected View readMoreArea;
    protected TextView readMoreText;
    protected ProgressBar readMoreProgress;
    protected FrameLayout loadingArea;
    protected TextView emptyText;
    protected View readMoreView;
    protected Resources resources;

    protected int page = 1;

    protected void initViews(View rootView) {
        this.listView = rootView.findViewById(android.R.id.list);
        this.loadingArea = rootView.findViewById(R.id.listLoadingArea);
        this.emptyText = rootView.findViewById(android.R.id.empty);
        this.emptyText.setVisibility(View.GONE);
    }

    /**
     * The read-more area is hidden when there is no paging info, when there are zero records, or
     * when counter has reached pageCount. For example, counter 1 with a pageCount of 2 shows it.
     * The empty text appears only when recordCount is 0.
     */
    public void updateFooter(int counter) {
        List<T> list = this.items;
        if (list != null) {
            PagingInfo pagingInfo = this.pagingInfo;
            if (pagingInfo == null || pagingInfo.recordCount <= 0 || counter >= pagingInfo.pageCount) {
                this.readMoreArea.setVisibility(View.GONE);
            } else {
                this.readMoreArea.setVisibility(View.VISIBLE);
            }
        }
        TextView textView = this.emptyText;
        if (textView != null) {
            if (this.pagingInfo.recordCount == 0) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts from an empty list at page 1.
        this.items = new ArrayList<>();
        this.page = 1;
        this.resources = getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_text, container, false);
        // readMoreView is the inflated root, and readMoreArea is the child within it whose
        // visibility updateFooter toggles. Attaching readMoreView to the list is left to
        // subclasses.
        this.readMoreView = inflater.inflate(R.layout.readmore_next, null);
        this.readMoreArea = this.readMoreView.findViewById(R.id.readMoreArea);
        this.readMoreText = this.readMoreView.findViewById(R.id.readMoreNextText);
        this.readMoreProgress = this.readMoreView.findViewById(R.id.readMoreLoading);
        return contentView;
    }
}
