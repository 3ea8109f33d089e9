package app.map.compose2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.map.MarkerKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKtKt;

import kotlin.Unit;

public abstract class HotelClusterKt {
  /**
   * Draws a cluster pin whose label is count as decimal text. The replay block stores the caller's
   * changed, not the computed flags.
   */
  public static final void HotelCluster(final int count, final boolean selected, Composer composer, final int changed) {
    int  flags;
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(2042673230);
    // Record for each parameter whether it changed since the last composition.
    if ((changed & 14) == 0) {
      flags = changed | (composerImpl.changed(count) ? 4 : 2);
    } else {
      flags = changed;
    }
    if ((changed & 112) == 0) {
      // Selected's bits are 32 if changed(selected) is true, else 16. This is skipped when the caller
      // already set any bit of 112.
      flags |= composerImpl.changed(selected) ? 32 : 16;
    }
    // Example: changed 0 with both changed() false gives flags 2|16 = 18, and 18 & 91 = 18. Only
    // then can skipToGroupEnd() replace drawing.
    if ((flags & 91) == 18 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      // Shifting by 3 moves selected's bits one slot along: 32 << 3 = 256, inside mask 896,
      // matching selected as the third argument.
      MarkerKt.TravelMapClusterPin(String.valueOf(count), null, selected, composer, (flags << 3) & 896, 2);
    }
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    // endRestartGroup() can return null. In that case no replay block is stored.
    if (scope != null) {
      scope.updateScope(new ClusterRecomposeBlock(count, selected, changed));
    }
  }

  private static final void PreviewFavoriteHotelCluster(Composer composer, int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(1878367619);
    // getSkipping() is consulted only when changed is exactly 0.
    if (changed == 0 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      ThemeKtKt.TravelTheme(false, ClusterPreviews.clusterTrueSurface, composer, 48, 1);
    }

    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope((c, i) -> previewFavoriteEntry(c, changed));
    }
  }

  private static final void PreviewNormalHotelCluster(Composer composer, int changed) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startRestartGroup(-66077608);
    if (changed == 0 && composerImpl.getSkipping()) {
      composerImpl.skipToGroupEnd();
    } else {
      ThemeKtKt.TravelTheme(false, ClusterPreviews.clusterFalseSurface, composer, 48, 1);
    }

    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope((c, i) -> previewNormalEntry(c, changed));
    }
  }

  /**
   * Sets the lowest bit of changed and passes it through updateChangedFlags before drawing.
   */
  public static Unit previewFavoriteEntry(Composer composer, int changed) {
    PreviewFavoriteHotelCluster(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  public static Unit previewNormalEntry(Composer composer, int changed) {
    PreviewNormalHotelCluster(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }
}
