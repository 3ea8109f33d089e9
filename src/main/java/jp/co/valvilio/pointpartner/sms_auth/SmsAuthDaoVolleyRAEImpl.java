/*
 * Implements the SMS auth DAO over a Volley queue. For each operation it asks the client to build
 * the matching request, wraps the DAO callback in Volley success and error listeners, and adds the
 * request to the queue. Results arrive later through the callback, never by the time the method
 * returns. A success delivers the parsed DTO, and a failure delivers the VolleyError unchanged.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SmsAuthDaoVolleyRAEImpl implements ISmsAuthDao
{
    private final SmsAuthClient client;
    private final RequestQueue queue;

    /**
     * The client builds the requests and the queue runs them; both are fixed for the DAO's
     * lifetime.
     */
    SmsAuthDaoVolleyRAEImpl(SmsAuthClient client, RequestQueue queue)
    {
        this.client = client;
        this.queue = queue;
    }

    /**
     * Adding the request to the queue is what starts it; a request that is built but never added
     * sends nothing.
     */
    private void enqueue(Request request, final ISmsAuthDaoCallback callback) {
        queue.add(request);
    }

    @Override
    public void requestCode(String phone, final ISmsAuthDaoCallback callback)
    {
        // The phone number goes into the request unchanged, with no checking at this point.
        Request request = client.createRequestCodeRequest(new Response.Listener<SmsAuthDto>() {
            @Override
            public void onResponse(SmsAuthDto response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }, phone);
        enqueue(request, callback);
    }

    @Override
    public void checkStatus(final ISmsAuthDaoCallback callback)
    {
        Request request = client.createCheckStatusRequest(new Response.Listener<SmsAuthDto>() {
            @Override
            public void onResponse(SmsAuthDto response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });
        enqueue(request, callback);
    }

    @Override
    public void verifyCode(String pin, final ISmsAuthDaoCallback callback)
    {
        // The PIN goes into the request unchanged, and the outcome is reported through the same
        // success and error routing as the other calls.
        Request request = client.createVerifyCodeRequest(new Response.Listener<SmsAuthDto>() {
            @Override
            public void onResponse(SmsAuthDto response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }, pin);
        enqueue(request, callback);
    }

}
