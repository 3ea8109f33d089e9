/*
 * Replays a composable call with arguments captured earlier, in the shape of a Compose restart
 * lambda that takes a Composer and an Int. The primary constructor stores eight untyped slots plus
 * the caller's changed and default bitmasks. invoke casts the slots back according to kind, so
 * each slot must hold the type its branch expects. The secondary constructors fix kind at 2, 6 and
 * 0 and name the slot that each typed argument lands in.
 */
package app.overlay

import E3.T
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.accommodation.content.ProviderInformation
import app.preview.MemberBenefitBottomSheet
import app.reservation.ui.BusCardContent
import app.reservation.ui.HotelInfoSummary
import app.review.edit.EditProfileMainNavArgs
import app.util2.ChipFilterState
import editprofile.EditProfileScreen
import editprofile.ProfileImageViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.provider.data.Benefit
import jp.co.valvilio.travel.andro.provider.data.MemberRank
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Recomposes one of several composables with the captured arguments; [kind] selects which. */
class ScreenContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val seventhArg: Any?,
    val eighthArg: Any?,
    val changedBits: Int,
    val defaultBits: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Parameters are listed in the order branch 2 passes them to DestinationsNavHost, so the slot
     * names run out of sequence; kind is fixed at 2.
     */
    constructor(
        firstArg: J9.s_2?,
        thirdArg: m0.s_2?,
        fourthArg: J9.j?,
        fifthArg: c9.a_2?,
        sixthArg: J9.o_2?,
        eighthArg: T?,
        seventhArg: Function3<*, *, *, *>?,
        secondArg: Function1<*, *>?,
        changedBits: Int,
        defaultBits: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, changedBits, defaultBits, 2)

    /**
     * Same pattern for kind 6: the parameter order mirrors the HotelInfoSummary call in branch 6.
     */
    constructor(
        firstArg: String?,
        fourthArg: String?,
        fifthArg: String?,
        sixthArg: Function0<*>?,
        seventhArg: Function0<*>?,
        secondArg: Function1<*, *>?,
        thirdArg: Function1<*, *>?,
        eighthArg: m0.s_2?,
        changedBits: Int,
        defaultBits: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, changedBits, defaultBits, 6)

    /**
     * Same pattern for kind 0: the parameter order mirrors the Clustering call in branch 0, with
     * sixthArg last.
     */
    constructor(
        firstArg: Collection<*>?,
        secondArg: Function1<*, *>?,
        thirdArg: Function1<*, *>?,
        fourthArg: Function1<*, *>?,
        fifthArg: Function1<*, *>?,
        seventhArg: Function3<*, *, *, *>?,
        eighthArg: Function3<*, *, *, *>?,
        sixthArg: Function1<*, *>?,
        changedBits: Int,
        defaultBits: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, changedBits, defaultBits, 0)

    /**
     * p1 must be the Composer. p2 is read only by kind 4, which also returns the call's result
     * instead of Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            // Every branch except 4 sets bit 0 of changedBits, which Compose reads as a forced
            // recomposition, passes the mask through updateChangedFlags, and passes defaultBits
            // unchanged.
            0 -> Clustering(
                firstArg as Collection<*>,
                secondArg as Function1<Any?, Any?>,
                thirdArg as Function1<Any?, Any?>,
                fourthArg as Function1<Any?, Any?>,
                fifthArg as Function1<Any?, Any?>,
                seventhArg as Function3<Any?, Any?, Any?, Any?>,
                eighthArg as Function3<Any?, Any?, Any?, Any?>,
                sixthArg as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            // Kind 1 has no secondary constructor, so callers use the primary one with all eight
            // slots holding the types cast below.
            1 -> EditProfileScreen(
                firstArg as G9.f_2,
                secondArg as EditProfileMainNavArgs,
                thirdArg as H9.h_2, fourthArg as H9.m_2, fifthArg as H9.m_2,
                sixthArg as H9.m_2, seventhArg as m0.s_2, eighthArg as ProfileImageViewModel,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            // eighthArg comes before seventhArg and secondArg comes last, matching the kind 2
            // constructor.
            2 -> b9.f_2.DestinationsNavHost(
                firstArg as J9.s_2,
                thirdArg as m0.s_2,
                fourthArg as J9.j,
                fifthArg as c9.a_2,
                sixthArg as J9.o_2,
                eighthArg as T,
                seventhArg as Function3<Any?, Any?, Any?, Any?>,
                secondArg as Function1<Any?, Any?>,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            // Kinds 3, 4, 5 and 7 also come only through the primary constructor. Here secondArg,
            // fifthArg and seventhArg must be non-null Strings, or the cast throws.
            3 -> ProviderInformation(
                firstArg as String?,
                secondArg as String,
                thirdArg as String?,
                fourthArg as String?,
                fifthArg as String,
                sixthArg as String?,
                seventhArg as String,
                eighthArg as m0.s_2,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            // Unlike the other branches, this one passes changedBits and defaultBits raw, casts p2
            // to Int, so a null p2 throws, and returns the helper's result directly.
            4 -> return TravelHeaderKt.invokeTravelSearchHeader(
                firstArg as String,
                secondArg as LocalDate,
                thirdArg as LocalDate,
                fourthArg as Function0<Unit>,
                fifthArg as Function0<Unit>,
                sixthArg as m0.s_2,
                seventhArg as HeaderNavigationIcon,
                eighthArg as ShadowData,
                changedBits, defaultBits,
                composer,
                p2 as Int,
            )
            // Only fifthArg and sixthArg may be null here; a null in any other slot fails its
            // cast.
            5 -> MemberBenefitBottomSheet(
                firstArg as X.s5_2,
                secondArg as String,
                thirdArg as String,
                fourthArg as MemberRank,
                fifthArg as ChipFilterState?,
                sixthArg as Benefit?,
                seventhArg as Function0<Unit>,
                eighthArg as m0.s_2,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            // secondArg and thirdArg fill the callback parameters after the two Function0 slots,
            // matching the kind 6 constructor.
            6 -> HotelInfoSummary(
                firstArg as String?,
                fourthArg as String,
                fifthArg as String?,
                sixthArg as Function0<Unit>,
                seventhArg as Function0<Unit>,
                secondArg as Function1<Any?, Any?>,
                thirdArg as Function1<Any?, Any?>,
                eighthArg as m0.s_2,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
            else -> BusCardContent(
                firstArg as String?,
                secondArg as String?,
                thirdArg as String?,
                fourthArg as String?,
                fifthArg as String?,
                sixthArg as String?,
                seventhArg as m0.s_2,
                eighthArg as DateTimeFormatter,
                composer,
                updateChangedFlags(changedBits or 1),
                defaultBits,
            )
        }
        // Kinds above 6 fall into BusCardContent. Every branch except 4 ends here, so callers get
        // Unit.
        return Unit
    }
}
