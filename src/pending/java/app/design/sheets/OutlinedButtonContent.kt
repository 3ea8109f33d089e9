/*
 * Column-scoped expandable content that, only while expanded is false, shows an outlined button
 * with a chevron-down icon and the onClick handler, centred horizontally.
 */
package app.design.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDownKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/** Expandable content that shows an outlined "expand" button while [expanded] is false. */
class OutlinedButtonContent(
    val expanded: Boolean,
    val onClick: Function0<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(
            travelExpandableGeneric: ColumnScope,
            composer: Composer,
            changed: Int,
        ) {
            val i: Int
            // When the caller left the scope bits (mask 0xe) unknown, they are filled in by
            // comparing the scope: 4 if it changed, 2 if not. For example, changed 16 with an
            // unchanged scope gives 16 or 2 = 18.
            i = if ((changed and 0xe) == 0) {
                changed or if (composer.changed(travelExpandableGeneric)) {
                    4
                } else {
                    2
                }
            }
            else {
                changed
            }
            // Skips only when the masked flags equal 18 and the composer allows skipping. With the
            // value 18 from the example above the group is skipped, while an incoming 0 becomes 2
            // and the body runs.
            if ((i and 0x5b) != 18 || !composer.skipping) {

                // When expanded is true the body emits nothing, yet the group is not skipped.
                if (!expanded) {
                    // The with block brings ColumnScope's align extension into reach, which
                    // centres the button horizontally in the column.
                    val modifier = with(travelExpandableGeneric) {
                        androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.a_2.p(
                                Modifier,
                                0f,
                                TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.`$stable`).getMedium2_D9Ej5fM(),
                                0f,
                                0f,
                                13,
                            ),
                            1f,
                        ).align(Alignment.CenterHorizontally)
                    }
                    val text = R0.g_2.stringResource(2131887121, composer, 0)
                    val icon = IconResource.ImageVector(ChevronDownKt.getChevronDown(Icons.Outlined.INSTANCE))
                    val iconStable = IconResource.ImageVector.`$stable`
                    ButtonKt.TravelOutlinedButton(
                        text,
                        onClick,
                        modifier,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        icon,
                        composer,
                        0,
                        iconStable,
                        1016,
                    )
                }
            }
            else {
                composer.skipToGroupEnd()
            }
        }
}
