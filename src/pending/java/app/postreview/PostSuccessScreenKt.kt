package app.postreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.EmptyPlayerController
import player.PlayerController
import app.result.EmptyResultNavigator
import app.result.ResultNavigator
import app.rpc.args.NoOpNavigator
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 리뷰 성공 스크린 composable
 */
@Composable
fun PostSuccessScreen(
    pageName: String,
    useResultNavigator: Boolean,
    useExternalNavigator: Boolean,
    resultNavigator: ResultNavigator,
    navigator: PlayerController,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
) {
    // The content is wrapped in TravelTheme, which supplies the spacing and typography the column
    // reads. useExternalNavigator arrives there as externalFlag.
    TravelTheme {
        SuccessContentColumn(
            useResultNavigator = useResultNavigator,
            resultNavigator = resultNavigator,
            externalNavigator = externalNavigator,
            externalFlag = useExternalNavigator
        )
    }
}

/**
 * 리뷰 성공 스크린 Preview
 */
@Composable
fun PostSuccessScreenPreview() {
    // With both flags false, the button takes the external branch, and NoOpNavigator keeps the
    // preview from navigating.
    PostSuccessScreen(
        pageName = "",
        useResultNavigator = false,
        useExternalNavigator = false,
        resultNavigator = EmptyResultNavigator(),
        navigator = EmptyPlayerController,
        externalNavigator = NoOpNavigator
    )
}
