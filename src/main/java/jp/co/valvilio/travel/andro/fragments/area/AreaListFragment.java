/*
 * Lets the user choose a search area by drilling down a three-level area hierarchy, and returns
 * the choice as SearchConditions. newInstance stores the incoming conditions and the location
 * permission status as arguments. On its first resume, onResume seeds the three selected codes
 * from those conditions and loads the AreaMap through AreaListWithMajorAreaTask, and showAreas
 * builds the first list. Each tap goes through selectItem, which updates the selected codes and
 * then drills into children, picks the current location, or finishes through selectArea. Finishing
 * writes the codes into the conditions, stores the area in the recent-area database, hands the
 * conditions to the listener set by setTargetListener and dismisses the dialog.
 */
package jp.co.valvilio.travel.andro.fragments.area;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.adapter.AreaAdapter;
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
 * 大地域、中地域のリスト表示をするフラグメントです。
 *
 */
public class AreaListFragment extends FullScreenDialogFragment {

    /**
     * Injected in the constructor; onCreateView uses it, so injection has to happen first.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    private Activity activity;
    private View rootView;
    private View loadingView;
    private Resources resources;

    private AreaAdapter areaAdapter;
    private ListView listView;
    /**
     * Opened on demand and then closed and reset to null after each read or write, so no
     * connection is held between calls.
     */
    private RecentAreaDatabaseHelper recentAreaDatabaseHelper;
    private OnAreaSelectedListener areaSelectedListener;

    /**
     * Cached result of the area task; while it is set, onResume skips the load and reuses it.
     */
    private AreaMap areaMap;
    private SearchConditions searchConditions;

    /**
     * Created only when onResume finds no cached areaMap; onPause cancels it.
     */
    private AreaListWithMajorAreaTask areaListTask;
    private PermissionStatus permissionStatus;

    /**
     * エリアを選択した時のリスナです。
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(SearchConditions conditions);
    }

    private final AdapterView.OnItemClickListener itemClickListener = this::onItemClick;

    /**
     * The three codes are written to the conditions' middleAreaCode, smallAreaCode and
     * detailAreaCode in that order; whenever a shallower code changes in selectItem, the deeper
     * ones are cleared.
     */
    private String selectedPrefectureCode = null;
    private String selectedLargeAreaCode = null;
    private String selectedSmallAreaCode = null;

    public AreaListFragment() {
        super();
        // The app component fills analyticsTracker before any lifecycle call.
        Services.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced below without a check; newInstance always supplies both
        // "cond" and "locationPermissionStatus".
        activity = getActivity();
        resources = getResources();

        // 引数からセットしたパーミッションのステータス
        permissionStatus = (PermissionStatus) getArguments().getSerializable("locationPermissionStatus");
        rootView = inflater.inflate(R.layout.fragment_area_list, container, false);
        loadingView = rootView.findViewById(R.id.listLoading);

        // タイトルをセットする
        setTitleFromResource(rootView, R.string.areaSelectLabel);
        // 閉じるボタンをセットする
        setupCloseButton(rootView);

        // The screen view is recorded directly here using getPageState.
        analyticsTracker.trackScreen(getPageState());

        return rootView;
    }

    @Override
    protected boolean shouldTrackPage() {
        return false;
    }

    /**
     * If the parent does not implement OnAreaSelectedListener, the failed cast is only logged and
     * the previous listener stays; a selection with no listener simply dismisses the dialog.
     */
    public void setTargetListener(Fragment parent) {
        try {
            areaSelectedListener = (OnAreaSelectedListener) parent;
        } catch (Exception e) {
            Log.e("TRV", e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        // The list view is dropped while areaAdapter is kept, so that showAreas can reattach the
        // same adapter once the view is recreated.
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(android.R.id.list);
        // No adapter is attached here; showAreas or setListAdapter attaches one when data is
        // ready.
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        areaListTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume with no cached map reads "cond" and starts a load; null codes in the
        // conditions leave the matching selected code unchanged.
        if (this.areaMap == null) {
            searchConditions = getArguments().getParcelable("cond");
            if (searchConditions != null) {
                if (searchConditions.middleAreaCode != null) {
                    selectedPrefectureCode = searchConditions.middleAreaCode;
                }
                if (searchConditions.smallAreaCode != null) {
                    selectedLargeAreaCode = searchConditions.smallAreaCode;
                }
                if (searchConditions.detailAreaCode != null) {
                    selectedSmallAreaCode = searchConditions.detailAreaCode;
                }
            }

            areaListTask = new AreaListWithMajorAreaTask(getActivity(), new AsyncApiTaskCallback<AreaMap>() {
                @Override
                public void onSuccess(ApiResponse<AreaMap> result) {
                    // This callback only shows a toast: the maintenance message when the status is
                    // MAINTENANCE, otherwise the connection error.
                    int messageResId = R.string.msgConnectErr;
                    if (ApiResponseType.MAINTENANCE.equals(result.getStatus())) {
                        messageResId = R.string.msgMaintenance;
                    }
                    showAreas(null, messageResId);
                }

                @Override
                public void onResponse(ApiResponse<AreaMap> result) {
                    // A null data map reaching showAreas ends in the connection-error toast.
                    loadingView.setVisibility(View.GONE);
                    AreaMap areaMap = result.getData();
                    showAreas(areaMap, 0);
                }
            });
            // The loading view is shown after the task starts and is hidden in onResponse.
            areaListTask.execute("");
            loadingView.setVisibility(View.VISIBLE);
        } else {
            showAreas(this.areaMap, 0);
        }
    }

    private void closeWithResult() {
        // With no listener the result is dropped and the dialog just closes.
        if (areaSelectedListener != null) {
            areaSelectedListener.onAreaSelected(searchConditions);
        }
        dismiss();
    }

    private RecentAreaDatabaseHelper createDatabaseHelper() {
        return new RecentAreaDatabaseHelper(activity);
    }

    private AreaAdapter getAdapter() {
        return areaAdapter;
    }

    private List<Area> loadRecentAreas() {
        // The helper is closed and nulled in finally even if the read throws, so each call opens a
        // fresh connection.
        try {
            if (recentAreaDatabaseHelper == null) {
                recentAreaDatabaseHelper = createDatabaseHelper();
            }
            return recentAreaDatabaseHelper.getRecentAreas();
        } finally {
            if (recentAreaDatabaseHelper != null) {
                recentAreaDatabaseHelper.close();
                recentAreaDatabaseHelper = null;
            }
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectItem((ListView) parent, view, position, id);
    }

    public static AreaListFragment newInstance(SearchConditions cond, PermissionStatus permissionStatus) {
        AreaListFragment fragment = new AreaListFragment();
        final Bundle args = new Bundle();
        args.putParcelable("cond", cond);
        args.putSerializable("locationPermissionStatus", permissionStatus);

        fragment.setArguments(args);
        return fragment;
    }

    private void selectItem(ListView listView, View view, int position, long id) {
        Area area = (Area) listView.getItemAtPosition(position);
        //「選択してください」が押された時の処理
        if (area.code != null && area.code.equals("empty")) {
            List<Area> areas;
            if (area.areaLevel == 2) {
                areas = withRecentAreas(this.areaMap.areas);
                addCurrentLocationItem(areas);
                selectedPrefectureCode = null;
                selectedLargeAreaCode = null;
                selectedSmallAreaCode = null;
                setTitle(resources.getString(R.string.areaSelectLabel));
            } else {
                // This branch reads the children of the selected prefecture, so
                // selectedPrefectureCode has to be set.
                ArrayList<Area> targetAreas = new ArrayList<>(
                        this.areaMap.getArea(selectedPrefectureCode).children.areas);
                areas = targetAreas;
                selectedLargeAreaCode = null;
                selectedSmallAreaCode = null;
                setTitle(this.areaMap.getArea(selectedPrefectureCode).name);
            }
            setListAdapter(new AreaAdapter(activity, R.layout.area, areas));
            return;
        } // エリアリストのタイトル部分をクリックした時の処理
        else if (area.majorArea) {
            if (area.areaLevel == 1) {
                selectedPrefectureCode = area.code;
                selectedLargeAreaCode = null;
                selectedSmallAreaCode = null;
                area.children = this.areaMap.getArea(selectedPrefectureCode).children;
                setTitle(area.name);
            } else if (area.areaLevel == 2) {
                selectedPrefectureCode = area.majorMiddleCode;
                selectedLargeAreaCode = area.code;
                selectedSmallAreaCode = null;
                area.children = this.areaMap.getArea(selectedPrefectureCode).children.getArea(selectedLargeAreaCode).children;
            } else if (area.areaLevel == 3) {
                selectedPrefectureCode = area.majorMiddleCode;
                selectedLargeAreaCode = area.majorSmallCode;
                selectedSmallAreaCode = area.code;
            }
        } // 近くのエリアからタイトルを選択した時
        else if (area.headerVisible) {
            // Rows with headerVisible carry the full code path in majorMiddleCode, majorSmallCode
            // and primaryCode (the same fields saveRecentArea fills) and replace all three codes
            // at once.
            selectedPrefectureCode = area.majorMiddleCode;
            selectedLargeAreaCode = area.majorSmallCode;
            selectedSmallAreaCode = area.primaryCode;
        } else if (!area.expanded) {
            if (area.areaLevel == 1) {
                selectedPrefectureCode = area.code;
                selectedLargeAreaCode = null;
                selectedSmallAreaCode = null;
            } else if (area.areaLevel == 2) {
                selectedLargeAreaCode = area.code;
                selectedSmallAreaCode = null;
            } else if (area.areaLevel == 3) {
                selectedSmallAreaCode = area.code;
            }
        }

        // The codes are updated before this decision, so selectArea sees the tapped row's code.
        // Rows with children drill down, the current-location row (expanded) ends with no codes,
        // and any other row finishes through selectArea.
        if (area.children != null && area.children.size() > 0) {
            setTitleView(rootView, area.name);
            AreaAdapter adapter = new AreaAdapter(activity, R.layout.area, area.children.areas);
            setListAdapter(adapter);
        } else if (area.expanded) {
            selectCurrentLocation();
        } else {
            selectArea(area);
        }
    }

    /**
     * With no small code the prefecture name is returned; otherwise it returns the name of the
     * large area inside the prefecture, not the small area's name.
     */
    private String getSelectedAreaName() {
        if (StringUtils.isEmpty(selectedSmallAreaCode)) {
            return this.areaMap.getArea(selectedPrefectureCode).name;
        } else {
            return this.areaMap.getArea(selectedPrefectureCode).children.getArea(selectedLargeAreaCode).name;
        }
    }

    /**
     * リスト先頭に最近選択されたエリアを挿入します。
     *
     * @param areas 元のリスト
     * @return 最近選択されたエリアが先頭に挿入されたリスト
     */
    private List<Area> withRecentAreas(List<Area> areas) {
        // Copies the list so later inserts do not change areaMap.areas; loadRecentAreas must
        // return a non-null list, because isEmpty is called on it.
        List<Area> areaList = new ArrayList<>(areas);

        final List<Area> recentList = loadRecentAreas();

        if (!recentList.isEmpty()) {
            // 最近選択されたエリアのコピーを先頭に追加
            areaList.addAll(0, new ArrayList<>(recentList));
        }
        return areaList;
    }

    /**
     * リストの先頭に「近くのエリア」を追加します。
     *
     * @param areas 「近くのエリア」を挿入するリスト
     */
    private void addCurrentLocationItem(List<Area> areas) {
        // 位置情報の権限が恒久的に拒否されているときは表示しない
        if (PermissionStatus.DENIED_PERMANENTLY == permissionStatus) {
            return;
        }
        Area currentLocationArea = new Area(getResources().getString(R.string.currentAreaLabel));
        currentLocationArea.expanded = true;
        currentLocationArea.hasHeader = true;

        // Setting expanded is what makes selectItem route a tap on this row to
        // selectCurrentLocation. After withRecentAreas, the top list reads: current-location row,
        // recent areas, then the map's areas.
        areas.add(0, currentLocationArea);
    }

    private void showAreas(AreaMap areaMap, int messageResId) {
        // A null map means a failed load and produces a toast; a messageResId of 0 falls back to
        // the connection error.
        if (areaMap != null) {
            this.areaMap = areaMap;
            // The list is built only once; later calls reuse the adapter and reattach it when
            // listView holds another adapter or none, for example after the view was recreated.
            if (getAdapter() == null) {
                List<Area> areaList;
                // With no prefecture, the top list is shown. With a prefecture from the incoming
                // conditions, AreaUtil builds the list for that selection and the title names it.
                if (StringUtils.isEmpty(selectedPrefectureCode)) {
                    resolveChildMaps(this.areaMap);
                    areaList = withRecentAreas(this.areaMap.areas);
                    this.addCurrentLocationItem(areaList);
                } else {
                    areaList = AreaUtil.getAreaList(this.areaMap, selectedSmallAreaCode, selectedPrefectureCode, selectedLargeAreaCode);
                    setTitle(getSelectedAreaName());
                }
                resolveChildMaps(this.areaMap);
                setListAdapter(new AreaAdapter(activity, R.layout.area, areaList));
            } else if (listView != null && listView.getAdapter() != getAdapter()) {
                listView.setAdapter(getAdapter());
            }
            getAdapter().notifyDataSetChanged();
        } else {
            int resId = messageResId;
            if (resId == 0) {
                resId = R.string.msgConnectErr;
            }
            Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
        }
    }

    private void setListAdapter(AreaAdapter adapter) {
        // The adapter is stored even when no list view exists, so showAreas can attach it later.
        this.areaAdapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    private void saveRecentArea(Area area, SearchConditions cond, String prefName) {
        try {
            if (recentAreaDatabaseHelper == null) {
                recentAreaDatabaseHelper = createDatabaseHelper();
            }
            // The area object itself is changed to carry the selected code path and prefecture
            // name before saving; these are the fields a recent-area row later supplies in
            // selectItem.
            area.majorMiddleCode = cond.middleAreaCode;
            area.majorSmallCode = cond.smallAreaCode;
            area.primaryCode = cond.detailAreaCode;
            area.headerName = prefName;

            recentAreaDatabaseHelper.saveArea(area);
        } finally {
            if (recentAreaDatabaseHelper != null) {
                recentAreaDatabaseHelper.close();
                recentAreaDatabaseHelper = null;
            }
        }
    }

    /**
     * 主要エリアに子エリアのマップをセットします。
     */
    private void resolveChildMaps(AreaMap areaMap) {
        // Only major areas get children, looked up in this.areaMap rather than the argument;
        // showAreas passes the same object for both.
        for (Area area : areaMap.areas) {
            if (area.majorArea) {
                area.children = AreaUtil.getChildMap(this.areaMap, area);
            }
        }
    }

    private void selectCurrentLocation() {
        TextView areaName = rootView.findViewById(R.id.areaName);
        // Removes every compound drawable from the areaName view found in rootView.
        areaName.setCompoundDrawables(null, null, null, null); // ドローアブルを消す
        // Starts from the conditions in "cond", or new conditions if there are none, and clears
        // all three codes, so the caller receives the current-area label with no area codes.
        searchConditions = getArguments().getParcelable("cond");
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        searchConditions.middleAreaCode = null;
        searchConditions.smallAreaCode = null;
        searchConditions.detailAreaCode = null;
        searchConditions.areaName = getString(R.string.currentAreaLabel);
        closeWithResult();
    }

    private void selectArea(Area area) {
        // Other conditions passed in "cond" are kept, while the district name is cleared
        // because it belongs to the previous area.
        searchConditions = getArguments().getParcelable("cond");
        // Other fields of "cond" are left as they are.
        if (searchConditions == null) {
            searchConditions = new SearchConditions();
        }
        // AreaUtil builds the label from the tapped area and the three selected codes.
        searchConditions.areaName = AreaUtil.buildAreaLabel(areaMap, area, selectedPrefectureCode, selectedLargeAreaCode, selectedSmallAreaCode);
        searchConditions.middleAreaCode = selectedPrefectureCode;
        searchConditions.smallAreaCode = selectedLargeAreaCode;
        // The ternary leaves the value unchanged; the detail code is null unless a level-3 row or
        // a recent row set it.
        searchConditions.detailAreaCode = selectedSmallAreaCode == null ? null : selectedSmallAreaCode;
        searchConditions.areaDetailName = null;
        // The prefecture's name becomes the recent entry's header name, which requires
        // selectedPrefectureCode to exist in areaMap.
        saveRecentArea(area, searchConditions, areaMap.getArea(selectedPrefectureCode).name);
        closeWithResult();
    }

    @Override
    protected AnalyticsTracker.AppState getPageState() {
        return AnalyticsTracker.AppState.AREA_SELECT;
    }
}
