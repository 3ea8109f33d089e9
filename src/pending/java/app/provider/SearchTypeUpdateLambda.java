/*
 * After reading the current search type from the repository, which may suspend, this lambda hands
 * follow-up work to we.I_2.p together with the value from W_2.i on the view model. First, for an
 * airport, onsen or station keyword search with no range start, it passes a PlanDateRangeLoader
 * for a one-day range. Then, for a non-null type, it passes ReloadSuspendAction followed by
 * SearchTypeLoader, and for a null type it passes NoSearchTypeAction. The view model, date and
 * date range are captured at construction and reused by create.
 */
package app.provider;

import java.time.LocalDate;

import jp.co.valvilio.travel.andro.search.data.SearchKt;
import jp.co.valvilio.travel.andro.search.data.SearchType;
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTypeUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SearchViewModel viewModel;
    public final LocalDate date;
    public final androidx.compose.runtime.x1_2 dateRange;

    public SearchTypeUpdateLambda(SearchViewModel viewModel, LocalDate date, androidx.compose.runtime.x1_2 dateRange,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.date = date;
        this.dateRange = dateRange;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        LocalDate date = this.date;
        androidx.compose.runtime.x1_2 dateRange = this.dateRange;
        return new SearchTypeUpdateLambda(viewModel, date, dateRange, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SearchTypeUpdateLambda) create((we.E_2) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        SearchViewModel viewModel = this.viewModel;
        // When resumed at label 1, o already holds the value receiveSearchType produced, so both
        // paths reach the type check below with the same meaning.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            this.label = 1;
            o = ((SearchRepository) viewModel.areaListUtil.searchRepository).receiveSearchType(this);
            if (o == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        SearchType type = (SearchType) o;
        // A range whose Pair has a null first value has no start date. For a date D, the loader
        // gets D and D plus one day.
        if (SearchKt.isAirportOrOnsenOrStationKeywordSearch(type) && ((Pair) dateRange.getValue()).getFirst() == null) {
            LocalDate date = this.date;
            LocalDate nextDate = date.plusDays(1L);
            we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null,
                    new PlanDateRangeLoader(viewModel, date, nextDate, null), 3);
        }
        // The date-range step above runs whatever the outcome here, even when the type is null.
        if (type != null) {
            we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, new ReloadSuspendAction(viewModel, null), 3);
            Intrinsics.checkNotNullParameter(type, "newType");
            we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, new SearchTypeLoader(viewModel, type, null), 3);
        } else {
            we.I_2.p(androidx.lifecycle.W_2.i(viewModel), null, null, new NoSearchTypeAction(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
