/*
 * Builds a kotlinx SealedClassSerializer for PostReviewState that covers two subtypes,
 * PostReviewLoaded and LoadingState, and creates a fresh serializer on every call.
 */
package app.setting.review;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class PostReviewStateCompanion {
    public static final PostReviewStateCompanion INSTANCE = new PostReviewStateCompanion();

    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PostReviewState.class);
        // The subclass array and this serializer array are matched by index: index 0 is
        // PostReviewLoaded and index 1 is LoadingState. A new subtype must be added at the same
        // position in both arrays.
        KSerializer[] kSerializerArr = new KSerializer[2];
        kSerializerArr[0] = PostReviewLoaded.Companion.serializer();
        // This serial name matches the one in LoadingState's own lazy serializer, so both paths
        // encode the object under the same name.
        ObjectSerializer objectSerializer = new ObjectSerializer("jp.co.valvilio.travel.andro.setting.ui.PostReviewState.Loading", LoadingState.INSTANCE, new Annotation[0]);
        kSerializerArr[1] = objectSerializer;
        return new SealedClassSerializer("jp.co.valvilio.travel.andro.setting.ui.PostReviewState", orCreateKotlinClass, new KClass[]{Reflection.getOrCreateKotlinClass(PostReviewLoaded.class), Reflection.getOrCreateKotlinClass(LoadingState.class)}, kSerializerArr, new Annotation[0]);
    }
}
