/*
 * Renders a sheet's legal text block: three plain notices, then a terms notice with an embedded
 * privacy link, a divider, and two more notices carrying privacy and cookie links. Each linked
 * paragraph is built in two steps: a URL template string is filled in, then that result is
 * inserted into a content string and turned into annotated text with coloured links. Taps on URL
 * links reach onLinkClicked as plain strings, so the caller decides how to open them.
 */
package app.design.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * データ保護などのヘルプテキスト規約リンクを表示します。
 */
@Composable
fun TermsAndConditionSection(
    providerId: String,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // All children share the same width, colour and label style, and the spacing between them
    // comes from the theme's medium1 step.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // The first three notices are static resources with no links or substitution.
        TravelText(
            text = stringResource(id = R.string.noUsUser_ForAppleMsg),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        TravelText(
            text = stringResource(id = R.string.ThirdParties_ForAppleMsg),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        TravelText(
            text = stringResource(id = R.string.terms_and_condition_note),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        val privacy = stringResource(id = R.string.privacy_policy_text)
        // The privacy link is filled with the provider ID and the visible link text, and it must
        // exist before the terms string below, whose Link placeholder receives it.
        val privacyPolicyLink = stringResource(R.string.privacy_policy_url)
            .replace("providerId" to providerId, "text" to privacy)
        val terms = stringResource(id = R.string.terms_and_condition_content_w_link)
            .replace("Link" to privacyPolicyLink)
        // Only LinkAnnotation.Url links are forwarded; any other annotation type casts to null and
        // the tap is ignored.
        TravelText(
            text = terms.toHtmlAnnotatedString(
                linkColor = TravelTheme.colors.primary,
                linkClickListener = { link -> (link as? LinkAnnotation.Url)?.url?.let(onLinkClicked) }
            ),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
        // Separates the provider-specific terms above from the general privacy and cookie notices
        // below.
        TravelDivider(modifier = Modifier.fillMaxWidth(1f))

        val privacyPolicyTRG = stringResource(id = R.string.privacy_policy_trg_text)
        // Unlike the first link, this URL template receives only its link text and no provider ID.
        val privacyLink = stringResource(R.string.trg_privacy_policy_url)
            .replace("text" to privacyPolicyTRG)
        val privacyPolicy = stringResource(id = R.string.privacy_policy_trg_content_w_link)
            .replace("Link" to privacyLink)
        TravelText(
            text = privacyPolicy.toHtmlAnnotatedString(
                linkColor = TravelTheme.colors.primary,
                linkClickListener = { link -> (link as? LinkAnnotation.Url)?.url?.let(onLinkClicked) }
            ),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )

        val cookieInformation = stringResource(id = R.string.cookie_information_text)
        // Same two-step build as above: fill the link with its text, then insert it into the
        // content string.
        val cookieInfoLink = stringResource(R.string.cookie_information_url)
            .replace("text" to cookieInformation)
        val cookie = stringResource(id = R.string.cookie_information_content_w_link)
            .replace("Link" to cookieInfoLink)
        TravelText(
            text = cookie.toHtmlAnnotatedString(
                linkColor = TravelTheme.colors.primary,
                linkClickListener = { link -> (link as? LinkAnnotation.Url)?.url?.let(onLinkClicked) }
            ),
            modifier = Modifier.fillMaxWidth(1f),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )
    }
}

@Preview
@Composable
fun TermsAndConditionSectionPreview() {
    // The theme wrapper supplies the colours, spacing and typography the section reads, and the
    // callback does nothing in the preview.
    TravelTheme {
        TermsAndConditionSection(
            providerId = "",
            onLinkClicked = {}
        )
    }
}
