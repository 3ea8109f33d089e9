/*
 * Immutable holder for the proof-of-work parameters mask, key and seed, read from JSON fields of
 * the same names through Moshi. Lombok generates a builder, fluent getters such as mask(), value
 * equality and toString, and rejects a null for any of the three fields when the object is built.
 */
package jp.co.valvilio.sdtd.user.challenges.internal.get.parameters;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Required;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;
import lombok.experimental.Accessors;

@Keep
@Builder(builderClassName = "Builder")
@EqualsAndHashCode
@ToString
@Accessors(fluent = true)
public final class ProofOfWorkParams {
    @Json(name = "mask")
    @Required
    @NonNull
    @Getter
    private final String mask;

    @Json(name = "key")
    @Required
    @NonNull
    @Getter
    private final String key;

    @Json(name = "seed")
    @Required
    @NonNull
    @Getter
    private final Long seed;
}
