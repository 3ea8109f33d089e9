package app.postreview

import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.SearchNavigation
import navargs.MyReviewPageRoute

/** 성공 버튼 클릭 시 수행될 액션 Lambda */
fun SuccessNavigateAction(
    useResultNavigator: Boolean,
    resultNavigator: ResultBackNavigator<EditReviewSuccessResultArgs>,
    externalNavigator: SearchNavigation,
    externalFlag: Boolean
): () -> Unit = {
    if (useResultNavigator) {
        // Only one branch runs per click. externalFlag matters only when useResultNavigator is
        // false. The result goes back to the page below (my review page), which reloads.
        resultNavigator.navigateBack(EditReviewSuccessResultArgs.INSTANCE)
    } else {
        externalNavigator.updateFilter(MyReviewPageRoute, externalFlag)
    }
}
