/*
 * Builds one area map that starts with the major areas and continues with the general areas. Major
 * areas are fetched with the same first-call-plus-five-retries pattern as the parent. Only when
 * that yields a non-empty map does the task run the parent's doInBackground for the general areas.
 * A failure in either step gives a failed response, and delivery is left to the inherited
 * onPostExecute.
 */
package jp.co.valvilio.travel.andro.task.area;

import android.content.Context;

import jp.co.valvilio.travel.andro.api.area.MajorAreaInfoApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 大エリアを含むエリア情報を取得するタスク
 */
public class AreaListWithMajorAreaTask extends AreaListTask {

    /**
     * コンストラクタ
     */
    public AreaListWithMajorAreaTask(Context context,
                                     AsyncApiTaskCallback<AreaMap> callback) {
        super(context, callback);
    }

    /**
     * 非同期処理
     */
    @Override
    protected ApiResponse<AreaMap> doInBackground(String... params) {
        ApiResponse<AreaMap> result = new ApiResponse<AreaMap>();

        MajorAreaInfoApi majorAreaApi = new MajorAreaInfoApi(context);
        ApiResponse<AreaMap> apiResult = majorAreaApi.fetchMajorAreas();
        AreaMap majorAreas = null;
        if (apiResult.isSuccessOrRestored()) {
            majorAreas = apiResult.getData();
        }

        if (majorAreas == null || majorAreas.size() <= 0) {
            // 取得できなかった場合、または0件の場合は最大5回リトライする
            for (int i = 0; i < 5; i++) {
                apiResult = majorAreaApi.fetchMajorAreas();
                if (apiResult.isSuccessOrRestored()) {
                    majorAreas = apiResult.getData();
                }
                if (majorAreas != null && majorAreas.size() > 0) {
                    break;
                }
            }
        }

        if (majorAreas != null && majorAreas.size() > 0) {
            // Runs on the same background thread with no params, so the parent's own fetch and
            // retries add up to six more API calls.
            ApiResponse<AreaMap> generalAreasResult = super.doInBackground();
            if (!generalAreasResult.isSuccessOrRestored()) {
                result.setFailed();
                return result;
            }

            AreaMap generalAreas = generalAreasResult.getData();
            AreaMap areas = new AreaMap();
            // Major areas are added before general areas, so they come first in the combined map.
            areas.addAll(majorAreas);
            areas.addAll(generalAreas);

            result.setSuccess();
            result.setData(areas);
        } else {
            result.setFailed();
        }

        return result;
    }

}
