/*
 * Zero-argument function whose result is chosen by the index given at construction. Many indexes
 * return Unit, while others produce a StateHolder, a PlayerStatusBus, values from i1_2.e or b_2.d,
 * or kotlinx serializers for NavigationState. The cases that use new build a distinct object on
 * every call, because nothing is cached here.
 */
package app.review.compose;

import java.lang.annotation.Annotation;

import app.playback.PlayerStatusBus;
import app.search.filter.NavigationStateSerializerHolder;
import app.state.StateHolder;
import jp.co.valvilio.travel.andro.home.ui.NavigationState;
import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class IndexedProvider implements Function0 {
    /**
     * Fixed at construction and used to select the branch on every invoke. Values outside 0 to 28,
     * including negatives, reach the default branch.
     */
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Indexes 0, 1 and 3, and 6 through 21, return Unit.INSTANCE and do nothing else.
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return androidx.compose.runtime.b_2.d(100);
            case 3: return Unit.INSTANCE;
            // Each call creates a new StateHolder, so a caller that needs one shared instance has
            // to keep the result itself.
            case 4: return new StateHolder();

            case 5: return new PlayerStatusBus();
            case 6: return Unit.INSTANCE;
            case 7: return Unit.INSTANCE;
            case 8: return Unit.INSTANCE;
            case 9: return Unit.INSTANCE;

            case 10: return Unit.INSTANCE;
            case 11: return Unit.INSTANCE;
            case 12: return Unit.INSTANCE;
            case 13: return Unit.INSTANCE;
            case 14: return Unit.INSTANCE;

            case 15: return Unit.INSTANCE;
            case 16: return Unit.INSTANCE;
            case 17: return Unit.INSTANCE;
            case 18: return Unit.INSTANCE;
            case 19: return Unit.INSTANCE;

            case 20: return Unit.INSTANCE;
            case 21: return Unit.INSTANCE;
            // Indexes 22 to 26 each pass a starting value to i1_2.e: FromAppLaunch, null, a new
            // Guests, and Boolean.FALSE twice.
            case 22: return androidx.compose.runtime.i1_2.e(
                    NavigationState.FromAppLaunch.INSTANCE
            );
            case 23: return androidx.compose.runtime.i1_2.e(
                    null
            );
            case 24: return androidx.compose.runtime.i1_2.e(
                    new Guests()
            );

            case 25: return androidx.compose.runtime.i1_2.e(
                    Boolean.FALSE
            );
            case 26: return androidx.compose.runtime.i1_2.e(
                    Boolean.FALSE
            );

            case 27: {
                // Sealed serializer over the NavigationState object subtypes
                NavigationStateSerializerHolder companion = NavigationState.Companion;
                // The subclass and serializer arrays are matched by position, so FromAppLaunch,
                // FromListOrMap, FromOtherScreens, FromTopFilterPage and Initial must keep the
                // same order in both. SealedClassSerializer rejects arrays of different lengths.
                KClass baseClass = Reflection.getOrCreateKotlinClass(NavigationState.class);
                KClass[] subclasses = {
                        Reflection.getOrCreateKotlinClass(NavigationState.FromAppLaunch.class),
                        Reflection.getOrCreateKotlinClass(NavigationState.FromListOrMap.class),
                        Reflection.getOrCreateKotlinClass(NavigationState.FromOtherScreens.class),
                        Reflection.getOrCreateKotlinClass(NavigationState.FromTopFilterPage.class),
                        Reflection.getOrCreateKotlinClass(NavigationState.Initial.class)
                };
                // Each serial name is the subtype's qualified name and identifies that subtype
                // when a NavigationState is encoded or decoded polymorphically. Two entries with
                // the same name would make the sealed serializer fail.
                KSerializer[] serializers = {
                        new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromAppLaunch",
                                NavigationState.FromAppLaunch.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromListOrMap",
                                NavigationState.FromListOrMap.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromOtherScreens",
                                NavigationState.FromOtherScreens.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromTopFilterPage",
                                NavigationState.FromTopFilterPage.INSTANCE, new Annotation[0]),
                        new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.Initial",
                                NavigationState.Initial.INSTANCE, new Annotation[0])
                };
                return new SealedClassSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState", baseClass,
                        subclasses, serializers, new Annotation[0]);
            }
            // Index 28 gives a standalone serializer for FromAppLaunch, with the same serial name
            // used inside the sealed one.
            case 28: return new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromAppLaunch",
                    NavigationState.FromAppLaunch.INSTANCE, new Annotation[0]);
            // Every other index, for example 29 or -1, gets the FromListOrMap serializer rather
            // than an exception.
            default: return new ObjectSerializer("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromListOrMap",
                    NavigationState.FromListOrMap.INSTANCE, new Annotation[0]);
        }
    }
}
