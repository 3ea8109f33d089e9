/*
 * Toggles one provider's id between the selected and deselected id sets and keeps a separate
 * selected count in step. It refuses to add an id once 60 ids are selected. All state lives in the
 * compose state objects passed in, so the creator of this action sees every change. After each tap
 * it reports the count, the selected list and whether the count equals the total.
 */
package app.bookmark;

import java.util.Set;

import app.bookmark.list.BookmarkList;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggleAction implements Function1 {
    public final BookmarkProvider provider;
    public final Function1 onDeselectedIdsChange;
    public final Function0 onLimitReached;
    public final Function1 onSelectedCountChange;
    public final Function1 onSelectedIdsChange;
    public final Function1 onAllSelectedChange;
    public final androidx.compose.runtime.l0_2 selectedIds;
    public final androidx.compose.runtime.l0_2 deselectedIds;
    public final androidx.compose.runtime.j0_2 selectedCount;
    public final androidx.compose.runtime.j0_2 totalCount;
    public final androidx.compose.runtime.l0_2 allSelected;

    public SelectionToggleAction(BookmarkProvider bookmarkProvider, Function1 function1, Function0 function0,
                          Function1 function12, Function1 function13, Function1 function14,
                          androidx.compose.runtime.l0_2 mutableState, androidx.compose.runtime.l0_2 mutableState2,
                          androidx.compose.runtime.j0_2 mutableIntState, androidx.compose.runtime.j0_2 mutableIntState2,
                          androidx.compose.runtime.l0_2 mutableState3) {
        this.provider = bookmarkProvider;
        this.onDeselectedIdsChange = function1;
        this.onLimitReached = function0;
        this.onSelectedCountChange = function12;
        this.onSelectedIdsChange = function13;
        this.onAllSelectedChange = function14;
        this.selectedIds = mutableState;
        this.deselectedIds = mutableState2;
        this.selectedCount = mutableIntState;
        this.totalCount = mutableIntState2;
        this.allSelected = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        androidx.compose.runtime.l0_2 selected = this.selectedIds;
        Set value = (Set) selected.getValue();
        // The int id is boxed for contains, so the sets must hold Integer values for a match.
        int id = this.provider.id;
        boolean contains = value.contains(id);
        boolean z = true;
        Function1 function1 = this.onDeselectedIdsChange;
        androidx.compose.runtime.l0_2 deselected = this.deselectedIds;
        androidx.compose.runtime.j0_2 count = this.selectedCount;
        // Removing: the id leaves selected and joins deselected. The count drops by one from its
        // own stored value, not from the set size, so the count and the set must start in step.
        if (contains) {
            selected.setValue(SetsKt.minus((Set) selected.getValue(), Integer.valueOf(id)));
            deselected.setValue(SetsKt.plus((Set) deselected.getValue(), Integer.valueOf(id)));
            function1.invoke(com.google.android.gms.internal.measurement.g2_2.e0((Iterable) (Set) deselected.getValue()));
            BookmarkProviderScreenKt.setSelectedCount(count, ((androidx.compose.runtime.c1_2) count).p() - 1);
        } else if (((Set) selected.getValue()).size() < 60) {
            // at most 60 providers can be selected
            selected.setValue(SetsKt.plus((Set) selected.getValue(), Integer.valueOf(id)));
            // After this step the id is in selected and absent from deselected;
            // onDeselectedIdsChange gets the updated deselected list.
            deselected.setValue(SetsKt.minus((Set) deselected.getValue(), Integer.valueOf(id)));
            function1.invoke(com.google.android.gms.internal.measurement.g2_2.e0((Iterable) (Set) deselected.getValue()));
            BookmarkProviderScreenKt.setSelectedCount(count, ((androidx.compose.runtime.c1_2) count).p() + 1);
        } else {
            // At the limit, both sets and the count stay as they were and onDeselectedIdsChange is
            // not called, but the reports below still run; for example, with 60 ids selected,
            // tapping a 61st only triggers onLimitReached.
            this.onLimitReached.invoke();
        }
        // count and totalCount must both be c1_2 instances for these casts to pass.
        androidx.compose.runtime.c1_2 countState = (androidx.compose.runtime.c1_2) count;
        Integer integer = countState.p();
        // Reports run after every branch, in this order: count, selected list, all-selected flag.
        this.onSelectedCountChange.invoke(integer);
        BookmarkList selectedList = com.google.android.gms.internal.measurement.g2_2.e0((Iterable) (Set) selected.getValue());
        this.onSelectedIdsChange.invoke(selectedList);
        // z is always true, so b is true exactly when the count equals totalCount; for example,
        // count 3 of total 3 after an add gives true, and a later removal gives false.
        Boolean b = countState.p() != ((androidx.compose.runtime.c1_2) this.totalCount).p() ? false : z;
        androidx.compose.runtime.l0_2 all = this.allSelected;
        all.setValue(b);
        // The flag is read back from allSelected after being set, and that value goes to
        // onAllSelectedChange.
        Boolean value2 = (Boolean) all.getValue();
        value2.booleanValue();
        this.onAllSelectedChange.invoke(value2);
        return Unit.INSTANCE;
    }
}
