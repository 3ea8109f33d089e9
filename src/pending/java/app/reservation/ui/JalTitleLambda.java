/*
 * Member-card content for a captured Members value. The typed invoke may exit early; otherwise it
 * fetches a stored value from the composer and, when that value equals the n_2.a sentinel, creates
 * a MemberCardContentLambda(1) and stores it so later passes reuse it. It then calls
 * SeatMemberScreens.showMemberCard with the state, a fixed Carrier constant, a fixed title literal
 * and the stored content.
 */
package app.reservation.ui;

import app.reservation.data.Carrier;
import app.reservation.data.Members;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class JalTitleLambda implements Function2 {
    /**
     * Passed unchanged to showMemberCard on every draw.
     */
    public final Members $state;

    public JalTitleLambda(final Members members) {
        $state = members;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(final Composer composer, final int n) {
        // XOR with 2 is zero exactly when i & 11 equals 2, so this is the same test as the other
        // lambdas use; for example n = 6 passes and n = 7 does not.
        if (((n & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Carrier carrier = Carrier.JAL;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The fixed key goes to c0, the value lookup follows, and s(false) runs after it, in this
        // order on every path past the early exit.
        composerImpl.c0(-1752229993);
        // Reuse the remembered content lambda, creating it on first composition
        Object remembered = composerImpl.P();
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new MemberCardContentLambda(1);
            composerImpl.n0(remembered);
        }
        // Cast to Function5, so the stored value has to be the MemberCardContentLambda put there
        // on the first pass.
        Function5 content = (Function5) remembered;
        composerImpl.s(false);
        // The third argument is an empty string, and SecondaryPreviewLambdas.lambdaOne is passed
        // as well.
        SeatMemberScreens.showMemberCard(1, $state, "", carrier, "JALタッチ＆ゴーサービス", content, null, SecondaryPreviewLambdas.lambdaOne, composerImpl, 12807622, 64);
    }
}
