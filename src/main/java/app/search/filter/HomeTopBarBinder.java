/*
 * Composable content that draws the home top bar from two observed states: the login state and the
 * badge type. Member points are passed only when the login state is LoggedIn and its user info is
 * non-null. EmptyState and IdleRequest both give null points. Any other LoginState subtype throws
 * NoWhenBranchMatchedException, so adding a subtype needs a branch here. The bar fills the full
 * width and gets a navigation callback built on the held navigator.
 */
package app.search.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.di.MethodReferenceAdapter;
import app.profile.models.EmptyState;
import app.profile.models.IdleRequest;
import app.profile.models.LoggedIn;
import app.profile.models.LoginState;
import app.profile.models.MemberPoints;
import app.profile.models.UserInfo;
import app.rpc.args.SearchNavigation;

import jp.co.valvilio.travel.andro.design.foundation.component.BadgeType;
import jp.co.valvilio.travel.andro.home.ui.HomeContentKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTopBarBinder implements Function2 {
  public final State loginState;
  public final State badgeState;
  public final SearchNavigation navigator;

  public HomeTopBarBinder(SearchNavigation navigator, State loginState, State badgeState) {
    this.navigator = navigator;
    this.loginState = loginState;
    this.badgeState = badgeState;
  }

  @Override 
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // Masked flags equal to 2 plus a skipping composer mean the last output is reused instead of
    // re-reading the states.
    if ((changed & 11) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        // Both state values are read during composition, so a change to either one reruns this
        // content.
        final LoginState login = (LoginState)loginState.getValue();
        final BadgeType badgeType = (BadgeType)badgeState.getValue();
        MemberPoints points = null;
        // Example: IdleRequest leaves points null, and LoggedIn with user info carrying points
        // passes those points on.
        if (!(login instanceof EmptyState) && !(login instanceof IdleRequest)) {
            if (!(login instanceof LoggedIn)) {
                throw new NoWhenBranchMatchedException();
            }
            UserInfo info = ((LoggedIn)login).getUserInfo();
            if (info != null) {
                points = info.getMemberPoints();
            }
        }
        // A new MethodReferenceAdapter is built on each run. The flag argument combines the
        // stability bits of BadgeType and MemberPoints with a constant.
        HomeContentKt.HomeTopBar(badgeType, points, new MethodReferenceAdapter(navigator, 1), androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), composer, BadgeType.$stable | 3072 | MemberPoints.$stable << 3, 0);
    }
  }
}
