/*
 * Stateless singleton preview that draws a MediaRow from GalleryScreen.mediaList at a packed 60 by
 * 60 size, passing it a callback. The callback is created at most once per composition slot and
 * reused on later recompositions. The boxed invoke unwraps the change flags and delegates to the
 * typed invoke.
 */
package app.gallery.ui;

import analytics.AnalyticsTracker;
import filters.ChipFilterState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.review.ui2.DefaultValueFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaRowLoadingPreview implements Function2 {
   public static final MediaRowLoadingPreview INSTANCE = new MediaRowLoadingPreview();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping.
      if (($changed & 0xb) != 2 || !((ComposerImpl)$composer).F()) {
         ChipFilterState mediaList = GalleryScreen.mediaList;
         // One value is used for both dimensions, so the packed size is square.
         float size = 60;
         // The packed long goes in as the third argument of MediaRow, where the other previews
         // pass 0L.
         long packedSize = AnalyticsTracker.packSize(size, size);
         ComposerImpl composerImpl = (ComposerImpl)$composer;
         // Remember the callback across recompositions.
         composerImpl.c0(-831462555);
         // P() returns the value already stored in this slot. Only a result equal to n_2.a leads
         // to a new DefaultValueFactory(19), stored with n0, so repeated passes reuse the first
         // instance.
         Object callback = composerImpl.P();
         if (callback == androidx.compose.runtime.n_2.a) {
            callback = new DefaultValueFactory(19);
            composerImpl.n0(callback);
         }

         // s(false) pairs with the c0 call above and runs on both paths, whether the callback was
         // created or reused.
         composerImpl.s(false);
         // The remembered object is cast to Function0 at this point, so it must implement that
         // interface or the cast throws.
         MediaComponentsKt.MediaRow_Y4W0zlg(mediaList, null, packedSize, 0.0F, 0.0F, false, true, false, (Function0)callback, false, null, composerImpl, 102236550, 0, 1722);
      } else {
         ((ComposerImpl)$composer).V();
      }
   }
}
