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
import player.PlayerController
import profile.edit.UpdateDataAction
import app.review.edit.SnsNavArgs
import app.result.ResultNavigator
import app.result.ResultRecipient
import app.result.onResult
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Offers the platforms that can still be added. Tapping a row hands its platform to onSNSClick.
 */
@Composable
private fun AddLinkList(
    platFormList: ImmutableList<SnsPlatform>,
    onSNSClick: (SnsPlatform) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TravelListHeader(text = stringResource(R.string.profile_edit_sns_add_title))
        // A platform whose labelRes is null gets no row. An empty or fully unlabelled list
        // therefore shows only the header.
        platFormList.forEach { platform ->
            platform.labelRes?.let {
                TravelListItemGeneric(
                    text = stringResource(id = it),
                    image = platform.icon,
                    trailingIcon = IconResource.ImageVector(vector = Icons.Outlined.CircleAdd),
                    dividerStyle = TravelListItemDividerStyle.Bottom(startPadding = TravelTheme.spacing.medium2),
                    contentColor = TravelTheme.colors.onCanvasPrimary,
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
 * Shows the saved links, plus a header button that triggers onSortClick. Tapping a row passes both
 * the platform and the link id back.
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
            text = stringResource(R.string.profile_edit_sns_links_title),
            trailingIcon = {
                GhostButtonContent(
                    onClick = onSortClick,
                )
            }
        )
        snsLinks.forEach {
            // Links whose platform has no label stay in snsLinks but are not drawn. The row text
            // joins label and id, so label "X" with id "abc" reads "X/abc".
            it.platform.labelRes?.let { label ->
                TravelListItemGeneric(
                    text = "${stringResource(id = label)}/${it.id}",
                    image = it.platform.icon,
                    contentColor = TravelTheme.colors.onCanvasPrimary,
                    colors = TravelListItemColors(
                        TravelTheme.colors.canvasLow,
                        it.platform.toIconColor(),
                        TravelTheme.colors.canvas,
                        TravelTheme.colors.onCanvasPrimary,
                    ),
                    dividerStyle = TravelListItemDividerStyle.Bottom(startPadding = TravelTheme.spacing.medium2),
                    onClick = { onSNSClick(it.platform, it.id) },
                )
            }
        }
    }
}

/**
 * With an empty list, only the header is rendered.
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
 * The view model is seeded from navArgs.mediaList through its assisted factory, so its list starts
 * as the navigation argument.
 */
@Composable
fun SNSLinkListScreen(
    navArgs: SnsNavArgs,
    navigator: PlayerController,
    resultNavigator: ResultNavigator<SNSAccountEditResult>,
    editTextResultRecipient: ResultRecipient<EditTextProfileScreenDestination, SNSAccountEditResult>,
    snsReorderResultRecipient: ResultRecipient<SNSReorderScreenDestination, List<SNSAccountResult>>,
    modifier: Modifier = Modifier,
    viewModel: SnsLinkViewModel = hiltViewModel(
        creationCallback = { factory: SnsLinkViewModel.Factory -> factory.create(navArgs.mediaList) }
    )
) {
    val state by viewModel.state.collectAsState()
    // Reads the view model's current items when the result arrives and submits the whole edited
    // list. Like every UpdateDataAction, this also sets sorting to true.
    editTextResultRecipient.onResult { result ->
        viewModel.onAction(
            action = UpdateDataAction(
                viewModel.state.value.items.updateSnsLink(
                    result = result,
                )
            )
        )
    }
    // Keeps only each entry's platform. The returned order replaces the whole list.
    snsReorderResultRecipient.onResult { result ->
        viewModel.onAction(
            action = UpdateDataAction(result.map { it.platform })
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
