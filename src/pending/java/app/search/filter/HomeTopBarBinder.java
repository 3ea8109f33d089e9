package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.x1_2;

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
  public final x1_2 valueState;
  public final x1_2 badgeState;
  public final SearchNavigation navigator;

  public HomeTopBarBinder(SearchNavigation navigator, x1_2 valueState, x1_2 badgeState) {
    this.navigator = navigator;
    this.valueState = valueState;
    this.badgeState = badgeState;
  }

  @Override 
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 composer, int changed) {
    // 11 is the same mask as the 0xb used by the other content lambdas.
    if ((changed & 11) == 2 && ((t_2)composer).F()) {
        ((t_2)composer).V();
    } else {
        SearchNavigation function = navigator;
        final LoginState login = (LoginState)valueState.getValue();
        final BadgeType value = (BadgeType)badgeState.getValue();
        // points stays null for EmptyState, IdleRequest, and LoggedIn without userInfo.
        MemberPoints points = null;
        if (!(login instanceof EmptyState) && !(login instanceof IdleRequest)) {
            // Any other LoginState subtype throws NoWhenBranchMatchedException, so a new subtype
            // needs its own branch here.
            if (!(login instanceof LoggedIn)) {
                throw new NoWhenBranchMatchedException();
            }
            UserInfo info = ((LoggedIn)login).userInfo;
            if (info != null) {
                points = info.memberPoints;
            }
        }
        // Flags combine BadgeType.$stable, 3072 and MemberPoints.stable shifted left by 3;
        // navigator reaches the top bar through a MethodReferenceAdapter built with argument 1.
        HomeContentKt.HomeTopBar(value, points, new MethodReferenceAdapter(function, 1), androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f), composer, BadgeType.$stable | 3072 | MemberPoints.stable << 3, 0);
    }
  }
}
