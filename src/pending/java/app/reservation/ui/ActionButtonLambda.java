/*
 * Holds the arguments for one detail-item composable and, when invoked with a composer, forwards
 * them to BookingDetailKt2.detailItemBlock or DailyPlanItems.renderDetailItem. The classId set by
 * the constructor picks the target: the first constructor sets 0 and the second sets 1. The two
 * constructors differ only in where subtitle and modifier sit, so overload resolution picks one by
 * argument types.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import app.lambdas.ItemPadding;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.Modifier;

public final class ActionButtonLambda implements Function2 {
   public final String title;
   /**
    * A value of 0 routes invoke to detailItemBlock and any other value to renderDetailItem; the
    * constructor fixes it, and it never changes afterwards.
    */
   public final int classId;
   public final Modifier modifier;
   public final String subtitle;
   /**
    * This and changedFlags are stored masks passed as the last two arguments of the target call;
    * the mask handed to invoke is not used in their place.
    */
   public final int changed;
   public final Function0 onClick;
   public final Function0 onDismiss;
   public final int changedFlags;
   public final ItemPadding style;
   public final IconResource icon;

   public ActionButtonLambda(
      String title, String subtitle, Modifier modifier, ItemPadding style, IconResource icon, Function0 onClick, Function0 onDismiss, int changed, int changedFlags
   ) {
      this.classId = 0;
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.style = style;
      this.icon = icon;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   public ActionButtonLambda(
      String title, Modifier modifier, String subtitle, ItemPadding style, IconResource icon, Function0 onClick, Function0 onDismiss, int changed, int changedFlags
   ) {
      this.classId = 1;
      this.title = title;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.style = style;
      this.icon = icon;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.classId) {
         case 0:
            ((Integer)changedArg).getClass();
            // Returns whatever detailItemBlock returns, with the same ten arguments in the same
            // order as the other branch.
            return BookingDetailKt2.detailItemBlock(
               this.title,
               this.subtitle,
               this.modifier,
               this.style,
               this.icon,
               this.onClick,
               this.onDismiss,
               (Composer)composer,
               this.changed,
               this.changedFlags
            );
         // Any classId other than 0 lands here; with the two constructors that value can only be
         // 1.
         default:
            ((Integer)changedArg).getClass();
            return DailyPlanItems.renderDetailItem(
               this.title,
               this.subtitle,
               this.modifier,
               this.style,
               this.icon,
               this.onClick,
               this.onDismiss,
               (Composer)composer,
               this.changed,
               this.changedFlags
            );
      }
   }
}
