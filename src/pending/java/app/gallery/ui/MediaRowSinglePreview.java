/*
 * Stateless singleton preview that draws a MediaRow from the whole GalleryScreen.mediaList at size
 * 120, with the seventh argument false. The boxed invoke unwraps the change flags and delegates to
 * the typed overload.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaRowSinglePreview implements Function2 {
   public static final MediaRowSinglePreview INSTANCE = new MediaRowSinglePreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A non-Number second argument throws ClassCastException here.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping.
      if (($changed & 0xb) != 2 || !((ComposerImpl)$composer).F()) {
         // Apart from the list, the arguments are the same as in the two- and three-item previews
         // except for the flag mask 54, where those pass 48.
         MediaComponentsKt.MediaRow_Y4W0zlg(GalleryScreen.mediaList, androidx.compose.foundation.layout.d_2.g(ModifierCompanion.INSTANCE, 120), 0L, 0.0F, 0.0F, false, false, false, null, false, null, $composer, 54, 0, 2044);
         return;
      }

      ((ComposerImpl)$composer).V();
   }
}
