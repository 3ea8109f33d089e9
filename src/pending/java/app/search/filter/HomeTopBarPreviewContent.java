/*
 * Singleton content that draws the home top bar with fixed sample data. The values are a badge
 * count of 3 and MemberPoints(10000, 111, Gold). Its click handler is read from the composer and
 * is replaced by a new IndexedProvider(21) only when the read value is the n_2.a sentinel.
 * homeTopBarLambda in ComposableLambdas wraps this instance.
 */
package app.search.filter;

import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.profile.models.MemberPoints;
import app.review.compose.IndexedProvider;

import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType;
import jp.co.valvilio.travel.andro.home.ui.HomeContentKt;
import jp.co.valvilio.travel.andro.profile.common.models.MemberRank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeTopBarPreviewContent implements Function2 {

  public static final HomeTopBarPreviewContent instance = new HomeTopBarPreviewContent();

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 content, int changed) {
    // When the masked flags equal 2 and F() is true, V() is called instead of the body.
    if ((changed & 0xb) == 2 && ((t_2)content).F()) {
        ((t_2)content).V();
    } else {
        // The sample objects are rebuilt on every run of the body.
        BadgeType.Count badgeType = new BadgeType.Count(3);
        MemberPoints points = new MemberPoints(10000, 111, MemberRank.Gold.INSTANCE);
        t_2 composerImpl = (t_2)content;
        composerImpl.c0(1248902739);
        Object it = composerImpl.P();
        if (it == n_2.a) {
            it = new IndexedProvider(21);
            composerImpl.n0(it);
        }
        composerImpl.s(false);
        // Passes a null modifier, unlike the live top bar, which fills the full width.
        HomeContentKt.HomeTopBar(badgeType, points, (Function0)it, null, composerImpl, BadgeType.Count.$stable | 384 | MemberPoints.stable << 3, 8);
    }
  }
}
