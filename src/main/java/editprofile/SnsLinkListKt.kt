/*
 * Builds the SNS link list screen in Compose. The screen composable gets a view model seeded with
 * the navigation argument's links, feeds edit and reorder results back into it as actions, and
 * hands the collected state to the scaffold. Inside the list, snsLinkListItems splits platforms
 * into those already linked and those still free, and renders them through DisplayLinkList and
 * AddLinkList. Both list composables only draw rows and report clicks upward; the navigation
 * itself lives in the lambdas that snsLinkListItems passes them, so the rows keep no state of
 * their own.
 */
package editprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.review.media.SnsPlatform
import app.review.media.toIconColor
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemColors
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleAdd
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import review.responses.ReviewProfileSns
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.review.edit.EditProfileReorderSnsNavArgs
import app.review.edit.SNSNavArgs
import app.review.edit.SnsLink
import app.review.nav.EditProfileTextScreenDestinationNavArgs
import kotlinx.collections.immutable.toImmutableList
import profile.edit.SnsLinkListState
import profile.edit.UpdateDataAction
import app.review.edit.SnsNavArgs
import app.review.edit.EditReviewerProfileResult
import app.review.edit.Success
import app.review.nav.EditProfileTextScreenDestination
import app.review.nav.SNSListReorderScreenDestination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Lists the platforms that can still be added, one row each with a CircleAdd trailing icon; a
 * click passes that platform back unchanged.
 */
@Composable
private fun AddLinkList(
    platFormList: ImmutableList<SnsPlatform>,
    onSNSClick: (SnsPlatform) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TravelListHeader(label = stringResource(R.string.profile_edit_sns_add_title))
        // A platform whose labelRes is null gets no row at all, so an empty or wholly unlabelled
        // list leaves only the header.
        platFormList.forEach { platform ->
            platform.labelRes?.let {
                TravelListItemGeneric(
                    label = stringResource(id = it),
                    leadingIcon = platform.icon,
                    trailingIcon = IconResource.ImageVector(image = Icons.Outlined.CircleAdd),
                    dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
                    trailingIconColor = TravelTheme.colors.onCanvasPrimary,
                    colors = TravelListItemColors(
                        TravelTheme.colors.canvasLow,
                        platform.toIconColor(),
                        TravelTheme.colors.canvas,
                        TravelTheme.colors.onCanvasPrimary,
                    ),
                    onClick = { onSNSClick(platform) },
                )
            }
        }
    }
}

/**
 * Shows the saved links under a header whose trailing ghost button reports sort clicks; each row
 * reports both the platform and the link id, so the caller can open that exact link.
 */
@Composable
private fun DisplayLinkList(
    snsLinks: ImmutableList<ReviewProfileSns>,
    onSortClick: () -> Unit,
    onSNSClick: (SnsPlatform, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TravelListHeader(
            label = stringResource(R.string.profile_edit_sns_links_title),
            trailingIcon = {
                TravelGhostButton(
                    textString = stringResource(R.string.profile_edit_sns_sort),
                    onClick = onSortClick,
                )
            }
        )
        // Links on a platform with a null labelRes are skipped: they stay in the list passed in
        // but are not drawn. The row label joins the platform text and the id with a slash, so a
        // label "Foo" with id "user1" reads "Foo/user1".
        snsLinks.forEach {
            it.platform.labelRes?.let { label ->
                TravelListItemGeneric(
                    label = "${stringResource(id = label)}/${it.id}",
                    leadingIcon = it.platform.icon,
                    trailingIconColor = TravelTheme.colors.onCanvasPrimary,
                    colors = TravelListItemColors(
                        TravelTheme.colors.canvasLow,
                        it.platform.toIconColor(),
                        TravelTheme.colors.canvas,
                        TravelTheme.colors.onCanvasPrimary,
                    ),
                    dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
                    onClick = { onSNSClick(it.platform, it.id) },
                )
            }
        }
    }
}

/**
 * Renders with an empty list, so only the add-section header appears.
 */
@Preview
@Composable
fun PreviewAddLinkList() {
    TravelTheme {
        AddLinkList(
            platFormList = persistentListOf(),
            onSNSClick = {},
        )
    }
}

/**
 * Also renders with an empty list, so only the header with its sort button is drawn.
 */
@Preview
@Composable
fun PreviewDisplayLinkList() {
    TravelTheme {
        DisplayLinkList(
            snsLinks = persistentListOf(),
            onSortClick = {},
            onSNSClick = { _, _ -> },
        )
    }
}

/**
 * The view model is seeded from navArgs.args.snsLinks through its assisted factory, so its list starts
 * as the navigation argument.
 */
@Composable
fun SNSLinkListScreen(
    navArgs: SnsNavArgs,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Success>,
    editTextResultRecipient: ResultRecipient<EditProfileTextScreenDestination, EditReviewerProfileResult>,
    snsReorderResultRecipient: ResultRecipient<SNSListReorderScreenDestination, List<ReviewProfileSns>>,
    modifier: Modifier = Modifier,
    viewModel: SnsLinkViewModel = hiltViewModel(
        creationCallback = { factory: SnsLinkViewModel.Factory -> factory.create(navArgs.args.snsLinks) }
    )
) {
    // Collecting here makes the screen recompose on each combined state that the view model emits.
    val state by viewModel.state.collectAsState()
    // The edit screen's saved links replace the list (like every UpdateDataAction, this also sets sorting to true);
    // its retry result shows the error dialog (the compiled handler, ResultHandler).
    editTextResultRecipient.onResult(ResultHandler(viewModel, 0))
    // A list returned by the reorder screen replaces the current links through the same action as
    // an edit.
    snsReorderResultRecipient.onResult { result ->
        viewModel.onAction(
            action = UpdateDataAction(result)
        )
    }
    TravelTheme {
        ScaffoldContent(
            titleSource = navArgs.headerLabelRes,
            navigator = navigator,
            resultNavigator = resultNavigator,
            navigationState = state,
            modifier = modifier,
            viewModel = viewModel,
        )
    }
}

/**
 * The list's two sections (compiled form: MultiCallback case 7): the saved links when there are
 * any, then the platforms not linked yet (never UNKNOWN). Sorting opens the reorder screen with the
 * links; a row opens the text edit screen for that platform (empty for a new link).
 */
internal fun LazyListScope.snsLinkListItems(uiState: State<SnsLinkListState>, navigator: DestinationsNavigator) {
    // The links are read once per call, so both lambdas below capture this list, and the reorder
    // and edit screens receive it as it stood at that moment.
    val links = uiState.value.snsLinks
    // If, say, the entries were UNKNOWN, A and B and one saved link used A, only B would remain
    // here.
    val unlinkedPlatforms = SnsPlatform.entries.filter { platform ->
        platform != SnsPlatform.UNKNOWN && links.none { it.platform == platform }
    }
    // Shared by both sections: an existing link passes its id, and a new one passes an empty
    // string. A platform with no maxLength is sent as 0.
    val editLink: (SnsPlatform, String) -> Unit = { platform, id ->
        navigator.navigate(
            EditProfileTextScreenDestination(
                EditProfileTextScreenDestinationNavArgs(
                    SnsLink(platform, links, id, R.string.description_line_link_all_sns, platform.maxLength ?: 0),
                ),
            ),
        )
    }
    // Each section is added only when it has rows, so with no links the add section becomes the
    // first item, and with every platform linked only the saved links show.
    if (links.isNotEmpty()) {
        item {
            DisplayLinkList(
                snsLinks = links.toImmutableList(),
                onSortClick = { navigator.navigate(SNSListReorderScreenDestination(EditProfileReorderSnsNavArgs(SNSNavArgs(links)))) },
                onSNSClick = editLink,
            )
        }
    }
    if (unlinkedPlatforms.isNotEmpty()) {
        item { AddLinkList(platFormList = unlinkedPlatforms.toImmutableList(), onSNSClick = { editLink(it, "") }) }
    }
}
