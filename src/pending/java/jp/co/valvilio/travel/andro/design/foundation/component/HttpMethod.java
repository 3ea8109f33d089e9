/*
 * Serves as one Function1 type for many single-argument callbacks used by chips, accordions,
 * steppers, radio groups, tabs, toggles and a favorite toggle. The constructor stores only a case
 * number. invoke converts the argument to the type its target needs and returns the target's
 * result. No other state is kept, so instances with equal classId are interchangeable.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import layout.LayoutScope;

public final class HttpMethod implements kotlin.jvm.functions.Function1 {
    /**
     * Not validated: values 0 to 28 select a named case, and anything else, such as 29 or -5, goes
     * to the default TravelFavoriteToggle target.
     */
    public final int classId;

    public HttpMethod(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.classId) {
            case 0:
                // This is the only case that takes a LayoutScope. Case 14 takes a RoomPlanTab, and
                // the rest take a boxed Boolean or Integer.
                return ChipKt$TravelChip$7.TextField$lambda$28((LayoutScope) argument);
            case 1:
                // Boolean cases unbox the argument, so passing null throws NullPointerException
                // and passing an Integer throws ClassCastException before the target runs.
                return ComposableSingletons$ContentAccordionKt$4.ContentAccordion$lambda$9(((Boolean) argument).booleanValue());
            case 2:
                return ComposableSingletons$ContentAccordionKt$4.ContentAccordion$lambda$10(((Boolean) argument).booleanValue());
            case 3:
                return ComposableSingletons$ContentAccordionKt$4.ContentAccordion$lambda$11(((Boolean) argument).booleanValue());
            case 4:
                // Cases 4 to 8 pass the argument as an int; for example, with classId 6 an Integer
                // 3 reaches InputStepper$lambda$7 as the primitive 3.
                return ComposableSingletons$InputStepperKt$1.InputStepper$lambda$5(((Integer) argument).intValue());
            case 5:
                return ComposableSingletons$InputStepperKt$1.InputStepper$lambda$6(((Integer) argument).intValue());
            case 6:
                return ComposableSingletons$InputStepperKt$1.InputStepper$lambda$7(((Integer) argument).intValue());
            case 7:
                return ComposableSingletons$InputStepperKt$1.InputStepper$lambda$8(((Integer) argument).intValue());
            case 8:
                return ComposableSingletons$InputStepperKt$1.InputStepper$lambda$9(((Integer) argument).intValue());
            case 9:
                // Case 9 reads RadioButtonKt$3 while cases 10 to 13 read RadioButtonKt$5, though
                // all five take an Integer.
                return ComposableSingletons$RadioButtonKt$3.RadioGroup$lambda$5(((Integer) argument).intValue());
            case 10:
                return ComposableSingletons$RadioButtonKt$5.RadioGroup$lambda$6(((Integer) argument).intValue());
            case 11:
                return ComposableSingletons$RadioButtonKt$5.RadioGroup$lambda$7(((Integer) argument).intValue());
            case 12:
                return ComposableSingletons$RadioButtonKt$5.RadioGroup$lambda$8(((Integer) argument).intValue());
            case 13:
                return ComposableSingletons$RadioButtonKt$5.RadioGroup$lambda$9(((Integer) argument).intValue());
            case 14:
                // The cast throws ClassCastException unless the argument is a RoomPlanTab, while
                // null passes the cast.
                return ComposableSingletons$RoomPlanViewTabKt$7.RoomBaseModal$lambda$5((RoomPlanTab) argument);
            case 15:
                // Cases 15 to 17 each use a different TabBar holder class.
                return ComposableSingletons$TabBarKt$1.TabBar$lambda$1(((Integer) argument).intValue());
            case 16:
                return ComposableSingletons$TabBarKt$3.TabBar$lambda$3(((Integer) argument).intValue());
            case 17:
                return ComposableSingletons$TabBarKt$5$1$1.TabBar$lambda$4(((Integer) argument).intValue());
            case 18:
                // Cases 18 to 23 reach Toggle helpers, and 24 to 28 plus the default reach
                // TravelFavoriteToggle helpers, all taking a Boolean.
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$5(((Boolean) argument).booleanValue());
            case 19:
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$6(((Boolean) argument).booleanValue());
            case 20:
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$7(((Boolean) argument).booleanValue());
            case 21:
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$8(((Boolean) argument).booleanValue());
            case 22:
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$9(((Boolean) argument).booleanValue());
            case 23:
                return ComposableSingletons$ToggleKt$1.Toggle$lambda$10(((Boolean) argument).booleanValue());
            case 24:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$31(((Boolean) argument).booleanValue());
            case 25:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$32(((Boolean) argument).booleanValue());
            case 26:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$33(((Boolean) argument).booleanValue());
            case 27:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$34(((Boolean) argument).booleanValue());
            case 28:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$35(((Boolean) argument).booleanValue());
            default:
                return ComposableSingletons$TravelFavoriteToggleKt$1.TravelFavoriteToggle$lambda$36(((Boolean) argument).booleanValue());
        }
    }
}
