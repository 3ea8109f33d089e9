package jp.co.valvilio.api.travel;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.core.BaseRequest;

/**
 * POSTRequestクラス
 * ボディを文字列として送る
 */
public class JsonBaseRequest<T> extends BaseRequest<T> {
    /**
     * Raw body text. It stays null until setRequestBody is called, and then getBody returns null.
     */
    private String requestBody;

    /**
     * Requestを初期化する
     *
     * @param listener Response listener {@link com.android.volley.Response.Listener}
     * @param errorListener Error listener {@link com.android.volley.Response.ErrorListener}
     */
    public JsonBaseRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        // A null body means none is sent, while an empty string gives a zero-length array.
        byte[] body = null;
        try {
            if(requestBody!=null) {
                body = requestBody.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported; leave the body empty otherwise
        }
        return body;
    }

    /**
     * {@link com.android.volley.Request}のPOST body部のContent-Type
     *
     * @return {@link String}
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    protected T parseDecoded(String data) {
        // Subclasses must override this; calling it on this class throws AbstractMethodError.
        throw new AbstractMethodError();
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }
}
