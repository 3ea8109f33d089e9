/*
 * Combines a RoomMarker state with a set of provider IDs, a promotion map keyed by Provider and a
 * flag map keyed by provider ID. In a ProvidersLoaded state, each ProviderToShow is rebuilt with
 * fresh membership, promotion and flag values, while dated and error are kept. Failed is copied
 * with its error, Error passes through as its singleton, and any other state throws. invoke makes
 * a new instance per call, and invokeSuspend returns its result directly without suspending.
 */
package app.provider;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail;
import jp.co.valvilio.travel.andro.provider.data.Provider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import provider.data.ProviderToShow;

public final class MergePromotionLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public RoomMarker state;
    public Set providerIds;
    public Map promotionDetails;
    public Map providerFlags;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        RoomMarker state = (RoomMarker) o;
        Set providerIds = (Set) o1;
        Map promotionDetails = (Map) o2;
        Map providerFlags = (Map) o3;
        Continuation continuation = (Continuation) o4;
        MergePromotionLambda lambda = new MergePromotionLambda(5, continuation);
        lambda.state = state;
        lambda.providerIds = providerIds;
        lambda.promotionDetails = promotionDetails;
        lambda.providerFlags = providerFlags;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        RoomMarker state = this.state;
        Set providerIds = this.providerIds;
        Map promotionDetails = this.promotionDetails;
        Map providerFlags = this.providerFlags;
        if (state instanceof ProvidersLoaded) {
            ProvidersLoaded loaded = (ProvidersLoaded) state;
            Iterable providers = (Iterable) loaded.providers;
            ArrayList list = new ArrayList<>(CollectionsKt.k(providers));
            for (ProviderToShow item : (Iterable<ProviderToShow>) providers) {
                // Membership is tested with the boxed long ID, so the set must hold Long values.
                boolean contains = providerIds.contains(Boxing.boxLong(item.provider.getId()));
                Provider provider = item.provider;
                // The promotion lookup is keyed by the Provider object itself, so it depends on
                // Provider equality. A missing entry leaves detail null.
                PromotionDetail detail = (PromotionDetail) promotionDetails.get(provider);
                Boolean flag = (Boolean) providerFlags.get(Boxing.boxLong(provider.getId()));
                // A provider absent from the flag map, or mapped to null, is treated as false. For
                // example, a provider with ID 7 and no entry for 7 becomes unflagged.
                boolean isFlagged = flag != null ? flag.booleanValue() : false;
                Intrinsics.checkNotNullParameter(provider, "provider");
                list.add(new ProviderToShow(provider, contains, detail, isFlagged));
            }
            // Converting to a set collapses any rebuilt entries that compare equal.
            Set set = CollectionsKt.toSet(list);
            return new ProvidersLoaded(set, loaded.dated, loaded.error);
        }
        if (state instanceof Failed) {
            return new Failed(((Failed) state).error);
        }
        // Error is the last known case. Anything that is not ProvidersLoaded, Failed or Error ends
        // in NoWhenBranchMatchedException.
        if (!(state instanceof Error)) {
            throw new NoWhenBranchMatchedException();
        }
        return Error.INSTANCE;
    }

    public MergePromotionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
