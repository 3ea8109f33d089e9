package jp.co.valvilio.travel.andro.design.foundation.component.helper

import android.app.Activity
import android.os.Build
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import jp.co.valvilio.travel.andro.design.foundation.theme.gray1000
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode

/**
 * 创建一个可组合项，使状态栏透明并根据主题更改颜色。
 *
 * @param isFullScreenMode 为 true 时将状态栏设为透明，否则使用默认的状态栏颜色。
 *
 */
@Composable
fun TransparentStatusBarEffect(
    isFullScreenMode: Boolean
) {
    // 获取当前的 View。
    val view = LocalView.current
    // 获取默认的状态栏颜色。
    val defaultStatusBarColor = getDefaultStatusBarColor(isNightMode())

    // 当 isFullScreenMode 更改时，将执行副作用。
    LaunchedEffect( isFullScreenMode) {
        // 获取窗口。
        val window = (view.context as Activity).window
        // 如果需要，将状态栏颜色设置为透明。
        if (isFullScreenMode) {
            // The effect relaunches only when isFullScreenMode changes and uses the default color
            // captured at that launch.
            window.setStatusBarColorSafely(Color.Transparent.toArgb())
        } else {
            // 设置默认的状态栏颜色。
            window.setStatusBarColorSafely(defaultStatusBarColor.toArgb())
        }
    }
}

// 获取默认的状态栏颜色。
fun getDefaultStatusBarColor(isDarkTheme: Boolean): Color {
    return if (isDarkTheme) {
        gray1000
    } else {
        Color.White
    }
}


// 兼容性处理：按 Android 版本设置状态栏颜色。
fun Window.setStatusBarColorSafely(color: Int) {
    // 在新式 Android 版本中，通过设置窗口装饰视图的背景颜色来改变状态栏颜色。
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // The color becomes the decor view's background, applied on the insets dispatch requested
        // below. This replaces any insets listener already set on the decor view.
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            v.setBackgroundColor(color)
            // Insets are returned unconsumed so child views still receive them.
            insets
        }
        decorView.requestApplyInsets()
    } else {
        // 对于早期的 Android 版本，直接设置状态栏颜色。
        statusBarColor = color
    }
}
