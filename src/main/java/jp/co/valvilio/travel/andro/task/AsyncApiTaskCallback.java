package jp.co.valvilio.travel.andro.task;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;

/**
 * Callback of the AsyncTask API tasks. Tasks call {@link #onResponse} with a successful response
 * and {@link #onSuccess} with any other; by default a success is handed on to onSuccess and the
 * other to {@link #onError}.
 */
public abstract class AsyncApiTaskCallback<T> {

    public void onResponse(ApiResponse<T> response) {
        onSuccess(response);
    }

    public void onSuccess(ApiResponse<T> response) {
        if (!response.isSuccessOrRestored()) {
            onError(response);
        }
    }

    public void onError(ApiResponse<T> response) {
    }
}
