/*
 * Stores every argument of one ImageComposables.NetworkImage call and replays that call with
 * whatever composer invoke receives. The call can therefore run again from the stored values. The
 * Suppress lets the file call updateChangedFlags, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

class NetworkImageComposable(
    val url: String?,
    val library: ImageLibrary,
    val modifier: m0.s_2,
    val contentAlignment: J0.k,
    val colorFilter: t0.u_2,
    val alpha: Float,
    val placeholder: IconResource?,
    val errorIcon: IconResource?,
    val loadingContent:
    Function4<D.z_2, Any?, Composer, Int, Unit>?,
    val errorContent: Function3<D.z_2, Composer, Int, Unit>?,
    val imageOptions: ZoomableOptions?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
    ) : Function2<Composer, Int, Unit> {
    /**
     * The incoming int is ignored. Only changed gets bit 0x1 forced before conversion. changed1
     * holds flags that do not fit in the first word, and it is converted without that bit, while
     * defaults passes through as stored.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ImageComposables.NetworkImage(
            url,
            library,
            modifier,
            contentAlignment,
            colorFilter,
            alpha,
            placeholder,
            errorIcon,
            loadingContent,
            errorContent,
            imageOptions,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
