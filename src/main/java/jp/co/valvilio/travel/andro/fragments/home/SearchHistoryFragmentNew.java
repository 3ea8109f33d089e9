/*
 * Shows the saved search conditions in one of two layouts and opens hotel search results for a
 * chosen entry. Each resume resets history, looks up the views and sets a horizontal layout
 * manager, then asks the injected SearchHistoryManager for the stored conditions. The anonymous
 * load callback holds the click handlers. With more than one entry it hands the list to a
 * SearchConsHistoryListAdapter in the RecyclerView; with exactly one it writes the date, guest
 * counts and area into a single tappable area; with none it hides the panel. The delete button's
 * handler is bound again on each load to match the layout in use.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.adapter.SearchConsHistoryListAdapter;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AnimationUtil;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

public class SearchHistoryFragmentNew extends BaseFragment {
    /**
     * Assigned by the instance initializer's inject call, before any lifecycle method runs.
     */
    @Inject SearchHistoryManager searchHistoryManager;

    /** 検索条件履歴の削除ボタン */
    private ImageView deleteButton;
    /** 検索条件履歴1件時用ビューのフィールド(エリアレイアウト) */
    private ConstraintLayout areaLayout;
    /** 検索条件履歴1件時用ビューのフィールド(日付・人数テキスト) */
    private TextView dateMembersText;
    /** 検索条件履歴1件時用ビューのフィールド(住所・宿名テキスト) */
    private TextView placeText;
    /** 検索条件履歴リスト用ビューのフィールド */
    private RecyclerView recyclerView;

    /**
     * Taken in onCreate; used for string resources and to start the results activity.
     */
    private Context context;
    private View rootView;
    /**
     * Entries from the last load; the multi-entry branch passes this list to the adapter, and
     * delete-all clears it.
     */
    private List<SearchConditions> history;

    {
        Services.getComponent().inject(this);
    }

    private void loadHistory() {
        // Click handlers live inside the callback and are wired up from onResponse once the number
        // of entries is known.
        searchHistoryManager.loadHistory(
                new AsyncApiTaskCallback<List<SearchConditions>>() {
                    /**
                     * 履歴削除ボタンが押された際のアクション
                     */
                    private void onDeleteAllClicked(SearchConsHistoryListAdapter adapter, View v) {
                        searchHistoryManager.clearHistory(
                                new AsyncApiTaskCallback<List<SearchConditions>>() {
                                    @Override
                                    public void onResponse(
                                            ApiResponse<List<SearchConditions>> response) {
                                        // Empties the list the adapter was built with, then asks
                                        // the adapter to redraw.
                                        history.clear();
                                        adapter.notifyDataSetChanged();
                                        Animation collapseAnimation =
                                                AnimationUtil.createCollapseAnimation(rootView);
                                        // Collapses the whole panel after the manager has cleared
                                        // the store.
                                        rootView.startAnimation(collapseAnimation);
                                    }
                                });
                    }

                    /**
                     * 履歴一覧の各行がタップされたとき<br/>
                     * 履歴から検索結果を表示する
                     */
                    private void onItemClicked(final SearchConditions conditions, View v) {
                        // Passes the chosen conditions under the "cond" key for the results
                        // screen.
                        Intent itemIntent = new Intent(context, HotelSearchResults.class);
                        itemIntent.putExtra("cond", conditions);
                        context.startActivity(itemIntent);
                    }

                    /**
                     * 履歴削除ボタンが押された際のアクション（単一）<br/>
                     * 履歴一覧を縮小する
                     */
                    private void onSingleDeleteClicked(View v) {
                        // Clears the stored history; with one entry there is no adapter to
                        // refresh, so only the panel collapse follows.
                        searchHistoryManager.clearHistory(
                                new AsyncApiTaskCallback<List<SearchConditions>>() {
                                    @Override
                                    public void onResponse(
                                            ApiResponse<List<SearchConditions>> response) {
                                        Animation collapseAnimation =
                                                AnimationUtil.createCollapseAnimation(rootView);
                                        rootView.startAnimation(collapseAnimation);
                                    }
                                });
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<SearchConditions>> response) {
                        // Hides the panel; showing it is left to onResponse.
                        rootView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(ApiResponse<List<SearchConditions>> response) {
                        // A response that arrives after the fragment has left its activity is
                        // dropped, because the code below uses context strings and views.
                        if (getActivity() == null) {
                            return;
                        }

                        history = response.getData();
                        if (history.size() > 0) {
                            rootView.setVisibility(View.VISIBLE);
                            // Resets the height to wrap its content before one of the two layouts
                            // is filled.
                            rootView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            if (history.size() > 1) {
                                // １件より多い場合

                                areaLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // リストアイテムを画面に格納
                                final SearchConsHistoryListAdapter adapter =
                                        new SearchConsHistoryListAdapter(getActivity(), history);

                                // A new adapter is built on each load from the freshly loaded
                                // list.
                                recyclerView.setAdapter(adapter);

                                // 履歴を全て削除
                                deleteButton.setOnClickListener(
                                        view -> onDeleteAllClicked(adapter, view));
                            } else {
                                StringBuilder strBuild = new StringBuilder();
                                SearchConditions conditions = history.get(0);

                                // 履歴が1件の場合
                                strBuild.append(
                                        CalendarUtil.formatDateWithPattern(conditions.checkIn, "M/d"));
                                strBuild.append("~　");
                                strBuild.append(context.getString(R.string.adultNumLabel));
                                strBuild.append(conditions.adultNum);
                                strBuild.append(context.getString(R.string.guestsPeople));
                                strBuild.append("　");
                                // The child part is left out when there are no non-adult guests,
                                // so the line then ends with its full-width space.
                                if (SearchConditionsUtil.getNonAdultGuestCount(conditions) > 0) {
                                    strBuild.append(context.getString(R.string.simpleChildNumLabel));
                                    strBuild.append(
                                            SearchConditionsUtil.getNonAdultGuestCount(conditions));
                                    strBuild.append(context.getString(R.string.guestsPeople));
                                }
                                dateMembersText.setText(strBuild);
                                // The area name goes in its own text view, not in the combined
                                // line.
                                placeText.setText(conditions.areaName);

                                // エリアを押下
                                areaLayout.setOnClickListener(view -> onItemClicked(conditions, view));
                                // 履歴を全て削除
                                deleteButton.setOnClickListener(view -> onSingleDeleteClicked(view));

                                // Only one of the two layouts is visible at a time, matching the
                                // branch taken.
                                areaLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // With no entries the panel stays hidden.
                            rootView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initViews() {
        // Both layouts are looked up every time, so the load can show either one.
        deleteButton = rootView.findViewById(R.id.searchConsHistoryDeleteBtn);
        areaLayout = rootView.findViewById(R.id.singleSearchConsHistoryArea);
        dateMembersText = rootView.findViewById(R.id.singleSearchConsHistoryDateMembers);
        placeText = rootView.findViewById(R.id.singleSearchConsHistoryPlace);
        recyclerView = rootView.findViewById(R.id.searchConsHistoryListArea);
        // RecyclerViewの配置設定（横スクロール）
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Items sit side by side and scroll horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }

    public void reload() {
        loadHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here, before onResume, so the load callback can use it.
        context = getContext();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_history_list_new, container, false);
        // Hidden until a load returns at least one entry.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts empty before each reload; onResponse replaces it with the loaded list.
        history = new ArrayList<>();
        initViews();
        loadHistory();
    }
}
