/*
 * Captures the arguments of one of seven composables in a fixed set of untyped slots and replays
 * the call when invoked with a composer. Each public constructor fixes the variant and spreads its
 * parameters over primary, text, label, start, end, callback and extra in its own order, while
 * enabled, modifier, changed and defaults keep dedicated fields. invoke then casts each slot back
 * to the type its variant's target expects, so a constructor's slot mapping and its branch in
 * invoke must change together.
 */
package app.review.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.data.ChipFilterState
import app.data.MediaList
import app.design.sheets.PostReviewReviewerCardContent
import app.graphics.ReviewCardStyle
import app.grid.GridColumns
import app.lambdas.GridSpacing
import app.preview.CheapestPriceInformation
import app.promotion.ui.PointUpCard
import app.review.media.ReviewerIconData
import app.review.models.AgeGroup
import app.review.models.Gender2
import app.ui2.TravelWebViewForHtmlPages
import app.ui2.WebContentViewModel
import app.ui2.WebViewCaptureController
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.CampaignPointTag
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import m0.d_2
import media.upload.compose.MediaUploadLazyGridComponent
import review.responses.ReviewProfileMedia
import java.time.Duration
import java.time.LocalDate

/**
 * Restarts one of several composables with the arguments captured when it was created;
 * [variant] selects which one.
 */
public class ReviewComposableLambda private constructor(
    public final val variant: Int,
    public final val primary: Any?,
    public final val text: Any?,
    public final val enabled: Boolean,
    public final val modifier: Modifier?,
    public final val label: Any?,
    public final val start: Any?,
    public final val end: Any?,
    public final val callback: Any?,
    public final val extra: Any?,
    public final val changed: Int,
    public final val defaults: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * Variant 0: type goes to primary, providerName to label, startDate and endDate to start and
     * end, and style to extra. invoke casts label to a non-null String, so providerName must not
     * be null.
     */
    public constructor(
        type: RatingItemStyle?,
        text: String?,
        providerName: String?,
        startDate: LocalDate?,
        endDate: LocalDate?,
        modifier: Modifier?,
        enabled: Boolean,
        callback: Function1<*, *>?,
        style: ReviewCardStyle?,
        changed: Int,
        defaults: Int,
    ) : this(0, type, text, enabled, modifier, providerName, startDate, endDate, callback, style, changed, defaults)

    /**
     * Variant 2, although it appears before the variant 1 constructor: gender goes to start,
     * iconData to end, profileMedia to callback and the click lambda to extra. ageRange, gender,
     * iconData and onRegisterNickNameClick must be non-null, since invoke casts them to non-null
     * types.
     */
    public constructor(
        nickName: String?,
        ageRange: AgeGroup?,
        gender: Gender2?,
        enabled: Boolean,
        iconData: ReviewerIconData?,
        profileMedia: ReviewProfileMedia?,
        onRegisterNickNameClick: Function0<*>?,
        modifier: Modifier?,
        label: String?,
        changed: Int,
        defaults: Int,
    ) : this(2, ageRange, nickName, enabled, modifier, label, gender, iconData, profileMedia, onRegisterNickNameClick, changed, defaults)

    /**
     * Variant 1 spreads its values differently from variant 2 despite similar parameters: gender
     * goes to label, value to start, profileMedia to end, iconData to callback and onClick to
     * extra. nickName, ageRange, gender and iconData must be non-null.
     */
    public constructor(
        nickName: String?,
        ageRange: AgeGroup?,
        gender: Gender2?,
        enabled: Boolean,
        value: Long?,
        profileMedia: ReviewProfileMedia?,
        iconData: ReviewerIconData?,
        onClick: Function0<*>?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(1, ageRange, nickName, enabled, modifier, gender, value, profileMedia, iconData, onClick, changed, defaults)

    /**
     * Variant 4: guests, duration, context and cheapestPrice land in primary, text, label and
     * start and must be non-null; chargeBy, count and style go to end, callback and extra and may
     * be null.
     */
    public constructor(
        guests: Guests?,
        duration: Duration?,
        context: Context?,
        cheapestPrice: Money?,
        enabled: Boolean,
        chargeBy: ChargeBy?,
        count: Int?,
        modifier: Modifier?,
        style: d_2?,
        changed: Int,
        defaults: Int,
    ) : this(4, guests, duration, enabled, modifier, context, cheapestPrice, chargeBy, count, style, changed, defaults)

    /**
     * Variant 5: action is stored in callback, secondAction and thirdAction in label and start,
     * and spacing and secondSpacing in end and extra. Only mediaList and columns must be non-null.
     */
    public constructor(
        mediaList: MediaList?,
        columns: GridColumns?,
        action: Function1<*, *>?,
        modifier: Modifier?,
        secondAction: Function1<*, *>?,
        thirdAction: Function1<*, *>?,
        enabled: Boolean,
        spacing: GridSpacing?,
        secondSpacing: GridSpacing?,
        changed: Int,
        defaults: Int,
    ) : this(5, mediaList, columns, enabled, modifier, secondAction, thirdAction, spacing, action, secondSpacing, changed, defaults)

    /**
     * Variant 6 is served by the else branch of invoke, which only this constructor reaches
     * because the primary constructor is private. webViewState and openDeeplink, kept in callback,
     * must be non-null; captureController, onSetting and both handlers sit in label, start, end
     * and extra.
     */
    public constructor(
        webViewState: WebContentViewModel?,
        openDeeplink: Function1<*, *>?,
        modifier: Modifier?,
        text: String?,
        captureController: WebViewCaptureController?,
        enabled: Boolean,
        onSetting: Function1<*, *>?,
        firstHandler: Function2<*, *, *>?,
        secondHandler: Function2<*, *, *>?,
        changed: Int,
        defaults: Int,
    ) : this(6, webViewState, text, enabled, modifier, captureController, onSetting, firstHandler, openDeeplink, secondHandler, changed, defaults)

    /**
     * Variant 3: pointInfoString goes to primary and campaignName to text, and both must be
     * non-null, as must onCardClick in callback; label, tag, state and extraText may be null.
     */
    public constructor(
        enabled: Boolean,
        campaignName: String?,
        label: String?,
        pointInfoString: String?,
        tag: CampaignPointTag?,
        state: ChipFilterState?,
        extraText: String?,
        onCardClick: Function1<*, *>?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(3, pointInfoString, campaignName, enabled, modifier, label, tag, state, onCardClick, extraText, changed, defaults)

    /**
     * The function-type casts below are unchecked because generics are erased: a lambda of the
     * wrong shape passes the cast and fails only when the target calls it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(composer: Composer?, changedFlags: Int) {
        // The caller's changedFlags is ignored; every branch passes the saved changed mask with
        // its lowest bit set through updateChangedFlags, e.g. 0 becomes 1, together with the saved
        // defaults mask.
        when (variant) {
            0 -> ReviewProviderCard(
                primary as RatingItemStyle,
                text as String?,
                label as String,
                start as LocalDate?,
                end as LocalDate?,
                modifier,
                enabled,
                callback as Function1<Any?, Unit>?,
                extra as ReviewCardStyle?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            1 -> ReviewerDetails(
                text as String,
                primary as AgeGroup,
                label as Gender2,
                enabled,
                start as Long?,
                end as ReviewProfileMedia?,
                callback as ReviewerIconData,
                extra as Function0<Unit>?,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            2 -> PostReviewReviewerCardContent(
                text as String?,
                primary as AgeGroup,
                start as Gender2,
                enabled,
                end as ReviewerIconData,
                callback as ReviewProfileMedia?,
                extra as Function0<Unit>,
                modifier,
                label as String?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            3 -> PointUpCard(
                enabled,
                text as String,
                label as String?,
                primary as String,
                start as CampaignPointTag?,
                end as ChipFilterState?,
                extra as String?,
                callback as Function1<Any?, Unit>,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            4 -> CheapestPriceInformation(
                primary as Guests,
                text as Duration,
                label as Context,
                start as Money,
                enabled,
                end as ChargeBy?,
                callback as Int?,
                modifier,
                extra as d_2?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            5 -> MediaUploadLazyGridComponent(
                primary as MediaList,
                text as GridColumns,
                callback as Function1<Any?, Unit>?,
                modifier,
                label as Function1<Any?, Unit>?,
                start as Function1<Any?, Unit>?,
                enabled,
                end as GridSpacing?,
                extra as GridSpacing?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
            else -> TravelWebViewForHtmlPages(
                primary as WebContentViewModel,
                callback as Function1<Any?, Unit>,
                modifier,
                text as String?,
                label as WebViewCaptureController?,
                enabled,
                start as Function1<Any?, Unit>?,
                end as Function2<Any?, Any?, Unit>?,
                extra as Function2<Any?, Any?, Unit>?,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}
