/*
 * Loads membership data in the background from five string keys and delivers the response to an
 * AsyncApiTaskCallback on the UI thread. The API builds the ApiResponse itself. Any exception
 * during its construction or the fetch is logged and turned into a failed response, so no
 * exception escapes the background step.
 */
package jp.co.valvilio.travel.andro.task.hotel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.api.hotel.GetMembershipApi;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * メンバーシップ詳細を取得するタスク。
 */
public class GetMembershipTask
        extends AsyncTask<Void, Void, ApiResponse<List<MembershipData>>> {

    private final WeakReference<Context> contextRef;
    private final AsyncApiTaskCallback<List<MembershipData>> callback;
    private final String firstKey;
    private final String secondKey;
    private final String thirdKey;
    private final String fourthKey;
    private final String fifthKey;

    /**
     * Takes thirdKey before firstKey and secondKey; callers must match this order, which is also
     * the order fetchMembership receives them in.
     */
    public GetMembershipTask(Context context, String thirdKey, String firstKey, String secondKey,
                             String fourthKey, String fifthKey,
                             AsyncApiTaskCallback<List<MembershipData>> callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.fourthKey = fourthKey;
        this.fifthKey = fifthKey;
    }

    @Override
    protected ApiResponse<List<MembershipData>> doInBackground(Void... params) {
        ApiResponse<List<MembershipData>> resp;
        try {
            GetMembershipApi api = new GetMembershipApi(contextRef.get());
            resp = api.fetchMembership(thirdKey, firstKey, secondKey, fourthKey, fifthKey);
        } catch (Exception e) {
            resp = new ApiResponse<>();
            resp.setFailed();
            Log.e("TRV_API", e.getMessage(), e);
        }
        return resp;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<MembershipData>> resp) {
        // A missing callback or a cancelled task ends here without any callback call.
        if ((callback == null) || isCancelled()) {
            return;
        }
        // Success alone is not enough: a successful response with null data also goes to
        // onSuccess.
        if (resp.isSuccessOrRestored() && resp.getData() != null) {
            callback.onResponse(resp);
        } else {
            callback.onSuccess(resp);
        }
    }
}
