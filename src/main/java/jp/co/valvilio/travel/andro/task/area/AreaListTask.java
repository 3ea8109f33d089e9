/*
 * Fetches the area map off the main thread and delivers it through a callback. doInBackground
 * queries the area API with two label strings from resources and retries when the map is missing
 * or empty. A non-empty map is copied into a new response marked success; otherwise that response
 * is marked failed. onPostExecute then picks the callback method by that status.
 */
package jp.co.valvilio.travel.andro.task.area;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.api.area.AreaInfoApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * エリア情報を取得するタスク
 */
public class AreaListTask extends AsyncTask<String, Integer, ApiResponse<AreaMap>> {
    protected AsyncApiTaskCallback<AreaMap> callback;
    protected Context context;

    /**
     * コンストラクタ
     */
    public AreaListTask(Context context,
                        AsyncApiTaskCallback<AreaMap> callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 非同期処理
     */
    @Override
    protected ApiResponse<AreaMap> doInBackground(String... params) {
        // The returned response is built fresh instead of reusing the API's, so only the status
        // and a copied map carry over; params are ignored.
        ApiResponse<AreaMap> result = new ApiResponse<AreaMap>();
        Resources res = context.getResources();
        AreaInfoApi api = new AreaInfoApi(context);

        AreaMap newAreaMap = null;
        ApiResponse<AreaMap> apiResult = api.fetchAreas(res.getString(R.string.middleAreaSelectLabel),
                res.getString(R.string.smallAreaSelectLabel));
        if (apiResult.isSuccessOrRestored()) {
            newAreaMap = apiResult.getData();
        }

        // The first call plus up to five retries makes at most six API calls; e.g. if only the
        // third call returns a non-empty map, the loop stops after its second pass.
        if (newAreaMap == null || newAreaMap.size() <= 0) {
            // 取得できなかった場合、または0件の場合は最大5回リトライする
            for (int i = 0; i < 5; i++) {
                apiResult = api.fetchAreas(res.getString(R.string.middleAreaSelectLabel),
                        res.getString(R.string.smallAreaSelectLabel));
                if (apiResult.isSuccessOrRestored()) {
                    newAreaMap = apiResult.getData();
                }
                if (newAreaMap != null && newAreaMap.size() > 0) {
                    break;
                }
            }
        }

        if (newAreaMap != null && newAreaMap.size() > 0) {
            AreaMap areas = new AreaMap();
            areas.addAll(newAreaMap);
            result.setSuccess();
            result.setData(areas);
        } else {
            result.setFailed();
        }

        return result;
    }

    /**
     * 非同期処理完了後処理
     */
    @Override
    protected void onPostExecute(ApiResponse<AreaMap> result) {
        // A successful response goes to onResponse; any other status goes to onSuccess.
        if (result.isSuccessOrRestored()) {
            callback.onResponse(result);
        } else {
            callback.onSuccess(result);
        }
    }
}
