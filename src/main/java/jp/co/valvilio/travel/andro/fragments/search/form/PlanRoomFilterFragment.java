/*
 * Builds a plan and room filter screen that reuses the parent domestic filter form but reads and
 * writes the hotelQuery variants of the squeeze, room type, bed type and room condition keys. The
 * factory packs the starting conditions and any checked filters into the arguments bundle. The
 * page name, source string, app state and filter list travel through the constructor instead. The
 * page values reach the parent through setPageParams when the view is created, before the parent's
 * own view setup runs.
 */
package jp.co.valvilio.travel.andro.fragments.search.form;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.SearchFilterFeature;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.PlanRoomResearchUtils;
import jp.co.valvilio.travel.andro.util.SearchBarUtil;

public class PlanRoomFilterFragment extends NewDomesticFilterFragment {

    private PlanRoomResearchUtils.PageName pageName2;
    private String source;
    private AnalyticsTracker.AppState appState9;
    private ArrayList<SearchFilterFeature> checkedFilters;

    public PlanRoomFilterFragment(Activity activity, SearchBarUtil searchBarUtil,
                                  SearchConditions initialConditions, String s,
                                  PlanRoomResearchUtils.PageName pageName, AnalyticsTracker.AppState appState9,
                                  ArrayList<SearchFilterFeature> checkedFilter) {
        super(activity, searchBarUtil);

        this.pageName2 = pageName;
        this.source = s;
        this.appState9 = appState9;
        this.checkedFilters = checkedFilter;
        // These four assignments overwrite key fields inherited from the parent, so it uses the
        // hotelQuery variant of each query key.
        this.squeezeKey = QueryKeys.SQUEEZEZ.hotelQuery;
        this.roomTypeKey = QueryKeys.ROOM_TYPE.hotelQuery;
        this.bedTypeKey = QueryKeys.BED_TYPE.hotelQuery;
        this.roomConditionKey = QueryKeys.ROOM_CONDITION.hotelQuery;
        Services.getComponent().inject(this);

    }

    public static PlanRoomFilterFragment newInstance(SearchConditions conditions, boolean needRefresh, String s,
                                                     PlanRoomResearchUtils.PageName pageName, Activity activity,
                                                     SearchBarUtil searchBarUtil, AnalyticsTracker.AppState appState,
                                                     ArrayList<SearchFilterFeature> checkedFilters) {
        Bundle args = new Bundle();

        // A null conditions value becomes an empty SearchConditions, so the cond argument is never
        // null.
        if (conditions == null) {
            conditions = new SearchConditions();
        }

        args.putParcelable("cond", conditions);
        args.putBoolean("needRefresh", needRefresh);
        // The checkedSearchFilter argument is written only for a non-empty list, so null or empty
        // leaves the key out of the bundle; the list still reaches the constructor as given.
        if(!CollectionUtils.isEmpty(checkedFilters)){
            args.putParcelableArrayList("checkedSearchFilter", checkedFilters);
        }

        PlanRoomFilterFragment fragment = new PlanRoomFilterFragment(
                activity, searchBarUtil, conditions, s, pageName, appState, checkedFilters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Page params are set before calling super so they are in place when the parent runs its
        // view setup.
        setPageParams(source, pageName2, appState9);
        super.onViewCreated(view, savedInstanceState);
    }

    public void trackAppState(AnalyticsTracker.AppState appState) {
        notifyFragmentVisible(appState, null);
    }

}
