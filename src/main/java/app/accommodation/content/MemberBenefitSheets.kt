package app.accommodation.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Bottom sheet listing member benefits: full size, on canvasLow, with no drag handle; the body is
 * BenefitSheetScaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberBenefitDetailBottomSheet(
    sheetState: SheetState,
    detail: ImmutableList<Benefit>?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ModalBottomSheet(
        onDismiss,
        Modifier.fillMaxSize().then(modifier),
        sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
        content = { BenefitSheetScaffold(onDismiss, detail)(this) },
    )
}

/**
 * Preview entry point: the sheet with seven benefits inside TravelTheme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreviewMemberBenefitDetailBottomSheet() {
    TravelTheme {
        MemberBenefitDetailBottomSheet(
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            persistentListOf(
                Benefit("朝食", "厳選された地元の食材を用いた朝食で、素敵な一日を始めましょう。宿泊全日程のうち1日分の朝食が無料になります。チェックイン時にご希望の日時をお伝えください。このテキストは設定最大文字数の100文字です。"),
                Benefit("貸切風呂", "プライバシーを重視した貸切風呂。心地よい湯船で、日常から離れた贅沢な時間を過ごしてみてはいかがでしょうか。"),
                Benefit("ルームアップグレード", "お客様の滞在を一層豊かにするためのルームアップグレード。心地よさと上質な時間を提供します。"),
                Benefit("駐車場", "広々とした駐車スペースをご用意。安心してお車でお越しください。"),
                Benefit("ドリンク", "チェックイン時に心地よい一息。ウェルカムドリンクで旅の疲れを癒します。"),
                Benefit("卓球台利用サービス！1台1時間", "お子様から大人まで楽しめる卓球台をご用意。楽しい時間をお過ごしいただけます。"),
                Benefit("館内利用券1室1滞在3000円", "お食事や施設利用にご活用いただける3,000円分の利用券をご提供。より充実した滞在をお楽しみいただけます。"),
            ),
            {},
        )
    }
}
