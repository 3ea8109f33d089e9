/*
 * Builds the outlined "Sakura" icon once, as a 32 by 32 ImageVector exposed as an extension
 * property on Icons.Outlined, and caches it in a private file-level variable that the getter
 * checks before building. The shape is one even-odd path of three nested closed contours: a small
 * five-armed centre, an inner five-petal outline and an outer five-petal outline. Even-odd fill
 * turns the two outlines into a painted band and paints the centre as a solid shape inside the
 * empty middle. Both outlines are mirror images about the vertical line x ≈ 16.04. A preview
 * composable renders the icon through TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

val Icons.Outlined.Sakura: ImageVector
    get() {
        // The first access builds the icon and stores it, and every later access returns that
        // stored instance. Kotlin cannot smart-cast the mutable top-level variable, so the read
        // after the check uses !!.
        if (_sakura != null) {
            return _sakura!!
        }
        // The viewport and the default size both equal 32, so the coordinates below map one to one
        // onto dp at the default size.
        _sakura = ImageVector.Builder(
            name = "Sakura",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Even-odd fill paints a point only when an odd number of contours enclose it. The
            // point (16.04, 16.5) lies inside all three contours and is painted. The point (16.04,
            // 10) lies inside only the two outlines and stays empty. The point (16.04, 5) lies
            // between the two outline notches, inside only the outer one, and is painted.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The centre shape has five arms around (16.04, 16.5). Their rounded tips sit near
                // (16.04, 12.95), (12.34, 15.64), (19.74, 15.64), (14.34, 20.18) and (17.74,
                // 20.18), and the arms join at inner corners such as (17.04, 15.46) and (16.04,
                // 18.54).
                moveTo(18.4764f, 14.9967f)
                lineTo(17.0384f, 15.4647f)
                verticalLineTo(13.9517f)
                curveTo(17.0384f, 13.3987f, 16.5904f, 12.9517f, 16.0384f, 12.9517f)
                curveTo(15.4854f, 12.9517f, 15.0384f, 13.3987f, 15.0384f, 13.9517f)
                verticalLineTo(15.4647f)
                lineTo(13.6004f, 14.9967f)
                curveTo(13.0754f, 14.8267f, 12.5104f, 15.1137f, 12.3394f, 15.6387f)
                curveTo(12.1684f, 16.1637f, 12.4554f, 16.7277f, 12.9814f, 16.8987f)
                lineTo(14.4194f, 17.3667f)
                // Each lower arm runs from an inner corner to a tip rounded with radius about 1.
                // The tip point, such as (14.34, 20.18), is found by curving through the arm's
                // end.
                lineTo(13.5314f, 18.5907f)
                curveTo(13.2064f, 19.0377f, 13.3064f, 19.6627f, 13.7524f, 19.9877f)
                curveTo(13.9304f, 20.1167f, 14.1364f, 20.1787f, 14.3394f, 20.1787f)
                curveTo(14.6494f, 20.1787f, 14.9544f, 20.0357f, 15.1504f, 19.7667f)
                lineTo(16.0384f, 18.5427f)
                lineTo(16.9274f, 19.7667f)
                curveTo(17.1224f, 20.0357f, 17.4274f, 20.1787f, 17.7374f, 20.1787f)
                curveTo(17.9414f, 20.1787f, 18.1464f, 20.1157f, 18.3244f, 19.9867f)
                curveTo(18.7704f, 19.6627f, 18.8704f, 19.0377f, 18.5444f, 18.5907f)
                lineTo(17.6564f, 17.3667f)
                lineTo(19.0954f, 16.8987f)
                curveTo(19.6204f, 16.7277f, 19.9084f, 16.1637f, 19.7374f, 15.6387f)
                curveTo(19.5664f, 15.1137f, 19.0054f, 14.8257f, 18.4764f, 14.9967f)
                close()
                // This traces the hole inside the band. Each of the five petals ends in two tips
                // with a notch between them. The top petal, for example, has tips at (14.39, 5.01)
                // and (17.69, 5.01) and dips to (16.04, 6.69). The curves between petals pass
                // close to the centre shape but never cross it.
                moveTo(22.2488f, 17.9987f)
                curveTo(21.8318f, 18.0157f, 21.4698f, 18.2897f, 21.3398f, 18.6867f)
                curveTo(21.2088f, 19.0847f, 21.3418f, 19.5217f, 21.6688f, 19.7827f)
                curveTo(21.8188f, 19.9017f, 25.0498f, 22.5097f, 24.3988f, 25.6737f)
                curveTo(23.9268f, 25.5077f, 23.3878f, 25.3117f, 23.0598f, 25.1727f)
                curveTo(22.7348f, 25.0377f, 22.3648f, 25.0777f, 22.0808f, 25.2847f)
                curveTo(21.7968f, 25.4907f, 21.6418f, 25.8317f, 21.6728f, 26.1817f)
                curveTo(21.7038f, 26.5357f, 21.7238f, 27.1077f, 21.7348f, 27.6087f)
                curveTo(18.5238f, 27.2487f, 17.0428f, 23.3717f, 16.9768f, 23.1937f)
                curveTo(16.8318f, 22.8007f, 16.4568f, 22.5387f, 16.0378f, 22.5387f)
                curveTo(15.6178f, 22.5387f, 15.2438f, 22.8007f, 15.0998f, 23.1937f)
                curveTo(15.0828f, 23.2377f, 13.5778f, 27.2337f, 10.3418f, 27.6067f)
                curveTo(10.3528f, 27.1067f, 10.3728f, 26.5357f, 10.4038f, 26.1817f)
                curveTo(10.4358f, 25.8317f, 10.2798f, 25.4907f, 9.9958f, 25.2847f)
                curveTo(9.7118f, 25.0777f, 9.3418f, 25.0367f, 9.0178f, 25.1727f)
                curveTo(8.6888f, 25.3117f, 8.1498f, 25.5077f, 7.6778f, 25.6737f)
                curveTo(7.0268f, 22.5097f, 10.2578f, 19.9017f, 10.4058f, 19.7837f)
                curveTo(10.7348f, 19.5247f, 10.8688f, 19.0877f, 10.7388f, 18.6887f)
                curveTo(10.6088f, 18.2897f, 10.2448f, 18.0147f, 9.8258f, 17.9987f)
                // These points mirror the right-hand side. The left tip at (4.16, 14.84) pairs
                // with (27.92, 14.84), because 16.04 − 4.16 and 27.92 − 16.04 both equal about
                // 11.88.
                curveTo(9.7788f, 17.9967f, 5.5138f, 17.7997f, 4.1578f, 14.8367f)
                curveTo(4.6378f, 14.6927f, 5.1868f, 14.5347f, 5.5328f, 14.4557f)
                curveTo(5.8758f, 14.3767f, 6.1508f, 14.1247f, 6.2608f, 13.7907f)
                curveTo(6.3688f, 13.4567f, 6.2948f, 13.0907f, 6.0638f, 12.8247f)
                curveTo(5.8308f, 12.5567f, 5.4778f, 12.1037f, 5.1738f, 11.7057f)
                curveTo(7.9818f, 10.1107f, 11.4608f, 12.3767f, 11.6188f, 12.4807f)
                curveTo(11.9678f, 12.7117f, 12.4238f, 12.7077f, 12.7638f, 12.4587f)
                curveTo(13.1028f, 12.2127f, 13.2518f, 11.7807f, 13.1378f, 11.3777f)
                curveTo(13.1248f, 11.3317f, 11.9948f, 7.2157f, 14.3928f, 5.0097f)
                curveTo(14.6778f, 5.4217f, 14.9978f, 5.8947f, 15.1808f, 6.1997f)
                curveTo(15.3608f, 6.5017f, 15.6868f, 6.6857f, 16.0368f, 6.6857f)
                curveTo(16.3878f, 6.6857f, 16.7148f, 6.5027f, 16.8948f, 6.2007f)
                curveTo(17.0788f, 5.8957f, 17.3998f, 5.4207f, 17.6858f, 5.0087f)
                curveTo(20.0698f, 7.1867f, 18.9898f, 11.1947f, 18.9388f, 11.3777f)
                curveTo(18.8248f, 11.7797f, 18.9748f, 12.2107f, 19.3118f, 12.4567f)
                curveTo(19.6508f, 12.7037f, 20.1068f, 12.7147f, 20.4558f, 12.4817f)
                curveTo(20.6168f, 12.3747f, 24.0928f, 10.1107f, 26.9028f, 11.7057f)
                curveTo(26.5988f, 12.1037f, 26.2458f, 12.5567f, 26.0128f, 12.8247f)
                curveTo(25.7818f, 13.0907f, 25.7078f, 13.4567f, 25.8158f, 13.7907f)
                curveTo(25.9258f, 14.1247f, 26.2008f, 14.3767f, 26.5438f, 14.4557f)
                curveTo(26.8908f, 14.5357f, 27.4398f, 14.6937f, 27.9208f, 14.8377f)
                curveTo(26.5858f, 17.7797f, 22.4398f, 17.9907f, 22.2488f, 17.9987f)
                close()
                // The outer outline follows the inner one petal by petal at a distance of roughly
                // 3 units. The top notch sits at (16.04, 3.87) against the inner (16.04, 6.69).
                // The bottom notch sits at (16.04, 25.74) against the inner (16.04, 22.54).
                moveTo(29.4878f, 13.2277f)
                curveTo(29.4528f, 13.2157f, 29.0178f, 13.0777f, 28.4908f, 12.9207f)
                curveTo(28.8238f, 12.4837f, 29.0968f, 12.1157f, 29.1178f, 12.0867f)
                curveTo(29.4258f, 11.6697f, 29.3638f, 11.0877f, 28.9768f, 10.7437f)
                curveTo(26.3408f, 8.4117f, 23.1598f, 9.0757f, 21.1928f, 9.8717f)
                curveTo(21.3408f, 7.7557f, 20.9898f, 4.5247f, 17.9588f, 2.7397f)
                curveTo(17.5108f, 2.4757f, 16.9378f, 2.5987f, 16.6378f, 3.0197f)
                curveTo(16.6158f, 3.0497f, 16.3508f, 3.4217f, 16.0378f, 3.8737f)
                curveTo(15.7268f, 3.4217f, 15.4608f, 3.0497f, 15.4388f, 3.0197f)
                curveTo(15.1368f, 2.5977f, 14.5648f, 2.4757f, 14.1178f, 2.7397f)
                curveTo(11.0868f, 4.5247f, 10.7358f, 7.7557f, 10.8838f, 9.8717f)
                curveTo(8.9168f, 9.0767f, 5.7358f, 8.4117f, 3.1008f, 10.7437f)
                curveTo(2.7128f, 11.0877f, 2.6508f, 11.6697f, 2.9588f, 12.0867f)
                curveTo(2.9798f, 12.1157f, 3.2528f, 12.4837f, 3.5858f, 12.9207f)
                curveTo(3.0598f, 13.0777f, 2.6238f, 13.2157f, 2.5888f, 13.2277f)
                curveTo(2.0948f, 13.3837f, 1.8018f, 13.8917f, 1.9138f, 14.3967f)
                curveTo(2.6758f, 17.8327f, 5.6398f, 19.1627f, 7.6978f, 19.6767f)
                curveTo(6.3348f, 21.3027f, 4.7188f, 24.1217f, 6.1228f, 27.3487f)
                curveTo(6.3308f, 27.8227f, 6.8668f, 28.0617f, 7.3558f, 27.8967f)
                curveTo(7.3908f, 27.8867f, 7.8248f, 27.7407f, 8.3428f, 27.5597f)
                curveTo(8.3288f, 28.1077f, 8.3248f, 28.5647f, 8.3248f, 28.6027f)
                curveTo(8.3208f, 29.1197f, 8.7138f, 29.5557f, 9.2288f, 29.6047f)
                curveTo(9.4528f, 29.6267f, 9.6718f, 29.6377f, 9.8858f, 29.6377f)
                // The lowest points, near y 29.6, are the outer edges of the two bottom petals.
                // The curve through (16.04, 25.74) forms the notch between them.
                curveTo(13.0068f, 29.6377f, 14.9848f, 27.4207f, 16.0378f, 25.7367f)
                curveTo(17.1618f, 27.5347f, 19.3408f, 29.9417f, 22.8478f, 29.6047f)
                curveTo(23.3628f, 29.5557f, 23.7558f, 29.1197f, 23.7518f, 28.6027f)
                curveTo(23.7518f, 28.5647f, 23.7478f, 28.1077f, 23.7338f, 27.5597f)
                curveTo(24.2518f, 27.7407f, 24.6868f, 27.8867f, 24.7208f, 27.8967f)
                curveTo(25.2108f, 28.0617f, 25.7468f, 27.8227f, 25.9538f, 27.3487f)
                curveTo(27.3578f, 24.1217f, 25.7418f, 21.3027f, 24.3788f, 19.6767f)
                curveTo(26.4368f, 19.1627f, 29.4008f, 17.8327f, 30.1628f, 14.3967f)
                curveTo(30.2748f, 13.8917f, 29.9818f, 13.3837f, 29.4878f, 13.2277f)
                close()
            }
        }.build()
        // The value returned here is the one just stored, so the first call and every later call
        // yield the same ImageVector.
        return _sakura!!
    }

/**
 * This preview is only for IDE tooling. It reads the extension property, so rendering it also
 * fills the cache.
 */
@Composable
@Preview
private fun IconPreview() {
    TravelTheme {
        TravelIcon(IconResource.ImageVector(Icons.Outlined.Sakura))
    }
}

/**
 * This variable starts as null and is set on the first read of the property. Nothing in this file
 * clears it afterwards. The suppression silences the naming inspection about the leading
 * underscore.
 */
@Suppress("ObjectPropertyName")
private var _sakura: ImageVector? = null
