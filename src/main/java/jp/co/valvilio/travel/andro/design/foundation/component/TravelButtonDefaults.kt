/*
 * Gathers the shared sizing, padding, text style, shape, color and loading-indicator defaults for
 * the app's buttons, resolving most values from TravelTheme, so the @Composable members must be
 * read during composition. ButtonSize and ButtonType values select among fixed dp tables and theme
 * tokens through exhaustive when expressions. The icon-slot helpers return nullable composable
 * lambdas, and the three loading-icon composables feed TravelLoading with colors switched on
 * isLoading. Each pressed-state color builder reuses a base builder and overrides only one or two
 * colors.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object TravelButtonDefaults {

  internal val ButtonMinWidth = 104.dp
  internal val ButtonMediumHeight = 44.dp
  internal val ButtonLargeHeight = 48.dp

  /**
   * Zero dp; the padding tables below use it for every edge that has no inset.
   */
  internal val ButtonGhostWidth = 0.dp
  /**
   * Sixteen dp; the Default, Large and Fab padding tables also reuse it as their horizontal inset.
   */
  internal val ButtonGhostHeight = 16.dp

  internal val ButtonContentMiddleSpacing = 4.dp
  internal val ButtonContentLargeSpacing = 8.dp

  /**
   * Only Large buttons use this to push the loading indicator 4 dp away from the label; other
   * sizes get 0 dp.
   */
  private val LoadingIconPadding = ButtonContentMiddleSpacing
  private val LoadingIconStroke = 1.5f


  /**
   * Returns null when there is no icon, so the caller can leave the slot out. Otherwise it returns
   * a lambda that draws the icon with ButtonContentLayoutIcon at the given size and type.
   */
  @Composable
  fun loadingIconLayout(
    iconResource: IconResource?,
    size: ButtonSize = ButtonSize.Default,
    type: ButtonType = ButtonType.Filled
  ): (@Composable () -> Unit)? {
    return if (iconResource != null) {
      {
        ButtonContentLayoutIcon(
          icon = iconResource,
          size = size,
          type = type
        )
      }
    } else {
      null
    }
  }

  /**
   * ローディング中はloadingComposableを、それ以外はtrailingIconを表示するレイアウトを返す
   */
  @Composable
  fun trailingIconLayout(
    isLoading: Boolean,
    loadingComposable: (@Composable () -> Unit)?,
    trailingIcon: IconResource?,
    size: ButtonSize = ButtonSize.Default,
    type: ButtonType = ButtonType.Filled
  ): (@Composable () -> Unit)? {
    // Loading takes priority over the trailing icon. When isLoading is true and loadingComposable
    // is null, the result is a non-null lambda that draws nothing, so the slot still exists but
    // stays empty.
    return if (isLoading) {
      {
        loadingComposable?.invoke()
      }
    } else if (trailingIcon != null) {
      {
        ButtonContentLayoutIcon(
          icon = trailingIcon,
          size = size,
          type = type
        )
      }
    } else {
      null
    }
  }

  /**
   * When isLoading is false, the disabled color pair is drawn instead of the loading pair. No
   * iconSize is passed here, unlike the ghost variant.
   */
  @Composable
  fun FilledButtonLoadingIcon(
    isLoading: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    loadingIconColor: Color = TravelTheme.colors.onPrimary,
    loadingIconTrackColor: Color = Color.Transparent,
    disabledLoadingIconColor: Color = TravelTheme.colors.onDisabled,
    disabledLoadingIconTrackColor: Color = TravelTheme.colors.canvasHigh,
  ) {
    TravelLoading(
      padding = PaddingValues(
        start = if (size == ButtonSize.Large) LoadingIconPadding else 0.dp
      ),
      color = if (isLoading) loadingIconColor else disabledLoadingIconColor,
      trackColor = if (isLoading) loadingIconTrackColor else disabledLoadingIconTrackColor,
    )
  }

  /**
   * For example, Large maps to 16 dp horizontal and 12 dp vertical insets.
   */
  fun buttonContentPadding(size: ButtonSize): PaddingValues = when (size) {
    ButtonSize.Default -> ButtonMediumPadding
    ButtonSize.Large -> ButtonLargePadding
    ButtonSize.Small -> ButtonSmallPadding
    ButtonSize.Fab -> ButtonFabPadding
  }

  /**
   * Sized through iconSize with the Ghost type, so Default size gives iconSize.small3. Both track
   * colors are transparent, so only the indicator arc shows.
   */
  @Composable
  fun GhostButtonLoadingIcon(
    isLoading: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    loadingIconColor: Color = TravelTheme.colors.primary,
    loadingIconTrackColor: Color = Color.Transparent,
    disabledLoadingIconColor: Color = TravelTheme.colors.onDisabled,
    disabledLoadingIconTrackColor: Color = Color.Transparent,
  ) {
    TravelLoading(
      padding = PaddingValues(
        start = if (size == ButtonSize.Large) LoadingIconPadding else 0.dp
      ),
      color = if (isLoading) loadingIconColor else disabledLoadingIconColor,
      trackColor = if (isLoading) loadingIconTrackColor else disabledLoadingIconTrackColor,
      iconSize = iconSize(
        size = size,
        type = ButtonType.Ghost
      ),
    )
  }

  /**
   * Same as the filled variant except that the default indicator color is primary rather than
   * onPrimary.
   */
  @Composable
  fun OutlinedButtonLoadingIcon(
    isLoading: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    loadingIconColor: Color = TravelTheme.colors.primary,
    loadingIconTrackColor: Color = Color.Transparent,
    disabledLoadingIconColor: Color = TravelTheme.colors.onDisabled,
    disabledLoadingIconTrackColor: Color = TravelTheme.colors.canvasHigh,
  ) {
    TravelLoading(
      padding = PaddingValues(
        start = if (size == ButtonSize.Large) LoadingIconPadding else 0.dp
      ),
      color = if (isLoading) loadingIconColor else disabledLoadingIconColor,
      trackColor = if (isLoading) loadingIconTrackColor else disabledLoadingIconTrackColor,
    )
  }

  /**
   * Default size uses 16 dp horizontal and 8 dp vertical insets. These tables read spacing values
   * declared above, and object properties initialize in declaration order, so they must stay below
   * them.
   */
  private val ButtonMediumPadding = PaddingValues(
    start = ButtonGhostHeight,
    top = ButtonContentLargeSpacing,
    end = ButtonGhostHeight,
    bottom = ButtonContentLargeSpacing
  )

  private val ButtonLargePadding = PaddingValues(
    start = ButtonGhostHeight,
    top = 12.dp,
    end = ButtonGhostHeight,
    bottom = 12.dp
  )

  /**
   * Small size has no horizontal inset and 12 dp vertically.
   */
  private val ButtonSmallPadding = PaddingValues(
    start = ButtonGhostWidth,
    top = 12.dp,
    end = ButtonGhostWidth,
    bottom = 12.dp
  )

  /**
   * Fab size has 16 dp horizontal insets and none vertically.
   */
  private val ButtonFabPadding = PaddingValues(
    start = ButtonGhostHeight,
    top = ButtonGhostWidth,
    end = ButtonGhostHeight,
    bottom = ButtonGhostWidth
  )

  /**
   * Ghost buttons get zero padding on all four edges.
   */
  val ghostButtonContentPadding = PaddingValues(
    start = ButtonGhostWidth,
    top = ButtonGhostWidth,
    end = ButtonGhostWidth,
    bottom = ButtonGhostWidth
  )

  /**
   * Ghost at Default size is checked first. Every other combination is decided by size alone, so
   * Large gives bodyMedium bold whatever the type.
   */
  @Composable
  fun buttonContentTextStyle(
    size: ButtonSize = ButtonSize.Default,
    type: ButtonType = ButtonType.Filled
  ) = if (type == ButtonType.Ghost && size == ButtonSize.Default) {
    TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
  } else {
    when (size) {
      ButtonSize.Default -> TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
      ButtonSize.Large -> TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
      ButtonSize.Small -> TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
      ButtonSize.Fab -> TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
    }

  }

  /**
   * Every size uses the medium radius except Fab, which is fully rounded.
   */
  @Composable
  fun buttonShape(size: ButtonSize): Shape =
    when (size) {
      ButtonSize.Default -> TravelTheme.radius.medium
      ButtonSize.Large -> TravelTheme.radius.medium
      ButtonSize.Small -> TravelTheme.radius.medium
      ButtonSize.Fab -> TravelTheme.radius.full
    }

  @Composable
  fun filledButtonColors(
    containerColor: Color = TravelTheme.colors.primary,
    contentColor: Color = TravelTheme.colors.onPrimary,
    disabledContainerColor: Color = TravelTheme.colors.disabled,
    disabledContentColor: Color = TravelTheme.colors.onDisabled
  ): ButtonColors {
    // Built on textButtonColors with all four colors passed explicitly, so the builder's own
    // defaults do not affect the result.
    return ButtonDefaults.textButtonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = disabledContainerColor,
      disabledContentColor = disabledContentColor
    )
  }

  /**
   * Only the container changes, to primaryVariantHigh; content and disabled colors keep the
   * filledButtonColors defaults.
   */
  @Composable
  fun filledPressedButtonColors(
    containerColor: Color = TravelTheme.colors.primaryVariantHigh
  ): ButtonColors {
    return filledButtonColors(
      containerColor = containerColor
    )
  }

  @Composable
  fun ghostButtonColors(
    containerColor: Color = Color.Transparent,
    contentColor: Color = TravelTheme.colors.primary,
    disabledContainerColor: Color = Color.Transparent,
    disabledContentColor: Color = TravelTheme.colors.onDisabled
  ): ButtonColors {
    return ButtonDefaults.textButtonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = disabledContainerColor,
      disabledContentColor = disabledContentColor
    )
  }

  /**
   * Only the content color changes; the container stays transparent.
   */
  @Composable
  fun ghostPressedButtonColors(
    contentColor: Color = TravelTheme.colors.primaryVariantHigh
  ): ButtonColors {
    return ghostButtonColors(
      contentColor = contentColor
    )
  }


  @Composable
  fun outlinedButtonColors(
    containerColor: Color = Color.Transparent,
    contentColor: Color = TravelTheme.colors.primary,
    disabledContainerColor: Color = Color.Transparent,
    disabledContentColor: Color = TravelTheme.colors.onDisabled
  ): ButtonColors {
    return ButtonDefaults.outlinedButtonColors(
      containerColor = containerColor,
      contentColor = contentColor,
      disabledContainerColor = disabledContainerColor,
      disabledContentColor = disabledContentColor
    )
  }

  /**
   * Builds from ghostButtonColors rather than outlinedButtonColors, filling the container with
   * primaryContainer while pressed.
   */
  @Composable
  fun outlinedPressedButtonColors(
    contentColor: Color = TravelTheme.colors.primaryVariantHigh,
    containerColor: Color = TravelTheme.colors.primaryContainer
  ): ButtonColors {
    return ghostButtonColors(
      containerColor = containerColor,
      contentColor = contentColor
    )
  }

  /**
   * The border color follows the supplied colors, so passing pressed colors recolors the border
   * too. With the defaults, an enabled button gets a 1 dp primary border and a disabled one gets
   * onDisabled.
   */
  @Composable
  fun outlinedButtonBorder(
    enabled: Boolean,
    width: Dp = 1.dp,
    colors: ButtonColors = outlinedButtonColors()
  ): BorderStroke =
    BorderStroke(
      width = width,
      color = if (enabled) {
        colors.contentColor
      } else {
        colors.disabledContentColor
      }
    )

  /**
   * Filled and Outlined share one table. Small maps to small1 for every type, and Ghost uses
   * small3 for all other sizes.
   */
  @Composable
  fun iconSize(
    size: ButtonSize = ButtonSize.Default,
    type: ButtonType = ButtonType.Filled
  ) = when (type) {
    ButtonType.Filled,
    ButtonType.Outlined -> when (size) {
      ButtonSize.Default -> TravelTheme.iconSize.medium2
      ButtonSize.Large -> TravelTheme.iconSize.medium2
      ButtonSize.Small -> TravelTheme.iconSize.small1
      ButtonSize.Fab -> TravelTheme.iconSize.large1
    }

    ButtonType.Ghost -> when (size) {
      ButtonSize.Default -> TravelTheme.iconSize.small3
      ButtonSize.Large -> TravelTheme.iconSize.small3
      ButtonSize.Small -> TravelTheme.iconSize.small1
      ButtonSize.Fab -> TravelTheme.iconSize.small3
    }
  }

  /**
   * A composable getter, so the ripple is read again from the current theme on every access.
   */
  val buttonRipple
    @Composable
    get() = TravelTheme.ripple.primary
}
