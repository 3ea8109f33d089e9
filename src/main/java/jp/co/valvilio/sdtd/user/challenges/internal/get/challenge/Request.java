/*
 * Moshi body for the challenge request that carries only the page id, written as "pid"; @Keep
 * stops shrinking from removing or renaming what Moshi finds by reflection.
 */
package jp.co.valvilio.sdtd.user.challenges.internal.get.challenge;

import android.content.Context;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Body of the challenge request (POST c).
 */
@Keep
public final class Request {
    @Json(name = "pid")
    private final String pageId;

    private Request(final String pageId) {
        this.pageId = pageId;
    }

    public static Builder builder(final Context context, final String pageId) {
        return new Builder(pageId);
    }

    public static final class Builder {
        private final String pageId;

        private Builder(final String pageId) {
            this.pageId = pageId;
        }

        public Request build() {
            return new Request(pageId);
        }
    }
}
