/*
 * Uploads a user's search conditions in the background, passing the user id and overwrite flag
 * through to the upload API. There is no onPostExecute or callback, so callers only start it.
 */
package jp.co.valvilio.travel.andro.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.valvilio.travel.andro.api.UploadSearchConditionAPI;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;

public class UploadSearchConditionTask extends AsyncTask<Void, Void, ApiResponse<Void>> {

	private SearchConditions conditions;

	private String userId;

	private boolean overwrite;

    private Context context;

	public UploadSearchConditionTask(Context context, SearchConditions conditions, String userId, boolean overwrite ) {
				this.context = context;
				this.userId = userId;
				this.conditions = conditions;
				this.overwrite = overwrite;
	}



	@Override
	protected ApiResponse<Void> doInBackground(Void... params) {

        UploadSearchConditionAPI api = new UploadSearchConditionAPI(context, conditions, userId, overwrite);
        ApiResponse<Void> response;

        try {
            response = api.trackPageView();
            // Whatever status the API call returned is replaced with success; only an exception
            // yields a failed response.
            response.setSuccess();
        } catch (Exception e){
            Log.e("TRV_API", e.getMessage(), e);
            response = new ApiResponse<>();
            response.setFailed();
        }

		return response;
	}

}
