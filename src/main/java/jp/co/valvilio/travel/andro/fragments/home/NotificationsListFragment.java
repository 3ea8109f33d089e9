/*
 * Fetches announcements afresh on every resume and shows a loading view until the response
 * arrives; the running task is kept so onPause can cancel it. Tapping a row marks it read, in
 * memory and in the "ANNOUNCE_PREFERENCE_KEY" preferences, then opens its url in the in-app
 * browser with a fixed title. Read state is stored as one comma-separated string of getSearchText
 * values.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.Browser;
import jp.co.valvilio.travel.andro.adapter.AnnouncementAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Announcement;
import jp.co.valvilio.travel.andro.fragments.base.BaseListFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.GetAnnouncementListTask;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class NotificationsListFragment extends BaseListFragment<Announcement> {

    @Inject
    AnalyticsTracker analyticsTracker;
    private GetAnnouncementListTask announcementTask;

    public NotificationsListFragment() {
        Services.getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super result is discarded; only the locally inflated generic list layout is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_generic_list, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (announcementTask != null) {
            // Passing true allows interrupting a task that is already running.
            announcementTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload, the title and screen tracking all run on each resume, not just the first.
        loadAnnouncements();
        setTitleRes(R.string.notificationsLabel);
        analyticsTracker.trackScreen(AnalyticsTracker.AppState.NOTIFICATION);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Announcement announcement = (Announcement) l.getItemAtPosition(position);
        // Saved before the browser starts, so the read state is recorded before this screen is
        // left.
        markAsRead(announcement);
        startActivity(Browser.createTitledIntent(getActivity(),
                announcement.url, getString(R.string.notificationsWebViewTitle)));
    }

    private void loadAnnouncements() {
        final Activity activity = this.getActivity();
        announcementTask = new GetAnnouncementListTask(activity, new AsyncApiTaskCallback<List<Announcement>>() {
            @Override
            public void onResponse(@NonNull ApiResponse<List<Announcement>> response) {
                // items is the base list field and holds the same data the adapter receives.
                items = response.getData();
                setListAdapter(new AnnouncementAdapter(activity, R.layout.announcement_row, response.getData()));
                loadingArea.setVisibility(View.GONE);
            }
        });
        // Shown before execute, so the callback's hide is the last visibility change.
        loadingArea.setVisibility(View.VISIBLE);
        announcementTask.execute("");
    }

    private void markAsRead(Announcement announcement) {
        // Flags the in-memory object as well as updating the stored list.
        announcement.read = true;
        SharedPreferences prefs = getActivity().getSharedPreferences("ANNOUNCE_PREFERENCE_KEY", Context.MODE_PRIVATE);
        // A missing key falls back to the default, which starts a fresh list.
        String alreadyReadAnnouncements = prefs.getString("ANNOUNCE_ALREADY_READ_LIST", "");
        List<String> alreadyReadList;
        if (StringUtils.isNotNullOrEmpty(alreadyReadAnnouncements)) {
            // Copied into an ArrayList because Arrays.asList is fixed-size and add would throw.
            // Example: "x,y" becomes [x, y].
            alreadyReadList = new ArrayList<>(
                    Arrays.asList(alreadyReadAnnouncements.split(","))
            );
        } else {
            alreadyReadList = new ArrayList<>();
        }
        String announcementText = announcement.getSearchText();
        // A text that is already read causes no write. Otherwise it is appended: [x, y] plus z is
        // stored by joining [x, y, z] with ",".
        if (!alreadyReadList.contains(announcementText)) {
            alreadyReadList.add(announcementText);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ANNOUNCE_ALREADY_READ_LIST", StringUtils.joinWithSeparator(alreadyReadList, ","));
            // apply writes to disk asynchronously and reports no failure.
            editor.apply();
        }
    }

}
