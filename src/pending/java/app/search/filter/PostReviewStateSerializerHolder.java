/*
 * Builds a serializer for UiState whose subclasses are PostReviewLoaded and LoadingState,
 * registered under the PostReviewState name. The Loading entry is made from the Loading name, the
 * LoadingState singleton and no annotations, the same pairing as LazyValueSupplier kind 3.
 */
package app.search.filter;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class PostReviewStateSerializerHolder {
    public static final PostReviewStateSerializerHolder instance = new PostReviewStateSerializerHolder();

    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(UiState.class);
        // kcs and serializers list their entries in the same order, PostReviewLoaded first and
        // LoadingState second.
        KClass[] kcs = {Reflection.getOrCreateKotlinClass(PostReviewLoaded.class), Reflection.getOrCreateKotlinClass(LoadingState.class)};
        LoadingState loadingState = LoadingState.INSTANCE;
        Annotation[] annotations = new Annotation[0];
        Ne.A_2 loadingSerializer = new Ne.A_2("jp.co.valvilio.travel.andro.home.ui.PostReviewState.Loading", loadingState, annotations);
        KSerializer[] serializers = {PostReviewLoadedSerializer.instance, loadingSerializer};
        Annotation[] annotations1 = new Annotation[0];
        // Each call creates new arrays and a new Je.f_2; the shared instance keeps nothing between
        // calls.
        return new Je.f_2("jp.co.valvilio.travel.andro.home.ui.PostReviewState", orCreateKotlinClass, kcs, serializers,
                annotations1);
    }
}
