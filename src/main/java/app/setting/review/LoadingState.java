/*
 * Represents the loading case of PostReviewState as a singleton that is serialized through a
 * kotlinx ObjectSerializer, which is built on first request and then reused.
 */
package app.setting.review;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class LoadingState implements PostReviewState {
    public static final LoadingState INSTANCE = new LoadingState();
    /**
     * PUBLICATION mode lets concurrent first reads each build a serializer, but every caller then
     * sees the one value that was published.
     */
    public static final Lazy<KSerializer<Object>> serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("jp.co.valvilio.travel.andro.setting.ui.PostReviewState.Loading", LoadingState.INSTANCE, new Annotation[0]));

    public final KSerializer serializer() {
        return serializer$delegate.getValue();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every LoadingState equals every other one, so a copy made outside INSTANCE still
        // compares equal, and the constant hash code keeps hashing consistent with that.
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -2120217483;
    }

    public String toString() {
        return "Loading";
    }
}
