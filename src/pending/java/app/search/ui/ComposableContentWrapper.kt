/*
 * Stores the arguments for one of four composables and replays them when Compose calls the object
 * with a composer and change flags. Each constructor fixes a kind code and spreads its arguments
 * over a shared set of untyped slots. invoke switches on that code, casts each slot back to the
 * type that constructor stored in it, and calls the matching screen or chip. Kind 0 is the date
 * selection screen, 1 the filter screen and 2 the provider re-search screen. Any other code, which
 * only the chip constructor produces, goes to the chip.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chip.behavior.ChipBehavior
import app.chip.size.ChipSize
import app.navigation.AppNavigator
import app.navigation.external.ExternalNavigator
import app.navigation.result.ResultArgs
import app.navigation.result.ResultNavigator
import app.provider.ProviderReSearchScreen
import app.provider.SearchViewModel
import app.search.date.DateSelectionViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.invokeChipComposable
import jp.co.valvilio.travel.andro.search.data.FilterPageType
import java.time.LocalDate

/**
 * Recomposes one of several screens, chosen by [kind], with the arguments it was built with.
 */
class ComposableContentWrapper : Function2<Composer, Int, Any?> {
    /**
     * Set only by the constructor chosen, so it decides which branch of invoke runs and how every
     * other slot must be read.
     */
    private val kind: Int
    /**
     * These slots mean different things per constructor: a slot's name matches its content in at
     * most one kind, so read the constructor for that kind before changing a cast in invoke.
     */
    private val onNavigateUp: Any?
    private val onResult: Any?
    private val flag: Boolean
    /**
     * The only String slot: the site section for kinds 0 to 2, but the chip label for kind 3.
     */
    private val siteSection: String
    private val pageType: Any?
    private val pageName: Any?
    private val enabled: Boolean
    /**
     * Change masks from the original call, replayed to the callee; changedHigh is passed through
     * untouched.
     */
    private val changed: Int
    private val changedHigh: Int
    private val primary: Any?
    private val secondary: Any?
    private val extra: Any?

    constructor(
        filterPageType: FilterPageType,
        onNavigateUp: () -> Unit,
        onResult: Function1<*, *>,
        flag: Boolean,
        priceRangeMinMax: Pair<*, *>,
        analyticSiteSection: String,
        analyticPageName: String,
        analyticPageType: String,
        enabled: Boolean,
        viewModel: FilterViewModel?,
        changed: Int,
        changedHigh: Int
    ) {
        // The filter screen's two analytics names land crosswise: analyticPageName goes in
        // pageType and analyticPageType in pageName. Because invoke passes pageType before
        // pageName, the screen still receives them in constructor order.
        this.kind = 1
        this.primary = filterPageType
        this.onNavigateUp = onNavigateUp
        this.onResult = onResult
        this.flag = flag
        this.secondary = priceRangeMinMax
        this.siteSection = analyticSiteSection
        this.pageType = analyticPageName
        this.pageName = analyticPageType
        this.enabled = enabled
        this.extra = viewModel
        this.changed = changed
        this.changedHigh = changedHigh
    }

    /**
     * Builds the chip kind; the click handler reuses the onNavigateUp slot, and size goes in the
     * onResult slot.
     */
    constructor(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        flag: Boolean,
        enabled: Boolean,
        behavior: ChipBehavior?,
        leadingIcon: IconResource?,
        trailingIcon: IconResource?,
        size: ChipSize?,
        colors: TravelChipDefaults.TravelChipColors?,
        changed: Int,
        changedHigh: Int
    ) {
        // Code 3 matches no explicit branch, so it is handled by the else case in invoke.
        this.kind = 3
        this.siteSection = label
        this.onNavigateUp = onClick
        this.primary = modifier
        this.flag = flag
        this.enabled = enabled
        this.secondary = behavior
        this.pageType = leadingIcon
        this.pageName = trailingIcon
        this.onResult = size
        this.extra = colors
        this.changed = changed
        this.changedHigh = changedHigh
    }

    constructor(
        checkIn: LocalDate?,
        checkOut: LocalDate?,
        flag: Boolean,
        siteSection: String,
        pageType: String,
        pageName: String,
        enabled: Boolean,
        onNavigateUp: () -> Unit,
        onResult: Function1<*, *>,
        viewModel: DateSelectionViewModel?,
        changed: Int,
        changedHigh: Int
    ) {
        // Date selection kind; the slots here line up with their names, unlike in the other kinds.
        this.kind = 0
        this.primary = checkIn
        this.secondary = checkOut
        this.flag = flag
        this.siteSection = siteSection
        this.pageType = pageType
        this.pageName = pageName
        this.enabled = enabled
        this.onNavigateUp = onNavigateUp
        this.onResult = onResult
        this.extra = viewModel
        this.changed = changed
        this.changedHigh = changedHigh
    }

    constructor(
        navigator: AppNavigator,
        flag: Boolean,
        resultNavigator: ResultNavigator,
        dateResultArgs: ResultArgs,
        guestResultArgs: ResultArgs,
        externalNavigator: ExternalNavigator,
        enabled: Boolean,
        siteSection: String,
        pageType: String,
        viewModel: SearchViewModel?,
        changed: Int,
        changedHigh: Int
    ) {
        // Date result args go in pageName and guest result args in onNavigateUp, and invoke reads
        // them back in that order.
        this.kind = 2
        this.primary = navigator
        this.flag = flag
        this.secondary = resultNavigator
        this.pageName = dateResultArgs
        this.onNavigateUp = guestResultArgs
        this.onResult = externalNavigator
        this.enabled = enabled
        this.siteSection = siteSection
        this.pageType = pageType
        this.extra = viewModel
        this.changed = changed
        this.changedHigh = changedHigh
    }

    /**
     * Dispatches on kind and casts the slots back to their types. If a slot's contents and its
     * cast disagree, the cast throws ClassCastException at recomposition. The three screen
     * branches return Unit. The chip branch instead returns whatever invokeChipComposable yields,
     * passing both stored masks raw along with the incoming changedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        when (this.kind) {
            0 -> {
                // ORing 1 sets the lowest bit of the stored mask, which tells the callee to
                // recompose rather than skip. updateChangedFlags then normalises the remaining
                // bits.
                InternalDateSelectionScreen(
                    this.primary as LocalDate?,
                    this.secondary as LocalDate?,
                    this.flag,
                    this.siteSection,
                    this.pageType as String,
                    this.pageName as String,
                    this.enabled,
                    this.onNavigateUp as () -> Unit,
                    this.onResult as (Any?) -> Unit,
                    this.extra as DateSelectionViewModel?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    this.changedHigh
                )
                return Unit
            }
            1 -> {
                // Argument order mirrors the filter constructor's parameters, so the crosswise
                // pageType/pageName slots cancel out here.
                InternalFilterScreen(
                    this.primary as FilterPageType,
                    this.onNavigateUp as () -> Unit,
                    this.onResult as (Any?) -> Unit,
                    this.flag,
                    this.secondary as Pair<*, *>,
                    this.siteSection,
                    this.pageType as String,
                    this.pageName as String,
                    this.enabled,
                    this.extra as FilterViewModel?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    this.changedHigh
                )
                return Unit
            }
            2 -> {
                // pageName holds the date result args and onNavigateUp the guest result args, so
                // date comes before guest.
                ProviderReSearchScreen(
                    this.primary as AppNavigator,
                    this.flag,
                    this.secondary as ResultNavigator,
                    this.pageName as ResultArgs,
                    this.onNavigateUp as ResultArgs,
                    this.onResult as ExternalNavigator,
                    this.enabled,
                    this.siteSection,
                    this.pageType as String,
                    this.extra as SearchViewModel?,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    this.changedHigh
                )
                return Unit
            }
            else -> return invokeChipComposable(
                this.siteSection,
                this.onNavigateUp as () -> Unit,
                this.primary as Modifier,
                this.flag,
                this.enabled,
                this.secondary as ChipBehavior?,
                this.pageType as IconResource?,
                this.pageName as IconResource?,
                this.onResult as ChipSize?,
                this.extra as TravelChipDefaults.TravelChipColors?,
                this.changed,
                this.changedHigh,
                composer,
                changedFlags
            )
        }
    }
}
