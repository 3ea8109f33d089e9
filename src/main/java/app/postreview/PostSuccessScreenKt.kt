/*
 * Shows the screen that follows a successful review post, inside TravelTheme. A preview calls it
 * with empty navigators.
 */
package app.postreview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rpc.args.EditReviewSuccessResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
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
    resultNavigator: ResultBackNavigator<EditReviewSuccessResultArgs>,
    navigator: DestinationsNavigator,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
) {
    TravelTheme {
        // propagateMinConstraints = true passes the Box's minimum size on to its single child, so
        // the column fills at least the space the caller gives the Box.
        Box(modifier = modifier, propagateMinConstraints = true) {
            // useExternalNavigator is passed under the name externalFlag. SuccessNavigateAction
            // uses it, together with useResultNavigator, to decide where the button goes.
            SuccessContentColumn(
                useResultNavigator = useResultNavigator,
                resultNavigator = resultNavigator,
                externalNavigator = externalNavigator,
                externalFlag = useExternalNavigator
            )
        }
    }
}

/**
 * 리뷰 성공 스크린 Preview
 */
@Composable
fun PostSuccessScreenPreview() {
    // Both flags are false, so a button click takes the externalNavigator branch with externalFlag
    // false.
    PostSuccessScreen(
        pageName = "",
        useResultNavigator = false,
        useExternalNavigator = false,
        resultNavigator = EmptyResultBackNavigator(),
        navigator = EmptyDestinationsNavigator,
        externalNavigator = NoOpNavigator
    )
}
