/*
 * A singleton composable body that draws one AccessInfoCards.ListItem_bgoqz44 with two fixed text
 * strings, while its remaining parameters are null, 0, 0L or false.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemPreview implements Function2 {
   /**
    * The class keeps no state, so this one shared object serves every caller.
    */
   public static final ListItemPreview instance = new ListItemPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips via skipToGroupEnd only when the masked change bits equal 2 and the composer is
      // skipping; any other mask, such as 0, draws the item.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         AccessInfoCards.ListItem_bgoqz44(
            "\u8eca\u4e21\u30bf\u30a4\u30d7",
            "\uff33\uff21\u30af\u30e9\u30b9\uff08\u30b3\u30f3\u30d1\u30af\u30c8\u30bf\u30a4\u30d7\uff09\u4e57\u7528\u8eca/\u30b3\u30f3\u30d1\u30af\u30c8 ",
            null,
            0L,
            null,
            null,
            0,
            0,
            false,
            false,
            null,
            null,
            null,
            composer,
            54,
            0,
            8188
         );
      } else {
         composer.skipToGroupEnd();
      }
   }
}
