/*
 * Stateless singleton preview that draws a MediaRow from at most the first two entries of
 * GalleryScreen.mediaList, at size 120. The boxed invoke unwraps the change flags and delegates to
 * the typed overload.
 */
package app.gallery.ui;

import com.google.android.gms.internal.measurement.g2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class MediaRowTwoItemsPreview implements Function2 {
   public static final MediaRowTwoItemsPreview INSTANCE = new MediaRowTwoItemsPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is cast to Number; any other type throws ClassCastException.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping.
      if (($changed & 0xb) != 2 || !((ComposerImpl)$composer).F()) {
         // take keeps at most two elements in order. A list of 4 yields its first 2, and a
         // one-element list yields 1. The call is otherwise the same as in the three-item preview.
         MediaComponentsKt.MediaRow_Y4W0zlg(g2_2.c0(CollectionsKt.take(GalleryScreen.mediaList, 2)), androidx.compose.foundation.layout.d_2.g(ModifierCompanion.INSTANCE, 120), 0L, 0.0F, 0.0F, false, false, false, null, false, null, $composer, 48, 0, 2044);
         return;
      }

      ((ComposerImpl)$composer).V();
   }
}
