/*
 * Stores a CouponStatus2 item, a click callback and an index. When invoked, it forwards them with
 * the composer to BookingCardsKt.renderCouponContent when classId is 0, or to
 * renderMobileCouponContent otherwise, and returns that result.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import app.reservation.data.CouponStatus2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleItemLambda implements Function2 {
   public final CouponStatus2 item;
   public final int classId;
   public final Function0 onClick;
   public final int index;

   /**
    * Unlike ActionButtonLambda, classId comes from the caller, so any value other than 0 selects
    * the mobile variant.
    */
   public ToggleItemLambda(CouponStatus2 item, Function0 onClick, int index, int classId) {
      this.classId = classId;
      this.item = item;
      this.onClick = onClick;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      Object result;
      switch (this.classId) {
         case 0:
            result = BookingCardsKt.renderCouponContent(this.item, this.onClick, composer, this.index);
            break;
         default:
            result = BookingCardsKt.renderMobileCouponContent(this.item, this.onClick, composer, this.index);
      }

      return result;
   }
}
