package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher;

/**
 * Renders BottomSheetAccessInfoSection with a sample address and a remembered callback.
 */
public final class BottomSheetAccessInfoPreview implements Function2 {
  public static final BottomSheetAccessInfoPreview INSTANCE = new BottomSheetAccessInfoPreview();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  /**
   * The mask keeps bits 0, 1 and 3. For example, changed 2 or 6 may skip, while 3 draws.
   */
  public final void invoke(Composer composer, int changed) {

    // Skips the group when nothing changed and the composer allows skipping
    if ((changed & 0xb) != 2 || !((ComposerImpl) composer).F())
    {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Creates the callback once and keeps it across recompositions
      composerImpl.c0(-138664396);
      // If the slot equals n_2.a, a new PromotionDispatcher is made and stored with n0. Any other
      // stored value is reused as it is.
      Object value = composerImpl.P();
      if (value == androidx.compose.runtime.n_2.a)
      {
        value = new PromotionDispatcher(19);
        composerImpl.n0(value);
      }
      // This cast fails if anything but a Function0 was stored under this key.
      Function0 function = (Function0) value;
      composerImpl.s(false);

      // The callback comes from the slot, so the same object is passed on every pass after the
      // first.
      BottomSheetKt.BottomSheetAccessInfoSection(
        "",
        "〒000-0000 サンプル県サンプル市サンプル町1-2-3",
        function,
        null,
        composerImpl,
        438, 8);
    }
    else
    {
      ((ComposerImpl) composer).V();
    }
  }
}
