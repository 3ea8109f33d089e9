/*
 * Stateless singleton preview that draws a MediaRow from the whole GalleryScreen.mediaList at size
 * 120, with the seventh argument set to true. The boxed invoke unwraps the change flags and hands
 * them to the typed invoke, which either draws the row or calls V() instead.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaRowBorderedPreview implements Function2 {
   public static final MediaRowBorderedPreview INSTANCE = new MediaRowBorderedPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be a Number; any other type throws ClassCastException before the
      // typed overload runs.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping.
      if (($changed & 0xb) != 2 || !((ComposerImpl)$composer).F()) {
         // Reached, for example, when changed is 3 (3 & 0xb = 3), or when F() returns false. It
         // differs from the single preview in the seventh argument (true) and in the masks 1572918
         // and 1980.
         MediaComponentsKt.MediaRow_Y4W0zlg(GalleryScreen.mediaList, androidx.compose.foundation.layout.d_2.g(ModifierCompanion.INSTANCE, 120), 0L, 0.0F, 0.0F, false, true, false, null, false, null, $composer, 1572918, 0, 1980);
         return;
      }

      ((ComposerImpl)$composer).V();
   }
}
