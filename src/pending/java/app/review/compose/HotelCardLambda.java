/*
 * Captures the arguments of a hotel card and, when called with a composer, renders one of two
 * views chosen by lambdaKind. Kind 0 hands everything to ReviewComposables.providerInfoWith and
 * returns its result; any other kind calls ItineraryCardContent.HotelCardContent and returns Unit.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import app.reservation.ui.ItineraryCardContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import m0.s_2;

public final class HotelCardLambda implements Function2 {
    public final String cardTitle;
    public final String cardSubtitle;
    public final String cardImageUrl;
    public final String cardLink;
    public final s_2 cardModifier;
    public final int cardFlagsA;
    public final int cardFlagsB;
    /**
     * Selects the branch in invoke: 0 picks providerInfoWith, and every other value, including
     * negatives, falls to the default HotelCardContent branch.
     */
    public final int lambdaKind;

    public HotelCardLambda(String cardTitle, String cardSubtitle, String cardImageUrl, String cardLink, s_2 cardModifier, int cardFlagsA, int cardFlagsB, int lambdaKind) {
        this.lambdaKind = lambdaKind;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardImageUrl = cardImageUrl;
        this.cardLink = cardLink;
        this.cardModifier = cardModifier;
        this.cardFlagsA = cardFlagsA;
        this.cardFlagsB = cardFlagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.lambdaKind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Both flag ints go through unchanged on this path, while the default branch
                // alters cardFlagsA first.
                return ReviewComposables.providerInfoWith(this.cardTitle, this.cardSubtitle, this.cardImageUrl, this.cardLink, this.cardModifier, composer, this.cardFlagsA, this.cardFlagsB);
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Sets the lowest bit of cardFlagsA before passing it through b_2.h; for example,
                // flags 4 become 5 and flags 5 stay 5.
                int changed = b_2.h(this.cardFlagsA | 1);
                ItineraryCardContent.HotelCardContent(this.cardTitle, this.cardSubtitle, this.cardImageUrl, this.cardLink, this.cardModifier, composer, changed, this.cardFlagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
