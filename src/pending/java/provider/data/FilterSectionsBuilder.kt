package provider.data

import accommodation.status.model.AgeBracket
import accommodation.status.model.DateLimits
import accommodation.status.model.Gender
import app.flow.combineLatestWith
import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Clock
import java.time.Year
import java.time.YearMonth
import java.util.Locale

/**
 * 维护评价筛选分组的状态与标签列表。
 * 负责管理可用条件映射、计算已选集合并构造对外的筛选区块数据。
 */
class FilterSectionsBuilder(private val clock: Clock) {


    private val _selection = MutableStateFlow(emptySet<FilterCondition>())
    val selectionFlow = _selection.asStateFlow()
    /**
     * Derived from selectionFlow, so it changes only when _selection is given a new set.
     */
    val filterFlow = selectionFlow.combineLatestWith(::calculateFilterState)
    /**
     * Earliest year listed in every month-of-stay option value built by formatYearMonthRange.
     */
    private val minYear = Year.of(2007)

    /**
     * 构建五个评价筛选区块
     *
     * @return 评价筛选区块列表
     */
    fun buildFilterSections(): List<ReviewFilterGroup> = buildList {
        // scoreOptions runs from 5 down to 1, so the highest score comes first; each option's
        // value is the score as a string.
        val scoreFilterList = scoreOptions.map { (score, title) ->
            WithIconOnly(
                title = MessageConstructable.Resource.StringResource(title),
                tag = "score",
                value = score.toString(),
                dimensionIcon = IconResource.ImageVector(Icons.Outlined.Star),
            )
        }

        // Options follow DateLimits declaration order; entries other than these five yield null
        // and are dropped by mapNotNull.
        val companionFilterList = companions.mapNotNull { companion ->
            when (companion) {
                DateLimits.JUST_ONE -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(DateLimits.JUST_ONE.titleRes),
                    tag = "companion",
                    value = DateLimits.JUST_ONE.name,
                )

                DateLimits.FAMILY -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(DateLimits.FAMILY.titleRes),
                    tag = "companion",
                    value = DateLimits.FAMILY.name,
                )

                DateLimits.FRIENDS -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(DateLimits.FRIENDS.titleRes),
                    tag = "companion",
                    value = DateLimits.FRIENDS.name,
                )

                DateLimits.COUPLE -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(DateLimits.COUPLE.titleRes),
                    tag = "companion",
                    value = DateLimits.COUPLE.name,
                )

                DateLimits.COLLEAGUES -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(DateLimits.COLLEAGUES.titleRes),
                    tag = "companion",
                    value = DateLimits.COLLEAGUES.name,
                )

                else -> null
            }
        }
        // Only these eight AgeBracket entries become options, in declaration order; any other
        // entry is dropped.
        val ageGroupList = ageGroups.mapNotNull { ageGroup ->
            when (ageGroup) {
                AgeBracket.INFANT_AGES_0_TO_1 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.INFANT_AGES_0_TO_1.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.INFANT_AGES_0_TO_1.name,
                )

                AgeBracket.TODDLER_AGES_2_TO_6 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.TODDLER_AGES_2_TO_6.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.TODDLER_AGES_2_TO_6.name,
                )

                AgeBracket.CHILD_AGES_7_TO_12 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.CHILD_AGES_7_TO_12.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.CHILD_AGES_7_TO_12.name,
                )

                AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19.name,
                )

                AgeBracket.ADULT_AGES_20_TO_39 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_20_TO_39.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.ADULT_AGES_20_TO_39.name,
                )

                AgeBracket.ADULT_AGES_40_TO_59 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_40_TO_59.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.ADULT_AGES_40_TO_59.name,
                )

                AgeBracket.ADULT_AGES_60_TO_69 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_60_TO_69.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.ADULT_AGES_60_TO_69.name,
                )

                AgeBracket.SENIOR_AGES_70_TO_79 -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(AgeBracket.SENIOR_AGES_70_TO_79.titleRes),
                    tag = "ageGroup",
                    value = AgeBracket.SENIOR_AGES_70_TO_79.name,
                )

                else -> null
            }
        }
        val genderFilterList = genders.mapNotNull { gender ->
            when (gender) {
                Gender.MALE -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(Gender.MALE.titleRes),
                    tag = "gender",
                    value = Gender.MALE.name,
                )

                Gender.FEMALE -> GenericSearchCondition(
                    title = MessageConstructable.Resource.StringResource(Gender.FEMALE.titleRes),
                    tag = "gender",
                    value = Gender.FEMALE.name,
                )

                // NOT_SURE is never offered. This when has no else branch, so a new Gender entry
                // will not compile until it is handled here.
                Gender.NOT_SURE -> null
            }
        }

        // Read once from the injected clock, so every month option uses the same current year, and
        // tests can fix it.
        val year = Year.now(clock)
        // The order of these add calls is the order of the five sections: month of stay, score,
        // companions, age group, gender.
        add(
            MonthOfStayFilters(
                title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_month_of_stay),
                options = months.map { ActivationSearchCondition(
                    title = MessageConstructable.Resource.StringResource(it.reviewTitle),
                    tag = "yearMonth",
                    value = formatYearMonthRange(YearMonth.of(year.value, it.month)),
                    isAllGroup = true,
                ) },
            ),
        )
        add(ScoreFilters(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_score), options = scoreFilterList))
        add(TitledFilterList(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_companions), options = companionFilterList))
        add(AgeGroup(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_age_group), options = ageGroupList))
        add(GenderFilterList(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_gender), options = genderFilterList))
    }

    /**
     * 将 YearMonth 写作 yyyyMM，从 2007 年起逐年列出并以逗号连接
     */
    private fun formatYearMonthRange(yearMonth: YearMonth): String {
        // Example: minYear 2007 and a yearMonth of 2009-03 give "200703,200803,200903". A year
        // before 2007 gives an empty range and an empty string.
        return (minYear.value..yearMonth.year)
            .map { year -> year.toString() + String.format(Locale.getDefault(), "%02d", yearMonth.monthValue) }
            .joinToString(separator = ",")
    }

    companion object {
        /**
         * Month options follow CustomMonths declaration order.
         */
        private val months = CustomMonths.entries
        private val scoreOptions = listOf(
            5 to R.string.provider_detail_category_rating_0,
            4 to R.string.provider_detail_category_rating_1,
            3 to R.string.provider_detail_category_rating_2,
            2 to R.string.provider_detail_category_rating_3,
            1 to R.string.provider_detail_category_rating_4,
        )
        private val genders = Gender.entries
        private val companions = DateLimits.entries
        private val ageGroups = AgeBracket.entries
    }
}
