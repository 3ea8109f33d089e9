/*
 * Maps each themed background color to the foreground color meant to sit on it, and exposes the
 * raw palette used to build themes. The TravelColors extension compares a background against the
 * palette fields in a fixed order and yields Color.Unspecified when nothing matches. The
 * composable wrapper reads the current theme's colors and turns that miss into the ambient
 * LocalContentColor. LocalColors holds the palette for a composition and defaults to an
 * all-unspecified set. Private opaque ARGB constants reach callers through read-only top-level
 * getters.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * [androidx.compose.ui.graphics.Color] が配置されています.
 */
fun TravelColors.contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
    // Branches compare by Color value and the first hit wins, so if two fields hold the same value
    // the earlier branch decides: were secondary equal to canvas, the result would be onSecondary,
    // not onCanvasPrimary. A color with changed alpha, such as primary.copy(alpha = 0.5f), matches
    // no branch and falls to Unspecified.
    primary -> onPrimary
    primaryVariant -> onPrimary
    primaryVariantHigh -> onPrimary
    secondary -> onSecondary
    secondaryVariant -> onSecondary
    secondaryVariantHigh -> onSecondary
    accentPrimary -> onAccentPrimary
    // The accent container pairs with onAccentContainer, while the primary and secondary
    // containers below pair with the canvas foregrounds rather than onPrimary or onSecondary.
    accentPrimaryContainer -> onAccentContainer
    accentSecondary -> onAccentSecondary
    accentSecondaryVariant -> onAccentSecondary
    canvas -> onCanvasPrimary
    canvasHigh -> onCanvasPrimary
    canvasLow -> onCanvasPrimary
    canvasVariant -> onCanvasVariant
    canvasFloat -> onCanvasFloat
    primaryContainer -> onCanvasPrimary
    primaryContainerVariant -> onCanvasPrimary
    secondaryContainer -> onCanvasSecondary
    secondaryContainerVariant -> onCanvasSecondary
    disabled -> onDisabled
    tertiary -> onTertiary
    else -> Color.Unspecified
}

/**
 * Resolves against whatever palette TravelTheme.colors returns during this composition, so the
 * same background can give a different foreground under another provided palette.
 */
@Composable
fun contentColorFor(backgroundColor: Color): Color {
    val color = TravelTheme.colors.contentColorFor(backgroundColor)
    // The fallback also applies when a branch matches but its foreground is itself unspecified.
    // With the all-unspecified palette, a Color.Unspecified background matches primary and returns
    // onPrimary, which is unspecified, and any other background matches nothing; both cases end in
    // LocalContentColor.current.
    return if (color == Color.Unspecified) LocalContentColor.current else color
}

// Default used when no TravelColors has been provided: every color is unspecified.
val LocalColors = staticCompositionLocalOf<TravelColors> {
    val unspecified = Color.Unspecified
    // The arguments are positional, sixty-seven in all, so this list must stay in step with the
    // TravelColors constructor. Because this is a static local, replacing the provided palette
    // recomposes the whole subtree under its provider.
    TravelColors(
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified, unspecified, unspecified, unspecified,
        unspecified, unspecified
    )
}

/*
 Primitive Colors
 */

private val RTGreen0 = Color(0xFFE8F4E8)
/**
 * Each literal is 0xAARRGGBB with an FF alpha byte, so all primitives are fully opaque. They stay
 * private and reach callers only through the getters below.
 */
private val RTGreen50 = Color(0xFFEFF7EF)
private val RTGreen100 = Color(0xFFD4F4D4)
private val RTGreen200 = Color(0xFFB4E7B4)
private val RTGreen300 = Color(0xFF7BD67B)
private val RTGreen400 = Color(0xFF4EBA4E)
private val RTGreen900 = Color(0xFF485248)
private val RTGreen950 = Color(0xFF364D36)
private val RTGreen1000 = Color(0xFF2A362A)
private val Green600 = Color(0xFF00B900)
private val Green700 = Color(0xFF228622)
private val Green900 = Color(0xFF005300)
private val Green1000 = Color(0xFF003900)
private val RTBlue0 = Color(0xFFEEF3FF)
private val RTBlue100 = Color(0xFFDCE5FF)
private val RTBlue200 = Color(0xFFDEE7FF)
private val RTBlue300 = Color(0xFFB8C9F8)
private val RTBlue400 = Color(0xFF8CABFF)
private val RTBlue900 = Color(0xFF36405B)
private val RTBlue1000 = Color(0xFF222D4B)
private val Blue800 = Color(0xFF053ACE)
private val Blue900 = Color(0xFF002896)
private val Blue1000 = Color(0xFF001D6D)
private val Gray100 = Color(0xFFF5F5F5)
private val Gray200 = Color(0xFFEBEBEB)
private val Gray300 = Color(0xFFD1D1D1)
private val Gray400 = Color(0xFFB6B6B6)
private val Gray500 = Color(0xFF9C9C9C)
private val Gray600 = Color(0xFF828282)
private val Gray650 = Color(0xFF767676)
private val Gray700 = Color(0xFF686868)
private val Gray800 = Color(0xFF4D4D4D)
private val Gray900 = Color(0xFF333333)
private val Gray950 = Color(0xFF272727)
private val Gray1000 = Color(0xFF141414)
private val RTRed100 = Color(0xFFFFEEEE)
private val RTPink = Color(0xFFFFE6F4)
private val WhiteLinen = Color(0xFFFAF5EF)
private val RTRed400 = Color(0xFFE47979)
private val Red400 = Color(0xFFF76B6B)
private val RTRed600 = Color(0xFFD13838)
private val Red800 = Color(0xFFBF0000)
private val RoofTerracotta = Color(0xFFB51F20)
private val Red900 = Color(0xFF8C0000)
private val Red1000 = Color(0xFF590000)
private val BrightRose = Color(0xFFFF008C)
private val RedPurple = Color(0xFF660038)
private val RTOrange100 = Color(0xFFFFF3E0)
private val RTOrange200 = Color(0xFFFCDBA7)
private val Orange400 = Color(0xFFFFB238)
private val Orange500 = Color(0xFFF59600)
private val Orange800 = Color(0xFF995E00)
private val Orange900 = Color(0xFF7B4B00)
private val Orange1000 = Color(0xFF5C3800)
private val RTYellow100 = Color(0xFFFFF7D9)
private val RTYellow800 = Color(0xFF8A6E00)
private val Yellow300Alt = Color(0xFFFFE473)
private val Yellow300 = Color(0xFFFFE066)
private val Yellow500 = Color(0xFFFFCC00)
private val Yellow1000 = Color(0xFF4D3D00)
private val Neon = Color(0xFFFEFF80)
private val LightNeon = Color(0xFFE7E775)
private val RTPurple100 = Color(0xFFEBE0FF)
private val RTPurple800 = Color(0xFF644C94)
private val RTCursorBrush = Color(0xFF007AFF)

//CommonColors
val blue1000: Color
    get() = Blue1000
/**
 * Each getter has no backing field and returns the private primitive on every read, so callers can
 * read the color but cannot reassign it. The names lower only the first letter, which gives forms
 * such as rTBlue0.
 */
val blue800: Color
    get() = Blue800
val blue900: Color
    get() = Blue900
val brightRose: Color
    get() = BrightRose
val gray100: Color
    get() = Gray100
val gray1000: Color
    get() = Gray1000
val gray200: Color
    get() = Gray200
val gray300: Color
    get() = Gray300
val gray400: Color
    get() = Gray400
val gray500: Color
    get() = Gray500
val gray600: Color
    get() = Gray600
val gray650: Color
    get() = Gray650
val gray700: Color
    get() = Gray700
val gray800: Color
    get() = Gray800
val gray900: Color
    get() = Gray900
val gray950: Color
    get() = Gray950
val green1000: Color
    get() = Green1000
val green600: Color
    get() = Green600
val green700: Color
    get() = Green700
val green900: Color
    get() = Green900
val lightNeon: Color
    get() = LightNeon
val neon: Color
    get() = Neon
val orange1000: Color
    get() = Orange1000
val orange400: Color
    get() = Orange400
val orange500: Color
    get() = Orange500
val orange800: Color
    get() = Orange800
val orange900: Color
    get() = Orange900
val rTBlue0: Color
    get() = RTBlue0
val rTBlue100: Color
    get() = RTBlue100
val rTBlue1000: Color
    get() = RTBlue1000
val rTBlue200: Color
    get() = RTBlue200
val rTBlue300: Color
    get() = RTBlue300
val rTBlue400: Color
    get() = RTBlue400
val rTBlue900: Color
    get() = RTBlue900
val rTCursorBrush: Color
    get() = RTCursorBrush
val rTGreen0: Color
    get() = RTGreen0
val rTGreen100: Color
    get() = RTGreen100
val rTGreen1000: Color
    get() = RTGreen1000
val rTGreen200: Color
    get() = RTGreen200
val rTGreen300: Color
    get() = RTGreen300
val rTGreen400: Color
    get() = RTGreen400
val rTGreen50: Color
    get() = RTGreen50
val rTGreen900: Color
    get() = RTGreen900
val rTGreen950: Color
    get() = RTGreen950
val rTOrange100: Color
    get() = RTOrange100
val rTOrange200: Color
    get() = RTOrange200
val rTPink: Color
    get() = RTPink
val rTPurple100: Color
    get() = RTPurple100
val rTPurple800: Color
    get() = RTPurple800
val rTRed100: Color
    get() = RTRed100
val rTRed400: Color
    get() = RTRed400
val rTRed600: Color
    get() = RTRed600
val rTYellow100: Color
    get() = RTYellow100
val rTYellow800: Color
    get() = RTYellow800
val red1000: Color
    get() = Red1000
val red400: Color
    get() = Red400
val red800: Color
    get() = Red800
val red900: Color
    get() = Red900
val redPurple: Color
    get() = RedPurple
val roofTerracotta: Color
    get() = RoofTerracotta
val whiteLinen: Color
    get() = WhiteLinen
val yellow1000: Color
    get() = Yellow1000
val yellow300: Color
    get() = Yellow300
val yellow300Alt: Color
    get() = Yellow300Alt
/**
 * A primitive added above is reachable outside this file only once it also has a getter here.
 */
val yellow500: Color
    get() = Yellow500
