/*
 * Shows a full-screen dialog with areas in an expandable tree, lets the user pick one, and passes
 * the resulting search conditions to a listener before closing. On resume it loads the area map
 * through an async API task, unless a map is already held. On the first successful load,
 * showAreaMap builds the list once, with a current-location row and recently chosen areas from a
 * local database ahead of the fetched areas. It then reopens the group that matches the large area
 * code of the passed conditions. Group and child taps both go through applyAreaSelection, which
 * fills the three code fields and either waits for a deeper choice or finishes through
 * selectCurrentLocation or selectArea.
 */
package jp.co.valvilio.travel.andro.fragments.area;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.AreaTreeListAdapter;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;
import jp.co.valvilio.travel.andro.db.RecentAreaDatabaseHelper;
import jp.co.valvilio.travel.andro.fragments.base.FullScreenDialogFragment;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.area.AreaListWithMajorAreaTask;
import jp.co.valvilio.travel.andro.util.AreaUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * エリア選択画面（新）のフラグメント
 *
 */
public class AreaListFragmentNew extends FullScreenDialogFragment
        implements AreaTreeListAdapter.OnAreaItemClickListener {

    /**
     * エリア選択イベントのリスナー
     *
     */
    public interface OnNewAreaSelectedListener {
        /**
         * エリアが選択された時に呼ばれる
         * @param searchConditions 検索条件
         */
        void onAreaSelected(SearchConditions searchConditions);
    }

    /** 解析トラッカー */
    @Inject AnalyticsTracker analyticsTracker;

    private Activity activity;
    private ExpandableListView areaListView;
    private View loadingView;
    private View rootView;
    private OnNewAreaSelectedListener listener;
    /**
     * Null until the first successful load; onResume uses this to decide between fetching and
     * redisplaying.
     */
    private AreaMap areaMap;
    private SearchConditions searchConditions;
    /**
     * These three codes are written by applyAreaSelection and read by selectArea; a null code
     * means that level was not chosen.
     */
    private String largeAreaCode = null;
    private String middleAreaCode = null;
    private String smallAreaCode = null;
    private AreaTreeListAdapter adapter;
    private RecentAreaDatabaseHelper recentAreaDatabaseHelper;
    /**
     * Rows given to the adapter in display order: current-location row (unless permission is
     * permanently denied), then recent areas, then fetched areas; group positions index into this
     * list.
     */
    private List<Area> areas;
    private PermissionStatus locationPermissionStatus;
    /**
     * Level-1 area from the fetched map whose code equals the passed large area code; bindAreaData
     * finds it and onSuccess expands it.
     */
    private Area preselectedArea;
    private AreaListWithMajorAreaTask areaListTask;

    /**
     * コンストラクタ（依存性を注入する）
     */
    public AreaListFragmentNew() {
        // Injecting here ensures analyticsTracker is set before onCreateView tracks the screen.
        Services.getComponent().inject(this);
    }

    /**
     * インスタンスを生成する
     *
     * @param cond 検索条件
     * @param locationPermissionStatus 位置情報の許可状態
     * @return 新しいフラグメントインスタンス
     */
    public static AreaListFragmentNew newInstance(final SearchConditions cond,
                                                  final PermissionStatus locationPermissionStatus) {
        AreaListFragmentNew fragment = new AreaListFragmentNew();
        Bundle args = new Bundle();
        // These argument keys are read back in onCreateView, onResume, selectArea and
        // selectCurrentLocation, so the fragment must be built through this method.
        args.putParcelable("cond", cond);
        args.putSerializable("locationPermissionStatus", locationPermissionStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * エリア選択リスナーを設定する
     * <p>
     *     親フラグメントがリスナーを実装していない場合はログを出力する。
     * </p>
     * @param parent リスナーを実装した親フラグメント
     */
    public void setOnAreaSelectedListener(final Fragment parent) {
        try {
            // If the parent does not implement the interface, the cast throws and is only logged,
            // leaving listener as it was; a null parent casts fine and clears it.
            listener = (OnNewAreaSelectedListener) parent;
        } catch (Exception e) {
            Log.e("TRV", e.toString());
        }
    }

    /**
     * ビューを生成する
     *
     * @param inflater レイアウトインフレーター
     * @param container 親ビュー
     * @param savedInstanceState 保存された状態
     * @return 生成したルートビュー
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activity = getActivity();
        Bundle args = getArguments();
        // Expects the arguments set by newInstance; with no arguments getArguments returns null
        // and this line fails.
        locationPermissionStatus = (PermissionStatus) args.getSerializable("locationPermissionStatus");
        rootView = inflater.inflate(R.layout.fragment_area_list_new, container, false);
        loadingView = rootView.findViewById(R.id.listLoading);
        setupCloseButton(rootView);
        analyticsTracker.trackScreen(getPageState());
        return rootView;
    }

    /**
     * ビュー破棄時にリストビューの参照を解放する
     */
    @Override
    public void onDestroyView() {
        // initAdapter only attaches the adapter while this reference is non-null.
        areaListView = null;
        super.onDestroyView();
    }

    /**
     * 一時停止時にエリア取得タスクをキャンセルする
     */
    @Override
    public void onPause() {
        super.onPause();
        // If the load had not finished, areaMap is still null, so the next onResume starts a new
        // task.
        areaListTask.cancel(true);
    }

    /**
     * 再開時にエリア一覧を取得する（取得済みの場合はそれを表示する）
     */
    @Override
    public void onResume() {
        super.onResume();
        if (areaMap == null) {
            searchConditions = getArguments().getParcelable("cond");
            // Cleared before loading so that only a match found by bindAreaData on this load is
            // expanded.
            preselectedArea = null;
            areaListTask = new AreaListWithMajorAreaTask(getActivity(),
                    new AsyncApiTaskCallback<AreaMap>() {
                        @Override
                        public void onError(ApiResponse<AreaMap> response) {
                            // A maintenance status gets the maintenance message; any other error
                            // gets the connection-error message.
                            int resId = ApiResponseType.MAINTENANCE.equals(response.getStatus()) ?
                                    R.string.msgMaintenance : R.string.msgConnectErr;

                            showAreaMap(null, resId);
                        }

                        @Override
                        public void onSuccess(ApiResponse<AreaMap> response) {
                            loadingView.setVisibility(View.GONE);
                            AreaMap map = response.getData();
                            // showAreaMap runs bindAreaData first, which sets preselectedArea for
                            // the checks below.
                            showAreaMap(map, 0);
                            // Expansion only happens when the preselected large area has
                            // sub-areas.
                            if (preselectedArea != null && preselectedArea.areaList != null && !preselectedArea.areaList.isEmpty()) {
                                largeAreaCode = preselectedArea.code;
                                // The position counts the rows placed ahead of the fetched areas:
                                // with the current-location row and two recent areas, the first
                                // fetched area is group 3.
                                int position = areas.indexOf(preselectedArea);
                                areaListView.setSelection(position);
                                areaListView.expandGroup(position);
                                for (Area a : preselectedArea.areaList) {
                                    if (a.code.equals(searchConditions.middleAreaCode)) {
                                        middleAreaCode = a.code;
                                        int childPosition = preselectedArea.areaList.indexOf(a);
                                        if (preselectedArea.areaList.get(childPosition).areaList != null && !preselectedArea.areaList.get(childPosition).areaList.isEmpty()) {
                                            // Records the matching middle area's child position
                                            // under its group, but only when that middle area has
                                            // sub-areas of its own.
                                            adapter.getExpandedGroups().put(position, childPosition);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    });
            areaListTask.execute("");
            // Shown after the task starts and hidden again in onSuccess.
            loadingView.setVisibility(View.VISIBLE);
        } else {
            // The adapter already exists here, so showAreaMap skips the rebuild and only refreshes
            // the list.
            showAreaMap(areaMap, 0);
        }
    }

    /**
     * エリア一覧のリストビューを設定する
     *
     * @param view ルートビュー
     * @param savedInstanceState 保存された状態
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        areaListView = view.findViewById(R.id.areaList);
        // Removes the default indicator and divider; the row layout draws its own arrow icon.
        areaListView.setGroupIndicator(null);
        areaListView.setDivider(null);
    }

    /**
     * エリア項目がクリックされた
     *
     * @param selectedArea クリックされたエリア
     * @return 選択が完了した場合true
     */
    @Override
    public boolean onAreaItemClick(final Area selectedArea) {
        return applyAreaSelection(selectedArea);
    }

    /**
     * 画面の種別
     *
     * @return エリア選択
     */
    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.AREA_SELECT;
    }

    /**
     * <区画一覧>のグループクリックイベント
     *
     * @param parent リストビュー
     * @param view クリックされたビュー
     * @param groupPosition グループの位置
     * @param id 行ID
     * @return 選択が完了した場合true
     */
    private boolean onGroupClick(final ExpandableListView parent, final View view,
                                 final int groupPosition, final long id) {
        // Only the arrow image changes here; collapsing also drops the group from the adapter's
        // expanded map.
        ImageView arrowIcon = view.findViewById(R.id.areaNameArrowIcon);
        if (areaListView.isGroupExpanded(groupPosition)) {
            adapter.getExpandedGroups().remove(groupPosition);
            if (arrowIcon.getVisibility() == View.VISIBLE) {
                arrowIcon.setImageResource(R.drawable.icon_expand_grey);
            }
        } else {
            if (arrowIcon.getVisibility() == View.VISIBLE) {
                arrowIcon.setImageResource(R.drawable.icon_collapse_grey);
            }
        }
        // The return value is the group-click result: false, when the area has children, lets
        // ExpandableListView toggle the group; true consumes the click.
        return applyAreaSelection((Area) adapter.getGroup(groupPosition));
    }

    /**
     * エリアを選択する
     *
     * @param selectedArea 選択されたエリア
     * @return :true=選択完了 false=下位エリアの選択が必要
     */
    private boolean applyAreaSelection(final Area selectedArea) {
        // Major areas read the parent codes from the major fields; the level decides how many of
        // the three codes are set.
        if (selectedArea.majorArea) {
            if (selectedArea.areaLevel == 1) {
                largeAreaCode = selectedArea.code;
                middleAreaCode = null;
                smallAreaCode = null;
            } else if (selectedArea.areaLevel == 2) {
                largeAreaCode = selectedArea.majorMiddleCode;
                middleAreaCode = selectedArea.code;
                smallAreaCode = null;
            } else if (selectedArea.areaLevel == 3) {
                largeAreaCode = selectedArea.majorMiddleCode;
                middleAreaCode = selectedArea.majorSmallCode;
                smallAreaCode = selectedArea.code;
            }
        } else if (selectedArea.headerVisible) {
            largeAreaCode = selectedArea.majorMiddleCode;
            middleAreaCode = selectedArea.majorSmallCode;
            smallAreaCode = selectedArea.primaryCode;
        } else if (!selectedArea.expanded) {
            if (selectedArea.areaLevel == 1) {
                largeAreaCode = selectedArea.code;
                middleAreaCode = null;
                smallAreaCode = null;
            } else if (selectedArea.areaLevel == 2) {
                // For ordinary areas the parent codes come from subName and label: a level-3 area
                // gives large = subName, middle = label, small = code.
                largeAreaCode = selectedArea.subName;
                middleAreaCode = selectedArea.code;
                smallAreaCode = null;
            } else if (selectedArea.areaLevel == 3) {
                largeAreaCode = selectedArea.subName;
                middleAreaCode = selectedArea.label;
                smallAreaCode = selectedArea.code;
            }
        }
        AreaMap subList = selectedArea.children;
        // An area with children needs a deeper choice, so nothing is reported yet.
        if (subList != null && subList.size() > 0) {
            //do more select
            return false;
        }

        if (selectedArea.expanded) {
            selectCurrentLocation();
        } else {
            selectArea(selectedArea);
        }

        return true;
    }

    /**
     * 最近選択したエリアをリストの先頭に加える
     *
     * @param source 区画リスト
     * @return 新しく構成された区画リスト
     */
    private List<Area> mergeWithRecentAreas(final List<Area> source) {
        // Works on a copy, so the fetched map's own list gets no recent rows.
        List<Area> list = new ArrayList<>(source);
        List<Area> recentAreas = loadRecentAreas();
        if (!recentAreas.isEmpty()) {
            // Recent areas keep the order the database returns and go ahead of all fetched areas.
            list.addAll(0, new ArrayList<>(recentAreas));
        }
        return list;
    }

    /**
     * 「現在地」の項目を先頭に追加する
     *
     * @param list 区画リスト
     */
    private void addCurrentLocationItem(final List<Area> list) {
        // 現在のステータスが【絶対に許可しないがタップされた場合】選択不可のままとする
        if (PermissionStatus.DENIED_PERMANENTLY == locationPermissionStatus) {
            return;
        }
        Area current = new Area(getResources().getString(R.string.currentAreaLabel));
        // The expanded flag is how applyAreaSelection recognises this row as current location.
        current.expanded = true;
        current.hasHeader = true;
        // Inserted at 0 after the recent areas were added, so it ends up as the very first row.
        list.add(0, current);
    }

    /**
     * 地域リストを表示
     *
     * @param areaMap エリアマップ（nullの場合はエラーを表示）
     * @param toastId エラーメッセージのリソースID（0の場合は接続エラー）
     */
    private void showAreaMap(final AreaMap areaMap, final int toastId) {
        if (areaMap != null) {
            // Must be assigned before bindAreaData, which passes this field to AreaUtil.
            this.areaMap = areaMap;
            if (adapter == null) {
                // 初回のみここを通す
                // ここを2回以上通すと履歴が2個になる
                bindAreaData(this.areaMap);

                areas = mergeWithRecentAreas(this.areaMap.areas);
                addCurrentLocationItem(areas);

                // This local adapter shadows the field; initAdapter stores it, so the refresh
                // below acts on the new adapter.
                AreaTreeListAdapter adapter = new AreaTreeListAdapter(activity, areas);
                initAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } else {
            int msgId = toastId;
            // A zero id falls back to the connection-error message.
            if (msgId == 0) {
                msgId = R.string.msgConnectErr;
            }
            Toast.makeText(activity, msgId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * アダプタを設定する
     *
     * @param adapter エリア一覧のアダプタ
     */
    private void initAdapter(final AreaTreeListAdapter adapter) {
        this.adapter = adapter;
        // Before the view exists, the adapter is kept but not attached to any list.
        if (areaListView != null) {
            adapter.setOnAreaItemClickListener(this);
            areaListView.setAdapter(adapter);
            areaListView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
        }
    }

    /**
     * 最近選択したエリアを登録する
     *
     * @param selectedArea 選択されたエリア
     * @param conditions 検索条件
     * @param largeAreaName 大エリア名
     */
    private void saveRecentArea(final Area selectedArea, final SearchConditions conditions,
                                final String largeAreaName) {
        try {
            // The helper is opened per call and always closed and cleared in finally, so no
            // connection outlives this method.
            if (recentAreaDatabaseHelper == null) {
                recentAreaDatabaseHelper = createDbHelper();
            }
            // The final codes and large area name are stored on the area object itself, so the
            // saved row can later restore them.
            selectedArea.majorMiddleCode = conditions.largeAreaCode;
            selectedArea.majorSmallCode = conditions.middleAreaCode;
            selectedArea.primaryCode = conditions.smallAreaCode;
            selectedArea.headerName = largeAreaName;
            recentAreaDatabaseHelper.saveArea(selectedArea);
        } finally {
            if (recentAreaDatabaseHelper != null) {
                recentAreaDatabaseHelper.close();
                recentAreaDatabaseHelper = null;
            }
        }
    }

    /**
     * 主要エリアに子エリアを設定し、検索条件の大エリアを探す
     *
     * @param areaList エリアマップ
     */
    private void bindAreaData(final AreaMap areaList) {
        // Only major areas get their child map and list; the preselected area is chosen among
        // non-major level-1 areas, and a later match replaces an earlier one.
        for (Area area : areaList.areas) {
            if (area.majorArea) {
                area.children = AreaUtil.getChildMap(areaMap, area);
                area.areaList = AreaUtil.getChildAreas(areaMap, area);
            } else if (!StringUtils.isNullOrEmpty(searchConditions.largeAreaCode) &&
                    area.areaLevel == 1 && searchConditions.largeAreaCode.equals(area.code)) {
                preselectedArea = area;
            }
        }
    }

    /**
     * 「現在地」が選択された結果をリスナーに通知して閉じる。
     */
    private void selectCurrentLocation() {
        TextView areaName = rootView.findViewById(R.id.areaName);
        areaName.setCompoundDrawables(null, null, null, null);
        // Starts from the conditions passed to newInstance, or from empty ones when there were
        // none.
        searchConditions = getArguments().getParcelable("cond");
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        // All three area codes are cleared, and the current-location label becomes the area name.
        searchConditions.largeAreaCode = null;
        searchConditions.middleAreaCode = null;
        searchConditions.smallAreaCode = null;
        searchConditions.areaName = getString(R.string.currentAreaLabel);
        notifyListenerAndDismiss();
    }

    /**
     * 正式にエリアを選択する
     *
     * @param selectedArea 現在選択されているエリア
     */
    private void selectArea(final Area selectedArea) {
        searchConditions = getArguments().getParcelable("cond");
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        // The label is built from the loaded map and the three codes set by applyAreaSelection.
        String areaLabel = AreaUtil.buildAreaLabel(areaMap, selectedArea,
                largeAreaCode, middleAreaCode, smallAreaCode);

        searchConditions.areaName = areaLabel;
        searchConditions.largeAreaCode = largeAreaCode;
        searchConditions.middleAreaCode = middleAreaCode;
        searchConditions.smallAreaCode = smallAreaCode == null ? null : smallAreaCode;
        // Coordinates are cleared because an area, not a location, was chosen.
        searchConditions.latitude = null;
        searchConditions.longitude = null;
        // The large code must resolve in the loaded map, because its name is stored as the recent
        // row's header.
        saveRecentArea(selectedArea, searchConditions, areaMap.getArea(largeAreaCode).name);

        notifyListenerAndDismiss();
    }

    /**
     * リスナーに検索条件を通知して閉じる
     */
    private void notifyListenerAndDismiss() {
        // Without a listener the dialog just closes and the result is dropped.
        if (listener != null) {
            listener.onAreaSelected(searchConditions);
        }
        dismiss();
    }

    /**
     * 閉じるボタンを押す
     *
     * @param view クリックされたビュー
     */
    private void onCloseClicked(final View view) {
        this.dismiss();
    }

    /**
     * 閉じるボタンを設定する
     *
     * @param rootView ルートビュー
     */
    @Override
    public void setupCloseButton(final View rootView) {
        ImageView closeBtn = rootView.findViewById(R.id.areaListSelectPageCloseBtn);
        closeBtn.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * 追跡ページ判定のフラグ
     *
     * @return 常にfalse
     */
    @Override
    protected boolean shouldTrackPage() {
        // The page is tracked explicitly in onCreateView instead.
        return false;
    }

    /**
     * 最近選択したエリアをDBから取得する
     *
     * @return エリアリスト
     */
    private List<Area> loadRecentAreas() {
        List<Area> result;
        try {
            if (recentAreaDatabaseHelper == null) {
                recentAreaDatabaseHelper = createDbHelper();
            }
            // The query runs inside try, so the helper is closed even if the query throws.
            result = recentAreaDatabaseHelper.getRecentAreas();
        } finally {
            if (recentAreaDatabaseHelper != null) {
                recentAreaDatabaseHelper.close();
                recentAreaDatabaseHelper = null;
            }
        }
        return result;
    }

    /**
     * DBヘルパーを作成する
     *
     * @return DBヘルパー
     */
    private RecentAreaDatabaseHelper createDbHelper() {
        // Uses the activity captured in onCreateView, so database calls rely on that having run
        // first.
        return new RecentAreaDatabaseHelper(activity);
    }
}
