/*
 * Downloads one search filter JSON chosen by filterUrl, and on the main thread stores the list in
 * the static App field matching that URL before notifying an optional callback. One class fills
 * eight App filter lists, one per known URL, so each download needs its own instance built with
 * the right URL. The Context is held weakly.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.api.GetPlanRoomSearchFilterJsonApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchFilter;

public class GetPlanRoomSearchFilterJsonTask extends AsyncTask<Void, Void, ApiResponse<List<SearchFilter>>> {
    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<SearchFilter>> callback;
    /**
     * Compared by exact string equality in onPostExecute; a URL differing by a single character
     * matches no case, and only the callback runs.
     */
    private String filterUrl;

    public GetPlanRoomSearchFilterJsonTask(Context context, AsyncApiTaskCallback<List<SearchFilter>> callback, String filterUrl) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.filterUrl = filterUrl;
    }

    @Override
    protected ApiResponse<List<SearchFilter>> doInBackground(Void... params) {
        // The response is never given a status; its data stays unset when the API returns null.
        ApiResponse<List<SearchFilter>> response = new ApiResponse<>();
        GetPlanRoomSearchFilterJsonApi api = new GetPlanRoomSearchFilterJsonApi(contextRef.get(), filterUrl);

        if (api.fetchSearchFilters() != null) {
            response.setData(api.fetchSearchFilters());
        }

        return response;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<SearchFilter>> response) {

        // A switch on a String throws NullPointerException when filterUrl is null, so the URL must
        // be non-null. Each case writes one App list; the dated and undated variants of plan
        // lists, room lists, plan-detail room lists and room-detail plan lists go to separate
        // fields.
        switch (filterUrl) {
            case "https://assets.example/share/featurefilter/app/Plan_Detail_Room_List_Undated_Filter.json":
                App.planDetailRoomListUndatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Room_List_Undated_Filter.json":
                App.roomListUndatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Room_Detail_Plan_List_Dated_Filter.json":
                App.roomDetailPlanListDatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Room_Detail_Plan_List_Undated_Filter.json":
                App.roomDetailPlanListUndatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Room_List_Dated_Filter.json":
                App.roomListDatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Plan_List_Undated_Filter.json":
                App.planListUndatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Plan_Detail_Room_List_Dated_Filter.json":
                App.planDetailRoomListDatedFilters = response.getData();
                break;
            case "https://assets.example/share/featurefilter/app/Plan_List_Dated_Filter.json":
                App.planListDatedFilters = response.getData();
                break;
        }

        // The callback always gets onResponse, even when data is null, so callers must check
        // getData themselves.
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
