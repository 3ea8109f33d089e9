/*
 * Packs many argument-free callbacks into one Function0 type. The constructor stores an integer
 * case number, and invoke maps it to one static no-argument function among the Button,
 * CheckboxWithLabel and IconButton helpers, returning that function's result unchanged. No other
 * state is captured, so two instances with the same classId behave the same. Cases 0 to 28 each
 * name a target, and every other value, including negatives, falls through to the default branch.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

public final class BookmarkAction implements kotlin.jvm.functions.Function0 {
    /**
     * Case number chosen by whoever constructs the instance. It is not range-checked, so a value
     * outside 0 to 28 silently picks the default target rather than failing.
     */
    public final int classId;

    public BookmarkAction(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch runs on every call, so the chosen target is invoked again each time and its
        // result is not cached.
        switch (this.classId) {
            case 0:
                // Cases 0 to 17 go to Button helpers held in four singleton holder classes.
                return ComposableSingletons$ButtonKt$6.Button$lambda$20$lambda$19$lambda$18();
            case 1:
                return ComposableSingletons$ButtonKt$6.Button$lambda$20$lambda$19$lambda$5();
            case 2:
                return ComposableSingletons$ButtonKt$6.Button$lambda$20$lambda$19$lambda$3();
            case 3:
                return ComposableSingletons$ButtonKt$8.Button$lambda$27$lambda$26$lambda$25();
            case 4:
                return ComposableSingletons$ButtonKt$8.Button$lambda$88$lambda$87$lambda$86();
            case 5:
                return ComposableSingletons$ButtonKt$8.Button$lambda$93$lambda$92$lambda$91();
            case 6:
                return ComposableSingletons$ButtonKt$8.Button$lambda$98$lambda$97$lambda$96();
            case 7:
                return ComposableSingletons$ButtonKt$8.Button$lambda$103$lambda$102$lambda$101();
            case 8:
                return ComposableSingletons$ButtonKt$10.Button$lambda$111$lambda$110$lambda$108();
            case 9:
                return ComposableSingletons$ButtonKt$10.Button$lambda$112$lambda$111();
            case 10:
                return ComposableSingletons$ButtonKt$10.Button$lambda$113$lambda$112();
            case 11:
                return ComposableSingletons$ButtonKt$10.Button$lambda$121$lambda$118();
            case 12:
                return ComposableSingletons$ButtonKt$10.Button$lambda$122$lambda$121();
            case 13:
                return ComposableSingletons$ButtonKt$12.Button$lambda$128$lambda$127();
            case 14:
                return ComposableSingletons$ButtonKt$12.Button$lambda$130$lambda$129();
            case 15:
                return ComposableSingletons$ButtonKt$12.Button$lambda$132$lambda$131();
            case 16:
                return ComposableSingletons$ButtonKt$12.Button$lambda$134$lambda$133();
            case 17:
                return ComposableSingletons$ButtonKt$12.Button$lambda$35$lambda$33();
            case 18:
                // Cases 18 to 22 reach CheckboxWithLabel helpers.
                return ComposableSingletons$CheckboxKt$1.CheckboxWithLabel$lambda$2$lambda$1$lambda$0();
            case 19:
                return ComposableSingletons$CheckboxKt$1.CheckboxWithLabel$lambda$5$lambda$4$lambda$3();
            case 20:
                return ComposableSingletons$CheckboxKt$1.CheckboxWithLabel$lambda$8$lambda$7$lambda$6();
            case 21:
                return ComposableSingletons$CheckboxKt$1.CheckboxWithLabel$lambda$11$lambda$10$lambda$9();
            case 22:
                return ComposableSingletons$CheckboxKt$1.CheckboxWithLabel$lambda$14$lambda$13();
            case 23:
                // Cases 23 to 28 reach IconButton helpers in descending suffix order, from 66 down
                // to 61.
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$66();
            case 24:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$65();
            case 25:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$64();
            case 26:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$63();
            case 27:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$62();
            case 28:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$61();
            // Reached for 29 and for any other unlisted value; for example, 100 and -1 both call
            // IconButton$lambda$67.
            default:
                return ComposableSingletons$IconButtonKt$1.IconButton$lambda$67();
        }
    }
}
