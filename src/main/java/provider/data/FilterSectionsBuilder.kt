/*
 * Builds the five review filter sections (month of stay, score, companions, age group, gender) and
 * holds the set of filters the user picked. The selection lives in one MutableStateFlow that
 * selection, selectionFlow and setFilters all share. filterFlow maps every value of it through
 * calculateFilterState, which drops any ActivationSearchCondition that is not activated. Building
 * the sections reads no state except the injected Clock, which fixes the last year in each month
 * option's search value. buildMonthFilter and the month options share formatYearMonthRange, so for
 * the same year and month they produce the same string.
 */
package provider.data

import accommodation.status.model.AgeBracket
import accommodation.status.model.Gender
import app.provider.review.type.ProviderReviewProperty
import jp.co.valvilio.travel.andro.common.datetime.enums.CustomMonths
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Star
import jp.co.valvilio.travel.andro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import java.time.Clock
import java.time.Year
import java.time.YearMonth
import java.util.Locale

/**
 * 维护评价筛选分组的状态与标签列表。
 * 负责管理可用条件映射、计算已选集合并构造对外的筛选区块数据。
 */
class FilterSectionsBuilder(private val clock: Clock) {


    /**
     * Starts empty, so filterFlow first emits an empty set. Writes through selection and through
     * setFilters both land here.
     */
    private val _selection = MutableStateFlow(emptySet<FilterCondition>())
    /** The chosen conditions, which the detail's old reviews tab toggles (ProviderEventHandler2 mode 9). */
    val selection: MutableStateFlow<Set<FilterCondition>> get() = _selection
    /**
     * A read-only view of the same state; unlike selection, it cannot be written through.
     */
    val selectionFlow = _selection.asStateFlow()
    /**
     * A cold Flow, so each collector runs calculateFilterState again for every selection emitted.
     * StateFlow skips values equal to the current one, so storing an equal set produces no new
     * emission here.
     */
    val filterFlow = selectionFlow.map(::calculateFilterState)
    /**
     * The first year in every month option's value. A yearMonth earlier than this gives an empty
     * range, so no year is listed.
     */
    private val minYear = Year.of(2007)

    /**
     * 构建五个评价筛选区块
     *
     * @return 评价筛选区块列表
     */
    fun buildFilterSections(): List<ReviewFilterGroup> = buildList {
        // Scores run from 5 down to 1 in scoreOptions order. The searchValue is the score as
        // decimal text, so 5 becomes "5", and every option carries the same outlined star icon.
        val scoreFilterList = scoreOptions.map { (score, title) ->
            WithIconOnly(
                name = MessageConstructable.Resource.StringResource(title),
                searchParam = "score",
                searchValue = score.toString(),
                icon = IconResource.ImageVector(Icons.Outlined.Star),
            )
        }

        // Options follow ProviderReviewProperty declaration order; entries other than these five yield null
        // and are dropped by mapNotNull.
        val companionFilterList = companions.mapNotNull { companion ->
            when (companion) {
                ProviderReviewProperty.SOLO_TRAVEL -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(ProviderReviewProperty.SOLO_TRAVEL.titleRes),
                    searchParam = "companion",
                    searchValue = ProviderReviewProperty.SOLO_TRAVEL.name,
                )

                ProviderReviewProperty.FAMILY -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(ProviderReviewProperty.FAMILY.titleRes),
                    searchParam = "companion",
                    searchValue = ProviderReviewProperty.FAMILY.name,
                )

                ProviderReviewProperty.FRIENDS -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(ProviderReviewProperty.FRIENDS.titleRes),
                    searchParam = "companion",
                    searchValue = ProviderReviewProperty.FRIENDS.name,
                )

                ProviderReviewProperty.COUPLES -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(ProviderReviewProperty.COUPLES.titleRes),
                    searchParam = "companion",
                    searchValue = ProviderReviewProperty.COUPLES.name,
                )

                ProviderReviewProperty.BUSINESS -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(ProviderReviewProperty.BUSINESS.titleRes),
                    searchParam = "companion",
                    searchValue = ProviderReviewProperty.BUSINESS.name,
                )

                else -> null
            }
        }
        // Eight brackets become "ageGroup" options keyed by the enum name. Any other AgeBracket
        // entry falls to else and is dropped, so a new bracket stays hidden until a branch is
        // added here.
        val ageGroupList = ageGroups.mapNotNull { ageGroup ->
            when (ageGroup) {
                AgeBracket.INFANT_AGES_0_TO_1 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.INFANT_AGES_0_TO_1.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.INFANT_AGES_0_TO_1.name,
                )

                AgeBracket.TODDLER_AGES_2_TO_6 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.TODDLER_AGES_2_TO_6.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.TODDLER_AGES_2_TO_6.name,
                )

                AgeBracket.CHILD_AGES_7_TO_12 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.CHILD_AGES_7_TO_12.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.CHILD_AGES_7_TO_12.name,
                )

                AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.YOUNG_ADOLESCENT_AGES_13_TO_19.name,
                )

                AgeBracket.ADULT_AGES_20_TO_39 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_20_TO_39.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.ADULT_AGES_20_TO_39.name,
                )

                AgeBracket.ADULT_AGES_40_TO_59 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_40_TO_59.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.ADULT_AGES_40_TO_59.name,
                )

                AgeBracket.ADULT_AGES_60_TO_69 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.ADULT_AGES_60_TO_69.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.ADULT_AGES_60_TO_69.name,
                )

                AgeBracket.SENIOR_AGES_70_TO_79 -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(AgeBracket.SENIOR_AGES_70_TO_79.titleRes),
                    searchParam = "ageGroup",
                    searchValue = AgeBracket.SENIOR_AGES_70_TO_79.name,
                )

                else -> null
            }
        }
        // Unlike the two lists above, this when has no else branch. As the lambda's result it must
        // be exhaustive, so a new Gender entry stops compilation until it is handled. NOT_SURE and
        // UNKNOWN give no option.
        val genderFilterList = genders.mapNotNull { gender ->
            when (gender) {
                Gender.MALE -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(Gender.MALE.titleRes),
                    searchParam = "gender",
                    searchValue = Gender.MALE.name,
                )

                Gender.FEMALE -> GenericSearchCondition(
                    name = MessageConstructable.Resource.StringResource(Gender.FEMALE.titleRes),
                    searchParam = "gender",
                    searchValue = Gender.FEMALE.name,
                )

                Gender.NOT_SURE -> null
                Gender.UNKNOWN -> null
            }
        }

        // Read once per build from the injected clock, so a fixed Clock makes the month values
        // repeatable. The year changes only when the sections are built again.
        val year = Year.now(clock)
        // Sections are added in a fixed order: month of stay, score, companions, age group,
        // gender. Each month option covers that calendar month in every year from minYear on. For
        // example, with a clock year of 2009 the March value is "200703,200803,200903". Every
        // month option is built activated, so calculateFilterState keeps it.
        add(
            MonthOfStayFilters(
                title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_month_of_stay),
                filters = months.map { ActivationSearchCondition(
                    name = MessageConstructable.Resource.StringResource(it.reviewTitle),
                    searchParam = "yearMonth",
                    searchValue = formatYearMonthRange(YearMonth.of(year.value, it.month)),
                    isActivated = true,
                ) },
            ),
        )
        add(ScoreFilters(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_score), filters = scoreFilterList))
        add(TitledFilterList(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_companions), filters = companionFilterList))
        add(AgeGroup(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_age_group), filters = ageGroupList))
        add(GenderFilterList(title = MessageConstructable.Resource.StringResource(R.string.provider_detail_review_filter_gender), filters = genderFilterList))
    }

    /**
     * 将 YearMonth 写作 yyyyMM，从 2007 年起逐年列出并以逗号连接
     */
    private fun formatYearMonthRange(yearMonth: YearMonth): String {
        // Locale.ROOT keeps the padded month in ASCII digits whatever the default locale is, and
        // the year comes from Int.toString, which is never localized. Every year gets the same
        // month: month 11 with years 2007..2008 gives "200711,200811".
        return (minYear.value..yearMonth.year)
            .map { year -> year.toString() + String.format(Locale.ROOT, "%02d", yearMonth.monthValue) }
            .joinToString(separator = ",")
    }

    /** The five sections (the review filter view model's name for [buildFilterSections]). */
    fun getFilterSections(): List<ReviewFilterGroup> = buildFilterSections()

    /** The applied filters, as the review list reads them. */
    fun getFilterState() = filterFlow

    /** A month-of-stay option's search value for the month, as [buildFilterSections] writes it. */
    fun buildMonthFilter(yearMonth: YearMonth): String = formatYearMonthRange(yearMonth)

    /** Stores the filters chosen on the filter screen. */
    fun setFilters(filters: Set<FilterCondition>) {
        // Replaces the whole set rather than merging into it. An equal set leaves the StateFlow
        // unchanged and triggers no new filterFlow emission.
        _selection.value = filters
    }

    /**
     * The filter state: the selected options, without an ActivationSearchCondition that is not activated.
     */
    private fun calculateFilterState(selection: Set<FilterCondition>): Set<FilterCondition> =
        selection.filterTo(LinkedHashSet()) { it !is ActivationSearchCondition || it.isActivated }

    /**
     * These lists are built once for the class and shared by every instance.
     */
    companion object {
        /**
         * One month option per CustomMonths entry, in declaration order.
         */
        private val months = CustomMonths.entries
        /**
         * Score 5 pairs with rating_0 and each lower score with the next resource, so the resource
         * suffix equals 5 minus the score.
         */
        private val scoreOptions = listOf(
            5 to R.string.provider_detail_category_rating_0,
            4 to R.string.provider_detail_category_rating_1,
            3 to R.string.provider_detail_category_rating_2,
            2 to R.string.provider_detail_category_rating_3,
            1 to R.string.provider_detail_category_rating_4,
        )
        private val genders = Gender.entries
        /**
         * Holds every ProviderReviewProperty entry; buildFilterSections keeps only the five
         * companion kinds.
         */
        private val companions = ProviderReviewProperty.entries
        private val ageGroups = AgeBracket.entries
    }
}
