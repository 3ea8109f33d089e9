package app.network.headers

/**
 * The request headers that name the user's language and the app for the review service. Written
 * from its callers (the review ApiClient); the names follow the other services' trv- headers.
 */
object FeatureFlags {
    fun getHeaders(language: String): Map<String, String> =
        mapOf(
            "trv-language" to language,
            "trv-request-source" to "oneapp",
        )
}

/**
 * Whether the user may use the review features (My page's review rows with the new reviews UI):
 * written from its caller; a user with member details (a registered member) may.
 */
fun FeatureFlags.isReviewAvailable(userInfo: app.profile.models.UserInfo): Boolean = userInfo.membership != null

/**
 * Whether a new search is also kept in the member's recent searches on the server (SearchUseCase):
 * written from its caller; only a signed-in member (with an access token) has server-side ones.
 */
fun FeatureFlags.isEnabledFor(userInfo: app.profile.models.UserInfo?): Boolean = userInfo?.accessToken != null

/**
 * Whether the member's bonus programme is boosted (the room detail's points flag): written from its
 * caller, RoomDetailContent, which passes the signed-in user.
 */
fun FeatureFlags.isBoosted(userInfo: app.profile.models.UserInfo?): Boolean = userInfo?.branoNex?.isBoosted == true

/**
 * Puts text on the clipboard, then calls onCopied (written from its callers, ClipboardCopyAction and the
 * reservation's copy handlers, which pass the snackbar that says so).
 */
fun FeatureFlags.copyToClipboard(clipboard: androidx.compose.ui.platform.ClipboardManager, text: String, onCopied: () -> Unit) {
    clipboard.setText(androidx.compose.ui.text.AnnotatedString(text))
    onCopied()
}

/**
 * Whether the detail's top bar offers the bookmark (ProviderTopBarContent2): written from its caller; a signed-in
 * user, as the plan detail's isSignedIn.
 */
fun FeatureFlags.isMember(userInfo: app.profile.models.UserInfo?): Boolean = userInfo != null
