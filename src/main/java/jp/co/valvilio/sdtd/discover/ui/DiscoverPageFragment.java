/*
 * Shows the Discover apps in a grid and reports a page visit when its view is created. The base
 * class drives loading and launching. This class turns the results into UI: a progress bar while
 * nothing can be shown, the list on success and a message on failure. Its view fields are set in
 * onCreateView, which runs before onStart, where the base class first calls onSuccess and
 * loadApps.
 */
package jp.co.valvilio.sdtd.discover.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.NoConnectionError;

import jp.co.valvilio.sdtd.discover.DiscoverManager;
import jp.co.valvilio.sdtd.discover.DiscoverUtil;
import jp.co.valvilio.sdtd.discover.R;
import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

/**
 * A fragment showing the Discover apps in a grid.
 */
public class DiscoverPageFragment extends BaseDiscoverFragment implements DiscoverAppAdapter.AppClickListener {

    private DiscoverAppAdapter adapter;
    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Set in onAttach; used as the context for the page-visit broadcast.
     */
    private Context context;

    private void showMessage(int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides only to make the protected base method public, as AppClickListener requires.
     */
    @Override
    public void onAppClick(DiscoverApp app) {
        super.onAppClick(app);
    }

    @Override
    public void onSuccess(DiscoverAppList apps) {
        // super runs first so the base class's list, which is saved and size-checked, matches what
        // the adapter shows.
        super.onSuccess(apps);
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        adapter.updateApps(apps);
    }

    @Override
    public void onError(Exception error) {
        progressBar.setVisibility(View.GONE);
        // Only the cause is checked: a NoConnectionError gives the network message, while any
        // other cause, or none, gives the general message.
        Throwable innerException = error.getCause();
        if (innerException instanceof NoConnectionError) {
            showMessage(R.string.discover_error_no_network);
        } else {
            showMessage(R.string.discover_error_general);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_page_fragment, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.discover_gridview);
        messageView = (TextView) view.findViewById(R.id.discover_message);
        progressBar = (ProgressBar) view.findViewById(R.id.discover_progress_bar);

        DiscoverManager manager = DiscoverManager.instance;
        // The fragment itself is the click listener, so taps reach the base class's launch logic.
        adapter = new DiscoverAppAdapter(getActivity(), this, manager.getImageLoader());
        gridView.setAdapter(adapter);

        DiscoverUtil.sendAppBroadcast(context, "com.valvilio.esd.sdk.events.discover.visitpage", null, null);

        return view;
    }

    @Override
    protected void loadApps() {
        // The progress bar shows only when nothing is on screen; with cached or restored apps a
        // reload runs silently.
        if (apps.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        }
        super.loadApps();
    }

    @Override
    protected String getTapEvent() {
        return "com.valvilio.esd.sdk.events.discover.tappage";
    }

    @Override
    protected String getRedirectEvent() {
        return "com.valvilio.esd.sdk.events.discover.redirectpage";
    }
}
