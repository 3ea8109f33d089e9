/*
 * Renders an upload progress view as a column with a large loading indicator and, below it, a line
 * of text built from the uploaded and total counts. Both counts are fixed at construction. Showing
 * new progress means composing a new instance with the new values.
 */
package app.postreview

import D.o_2
import R0.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import m0.c_2
import m0.p_2

class UploadStatusContent(
    val uploadedCount: Int,
    val totalCount: Int
) {
    @Composable
    fun invoke() {
        Column(
            modifier = d_2.e(p_2.d, 1.0f),
            verticalArrangement = o_2.e,
            horizontalAlignment = c_2.n
        ) {
            TravelLoading(
                modifier = D2_2.t(TravelTheme, currentComposer, TravelTheme.`$stable`, p_2.d),
                size = TravelTheme.iconSize.extraLarge1
            )
            // The string resource goes to replace together with the counts, keyed as UploadedCount
            // and TotalCount. The resulting text wraps to at most three lines.
            TravelText(
                text = replace(
                    stringResource(R.string.md_module_postreview_uploading_count_of_total),
                    "UploadedCount" to uploadedCount,
                    "TotalCount" to totalCount
                ),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                verticalArrangement = o_2.e,
                maxLines = 3
            )
        }
    }
}
