/*
 * Shows up to four recent search conditions as rows in a collapsible panel and opens hotel search
 * results for a tapped row. On each resume, initViews looks up the views and binds the click
 * handlers, then loadHistory asks the injected SearchHistoryManager for the stored conditions.
 * When at least one entry comes back, populateRows writes one formatted line per row and starts
 * the panel collapsed. The history list is shared by the load callback, the row taps and delete,
 * which empties it after the manager clears its store. The activity field, set in
 * onActivityCreated, supplies string resources and the launch context.
 */
package jp.co.valvilio.travel.andro.fragments.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.HotelSearchResults;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.fragments.base.BaseFragment;
import jp.co.valvilio.travel.andro.manager.SearchHistoryManager;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.util.AnimationUtil;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

/**
 * 検索条件履歴画面
 */
public class SearchHistoryFragment extends BaseFragment {

    /**
     * Assigned when the instance initializer calls inject, before any lifecycle callback runs.
     */
    @Inject SearchHistoryManager searchHistoryManager;
    /** 削除ボタン */
    private View deleteButton;
    /** 展開領域 */
    private LinearLayout expandableField;
    /** 展開ボタン */
    private View expandButton;
    /** 折りたたみボタン */
    private View collapseButton;

    /** View情報リスト */
    private List<SearchHistoryRowViews> rowViews;
    /**
     * Conditions from the last load in display order; entry i belongs to rowViews entry i. It is
     * reset to an empty list in initViews, so taps before a load find nothing.
     */
    private List<SearchConditions> history;
    private Activity activity;
    private View rootView;

    /**
     * 日付フォーマット
     */
    final SimpleDateFormat dateFormat;

    {
        // Runs at construction, before onCreateView, so searchHistoryManager is set before
        // loadHistory can use it.
        Services.getComponent().inject(this);
        dateFormat = (SimpleDateFormat) DateFormat.getInstance();
        dateFormat.applyPattern("yyyy-MM-dd");
    }

    /**
     * 履歴項目の表示用文字列を作成する
     *
     * @param cond 履歴項目
     * @return 表示用文字列
     */
    private String formatConditions(SearchConditions cond) {
        // Check-in date as month and day only; the year is dropped for the compact row.
        String formattedDate = CalendarUtil.formatDateWithPattern(cond.checkIn, "MM/dd");
        String formattedReq =
                " "
                        + SearchConditionsUtil.getTotalGuestCount(cond)
                        + activity.getString(R.string.guestUnit)
                        + "】 ";
        String place = " " + cond.areaName;
        // Joins the parts into one line. With 3 guests it reads 【<MM/dd> 3<guestUnit>】, then two
        // spaces and the area name; the two spaces come from formattedReq's trailing space and
        // place's leading space.
        return "【" + formattedDate + formattedReq + place;
    }

    /**
     * 履歴情報を読み込む<br/>
     * 履歴が1件以上あれば履歴一覧を縮小状態で表示する<br/>
     * 履歴がない場合は表示しない
     */
    private void loadHistory() {
        // The callback decides visibility: the root view stays hidden unless onResponse receives
        // at least one entry.
        searchHistoryManager.loadHistory(
                new AsyncApiTaskCallback<List<SearchConditions>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SearchConditions>> response) {
                        // Hides the panel; showing it is left to onResponse.
                        rootView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(ApiResponse<List<SearchConditions>> response) {
                        // Replaces the empty list built in initViews, so row taps and delete act
                        // on the loaded entries.
                        history = response.getData();
                        // An empty result keeps the panel hidden instead of showing four empty
                        // rows.
                        if (history.size() > 0) {
                            populateRows(history);
                            rootView.setVisibility(View.VISIBLE);
                        } else {
                            rootView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 削除ボタン押下時のアクション<br/>
     * 履歴を削除しさらに縮小方向のアニメーションを実行<br/>
     */
    private void onDeleteClicked(View v) {
        searchHistoryManager.clearHistory(
                new AsyncApiTaskCallback<List<SearchConditions>>() {
                    @Override
                    public void onResponse(ApiResponse<List<SearchConditions>> response) {
                        // Emptying the local list makes onRowClicked ignore taps on rows still
                        // drawn during the collapse.
                        history.clear();
                        Animation collapseAnimation =
                                AnimationUtil.createCollapseAnimation(rootView);
                        // Collapses the whole panel, not just the expandable field, since nothing
                        // is left to show.
                        rootView.startAnimation(collapseAnimation);
                    }
                });
    }

    /**
     * 履歴一覧の各行がタップされたとき<br/>
     * 履歴から検索結果を表示する
     */
    private void onRowClicked(final int index, View v) {
        // Ignores taps on rows beyond the loaded entries, for example index 2 when history holds
        // two items, and taps after delete has emptied the list.
        if (history != null && history.size() > index) {
            Intent itemIntent = new Intent(activity, HotelSearchResults.class);
            // The whole SearchConditions object goes under the "cond" key, so its type must be
            // storable as an Intent extra.
            itemIntent.putExtra("cond", history.get(index));
            startActivity(itemIntent);
        }
    }

    /**
     * 展開ボタンが押された際のアクション<br/>
     * 履歴一覧を拡張する<br/>
     */
    private void onExpandClicked(View v) {
        // Animates the field toward its expanded height; the buttons swap so only collapse is
        // offered while expanded.
        Animation a = AnimationUtil.createHeightAnimation(expandableField, true);
        expandButton.setVisibility(View.GONE);
        collapseButton.setVisibility(View.VISIBLE);
        // Finds the same view as expandableField by its id and animates it.
        rootView.findViewById(R.id.search_history_expandable_field).startAnimation(a);
    }

    /**
     * 折りたたみボタンが押された際のアクション<br/>
     * 履歴一覧を縮小する
     */
    private void onCollapseClicked(View v) {
        Animation a = AnimationUtil.createCollapseAnimation(expandableField);

        // Mirrors onExpandClicked: expand is offered again once the field shrinks.
        expandButton.setVisibility(View.VISIBLE);
        collapseButton.setVisibility(View.GONE);
        rootView.findViewById(R.id.search_history_expandable_field).startAnimation(a);
    }

    /**
     * 各ボタンにリスナーを設定する<br/>
     * 詳細処理は各ハンドラに移譲
     */
    private void bindListeners() {
        deleteButton.setOnClickListener(view -> onDeleteClicked(view));
        // Binds one listener to each fixed row by its row id; rows hidden by populateRows keep
        // their listener but get no taps while gone.
        for (int i = 0; i < rowViews.size(); i++) {
            // Each iteration gets its own copy so each lambda captures its own row index; the
            // changing loop variable cannot be captured.
            final int index = i;
            rootView.findViewById(rowViews.get(i).rowId).setOnClickListener(view -> onRowClicked(index, view));
        }
        expandButton.setOnClickListener(view -> onExpandClicked(view));
        collapseButton.setOnClickListener(view -> onCollapseClicked(view));
    }

    /**
     * 各種メンバ変数初期化<br/>
     * rowViewsは別メソッドで抽出
     */
    private void initViews() {
        // A fresh empty list on every call, used until loadHistory responds.
        history = new ArrayList<SearchConditions>();
        deleteButton = rootView.findViewById(R.id.search_history_delete_button);
        expandableField =
                (LinearLayout) rootView.findViewById(R.id.search_history_expandable_field);
        expandButton = rootView.findViewById(R.id.search_history_expand_button);
        collapseButton = rootView.findViewById(R.id.search_history_collapse_button);
        // The row ids must be listed before bindListeners walks them.
        initRowViews();
        bindListeners();
    }

    /**
     * 履歴一覧の各行のビューIDをリストに格納する<br/>
     * 履歴一覧表示領域でItemの数が変化することはない前提
     */
    private void initRowViews() {
        // Order matters: position i here is history index i in populateRows and onRowClicked.
        rowViews = new ArrayList<>();
        rowViews.add(
                new SearchHistoryRowViews(
                        R.id.search_history_first_row, R.id.search_history_first_item));
        rowViews.add(
                new SearchHistoryRowViews(
                        R.id.search_history_second_row, R.id.search_history_second_item));
        rowViews.add(
                new SearchHistoryRowViews(
                        R.id.search_history_third_row, R.id.search_history_third_item));
        rowViews.add(
                new SearchHistoryRowViews(
                        R.id.search_history_fourth_row, R.id.search_history_fourth_item));
    }

    /**
     * 履歴一覧にリストアイテムを追加する
     */
    private void populateRows(List<SearchConditions> list) {

        // Item i goes into row i; a null entry leaves that row's text and visibility as they were.
        for (int i = 0; i < list.size(); i++) {
            View row = rootView.findViewById(rowViews.get(i).rowId);
            TextView textView = (TextView) rootView.findViewById(rowViews.get(i).itemId);
            if (list.get(i) != null) {
                textView.setText(formatConditions(list.get(i)));
                textView.setVisibility(View.VISIBLE);
                row.setVisibility(View.VISIBLE);
            }
        }
        // Hides the rows that have no entry; with two items, the third and fourth rows are hidden.
        for (int i = list.size(); i < 4; i++) {
            rootView.findViewById(rowViews.get(i).rowId).setVisibility(View.GONE);
        }

        // With a single entry there is nothing to expand, so the expand button is hidden.
        if (history.size() == 1) {
            expandButton.setVisibility(View.GONE);
        } else {
            expandButton.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // Lets the panel size itself to its visible rows.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Animation a = AnimationUtil.createCollapseAnimation(expandableField);

        // Starts in the collapsed state described for loadHistory; the collapse button stays
        // hidden until expand is tapped.
        rootView.findViewById(R.id.search_history_expandable_field).startAnimation(a);
        collapseButton.setVisibility(View.GONE);
    }

    /**
     * Runs the load again so the list can be refreshed without a lifecycle change.
     */
    public void reload() {
        loadHistory();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for string lookups and the results Intent; it is set before onResume, where the
        // rows are first filled.
        activity = getActivity();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_history_list_control, container, false);
        // Hidden until a load returns at least one entry.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are looked up and listeners bound again on every resume before the history is
        // reloaded.
        initViews();
        loadHistory();
    }

    /**
     * 履歴一覧の各行が持つビューを内部的にリストアップするためのデータ構造用クラス
     */
    class SearchHistoryRowViews {
        /**
         * Id of the row container, used for visibility and click handling.
         */
        public int rowId;
        /**
         * Id of the TextView inside that row that shows the formatted conditions.
         */
        public int itemId;

        SearchHistoryRowViews(int rowId, int itemId) {
            this.rowId = rowId;
            this.itemId = itemId;
        }
    }
}
