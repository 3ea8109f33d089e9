/*
 * Holds two state flows, a visibility flag that starts true and an item list that starts empty. It
 * also offers a filter that drops every entry sharing one entry's provider id.
 */
package provider.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ItemListState {
   public final MutableStateFlow items;
   public final StateFlow itemsFlow;
   public final MutableStateFlow visible;
   public final MutableStateFlow visibleCopy;

   public ItemListState() {
      this.visible = StateFlowKt.MutableStateFlow(true);
      // This is the same flow object as visible, not a copy, so a value set through either one is
      // seen by both.
      this.visibleCopy = this.visible;
      this.items = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      this.itemsFlow = FlowKt.asStateFlow(this.items);
   }

   // Keeps the entries whose provider differs from the one of the given entry.
   public static ArrayList filterDifferent(List items, Local local) {
      // Builds a new list in input order and leaves items untouched; an empty input gives an empty
      // result. Each element is cast to Local, so any other element type throws
      // ClassCastException.
      ArrayList result = new ArrayList<>();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (((Local)item).getProviderHistory().getProviderId() != local.getProviderHistory().getProviderId()) {
            result.add(item);
         }
      }

      return result;
   }
}
