/*
 * Holds a fixed set of arguments for ReviewComposables.invoke and replays them whenever the object
 * is called as a two-argument Kotlin function. The constructor captures every value once. invoke
 * takes a Composer and a change value, checks the change value, then forwards the captured values
 * with the composer to ReviewComposables.invoke and returns that result unchanged.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import app.review.models.AgeGroup;
import app.review.models.AmenityOption;
import app.review.models.Gender2;
import review.responses.ReviewProfileMedia;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import m0.s_2;

public final class CapturedContentLambda implements Function2 {
    /**
     * All fields are final and public, so each call of invoke passes exactly the values captured
     * at construction, and rendering with different arguments needs a new instance.
     */
    public final ReviewProfileMedia contentState;
    public final AmenityOption contentModel;
    public final String contentTitle;
    public final AgeGroup contentSubtitle;
    public final Gender2 contentAction;
    public final boolean contentExpanded;
    public final boolean contentEnabled;
    public final long contentId;
    public final Function0 contentOnClick;
    public final Function0 contentOnLongClick;
    public final s_2 contentModifier;
    public final int contentFlagsA;
    public final int contentFlagsB;
    public final int contentFlagsC;

    public CapturedContentLambda(ReviewProfileMedia contentState, AmenityOption contentModel, String contentTitle, AgeGroup contentSubtitle, Gender2 contentAction, boolean contentExpanded, boolean contentEnabled, long contentId, Function0 contentOnClick, Function0 contentOnLongClick, s_2 contentModifier, int contentFlagsA, int contentFlagsB, int contentFlagsC) {
        this.contentState = contentState;
        this.contentModel = contentModel;
        this.contentTitle = contentTitle;
        this.contentSubtitle = contentSubtitle;
        this.contentAction = contentAction;
        this.contentExpanded = contentExpanded;
        this.contentEnabled = contentEnabled;
        this.contentId = contentId;
        this.contentOnClick = contentOnClick;
        this.contentOnLongClick = contentOnLongClick;
        this.contentModifier = contentModifier;
        this.contentFlagsA = contentFlagsA;
        this.contentFlagsB = contentFlagsB;
        this.contentFlagsC = contentFlagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // composerObj must be a Composer or the cast throws ClassCastException; when forwarding,
        // the composer is placed between contentModifier and the three flag ints.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The change value is only cast to Integer and null-checked through getClass, so a null or
        // non-Integer value throws; its number is never forwarded, and the stored flags are passed
        // instead.
        return ReviewComposables.invoke(this.contentState, this.contentModel, this.contentTitle, this.contentSubtitle, this.contentAction, this.contentExpanded, this.contentEnabled, this.contentId, this.contentOnClick, this.contentOnLongClick, this.contentModifier, composer, this.contentFlagsA, this.contentFlagsB, this.contentFlagsC);
    }
}
