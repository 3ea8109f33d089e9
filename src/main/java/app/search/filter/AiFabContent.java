/*
 * Composable content that shows the AI floating button only when the view model returns a non-null
 * chat bot variant and the tips state holds a non-null list. Each tip becomes a (text, prompt)
 * pair. An empty list instead yields one pair: a string-resource label with an empty prompt. Both
 * click handlers passed to the button wrap the same navigator.
 */
package app.search.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.remoteconfig.AiChatBotVariant;
import app.home.data.ConciergeText;
import app.rpc.args.SearchNavigation;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.common.extension.BooleanExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.rakutenai.RakutenAiFabKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AiFabContent implements Function2 {

  public final SearchViewModel viewModel;
  /**
   * Its value is read during each run, so Compose runs this content again when the tips list
   * changes.
   */
  public final State tipsState;
  public final SearchNavigation navigator;

  public AiFabContent(SearchViewModel viewModel, State tipsState, SearchNavigation navigator) {
    this.viewModel = viewModel;
    this.tipsState = tipsState;
    this.navigator = navigator;
  }

  /**
   * Generic Function2 entry point: it casts the composer, unboxes the change flags, runs the typed
   * body and returns Unit as Kotlin lambdas require.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    invoke((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // When the flags masked with 0xb equal 2 and the composer allows skipping, the previous output
    // is kept and the body does not run.
    if ((changed & 0xb) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
    } else {
        Boolean enabled = null;
        final AiChatBotVariant aiChatBotAbTest = this.viewModel.getAiChatBotVariant();
        if (aiChatBotAbTest != null) {
            enabled = Boolean.TRUE; // a variant is set only while the chat bot is enabled
        }
        // orFalse turns the null left by a missing variant into false, so without a variant
        // nothing is drawn.
        if (BooleanExtensionKt.orFalse(enabled)) {
            final List tips = (List)tipsState.getValue();
            // A null tips value draws no button and opens no group.
            if (tips != null) {
                // The list is built inside a replaceable group with a fixed key, closed after both
                // branches, so the group structure is the same whichever branch runs.
                composer.startReplaceGroup(871103805);
                ImmutableList option = null;
                if (tips.isEmpty()) {
                    // Example: tips [] gives [(label, "")], so the button always has at least one
                    // option.
                    Pair pair = TuplesKt.to(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131886779, composer, 0), "");
                    option = ExtensionsKt.persistentListOf(new Pair[] { pair });
                } else {
                    // Presized to the tip count. Pairs keep tip order, e.g. two tips give two
                    // pairs, each holding (getText, getPrompt).
                    final List listOf = new ArrayList(tips.size());
                    for (Object obj : tips) {
                        final ConciergeText conciergeText = (ConciergeText)obj;
                        listOf.add(TuplesKt.to(conciergeText.getText(), conciergeText.getPrompt()));
                    }
                    option = ExtensionsKt.toImmutableList(listOf);
                }
                composer.endReplaceGroup();
                // The options list is the only data argument; the two handler objects are built
                // fresh on each run from the held navigator.
                RakutenAiFabKt.RakutenAiFab__UtchM0(option, null, false, 0L, null, 0.0f, 0.0f, (kotlin.jvm.functions.Function1) new NavigationHandler(navigator, 1), new ExternalLinkAction(navigator, 0), null, composer, 0, 638);
            }
        }
    }
  }
}
