/*
 * Adds one or more ids to the user's ashiato list in the background and reports which additions
 * succeeded. A single id is wrapped in a one-element list. The ids are then sent one at a time in
 * reverse order, using a token from the login service. At least one success marks the whole
 * response successful, even after an exception; the callback is skipped when null.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.AshiatoApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * 足あとに追加するタスク
 */
public class PutAshiatoTask extends
        AsyncTask<String, Integer, ApiResponse<List<String>>> {

    final List<String> ids;
    final AsyncApiTaskCallback<List<String>> callback;
    final LoginService loginService;
    private Context context;

    /**
     * コンストラクタ
     *
     * @param id    ID
     */
    public PutAshiatoTask(Context context, String id, AsyncApiTaskCallback<List<String>> callback, LoginService service) {
        // Wraps the id in a one-element list through an anonymous ArrayList subclass, then hands
        // off to the list constructor.
        this(context, new ArrayList<String>(1) {{
            add(id);
        }}, callback, service);
    }

    @Override
    protected ApiResponse<List<String>> doInBackground(String... params) {
        ApiResponse<List<String>> results = new ApiResponse<List<String>>();
        // Reversing a copy leaves the caller's list untouched; ids [a, b, c] are sent as c, b, a,
        // and the success list follows that sent order.
        List<String> tmp = new ArrayList(ids);
        Collections.reverse(tmp);
        List<String> successIdList = new ArrayList<String>();

        try {
            String jid = loginService.authRequest("jid").getAccessToken();
            AshiatoApi api = new AshiatoApi(context, jid);
            for (String id : tmp) {
                ApiResponse<String> result = api.addFavorite(id);
                if (result.isRequestSuccessful() && result.getData() != null) {
                    successIdList.add(result.getData());
                }
            }

        } catch (Exception ex) {
            // The finally block still attaches the ids collected so far and sets success if there
            // is at least one.
            results.setFailed();
            Log.e("TRV", ex.getMessage(), ex);
        } finally {
            results.setData(successIdList);
            if (successIdList.size() > 0) {
                results.setSuccess();
            }
        }

        return results;
    }

    @Override
    protected void onPostExecute(ApiResponse<List<String>> result) {
        if (callback != null) {
            if (result.isSuccessOrRestored()) {
                callback.onResponse(result);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    public PutAshiatoTask(Context context, List<String> ids, AsyncApiTaskCallback<List<String>> callback, LoginService loginService) {
        this.ids = ids;
        this.callback = callback;
        this.loginService = loginService;
        this.context = context;
    }
}
