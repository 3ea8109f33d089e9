/*
 * Defines the app's design tokens as fixed top-level values (alpha levels, light and dark color
 * sets, a font family with text styles, spacing, corner shapes, shadows, ripples and icon sizes),
 * and TravelTheme hands them to descendants through composition locals. One dark flag, taken from
 * isNightMode unless passed in, picks both the color set and the ripple, so the two always match.
 * The locals are set up first and MaterialTheme is then composed inside them. Children read tokens
 * through the locals rather than these globals, which lets a subtree be given different values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.valvilio.travel.andro.design.foundation.R

/**
 * Top-level properties in one file are initialised in the order they are written. DarkColors and
 * LightColors read extraHighOverlay (0.9) and highOverlay (0.8) from this value, so it must stay
 * above them, or it is not yet set when they are built.
 */
public val Alpha: TravelAlpha =
    TravelAlpha(
        fullOverlay = 1.0f,
        extraHighOverlay = 0.9f,
        highOverlay = 0.8f,
        mediumOverlay = 0.6f,
        lowOverlay = 0.4f,
        zeroOverlay = 0f,
        hoverUnder = 0.6f,
        pressedUnder = 0.8f,
        hoverAbove = 0.2f,
        pressedAbove = 0.4f,
    )

/**
 * darkTheme is used three times: to choose DarkColors or LightColors, as the argument to
 * LocalRipple and as the argument to Ripple. Every other local gets the same value in both modes.
 * For example, with the app's default mode set to MODE_NIGHT_YES and no argument given, DarkColors
 * and PrimaryDarkRipple are provided.
 */
@Composable
public fun TravelTheme(darkTheme: Boolean = isNightMode(), content: @Composable () -> Unit): Unit =
    CompositionLocalProvider(
        LocalColors provides if (darkTheme) DarkColors else LightColors,
        LocalAlpha provides Alpha,
        LocalTypography provides Typography,
        LocalSpacing provides Spacing,
        LocalRadius provides Radius,
        LocalShadow provides Shadow,
        LocalRipple(darkTheme) provides Ripple(darkTheme),
        LocalIconSize provides IconSize,
    ) {
        // MaterialTheme gets only the content, so its own colors, typography and shapes stay at
        // the library defaults. The values above are reached only through the locals.
        MaterialTheme(content = content)
    }

// The night mode chosen in the app wins; otherwise the system setting is used.
@Composable
@ReadOnlyComposable
public fun isNightMode(): Boolean =
    when (AppCompatDelegate.getDefaultNightMode()) {
        // An explicit light choice returns false even when the system is dark.
        AppCompatDelegate.MODE_NIGHT_NO -> false
        // Any mode other than these two, such as follow-system or unspecified, falls through to
        // the system setting. The default mode is a static value and not Compose state, so a
        // change to it is seen only when this is called again.
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> isSystemInDarkTheme()
    }

/**
 * Arguments are positional, so each slot's meaning comes only from its place in the TravelColors
 * constructor. Inserting or dropping one entry shifts every color after it. This list and
 * LightColors both have 67 entries and must stay aligned slot for slot.
 */
public val DarkColors: TravelColors =
    TravelColors(
        Color.Black,
        Color.Black,
        Color.Black,
        gray100,
        gray300,
        gray400,
        Color.White,
        gray100,
        gray1000,
        gray900,
        gray800,
        gray800,
        gray300,
        gray900,
        rTGreen1000,
        rTGreen900,
        rTGreen950,
        rTBlue1000,
        rTBlue900,
        rTGreen400,
        rTGreen300,
        rTGreen200,
        Color.Black,
        rTBlue400,
        rTBlue300,
        rTBlue200,
        Color.Black,
        gray700,
        gray600,
        gray950,
        rTRed400,
        rTRed600,
        Color.Black,
        orange400,
        rTOrange200,
        yellow300Alt,
        orange900,
        gray900,
        red1000,
        yellow1000,
        Color.White,
        gray500,
        gray700,
        gray700,
        Color.White,
        Color.White,
        green600,
        gray800,
        rTYellow800,
        rTBlue1000,
        rTPurple800,
        Color.White.copy(alpha = Alpha.extraHighOverlay),
        Color.Black,
        gray700,
        rTGreen1000,
        Color.White,
        rTGreen300,
        Color.Black,
        gray300,
        Color.White.copy(alpha = Alpha.highOverlay),
        rTRed400,
        orange1000,
        redPurple,
        brightRose,
        lightNeon,
        red800,
        red400,
    )

/**
 * Mirrors DarkColors slot for slot. For example, entry 52 is black at alpha 0.9 here and white at
 * 0.9 there, and entry 60 is black at 0.8 here and white at 0.8 there. Some slots are the same in
 * both modes, such as entry 64 (brightRose) and entry 66 (red800).
 */
public val LightColors: TravelColors =
    TravelColors(
        Color.White,
        Color.Black,
        Color.Black,
        gray900,
        gray700,
        gray650,
        Color.White,
        gray900,
        Color.White,
        gray100,
        gray200,
        gray900,
        gray900,
        Color.White,
        rTGreen0,
        rTGreen100,
        rTGreen50,
        rTBlue0,
        rTBlue100,
        green700,
        green900,
        green1000,
        Color.White,
        blue800,
        blue900,
        blue1000,
        Color.White,
        gray300,
        gray400,
        gray200,
        red800,
        red900,
        Color.White,
        orange500,
        orange800,
        yellow500,
        yellow300,
        gray900,
        rTRed100,
        rTOrange100,
        gray900,
        gray300,
        gray500,
        gray500,
        green600,
        red800,
        green600,
        gray200,
        rTYellow100,
        rTBlue0,
        rTPurple100,
        Color.Black.copy(alpha = Alpha.extraHighOverlay),
        Color.White,
        Color.White,
        rTGreen100,
        gray900,
        green1000,
        Color.White,
        gray400,
        Color.Black.copy(alpha = Alpha.highOverlay),
        roofTerracotta,
        whiteLinen,
        rTPink,
        brightRose,
        neon,
        red800,
        red800,
    )

/**
 * The regular file is registered at the default weight, Normal, and the bold file at Bold. Every
 * style in Typography asks for Normal, so the bold file is used only when a caller copies a style
 * with a heavier weight.
 */
public val fonts: FontFamily =
    FontFamily(
        Font(R.font.noto_sans_regular),
        Font(R.font.noto_sans_bold, FontWeight.Bold),
    )

/**
 * Each style is merged onto baseTextStyle, and the fields set here (size, weight, family, letter
 * spacing, line height) override it, while any other fields of baseTextStyle carry through. Line
 * height is font size plus 8sp from headlineLarge (28 on 36) down to bodySmall (14 on 22). The two
 * label styles use plus 4sp instead (12 on 16, 10 on 14).
 */
public val Typography: TravelTypography =
    TravelTypography(
        headlineLarge =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 36.sp,
                ),
            ),
        headlineMedium =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 30.sp,
                ),
            ),
        headlineSmall =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp,
                ),
            ),
        titleMedium =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 26.sp,
                ),
            ),
        bodyMedium =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp,
                ),
            ),
        bodySmall =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 22.sp,
                ),
            ),
        labelMedium =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 16.sp,
                ),
            ),
        labelSmall =
            baseTextStyle.merge(
                TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fonts,
                    letterSpacing = 0.sp,
                    lineHeight = 14.sp,
                ),
            ),
    )

/**
 * The steps grow from 2dp to 312dp, and every value except small1 (2dp) is a multiple of 4.
 * Changing a value moves every layout that uses that name.
 */
public val Spacing: TravelSpacing =
    TravelSpacing(
        small1 = 2.dp,
        small2 = 4.dp,
        small3 = 8.dp,
        medium1 = 12.dp,
        medium2 = 16.dp,
        medium3 = 24.dp,
        large1 = 32.dp,
        large2 = 40.dp,
        large3 = 48.dp,
        extraLarge1 = 56.dp,
        extraLarge2 = 64.dp,
        extraLarge3 = 72.dp,
        extraLarge4 = 84.dp,
        doubleXL1 = 104.dp,
        doubleXL2 = 156.dp,
        doubleXL3 = 256.dp,
        doubleXL4 = 312.dp,
    )

/**
 * Every shape except full has fixed corners in dp. full uses the Int overload of
 * RoundedCornerShape, which means 50 percent of the shape's shorter side, giving a pill or circle.
 * For example, a 40dp-tall, 120dp-wide box gets 20dp corners.
 */
public val Radius: TravelRadius =
    TravelRadius(
        none = RoundedCornerShape(0.dp),
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
        extraLarge = RoundedCornerShape(16.dp),
        xxLarge = RoundedCornerShape(24.dp),
        full = RoundedCornerShape(50),
    )

/**
 * low and low2 have no offset, so their blur spreads evenly on all sides. topShadow's negative
 * offY of -4dp pushes the shadow above the element instead of below it.
 */
public val Shadow: TravelShadow =
    TravelShadow(
        none = ShadowData(),
        low = ShadowData(offX = 0.dp, offY = 0.dp, blurRadius = 4.dp, spread = 0.dp, color = Color.Black, alpha = 0.12f),
        low2 = ShadowData(offX = 0.dp, offY = 0.dp, blurRadius = 16.dp, spread = 0.dp, color = Color.Black, alpha = 0.6f),
        medium = ShadowData(offX = 0.dp, offY = 4.dp, blurRadius = 8.dp, spread = 0.dp, color = Color.Black, alpha = 0.08f),
        high = ShadowData(offX = 0.dp, offY = 4.dp, blurRadius = 12.dp, spread = 1.dp, color = Color.Black, alpha = 0.12f),
        floatingShadow = ShadowData(offX = 0.dp, offY = 4.dp, blurRadius = 12.dp, spread = 1.dp, color = Color.Black, alpha = 0.24f),
        topShadow = ShadowData(offX = 0.dp, offY = (-4).dp, blurRadius = 8.dp, spread = 0.dp, color = Color.Black, alpha = 0.08f),
        bottomShadow = ShadowData(offX = 0.dp, offY = 2.dp, blurRadius = 2.dp, spread = 0.dp, color = Color.Black, alpha = 0.06f),
        toggle = ShadowData(offX = 0.dp, offY = 1.dp, blurRadius = 2.dp, spread = 0.dp, color = Color.Black, alpha = 0.4f),
    )

/**
 * This is a function and not a fixed value, so each call builds a new TravelRipple. Only primary
 * depends on the flag; secondaryVariant uses the light ripple and none uses NoRipple in both
 * modes.
 */
public val Ripple: (Boolean) -> TravelRipple = { darkTheme ->
    TravelRipple(
        primary = if (darkTheme) PrimaryDarkRipple else PrimaryLightRipple,
        secondaryVariant = SecondaryVariantLightRipple,
        none = NoRipple,
    )
}

/**
 * Sizes run from 8dp to 48dp, and the values do not repeat within the set.
 */
public val IconSize: TravelIconSize =
    TravelIconSize(
        extraSmall1 = 8.dp,
        extraSmall2 = 10.dp,
        small1 = 14.dp,
        small2 = 16.dp,
        small3 = 18.dp,
        medium1 = 20.dp,
        medium2 = 22.dp,
        large1 = 24.dp,
        large2 = 26.dp,
        large3 = 28.dp,
        extraLarge1 = 40.dp,
        extraLarge2 = 46.dp,
        extraLarge3 = 48.dp,
    )
