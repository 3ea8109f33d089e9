/*
 * Local loads drop entries whose check-in day has passed and prune them from the database.
 * saveSearchConditions copies a finished search, applies the supplied area codes and normalizes
 * the area. When the area name is missing or is a current-location label, it first fetches the
 * area map to derive a name from the codes, then passes the copy to saveHistory. Loaded results
 * reach callers only through AsyncApiTaskCallback: right away for local data, or when a server
 * task completes.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.db.SearchHistoryDatabaseHelper;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;
import jp.co.valvilio.travel.andro.task.area.AreaListWithMajorAreaTask;
import jp.co.valvilio.travel.andro.task.searchHistory.DeleteSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.GetSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.PutSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

/**
 * When loginService.isLoggedIn() is true, history goes through server tasks. Otherwise it goes to the local
 * database.
 */
public class SearchHistoryManager {
    @Inject
    LoginService loginService;
    @Inject
    PutSearchHistoryTaskFactory putTaskFactory;
    @Inject
    GetSearchHistoryTaskFactory getTaskFactory;
    @Inject
    DeleteSearchHistoryTaskFactory deleteTaskFactory;

    private Context context;
    private SearchHistoryDatabaseHelper databaseHelper;
    /**
     * A new list is built on every local load and handed to the callback, so a later load replaces
     * the field but not lists already handed out.
     */
    private List<SearchConditions> historyList;

    SearchHistoryManager(Context context) {
        Services.getComponent().inject(this);
        this.context = context;
        databaseHelper = new SearchHistoryDatabaseHelper(this.context);
    }

    public void clearHistory(AsyncApiTaskCallback<List<SearchConditions>> callback){
        // Logged in, the delete task reports through the callback; locally, the callback gets a
        // null response rather than an ApiResponse, so callers must handle null.
        if (loginService.isLoggedIn()) {
            deleteTaskFactory.create(context, callback).execute();
        } else {
            databaseHelper.clearHistory();
            callback.onResponse(null);
        }
    }

    /**
     * Get search history list from server, or load it from local db
     *
     * @param callback the callback to handle the search history list
     */
    public void loadHistory(final AsyncApiTaskCallback<List<SearchConditions>> callback) {

        if (loginService.isLoggedIn()) {
            getTaskFactory.create(context, callback).execute();
        } else {
            historyList = new ArrayList<>();

            //load history from local DB
            List<SearchConditions> list = databaseHelper.loadHistory(0L);

            if(list != null && list.size() > 0) {
                //if check in date of the search conditions is the day before system current date, remove these search conditions.
                for(SearchConditions condition: list) {
                    // Entries for which isBeforeDay reports a check-in before the system calendar
                    // day are left out; all others are kept.
                    if (!CalendarUtil.isBeforeDay(condition.checkIn, SystemCalendarUtil.getCalendar())) {
                        historyList.add(condition);
                    }
                }

                // The database is pruned only when at least one entry was filtered out, so a fully
                // current history causes no write.
                if(list.size() != historyList.size()) {
                    //delete the expired search conditions.
                    databaseHelper.deleteExpiredEntries(0L);
                }
            }

            // The anonymous ApiResponse subclass sets its data in an instance initializer and
            // delivers the filtered list to the callback on the caller's thread.
            callback.onResponse(new ApiResponse<List<SearchConditions>>() {
                {
                    setData(historyList);
                }
            });
        }
    }

    /**
     * Save one search condition, call the REST API if user logged in,
     * otherwise save it into local db
     *
     * @param conditions search condition to save
     */
    public void saveHistory(SearchConditions conditions) {
        if (loginService.isLoggedIn()) {
            // The server path passes a null callback, so the result of the put is not reported
            // back, and the conditions are sent without normalizing.
            putTaskFactory.create(conditions, context, null).execute();
        } else {
            // Locally, the area is normalized only when an area name is present, and the caller's
            // conditions object itself is passed to normalizeArea before it is stored.
            if (conditions.areaName != null) {
                SearchConditionsUtil.normalizeArea(conditions);
            }
            databaseHelper.saveConditions(conditions);
        }
    }

    /**
     * Convert search condition to match the search history before
     * saving it into local db or server by REST API directly
     *
     * @param compConditions conditions include area info calculated
     *                       while searching
     */
    public void saveSearchConditions(SearchConditions compConditions, String country, String major,
                                     String middle, String minor) {
        // The overrides below are applied to the object returned by copyConditions, not to
        // compConditions.
        final SearchConditions convertedConditions =
                SearchConditionsUtil.copyConditions(compConditions);

        // The supplied codes replace the copy's area codes only when the search had an area type.
        if (compConditions.areaType != null) {
            convertedConditions.areaCode = country;
            convertedConditions.largeAreaCode = major;
            convertedConditions.middleAreaCode = middle;
            convertedConditions.smallAreaCode = minor;
        }
        if (compConditions.areaName != null) {
            SearchConditionsUtil.normalizeArea(convertedConditions);
        }

        // An area name that is empty after normalization, or that matches either current-location
        // label, triggers an area map fetch to rebuild a name from the codes; any other name is
        // saved at once.
        if (StringUtils.isEmpty(convertedConditions.areaName)
                || compConditions.areaName.equals(context.getResources().getString(R.string.currentAreaLabel))
                || compConditions.areaName.equals(context.getResources().getString(R.string.mapAroundCurrentArea))) {

            AsyncApiTaskCallback<AreaMap> getAreaCallback = new AsyncApiTaskCallback<AreaMap>() {
                // An anonymous class cannot take constructor arguments, so setConditions stores
                // the copy and returns this, letting the callback be created and configured in one
                // expression.
                private SearchConditions conditions;

                @Override
                public void onResponse(ApiResponse<AreaMap> response) {
                    AreaMap areaMap = response.getData();
                    // With no area map, nothing is saved for this search.
                    if (areaMap == null) {
                        return;
                    }

                    // With a small area code, the value comes from the small area node under the
                    // large and middle areas; otherwise from the middle area node. In both cases
                    // the node's code is what gets assigned to areaName.
                    if (StringUtils.isNotEmpty(conditions.smallAreaCode)) {
                        conditions.areaName =
                            areaMap.getArea(conditions.largeAreaCode).children.getArea(conditions.middleAreaCode)
                                .children.getArea(conditions.smallAreaCode).code;
                    } else {
                        conditions.areaName =
                            areaMap.getArea(conditions.largeAreaCode).children.getArea(conditions.middleAreaCode).code;
                    }
                    saveHistory(conditions);
                }

                public AsyncApiTaskCallback<AreaMap> setConditions(SearchConditions conditions) {
                    this.conditions = conditions;
                    return this;
                }
            }.setConditions(convertedConditions);

            AreaListWithMajorAreaTask areaListTask = new AreaListWithMajorAreaTask(context, getAreaCallback);
            areaListTask.execute();
        } else {
            saveHistory(convertedConditions);
        }
    }
}
