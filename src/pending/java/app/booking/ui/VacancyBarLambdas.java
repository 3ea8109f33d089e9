/*
 * Builds one shared i0.r_2 from VacancyBottomBarContent.INSTANCE when the class loads.
 */
package app.booking.ui;

public abstract class VacancyBarLambdas {
   public static final i0.r_2 vacancyBarLambda;

   static {
      vacancyBarLambda = new i0.r_2(VacancyBottomBarContent.INSTANCE, false, 754231493);
   }
}
