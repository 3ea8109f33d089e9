/*
 * Lays out the post-success screen. A centered image, a bold headline and centered body text fill
 * the upper area. A full-width large button sits at the bottom. Its click runs the lambda that
 * SuccessNavigateAction builds from the flags and navigators passed in.
 */
package app.postreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewSuccess
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun SuccessContentColumn(
    useResultNavigator: Boolean,
    resultNavigator: ResultBackNavigator<EditReviewSuccessResultArgs>,
    externalNavigator: SearchNavigation,
    externalFlag: Boolean
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives this column all the height the button box does not use. This keeps the
        // button at the bottom and centers the image and texts in the remaining space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(TravelTheme.spacing.large2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null contentDescription, accessibility services skip the image.
            Image(
                imageVector = PostReviewSuccess,
                contentDescription = null
            )
            // The text is loaded by numeric resource id. The top padding separates the headline
            // from the image.
            TravelText(
                text = stringResource(2131887135),
                modifier = Modifier.padding(top = TravelTheme.spacing.medium2),
                style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            // The body text is center-aligned so that wrapped lines stay centered under the
            // headline.
            TravelText(
                text = stringResource(2131887132),
                modifier = Modifier.padding(top = TravelTheme.spacing.small2),
                style = TravelTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // SuccessNavigateAction returns a new lambda on each recomposition, so a click always
            // uses the current flags and navigators.
            TravelFilledButton(
                textString = stringResource(2131887134),
                onClick = SuccessNavigateAction(
                    useResultNavigator = useResultNavigator,
                    resultNavigator = resultNavigator,
                    externalNavigator = externalNavigator,
                    externalFlag = externalFlag
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2),
                size = ButtonSize.Large
            )
        }
    }
}
