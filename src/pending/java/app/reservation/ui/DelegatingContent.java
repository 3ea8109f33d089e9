/*
 * Captures twenty-one values at construction and forwards them, together with the composer, to
 * ReservationDetailComposablesKt.reservationDetailContentScope whenever it is invoked. No other
 * state is kept, and nothing is changed between capture and forwarding, so each call with the same
 * captured values passes the same arguments. Unlike its sibling classes, it runs no flag check
 * before forwarding. The constructor's parameter order and the forwarding order must both match
 * the callee's signature, because most of the values share types that the compiler cannot tell
 * apart.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import app.reservation.data.ApplicableState;
import app.reservation.data.ReservationDetail;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingContent implements Function2 {
    public final ApplicableState $outboundSearch;
    public final ApplicableState $inboundSearch;
    /**
     * Filled from the constructor parameter named snackbarHostState; the field name and parameter
     * name differ, but the value is the same.
     */
    public final X.L6_2 $pricingSummary;
    public final Function1 $onSelect;
    public final ReservationDetail $options;
    public final boolean $isLoading;
    public final Function1 $onPrimaryAction;
    public final Function1 $onSecondaryAction;
    public final Function1 $onDateChange;
    public final Function3 $headerContent;
    public final Function1 $onItemClick;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final Function0 $onDismiss;
    public final F.S_2 $listState;
    public final boolean $isEnabled;
    public final Pair $errorMessage;
    public final m0.s_2 $modifier;
    /**
     * The three int fields are passed last, after the composer, in the order start, end, spacing.
     */
    public final int $paddingStart;
    public final int $paddingEnd;
    public final int $spacing;

    /**
     * Seven Function1, three Function0 and two boolean parameters sit next to each other, so
     * swapping two arguments of the same type compiles but shifts callbacks or flags.
     */
    public DelegatingContent(ApplicableState applicableState, ApplicableState applicableState2, X.L6_2 snackbarHostState, Function1 function1, ReservationDetail reservationDetail, boolean z, Function1 function12, Function1 function13, Function1 function14, Function3 function3, Function1 function15, Function0 function0, Function0 function02, Function0 function03, F.S_2 lazyListState, boolean z2, Pair pair, m0.s_2 modifier2, int i, int i2, int i3) {
        this.$outboundSearch = applicableState;
        this.$inboundSearch = applicableState2;
        this.$pricingSummary = snackbarHostState;
        this.$onSelect = function1;
        this.$options = reservationDetail;
        this.$isLoading = z;
        this.$onPrimaryAction = function12;
        this.$onSecondaryAction = function13;
        this.$onDateChange = function14;
        this.$headerContent = function3;
        this.$onItemClick = function15;
        this.$onBack = function0;
        this.$onRefresh = function02;
        this.$onDismiss = function03;
        this.$listState = lazyListState;
        this.$isEnabled = z2;
        this.$errorMessage = pair;
        this.$modifier = modifier2;
        this.$paddingStart = i;
        this.$paddingEnd = i2;
        this.$spacing = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read; only the composer is taken from the call.
        Composer composer = (Composer) obj;
        // Returns whatever reservationDetailContentScope returns, rather than Unit.INSTANCE as the
        // other wrappers do; the composer goes in after $modifier and before the three ints.
        return ReservationDetailComposablesKt.reservationDetailContentScope(this.$outboundSearch, this.$inboundSearch, this.$pricingSummary, this.$onSelect, this.$options, this.$isLoading, this.$onPrimaryAction, this.$onSecondaryAction, this.$onDateChange, this.$headerContent, this.$onItemClick, this.$onBack, this.$onRefresh, this.$onDismiss, this.$listState, this.$isEnabled, this.$errorMessage, this.$modifier, composer, this.$paddingStart, this.$paddingEnd, this.$spacing);
    }
}
