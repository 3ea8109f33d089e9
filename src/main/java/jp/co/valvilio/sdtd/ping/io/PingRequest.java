/*
 * Builds the ping GET from a Builder's URL, app id and version, and turns the answer into a
 * PingResponse whose message comes from the JSON body and whose status comes from the HTTP status
 * code. The Builder only collects values; build hands them and the Volley listeners to the private
 * constructor, so requests are made only through it.
 */
package jp.co.valvilio.sdtd.ping.io;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.api.rae.globalmemberinformation.GlobalMemberInformationException;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointException;
import jp.co.valvilio.api.rae.idinformation.IdInformationException;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;
import jp.co.valvilio.sdtd.ping.PingStatusCode;
import jp.co.valvilio.sdtd.ping.model.PingResponse;

/**
 * GET to the ping URL with the app id and version; the answer says whether the app must update.
 */
public class PingRequest extends BaseRequest<PingResponse> {

    private PingRequest(Builder builder, Response.Listener<PingResponse> listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setMethod(Method.GET);
        setUri(builder.url);
        // Sent as the "uid" and "version" query parameters; a setter that was never called leaves
        // its field null.
        setQueryParam("uid", builder.appId);
        setQueryParam("version", builder.version);
    }

    @Override
    protected PingResponse parseBody(NetworkResponse response) throws UnsupportedEncodingException, EngineException, GlobalMemberInformationException, GlobalPointException, IdInformationException, MemberInformationException {
        PingResponse pingResponse = super.parseBody(response);
        // The transient statusCode is overwritten from the HTTP status: 200 gives OK, 426 gives
        // APPLICATION_TOO_OLD, and any other, e.g. 503, gives UNKNOWN.
        pingResponse.setStatusCode(PingStatusCode.parse(response.statusCode));
        return pingResponse;
    }

    @Override
    public PingResponse parseDecoded(String body) {
        // Gson fills only "message"; id and statusCode are transient, so Gson skips them and they
        // keep 0 and UNKNOWN until parseBody sets the status.
        return new Gson().fromJson(body, PingResponse.class);
    }

    public static class Builder {
        private String url;
        private String appId;
        private String version;

        public Builder(Context context) {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public PingRequest build(Response.Listener<PingResponse> listener, Response.ErrorListener errorListener) {
            return new PingRequest(this, listener, errorListener);
        }
    }
}
