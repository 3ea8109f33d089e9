/*
 * Acts as a single Function0 type for many argument-free callbacks of icon buttons, floating
 * action buttons, list items, radio buttons, ratings, rooming modals and text fields. The only
 * state is the case number set in the constructor. invoke picks a static target by that number on
 * every call and returns the target's result directly. Cases 0 to 28 are explicit, and any other
 * value takes the default.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

public final class ItemKeyFunctions implements kotlin.jvm.functions.Function0 {
    /**
     * No range check is made; for example, classId 29, 40 or -1 all end up calling
     * InputText$lambda$35$lambda$34.
     */
    public final int classId;

    public ItemKeyFunctions(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch is evaluated on each call, and nothing is cached between calls.
        switch (this.classId) {
            case 0:
                // Case 0 reaches IconButton, and cases 1 to 7 reach the floating action button
                // family across two holder classes.
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$71();
            case 1:
                return ComposableSingletons$IconButtonKt$3.FloatingActionButton$lambda$24();
            case 2:
                return ComposableSingletons$IconButtonKt$3.FloatingActionButton$lambda$15();
            case 3:
                return ComposableSingletons$IconButtonKt$3.ExtendedFloatingActionButton$lambda$6();
            case 4:
                return ComposableSingletons$IconButtonKt$3.ExtendedFloatingActionButton$lambda$5();
            case 5:
                return ComposableSingletons$IconButtonKt$3.LargeFloatingActionButton$lambda$30();
            case 6:
                return ComposableSingletons$IconButtonKt$5.SmallFloatingActionButton$lambda$51();
            case 7:
                return ComposableSingletons$IconButtonKt$5.SmallFloatingActionButton$lambda$42();
            case 8:
                // Cases 8 to 11 are ListItemEx helpers, two per holder class.
                return ComposableSingletons$ListItemKt$12.ListItemEx$lambda$12$lambda$11();
            case 9:
                return ComposableSingletons$ListItemKt$12.ListItemEx$lambda$12$lambda$12();
            case 10:
                return ComposableSingletons$ListItemKt$16.ListItemEx$lambda$17$lambda$16();
            case 11:
                return ComposableSingletons$ListItemKt$16.ListItemEx$lambda$17$lambda$17();
            case 12:
                // Cases 12 to 17 reach RadioButton helpers, and 18 to 22 reach Rating helpers.
                return ComposableSingletons$RadioButtonKt$3.RadioButton$lambda$5$lambda$4();
            case 13:
                return ComposableSingletons$RadioButtonKt$3.RadioButton$lambda$9$lambda$8();
            case 14:
                return ComposableSingletons$RadioButtonKt$3.RadioButton$lambda$13$lambda$12();
            case 15:
                return ComposableSingletons$RadioButtonKt$3.RadioButton$lambda$17$lambda$16();
            case 16:
                return ComposableSingletons$RadioButtonKt$5.RadioButton$lambda$7$lambda$6();
            case 17:
                return ComposableSingletons$RadioButtonKt$5.RadioButton$lambda$11$lambda$10();
            case 18:
                return ComposableSingletons$RatingKt$5.Rating$lambda$4$lambda$3();
            case 19:
                return ComposableSingletons$RatingKt$5.Rating$lambda$6$lambda$5();
            case 20:
                return ComposableSingletons$RatingKt$5.Rating$lambda$8$lambda$7();
            case 21:
                return ComposableSingletons$RatingKt$5.Rating$lambda$10$lambda$9();
            case 22:
                return ComposableSingletons$RatingKt$5.Rating$lambda$12$lambda$11();
            case 23:
                // Cases 23 to 26 reach rooming modal helpers, and 23, 25 and 26 name
                // DestinationSearchBottomBar in three different holder classes.
                return ComposableSingletons$RoomingModalKt$1.DestinationSearchBottomBar$lambda$16();
            case 24:
                return ComposableSingletons$RoomingModalKt$3.DynamicDestinationModalContentRounded$lambda$8();
            case 25:
                return ComposableSingletons$RoomingModalKt$5.DestinationSearchBottomBar$lambda$26();
            case 26:
                return ComposableSingletons$RoomingModalKt$7.DestinationSearchBottomBar$lambda$28();
            case 27:
                // Case 27 and the last two branches reach TextField helpers.
                return ComposableSingletons$TextFieldKt$2.lambda_2$lambda$1();
            case 28:
                return ComposableSingletons$TextFieldKt$5.InputText$lambda$33$lambda$32();
            default:
                return ComposableSingletons$TextFieldKt$5.InputText$lambda$35$lambda$34();
        }
    }
}
