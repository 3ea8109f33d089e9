/*
 * Returns one of several objects from a single invoke method, chosen by an integer fixed at
 * construction. Kinds 0 to 3 build Ne.A_2 values from a qualified name and a singleton. Kind 4
 * creates a main-looper Handler, several kinds pass an initial value to runtime i1_2.e, kind 28
 * builds a PageVisitEvent, and many kinds return Unit.INSTANCE.
 */
package app.search.filter;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;
import jp.co.valvilio.travel.andro.home.ui.NavigationState;
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.serial.RemoteLogEventCategory;

// Produces a different lazily created value depending on the kind it was built with.
public final class LazyValueSupplier implements Function0 {
    /**
     * Public but final, so it can be read but never changed after construction.
     */
    public final int kind;

    public LazyValueSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        // Object-building cases create a new object on each call; for example, kind 4 returns a
        // distinct Handler every time.
        switch (kind) {
            case 0:
                // Kinds 0 to 2 pair each NavigationState singleton with its fully qualified name
                // and an empty annotation array.
                return new Ne.A_2("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromOtherScreens",
                        NavigationState.FromOtherScreens.INSTANCE, new Annotation[0]);
            case 1:
                return new Ne.A_2("jp.co.valvilio.travel.andro.home.ui.NavigationState.FromTopFilterPage",
                        NavigationState.FromTopFilterPage.INSTANCE, new Annotation[0]);
            case 2:
                return new Ne.A_2("jp.co.valvilio.travel.andro.home.ui.NavigationState.Initial",
                        NavigationState.Initial.INSTANCE, new Annotation[0]);
            case 3:
                // Kind 3 uses the PostReviewState.Loading name with the LoadingState singleton,
                // the same pairing PostReviewStateSerializerHolder builds.
                return new Ne.A_2("jp.co.valvilio.travel.andro.home.ui.PostReviewState.Loading", LoadingState.INSTANCE,
                        new Annotation[0]);
            case 4:
                // A Handler bound to the main looper runs posted work on the main thread, whatever
                // thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 5:
                // Kinds 5, 9, 11 to 24 and 27 all return the Unit.INSTANCE singleton.
                return Unit.INSTANCE;
            case 6:
                // Kinds 6, 7, 8, 25 and 26 pass null, false or a new ReportReviewUiState to
                // i1_2.e. Kinds 25 and 26 repeat 8 and 7.
                return androidx.compose.runtime.i1_2.e(null);
            case 7:
                return androidx.compose.runtime.i1_2.e(Boolean.FALSE);
            case 8:
                return androidx.compose.runtime.i1_2.e(new ReportReviewUiState());
            case 9:
                return Unit.INSTANCE;
            case 10:
                {
                    // Kind 10 reads M9.x_2.a into a local and returns null, so callers using this
                    // kind get a null result.
                    androidx.compose.runtime.y1_2 holder = M9.x_2.a;
                    return null;
                }
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return androidx.compose.runtime.i1_2.e(new ReportReviewUiState());
            case 26:
                return androidx.compose.runtime.i1_2.e(Boolean.FALSE);
            case 27:
                return Unit.INSTANCE;
            case 28:
                // Kind 28 passes four fixed strings, two nulls, the constant 48 and a trailing
                // null to PageVisitEvent.
                return new PageVisitEvent("Product", "HtlDom", "My_Review", "shop_item", null, null, 48, null);
            default:
                // Covers every kind outside 0 to 28, negatives included, so 29 or -1 land here. It
                // passes the qualified RemoteLogEventCategory name and all its values to
                // Ne.e0_2.e.
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.logging.remote.RemoteLogEventCategory", RemoteLogEventCategory.values());
        }
    }
}
