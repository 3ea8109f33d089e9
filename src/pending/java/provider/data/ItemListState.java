package provider.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import M9.u_2;
import ze.Y0_2;
import ze.x_2;

/**
 * Holds list state: items is created from an empty list and visible from true.
 */
public final class ItemListState {
   public final Y0_2 items;
   public final u_2 itemsFlow;
   public final Y0_2 visible;
   public final Y0_2 visibleCopy;

   public ItemListState() {
      this.visible = x_2.c(true);
      // Refers to the same object as visible, not a separate copy.
      this.visibleCopy = this.visible;
      this.items = x_2.c(CollectionsKt.emptyList());
      this.itemsFlow = new u_2(this.items, 3);
   }

   // Keeps the entries whose provider differs from the one of the given entry.
   public static ArrayList filterDifferent(List items, LocalHistory local) {
      // Always a new list; the input is not modified, and an empty input gives an empty result.
      ArrayList result = new ArrayList<>();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         if (((LocalHistory)item).providerHistory.providerId != local.providerHistory.providerId) {
            result.add(item);
         }
      }

      return result;
   }
}
