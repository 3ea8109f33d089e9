package jp.co.valvilio.sdtd.user.challenges.internal.get.challenge;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Enveloped;
import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Required;

/**
 * The challenge envelope: its type (0 none, 0x7f proof of work) and the sealed envelope id.
 */
@Keep
@Enveloped
public final class Response {
    @Json(name = "cid")
    @Required
    String sealedEnvelope;

    @Json(name = "mtype")
    int type;

    public String sealedEnvelope() {
        return sealedEnvelope;
    }

    public int type() {
        return type;
    }
}
