/*
 * Packs the arguments for one of two callbacks into a single Function1 object, with one
 * constructor for each callback. Each constructor sets classId and fills the same untyped fields,
 * and invoke casts those fields back according to classId. The repository branch passes every
 * captured value, plus the call argument, to SearchRepository.saveSearchInTransaction. The other
 * branch treats the argument as a LazyListScope and appends list items to it.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import B4.j
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlin.jvm.internal.Ref
import app.preview.ConditionsSection
import preview.FacilitiesFooter
import app.preview.FacilityGridItem
import app.preview.FacilitySection
import app.preview.OtherFacilitiesItem
import app.profile.models.MinimalUserInfo
import app.profile.models.UserInfo

/**
 * Shared function object: id 0 runs a SearchRepository step inside a transaction,
 * any other id fills the facilities list with the sections that have content.
 */
class SearchFilterLambda : Function1<Any?, Any?> {
    /**
     * Set only by the constructors: 0 selects the repository branch of invoke, and any other
     * value, here 1, selects the list-building branch.
     */
    @JvmField
    val classId: Int

    @JvmField
    val receiver: Any

    /**
     * The meaning of receiver and field0 to field6 depends on classId: they hold either the
     * facility lists, the other-facilities value and the padding, or the repository call's
     * captured values.
     */
    @JvmField
    val field0: Any

    @JvmField
    val field1: Any

    @JvmField
    val field2: Any

    @JvmField
    val field3: Any

    @JvmField
    val field4: Any

    @JvmField
    val field5: Any

    @JvmField
    val field6: Any

    constructor(
        services: List<*>,
        additionalServices: List<*>,
        breakfast: List<*>,
        dinner: List<*>,
        barrierFree: List<*>,
        benefits: List<*>,
        other: OtherFacilitiesAndServices,
        commonPadding: PaddingValues
    ) {
        classId = 1
        receiver = services
        field0 = additionalServices
        field1 = breakfast
        field2 = dinner
        field3 = barrierFree
        field4 = benefits
        field5 = other
        field6 = commonPadding
    }

    constructor(
        searchRepository: SearchRepository,
        searchType: SearchType,
        objectRef: Ref.ObjectRef<*>,
        minimalUserInfo: MinimalUserInfo,
        objectRef2: Ref.ObjectRef<*>,
        guests: Guests,
        userInfo: UserInfo,
        map: Map<*, *>
    ) {
        classId = 0
        receiver = searchRepository
        field0 = searchType
        field1 = objectRef
        // MinimalUserInfo goes into field3 and the second ObjectRef into field2, and invoke reads
        // them back from those same slots, so both places must change together.
        field3 = minimalUserInfo
        field2 = objectRef2
        field4 = guests
        field5 = userInfo
        field6 = map
    }

    override fun invoke(arg: Any?): Any? {
        when (classId) {
            // Each field and the argument are cast back to their expected types; an argument of
            // the wrong type throws ClassCastException.
            0 -> return SearchRepository.saveSearchInTransaction(
                receiver as SearchRepository,
                field0 as SearchType,
                field1 as Ref.ObjectRef<*>,
                field3 as MinimalUserInfo,
                field2 as Ref.ObjectRef<*>,
                field4 as Guests,
                field5 as UserInfo,
                field6 as Map<*, *>,
                arg as j
            )
            else -> {
                val scope = arg as LazyListScope
                val services = receiver as List<*>
                val additionalServices = field0 as List<*>
                val breakfast = field1 as List<*>
                val dinner = field2 as List<*>
                val barrierFree = field3 as List<*>
                val benefits = field4 as List<*>
                val other = field5 as OtherFacilitiesAndServices
                val commonPadding = field6 as PaddingValues
                // A section is added when either of its lists has content, so an empty services
                // list with two additional services still produces FacilitySection.
                if (!services.isEmpty() || !additionalServices.isEmpty()) {
                    scope.item { FacilitySection(services, additionalServices) }
                }
                if (!breakfast.isEmpty() || !dinner.isEmpty()) {
                    scope.item { ConditionsSection(commonPadding, breakfast, dinner) }
                }
                if (!barrierFree.isEmpty()) {
                    scope.item { FacilityGridItem(commonPadding, barrierFree) }
                }
                // With no benefits but a non-null additionalBenefit, the item is still added.
                if (!benefits.isEmpty() || other.additionalBenefit != null) {
                    scope.item { OtherFacilitiesItem(commonPadding, benefits, other) }
                }
                // The footer is added unconditionally, so when every list is empty and
                // additionalBenefit is null, the scope receives only the footer.
                scope.item { FacilitiesFooter() }
                return Unit
            }
        }
    }
}
