/*
 * Declares the asynchronous SMS authentication operations (status check, code request, PIN verify)
 * and the callback that receives each result.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.VolleyError;

public interface ISmsAuthDao {
    void checkStatus(ISmsAuthDaoCallback callback);

    void requestCode(String phone, ISmsAuthDaoCallback callback);

    void verifyCode(String pin, ISmsAuthDaoCallback callback);

    interface ISmsAuthDaoCallback {
        void onSuccess(SmsAuthDto model);

        void onError(VolleyError error);
    }
}
