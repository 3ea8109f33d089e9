package app.search.filter;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.x1_2;

import app.abtest.AiChatBotAbTest;
import app.home.data.ConciergeText;
import app.rpc.args.SearchNavigation;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.RakutenAiFabKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AiFabContent implements Function2 {

  public final SearchViewModel state;
  public final x1_2 tipsState;
  public final SearchNavigation navigator;

  public AiFabContent(SearchViewModel state, x1_2 tipsState, SearchNavigation navigator) {
    this.state = state;
    this.tipsState = tipsState;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((o_2)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(o_2 composer, int changed) {
    if ((changed & 0xb) == 2 && ((t_2)composer).F()) {
        ((t_2)composer).V();
    } else {
        // A missing aiChatBotAbTest leaves enabled null instead of throwing.
        Boolean enabled = null;
        final AiChatBotAbTest aiChatBotAbTest = this.state.aiChatBotAbTest;
        if (aiChatBotAbTest != null) {
            enabled = Boolean.valueOf(aiChatBotAbTest.enabled);
        }
        if (KotlinExtensionKt.orFalse(enabled)) {
            final List tips = (List)tipsState.getValue();
            // A null tips list renders nothing; an empty list still shows the FAB with one
            // fallback option.
            if (tips != null) {
                t_2 composerImpl = (t_2)composer;
                composerImpl.c0(871103805);
                qe.c_2 option = null;
                if (tips.isEmpty()) {
                    // The fallback option pairs a string resource with an empty prompt.
                    Pair pair = TuplesKt.to(R0.g_2.stringResource(2131886779, composerImpl, 0), "");
                    option = g2_2.O(new Pair[] { pair });
                } else {
                    // Each ConciergeText becomes a (text, prompt) pair in list order; two tips
                    // give two options.
                    final List listOf = new ArrayList(CollectionsKt.k(tips));
                    for (Object obj : tips) {
                        final ConciergeText conciergeText = (ConciergeText)obj;
                        final String aStr = conciergeText.text;
                        final String aStr2 = conciergeText.prompt;
                        listOf.add(TuplesKt.to((Object)aStr, (Object)aStr2));
                    }
                    option = g2_2.c0(listOf);
                }
                composerImpl.s(false);
                // Both handlers wrap the same navigator: NavigationHandler with argument 1 and
                // ExternalLinkAction with argument 0.
                RakutenAiFabKt.RakutenAiFab__UtchM0(option, null, false, 0L, null, 0.0f, 0.0f, new NavigationHandler(navigator, 1), new ExternalLinkAction(navigator, 0), null, composerImpl, 0, 638);
            }
        }
    }
  }
}
