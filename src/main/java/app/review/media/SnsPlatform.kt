package app.review.media

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import kotlinx.serialization.Serializable

/**
 * SNS platform of a reviewer's profile link (ReviewProfileSns.platform); entries are those the
 * callers name. The URL delimiter of each platform is given nowhere in the tree, so no entry sets
 * one and ReviewProfileSns.id falls back to the whole url. The same holds for the link prefix, the
 * shown host, the id pattern and length limit the profile editor reads (prefixUrl, url,
 * validateRegex, maxLength): no entry sets them, so ids are taken unchecked (no length limit: the
 * SNS list hands the editor a missing one as 0) and links are written as "https://" + id.
 * The label and icon the SNS list and reorder screens draw (labelRes, icon) are named nowhere either:
 * each platform gets a placeholder string and drawable resource; UNKNOWN has none, so those screens
 * draw no row for it.
 */
@Serializable
enum class SnsPlatform(
    val delimiter: String? = null,
    val prefixUrl: String = "",
    val url: String? = null,
    val validateRegex: Regex? = null,
    val maxLength: Int? = Int.MAX_VALUE,
    @StringRes val labelRes: Int? = null,
    val icon: IconResource? = null,
) {
    X(labelRes = R.string.sns_platform_x, icon = IconResource.DrawableResource(R.drawable.ic_sns_x)),
    TWITTER(labelRes = R.string.sns_platform_twitter, icon = IconResource.DrawableResource(R.drawable.ic_sns_twitter)),
    INSTAGRAM(labelRes = R.string.sns_platform_instagram, icon = IconResource.DrawableResource(R.drawable.ic_sns_instagram)),
    YOUTUBE(labelRes = R.string.sns_platform_youtube, icon = IconResource.DrawableResource(R.drawable.ic_sns_youtube)),
    NOTE(labelRes = R.string.sns_platform_note, icon = IconResource.DrawableResource(R.drawable.ic_sns_note)),
    ROOM(labelRes = R.string.sns_platform_room, icon = IconResource.DrawableResource(R.drawable.ic_sns_room)),
    GOOGLE_MAP(labelRes = R.string.sns_platform_google_map, icon = IconResource.DrawableResource(R.drawable.ic_sns_google_map)),
    MONOCHROME(labelRes = R.string.sns_platform_monochrome, icon = IconResource.DrawableResource(R.drawable.ic_sns_monochrome)),
    OTHER(labelRes = R.string.sns_platform_other, icon = IconResource.DrawableResource(R.drawable.ic_sns_other)),
    UNKNOWN;

    /** The platform's part of its link's click id (the My review page's click_sns_<name>_my_review_page_app): named
     * nowhere in the tree, so the entry's name in lower case (X -> "x", as the event's comment shows). */
    val analyticsName: String get() = name.lowercase()
}
