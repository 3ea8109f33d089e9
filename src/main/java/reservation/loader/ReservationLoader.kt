/*
 * Turns the booking step-two network response into the app's BookingStepTwo model, adding the
 * member rank taken from the current session. The member's rank is read from the session first,
 * then the step-two fetch runs on the IO dispatcher, and only a successful result is mapped. Each
 * response detail is copied field by field into nested model objects. Along the way, missing
 * names, URLs and guest counts get defaults, and most optional sections stay null.
 */
package reservation.loader

import app.auth.session.AuthSessionManager
import app.booking.model.AvailablePoint
import app.booking.model.BookingDetail
import app.booking.model.BookingStepTwo
import app.booking.model.CouponDetail
import app.booking.model.CouponInfo
import app.booking.model.CreditCard
import app.booking.model.DailyMealOptions
import app.booking.model.DailyMealSetting
import app.booking.model.DailyPrice
import app.booking.model.GuestNumDetail
import app.booking.model.GuestOptions
import app.booking.model.GuestPrice
import app.booking.model.GuestRepresentative
import app.booking.model.MealOptions
import app.booking.model.MemberInfo
import app.booking.model.MemberRankBenefit2
import app.booking.model.NewsletterPreferences
import app.booking.model.PaymentInfo
import app.booking.model.PlanInfo
import app.booking.model.PriceBreakdown
import app.booking.model.ProviderInfo
import app.booking.model.Remarks
import app.booking.model.RoomDetail
import app.booking.model.RoomInfo
import app.booking.steptwo.BookingStepTwoRequest
import booking.steptwo.data.NetworkDependencies
import jp.co.valvilio.travel.andro.common.datetime.toStableLocalDate
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.result.ApiResults

/**
 * Holds no mutable state, so one instance can serve repeated loads; the network source supplies
 * the step-two payload and the session manager supplies only the member rank.
 */
class ReservationLoader(
    private val apiClient: NetworkDependencies,
    private val userInfoRepository: AuthSessionManager
) {
    /**
     * Returns either the fully mapped BookingStepTwo or the failure from the fetch. Nothing is
     * cached, so each call reads the session again and fetches again.
     */
    suspend fun loadReservations(
        request: BookingStepTwoRequest
    ): ApiResults<BookingStepTwo, TravelError> {
        // Read before the fetch, and read only once per call, so every BookingDetail built below
        // gets the same rank. firstOrNull suspends until the userInfo flow emits its first value,
        // or returns null if the flow completes without one. The safe calls give a null rank when
        // there is no user info or no memberPoints.
        val memberRank = userInfoRepository.userInfo.firstOrNull()?.memberPoints?.rank

        // Only the fetch is moved to Dispatchers.IO; withContext resumes on the caller's
        // dispatcher, so the mapping below runs there.
        val result = withContext(Dispatchers.IO) {
            // The request is passed through unchanged; this method adds no parameters of its own.
            apiClient.fetchBookingStepTwo(request)
        }

        // A failure is returned as it came back, with no mapping or logging, so the caller sees
        // the fetch's own TravelError.
        return when (result) {
            is ApiResults.Success -> {
                // The raw response; every field read below comes from here.
                val response = result.value
                // One BookingDetail is built per step2Responses entry, in the same order, so an
                // empty list yields a BookingStepTwo with no details. Inside the coupon mapping
                // further down, the lambda parameter named detail shadows this outer detail, so
                // there it means a coupon entry.
                ApiResults.Success(
                    BookingStepTwo(
                        itemType = response.itemType,
                        bookingDetails = response.step2Responses.map { detail ->
                            BookingDetail(
                                checkinDate = detail.checkinDate.toStableLocalDate(),
                                checkoutDate = detail.checkoutDate.toStableLocalDate(),
                                hasBreakfast = detail.hasBreakfast?.isServed() ?: false,
                                hasDinner = detail.hasDinner?.isServed() ?: false,
                                earningPoint = detail.estimatedPointToEarn,
                                roomCount = detail.roomNum,
                                guestOptions = detail.rooming.run {
                                    // Arguments are positional, so their order must match the
                                    // GuestOptions constructor exactly. Swapping two flags of the
                                    // same type would still compile but would assign the wrong
                                    // acceptance rule.
                                    GuestOptions(
                                        acceptsUpClass,
                                        acceptsLowClass,
                                        acceptsInfantWithMB,
                                        acceptsInfantWithM,
                                        acceptsInfantWithB,
                                        acceptsInfantWithoutMB
                                    )
                                },
                                representative = detail.representative.run {
                                    // A null first or last name becomes an empty string. The
                                    // telephone number and the male and female counts are passed
                                    // through with no default.
                                    GuestRepresentative(
                                        firstName = firstName ?: "",
                                        lastName = lastName ?: "",
                                        telephone = telephone,
                                        maleCount = maleNum,
                                        femaleCount = femaleNum
                                    )
                                },
                                memberInfo = detail.member.run {
                                    // Member contact fields are copied as they are, with no
                                    // defaults applied.
                                    MemberInfo(
                                        name = name,
                                        email = email,
                                        address = address,
                                        workAddress = workAddress
                                    )
                                },
                                planInfo = detail.plan?.run {
                                    // A missing plan gives a null planInfo. A null
                                    // memberRankBenefits list also stays null rather than becoming
                                    // empty, unlike the coupon groups and daily meal options.
                                    PlanInfo(
                                        id = id,
                                        name = name,
                                        description = description,
                                        memberRankBenefits = memberRankBenefits?.map {
                                            // Each benefit keeps only its title and description,
                                            // in the order the response lists them.
                                            MemberRankBenefit2(
                                                title = it.title,
                                                description = it.description
                                            )
                                        }
                                    )
                                },
                                roomInfo = detail.room.run {
                                    // The room is copied field for field under the same names;
                                    // nothing is derived or given a default.
                                    RoomInfo(
                                        name = name,
                                        code = code,
                                        type = type,
                                        size = size,
                                        sizeUnit = sizeUnit,
                                        description = description,
                                        minCapacity = minCapacity,
                                        maxCapacity = maxCapacity,
                                        bathroomType = bathroomType,
                                        tags = tags,
                                        featuresAndFacilities = featuresAndFacilities,
                                        isSmoking = isSmoking,
                                        isNonSmoking = isNonSmoking
                                    )
                                },
                                providerInfo = detail.provider.run {
                                    // imageUrl becomes an empty string when either the exterior
                                    // image or its url is absent, so it is never null. Missing
                                    // remarks stay null.
                                    ProviderInfo(
                                        id = id,
                                        name = name,
                                        imageUrl = exteriorImage?.url ?: "",
                                        checkinStartTime = checkinStartTime,
                                        checkinEndTime = checkinEndTime,
                                        checkoutTime = checkoutTime,
                                        checkinTimeOptions = checkinTimeOptions,
                                        remarks = remarks?.run {
                                            // Only these three remark fields are carried into the
                                            // model.
                                            Remarks(
                                                providerRemarkQuestion = providerRemarkQuestion,
                                                isProviderRemarkAnswerMandatory = isProviderRemarkAnswerMandatory,
                                                petRemarkQuestion = petRemarkQuestion
                                            )
                                        }
                                    )
                                },
                                roomDetails = detail.perRooms.map { perRoom ->
                                    RoomDetail(
                                        guestNumDetail = perRoom.guestNumDetail.run {
                                            // Each null category count becomes 0, but
                                            // totalGuestNum is copied as sent and not recomputed
                                            // from the categories. For example, adultNum 2 with
                                            // every other category null yields 2, 0, 0, 0, 0, 0, 0
                                            // next to whatever total the response gave.
                                            GuestNumDetail(
                                                totalGuestNum = totalGuestNum,
                                                adultNum = adultNum ?: 0,
                                                upClassNum = upClassNum ?: 0,
                                                lowClassNum = lowClassNum ?: 0,
                                                infantWithMBNum = infantWithMBNum ?: 0,
                                                infantWithMNum = infantWithMNum ?: 0,
                                                infantWithBNum = infantWithBNum ?: 0,
                                                infantWithoutMBNum = infantWithoutMBNum ?: 0
                                            )
                                        },
                                        priceBreakdown = perRoom.price.run {
                                            // The price data is copied at two levels, per day and
                                            // then per guest type within each day, keeping the
                                            // response's order. A null guestType becomes an
                                            // empty-string type name. The per-day and overall
                                            // totals are copied and not summed here.
                                            PriceBreakdown(
                                                dailyPrices = dayPrices.map { dayPrice ->
                                                    DailyPrice(
                                                        date = dayPrice.date.toStableLocalDate(),
                                                        total = dayPrice.total,
                                                        guestPrices = dayPrice.priceDetails.map { priceDetail ->
                                                            GuestPrice(
                                                                guestType = priceDetail.guestType?.name ?: "",
                                                                pricePerGuest = priceDetail.actualPrice,
                                                                priceRate = priceDetail.priceRate,
                                                                guestCount = priceDetail.guestNum,
                                                                totalPrice = priceDetail.totalPrice
                                                            )
                                                        }
                                                    )
                                                },
                                                totalPrice = totalPrice
                                            )
                                        },
                                        mealOptions = perRoom.mealOption.run {
                                            // A null dayMealOptions list becomes an empty list, so
                                            // dailyMealOptions is never null. The counts are
                                            // copied as they are.
                                            MealOptions(
                                                adultCount = adultNum,
                                                elementaryCount = elementaryNum,
                                                infantCount = infantWithMealNum,
                                                dailyMealOptions = dayMealOptions?.map {
                                                    // Each per-category meal option is converted only
                                                    // when present; an absent category stays null, so
                                                    // callers must handle a day where, for example, only
                                                    // the adult meal is set.
                                                    DailyMealOptions(
                                                        date = it.date.toStableLocalDate(),
                                                        adultMeal = it.adultMealOption?.toMealTypeOptions(),
                                                        elementaryMeal = it.elementaryMealOption?.toMealTypeOptions(),
                                                        infantMeal = it.infantMealOption?.toMealTypeOptions()
                                                    )
                                                } ?: emptyList()
                                            )
                                        },
                                        mealSettings = perRoom.mealSettings.map {
                                            // One setting per mealSettings entry. Each guest
                                            // category's availability is converted only when
                                            // present and is otherwise null, covering the same
                                            // seven categories as the guest counts above.
                                            DailyMealSetting(
                                                date = it.date.toStableLocalDate(),
                                                adultMealAvailability = it.adult?.toMealAvailability(),
                                                upClassMealAvailability = it.upClass?.toMealAvailability(),
                                                lowClassMealAvailability = it.lowClass?.toMealAvailability(),
                                                infantWithMealAndBedAvailability = it.infantWithMB?.toMealAvailability(),
                                                infantWithMealAvailability = it.infantWithM?.toMealAvailability(),
                                                infantWithBedAvailability = it.infantWithB?.toMealAvailability(),
                                                infantWithoutMealAndBedAvailability = it.infantWithoutMB?.toMealAvailability()
                                            )
                                        }
                                    )
                                },
                                availableCoupons = detail.coupons?.map { coupon ->
                                    CouponInfo(
                                        price = coupon.price,
                                        couponGroups = coupon.details?.map { couponDetails ->
                                            couponDetails.map { detail ->
                                                CouponDetail(
                                                    code = detail.code,
                                                    name = detail.name,
                                                    discountType = detail.discountType,
                                                    discountRate = detail.discountRate,
                                                    discountAmount = detail.discountAmount,
                                                    type = detail.type,
                                                    availableCount = detail.availableCount,
                                                    isSelected = detail.isSelected,
                                                    isCardOnly = detail.isCardOnly,
                                                    isCombinable = detail.isCombinable
                                                )
                                            }
                                        } ?: emptyList()
                                    )
                                }?.let { ArrayList(it) },
                                paymentInfo = detail.payment.run {
                                    // A null creditCards list stays null. A non-null one is mapped
                                    // card by card and copied into a new ArrayList, the same
                                    // treatment the coupon list gets just above. The token and the
                                    // other card fields are copied unchanged.
                                    PaymentInfo(
                                        creditCards = creditCards?.map { card ->
                                            CreditCard(
                                                id = card.id,
                                                issuerIdentificationNumber = card.issuerIdentificationNumber,
                                                lastFourDigits = card.lastFourDigits,
                                                token = card.token,
                                                expireYear = card.expireYear,
                                                expireMonth = card.expireMonth,
                                                holderName = card.holderName,
                                                brand = card.brand,
                                                isPrimary = card.isPrimary
                                            )
                                        }?.let { ArrayList(it) },
                                        inauthUrl = inauthUrl,
                                        acceptsCreditCard = acceptsCreditCard,
                                        allowsLocalPayment = allowsLocalPayment
                                    )
                                },
                                availablePoint = detail.availablePoint?.run {
                                    // A missing availablePoint gives null. Each price goes through
                                    // a Double and its decimal string before becoming a
                                    // BigDecimal, so an integral price of 1200 ends up as 1200.0,
                                    // with scale 1. The resulting list is copied into a new
                                    // ArrayList.
                                    AvailablePoint(
                                        totalPoint = totalPoint,
                                        cashPoint = cashPoint,
                                        prices = prices.map { price ->
                                            Money(price.toDouble().toString().toBigDecimal())
                                        }.let { ArrayList(it) }
                                    )
                                },
                                newsletterPreferences = detail.newsletterSubscriptionStatus.run {
                                    // Positional like GuestOptions, so the edition flags must stay
                                    // in constructor order. After this, the rank read at the start
                                    // is attached, and null errorCodes become an empty list.
                                    NewsletterPreferences(
                                        pressReleaseEdition,
                                        domesticEdition,
                                        internationalEdition,
                                        rmailPcVersion,
                                        rmailMobileVersion
                                    )
                                },
                                memberRank = memberRank,
                                errorCodes = detail.errorCodes ?: emptyList()
                            )
                        }
                    )
                )
            }
            is ApiResults.Failure -> result
        }
    }
}
