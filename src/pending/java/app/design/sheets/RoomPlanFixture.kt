/*
 * Turns one constructor Int into a fixed one-argument function: every call to invoke runs the
 * single branch that caseIndex picks, and nothing else is kept between calls. There are
 * twenty-nine numbered branches and a fallback. Most of them only cast the argument to an expected
 * type and return Unit, false or NavigationHelper.defaultValue(). Branches 19 to 28 build
 * ProviderPlan or ProviderRoom graphs. All of these except 27 pass the string argument to every
 * Money they create. Each of these model-building calls makes new objects. Callers get Any back
 * and must know which type their index yields.
 */
package app.design.sheets

import app.content.ContentScope
import app.navigation.NavigationHelper
import app.pet.ui.BookingNavEvent
import app.search.SearchRequest
import app.sheet.SheetValue
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.provider.data.PlanStatus
import jp.co.valvilio.travel.andro.provider.data.PlanTag
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.provider.data.RoomTag
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.PaymentType
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import provider.data.BathroomType
import provider.data.Plan
import provider.data.Price
import provider.data.ProviderMedia
import provider.data.ProviderPlan
import provider.data.RoomSizeUnit
import provider.data.RoomType
import review.postreview.data.ReviewFormItemData

/**
 * Function selected by [caseIndex]: most cases only check their argument, the cases
 * that take a currency code build sample plans and rooms in that currency.
 */
class RoomPlanFixture(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any {
    /**
     * The return type is Any because the branches yield unrelated types: Unit, a Boolean, whatever
     * NavigationHelper.defaultValue() gives, a ProviderPlan or a ProviderRoom. The argument is
     * never stored or returned. It is only cast, and in the model branches it is handed to Money.
     * A cast that does not match the argument's runtime type throws before any value is produced.
     * So pairing an index with the wrong argument fails at the call instead of quietly returning
     * something.
     */
    override fun invoke(input: Any?): Any {
        // Dispatch depends only on caseIndex, which is a val, so one instance always takes the
        // same branch. Indexes 0 through 28 each have their own branch, and every other Int,
        // negative values included, reaches else. For example, RoomPlanFixture(19) called with a
        // string returns a ProviderPlan holding one Room, while RoomPlanFixture(40) expects a
        // SearchRequest.
        return when (caseIndex) {
            // Branch 0 accepts only a ReviewFormItemData and produces nothing beyond a completed
            // call.
            0 -> {
                // Used as a statement, the cast is a pure type check and its result is dropped.
                // Because the target type is non-nullable, a null argument throws here as well.
                input as ReviewFormItemData
                // This Unit becomes the value invoke returns, so callers of this index receive
                // Unit rather than anything derived from the input.
                Unit
            }

            // Branch 1 is the non-nullable string variant: a null or non-String argument throws,
            // unlike branches 11 to 17, which accept null.
            1 -> {
                // The string's contents are never inspected; any String, including an empty one,
                // passes.
                input as String
                Unit
            }

            // Branches 2 and 3 have identical bodies and differ only by index. Either one accepts
            // a MediaUploadModel and returns Unit.
            2 -> {
                // A MediaUploadModel subtype also passes, since as checks assignability rather
                // than the exact class.
                input as MediaUploadModel
                Unit
            }

            // Same check as branch 2. Editing one of these two without the other makes their
            // indexes behave differently.
            3 -> {
                input as MediaUploadModel
                Unit
            }

            // Branch 4 is the first whose result comes from another class. Branch 18 and else
            // share this exact body.
            4 -> {
                // Only the type is checked; defaultValue() takes no arguments, so none of the
                // request's contents influence the result.
                input as SearchRequest
                // Called on every invocation; this class keeps no copy of what it returns.
                NavigationHelper.defaultValue()
            }

            // Branch 5 takes a BookingNavEvent. The event is checked but nothing is called on it,
            // so no navigation is triggered from here.
            5 -> {
                input as BookingNavEvent
                Unit
            }

            // Branch 6 takes a ContentScope and leaves it as received, calling nothing on it.
            6 -> {
                input as ContentScope
                Unit
            }

            // Branch 7 is the only one that returns a Boolean. For any SheetValue it answers
            // false.
            7 -> {
                // Which SheetValue arrives has no influence on the answer; only a non-SheetValue
                // or null argument changes the outcome, by throwing.
                input as SheetValue
                // The constant is independent of the input, so every successful call through this
                // index yields false.
                false
            }

            // Branches 8 and 10 both accept DefaultWebViewData and return Unit. Branch 9, between
            // them, expects TrackingWebViewData instead.
            8 -> {
                input as DefaultWebViewData
                Unit
            }

            // Branch 9 passes only a TrackingWebViewData or a subtype of it; a DefaultWebViewData
            // is accepted here only if it happens to be such a subtype.
            9 -> {
                input as TrackingWebViewData
                Unit
            }

            // Repeats branch 8's body under a separate index.
            10 -> {
                input as DefaultWebViewData
                Unit
            }

            // Branches 11 through 17 are seven copies of one body. The cast targets String?, so
            // both a String and null pass, and only a value of another type throws.
            11 -> {
                // With a nullable target the cast never fails on null; it rejects only other
                // types, such as an Int.
                input as String?
                Unit
            }

            // Same nullable-string check as branch 11.
            12 -> {
                input as String?
                Unit
            }

            13 -> {
                input as String?
                Unit
            }

            // Branch 14 again accepts null. None of the branches 11 to 17 read the string's
            // contents.
            14 -> {
                input as String?
                Unit
            }

            15 -> {
                input as String?
                Unit
            }

            // Branch 16 likewise returns Unit for a String or null.
            16 -> {
                input as String?
                Unit
            }

            // Last of the seven nullable-string branches; index 18 switches back to SearchRequest.
            17 -> {
                input as String?
                Unit
            }

            // Branch 18 repeats branch 4 exactly. Indexes 4, 18 and any unlisted index therefore
            // give the same result for a SearchRequest.
            18 -> {
                // A null request throws here because SearchRequest is non-nullable in this cast.
                input as SearchRequest
                NavigationHelper.defaultValue()
            }

            // Branches 19 to 23 each return a ProviderPlan. In all five, the Int just before the
            // room list equals the number of Room entries: 1, 2, 4, 1 and 1 in index order. The
            // name strings state the same counts.
            19 -> {
                // A null or non-String argument throws here, before any object is built. Otherwise
                // the same string reaches all four Money values of the single Price.
                val mockCurrencyCode = input as String
                // One plan-level media entry, all three Boolean flags true, two PlanTag values, a
                // null PlanStatus list and a single Room whose Int after the Price is 1. The Price
                // shows how the amounts relate: 20000 minus 600 is 19400, and 10000 is half of
                // 20000. Every non-null Price in branches 19 to 25 uses these figures, except the
                // third Plan of 24 and 25, where 22000 − 600 = 21400 and 11000 is half of 22000.
                ProviderPlan(
                    "Only 1 room",
                    PaymentType.CREDIT_CARD,
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    true,
                    true,
                    listOf(
                        PlanTag.LATE_CHECK_OUT,
                        PlanTag.CLUB_FLOOR,
                    ),
                    null,
                    1,
                    listOf(
                        Room(
                            "four",
                            "RoomName",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            1,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                    ),
                )
            }

            // Branch 20 builds a two-room plan whose rooms contrast with each other. The first
            // room has a null media list and the second has one media entry. Their Ints right
            // after the Price are 5 and 1.
            20 -> {
                // Two rooms with four Money values each, so this one string is passed to eight
                // Money values.
                val mockCurrencyCode = input as String
                // Compared with branch 19, the second Boolean is false and GIFT_VOUCHER is added
                // ahead of the other two PlanTag values. The PlanStatus list stays null.
                ProviderPlan(
                    "2 rooms are available",
                    PaymentType.CREDIT_CARD,
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    false,
                    true,
                    listOf(
                        PlanTag.GIFT_VOUCHER,
                        PlanTag.LATE_CHECK_OUT,
                        PlanTag.CLUB_FLOOR,
                    ),
                    null,
                    2,
                    listOf(
                        Room(
                            "four",
                            "No media room",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            null,
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            5,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                        Room(
                            "four",
                            "Normal room",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            1,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                    ),
                )
            }

            // Branch 21 is the only ProviderPlan here whose plan-level payment type is
            // CREDIT_CARD_LOCAL, while all four of its rooms still carry CREDIT_CARD. Its plan
            // media entry holds a different string from every other media entry in branches 19 to
            // 23.
            21 -> {
                // Four rooms with four Money values each, so sixteen Money values receive this
                // string.
                val mockCurrencyCode = input as String
                // The PlanTag list is null and the PlanStatus list holds only ONLY_TODAY, the
                // reverse of branches 19 and 20. The first two Booleans are false. The four rooms
                // differ only in name and in the Int after the Price: 6, 1, 3 and 1.
                ProviderPlan(
                    "4 rooms",
                    PaymentType.CREDIT_CARD_LOCAL,
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQwmu5TQykqeWpdwUsOQjDt1E0dvxBknS62sQ&s",
                            null, null, null, null, null, null,
                        ),
                    ),
                    false,
                    false,
                    true,
                    null,
                    listOf(PlanStatus.ONLY_TODAY),
                    4,
                    listOf(
                        Room(
                            "four",
                            "Discount room",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            6,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                        Room(
                            "four",
                            "Room 2",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            1,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                        Room(
                            "four",
                            "Room 3",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            3,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                        Room(
                            "four",
                            "Room 4",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            1,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                    ),
                )
            }

            // Branch 22 sets the plan-level media list to null, while its single Room keeps one
            // media entry. Media therefore appears only at room level.
            22 -> {
                // The single Room's Price holds the only four Money values built from this string.
                val mockCurrencyCode = input as String
                // The tags are GIFT_VOUCHER and CLUB_FLOOR, the statuses are null, all three
                // Booleans are true, and the room's Int after the Price is 4.
                ProviderPlan(
                    "No media plan",
                    PaymentType.CREDIT_CARD,
                    null,
                    true,
                    true,
                    true,
                    listOf(
                        PlanTag.GIFT_VOUCHER,
                        PlanTag.CLUB_FLOOR,
                    ),
                    null,
                    1,
                    listOf(
                        Room(
                            "four",
                            "RoomName",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            4,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                    ),
                )
            }

            // Branch 23 sets the first and third Booleans to false with the second true. It is the
            // only ProviderPlan here that has both a PlanTag list (three tags) and a PlanStatus
            // list (NEW and ONLY_TODAY).
            23 -> {
                // As in branches 19 and 22, a single Price uses the string four times.
                val mockCurrencyCode = input as String
                // Its single Room has 8 as the Int after the Price, the largest such value among
                // branches 19 to 23.
                ProviderPlan(
                    "Not available plan",
                    PaymentType.CREDIT_CARD,
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    false,
                    true,
                    false,
                    listOf(
                        PlanTag.GIFT_VOUCHER,
                        PlanTag.LATE_CHECK_OUT,
                        PlanTag.CLUB_FLOOR,
                    ),
                    listOf(
                        PlanStatus.NEW,
                        PlanStatus.ONLY_TODAY,
                    ),
                    1,
                    listOf(
                        Room(
                            "four",
                            "RoomName",
                            RoomType.DOUBLE,
                            "",
                            22.0,
                            RoomSizeUnit.SQM,
                            1,
                            10,
                            BathroomType.SHOWER_TOILET,
                            false,
                            false,
                            listOf(
                                RoomTag.INTERNET,
                                RoomTag.JACUZZI,
                                RoomTag.OUTER_BATH,
                                RoomTag.CORNER,
                            ),
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            8,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                            0,
                            PaymentType.CREDIT_CARD,
                            1,
                        ),
                    ),
                )
            }

            // Branches 24 to 28 return a ProviderRoom, which carries its own list of Plan values
            // instead of a ProviderPlan's list of Room values. Branch 24 has fourteen RoomTag
            // values, a 27-entry string list, 5 as the Int before the plans, and three Plans.
            24 -> {
                // Only the first and third Plans have a Price, so eight Money values use this
                // string and the second Plan uses none.
                val mockCurrencyCode = input as String
                // The three Plans take different shapes. The first is fully filled, with status
                // NEW and 6 after its Price. The second has status EXPIRING_SOON and null for its
                // Price and for the two values after it. The third has status ONLY_TODAY, three
                // PlanTag values, the higher 22000/11000/21400 Price and 7 after it.
                ProviderRoom(
                    "four",
                    "RoomName",
                    RoomType.DOUBLE,
                    22.0,
                    RoomSizeUnit.SQM,
                    1,
                    10,
                    BathroomType.SHOWER_TOILET,
                    false,
                    false,
                    listOf(
                        RoomTag.INTERNET,
                        RoomTag.JACUZZI,
                        RoomTag.OUTER_BATH,
                        RoomTag.CORNER,
                        RoomTag.VILLA,
                        RoomTag.TWO_MORE_ROOMS,
                        RoomTag.BIDET,
                        RoomTag.HIGHER_FLOOR,
                        RoomTag.NIGHT_VIEW,
                        RoomTag.OCEAN_VIEW,
                        RoomTag.MOUNTAIN_VIEW,
                        RoomTag.LAKE_VIEW,
                        RoomTag.RIVER_VIEW,
                        RoomTag.WITH_PETS,
                    ),
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    "",
                    listOf(
                        "テレビ",
                        "衛星放送",
                        "ビデオデッキ",
                        "電話",
                        "インターネット接続(LAN形式)",
                        "ティーサーバー",
                        "湯沸かしポット",
                        "お茶セット",
                        "冷蔵庫",
                        "ミニバー",
                        "ドライヤー",
                        "ズボンプレッサー",
                        "電話スタンド",
                        "アイロン",
                        "個別空調",
                        "洗浄機付トイレ",
                        "石鹸（液体）",
                        "ボディーソープ",
                        "リンスインシャンプー",
                        "洗顔ソープ",
                        "入浴剤",
                        "ハミガキセット",
                        "カミソリ",
                        "おふろセット",
                        "タオル",
                        "バスタオル",
                        "くつろき着・たび",
                    ),
                    5,
                    listOf(
                        Plan(
                            48175,
                            "Booking-item1",
                            listOf(PlanStatus.NEW),
                            "",
                            emptyList(),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            6,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                        Plan(
                            2572852,
                            "Plan-test1",
                            listOf(PlanStatus.EXPIRING_SOON),
                            "",
                            emptyList(),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            null,
                            null,
                            null,
                        ),
                        Plan(
                            17850,
                            "Test-plan1",
                            listOf(PlanStatus.ONLY_TODAY),
                            "",
                            listOf(
                                PlanTag.GIFT_VOUCHER,
                                PlanTag.CLUB_FLOOR,
                                PlanTag.LATE_CHECK_OUT,
                            ),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(22000.0, mockCurrencyCode),
                                Money(11000.0, mockCurrencyCode),
                                Money(21400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            7,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                    ),
                )
            }

            // Branch 25 mirrors branch 24 with a shorter list of seven RoomTag values. It has 3 in
            // place of 5 before the plans, and every Plan's PlanStatus list is null.
            25 -> {
                // As in branch 24, eight Money values across the first and third Plans take this
                // string.
                val mockCurrencyCode = input as String
                // The per-plan tags change: the first Plan has only LATE_CHECK_OUT, the second has
                // none, and the third has only GIFT_VOUCHER. The Prices, the null-priced second
                // Plan and the trailing Ints 6 and 7 match branch 24.
                ProviderRoom(
                    "four",
                    "RoomName",
                    RoomType.DOUBLE,
                    22.0,
                    RoomSizeUnit.SQM,
                    1,
                    10,
                    BathroomType.SHOWER_TOILET,
                    false,
                    false,
                    listOf(
                        RoomTag.JACUZZI,
                        RoomTag.INTERNET,
                        RoomTag.CORNER,
                        RoomTag.VILLA,
                        RoomTag.TWO_MORE_ROOMS,
                        RoomTag.BIDET,
                        RoomTag.HIGHER_FLOOR,
                    ),
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    "",
                    listOf(
                        "テレビ",
                        "衛星放送",
                        "ビデオデッキ",
                        "電話",
                        "インターネット接続(LAN形式)",
                        "ティーサーバー",
                        "湯沸かしポット",
                        "お茶セット",
                        "冷蔵庫",
                        "ミニバー",
                        "ドライヤー",
                        "ズボンプレッサー",
                        "電話スタンド",
                        "アイロン",
                        "個別空調",
                        "洗浄機付トイレ",
                        "石鹸（液体）",
                        "ボディーソープ",
                        "リンスインシャンプー",
                        "洗顔ソープ",
                        "入浴剤",
                        "ハミガキセット",
                        "カミソリ",
                        "おふろセット",
                        "タオル",
                        "バスタオル",
                        "くつろき着・たび",
                    ),
                    3,
                    listOf(
                        Plan(
                            48175,
                            "Booking-item1",
                            null,
                            "",
                            listOf(PlanTag.LATE_CHECK_OUT),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            6,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                        Plan(
                            2572852,
                            "Plan-test1",
                            null,
                            "",
                            emptyList(),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            null,
                            null,
                            null,
                        ),
                        Plan(
                            17850,
                            "Test-plan1",
                            null,
                            "",
                            listOf(PlanTag.GIFT_VOUCHER),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(22000.0, mockCurrencyCode),
                                Money(11000.0, mockCurrencyCode),
                                Money(21400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            7,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                    ),
                )
            }

            // Branch 26 switches to RoomType.SINGLE with RoomSizeUnit.JO and uses 1 instead of 10
            // as the second Int after the size. It carries the longest string list in the class,
            // with 1 before the plans and exactly one Plan.
            26 -> {
                // Only three Money values are made here, because the Price's fifth argument is
                // null.
                val mockCurrencyCode = input as String
                // The lone Plan has a null leading Int and a null media list. Its Price leaves the
                // fifth argument null, yet 10000 − 600 = 9400 keeps the same relation the other
                // prices show.
                ProviderRoom(
                    "one",
                    "one person(room only)",
                    RoomType.SINGLE,
                    22.0,
                    RoomSizeUnit.JO,
                    1,
                    1,
                    BathroomType.SHOWER_TOILET,
                    false,
                    false,
                    listOf(
                        RoomTag.INTERNET,
                        RoomTag.MOUNTAIN_VIEW,
                        RoomTag.LAKE_VIEW,
                        RoomTag.RIVER_VIEW,
                    ),
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    "",
                    listOf(
                        "有料テレビ",
                        "テレビ",
                        "衛星放送",
                        "有料ビデオ",
                        "ケーブルTV",
                        "有線",
                        "CS放送(有料)",
                        "衛星放送(無料)",
                        "CS放送",
                        "ビデオデッキ",
                        "ビデオデッキ（貸出）",
                        "ビデオデッキ（一部）",
                        "電話",
                        "モジュラージャック",
                        "ファックス",
                        "ファックス（貸出）",
                        "ファックス（一部）",
                        "インターネット接続(LAN形式)",
                        "インターネット接続(無線LAN形式)",
                        "インターネット接続(一部、LAN形式)",
                        "ティーサーバー",
                        "湯沸かしポット",
                        "湯沸かしポット（貸出）",
                        "お茶セット",
                        "冷蔵庫",
                        "ミニバー",
                        "ドライヤー",
                        "ドライヤー（貸出）",
                        "ドライヤー（一部）",
                        "ズボンプレッサー",
                        "ズボンプレッサー（貸出）",
                        "ズボンプレッサー（一部）",
                        "電話スタンド",
                        "電話スタンド（貸出）",
                        "電話スタンド（一部）",
                        "アイロン",
                        "アイロン（貸出）",
                        "アイロン（一部）",
                        "CDプレイヤー",
                        "CDプレイヤー（貸出）",
                        "CDプレイヤー（一部）",
                        "カセットデッキ",
                        "カセットデッキ（貸出）",
                        "カセットデッキ（一部）",
                        "加湿器",
                        "加湿器（貸出）",
                        "加湿器（一部）",
                        "個別空調",
                        "ヘルスメーター",
                        "変圧器（貸出）",
                        "洗浄機付トイレ",
                        "洗浄機付きトイレ（一部）",
                        "エクステンションベッド",
                        "ベビーベッド",
                        "石鹸（固形）",
                        "石鹸（液体）",
                        "ボディーソープ",
                        "リンスインシャンプー",
                        "シャンプー",
                        "リンス",
                        "コンディショナー",
                        "洗顔ソープ",
                        "入浴剤",
                        "ハミガキセット",
                        "カミソリ",
                        "シャワーキャップ",
                        "くし",
                        "ブラシ",
                        "おふろセット",
                        "タオル",
                        "バスタオル",
                        "ナイトウェア",
                        "ナイトガウン",
                        "バスローブ",
                        "浴衣",
                        "くつろき着・たび",
                        "スリッパ",
                        "パジャマ",
                        "電子レンジ（一部・要予約）",
                        "ミニキッチン（一部・要予約）",
                        "電気シーツ",
                        "金庫",
                        "PC（貸出）",
                    ),
                    1,
                    listOf(
                        Plan(
                            null,
                            "one person(room only)",
                            null,
                            "",
                            listOf(
                                PlanTag.GIFT_VOUCHER,
                                PlanTag.CLUB_FLOOR,
                                PlanTag.LATE_CHECK_OUT,
                            ),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            null,
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(10000.0, mockCurrencyCode),
                                null,
                                Money(9400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            5,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                    ),
                )
            }

            // Branch 27 still demands a non-null String but never reads it. The room it builds
            // contains no Money, so the string has no place to go.
            27 -> {
                // The cast is kept only as a check, and any string yields an equal result.
                input as String
                // Ten RoomTag values and a 32-entry string list. The Boolean after the media list
                // is false here and true in every other ProviderRoom branch. The Int before the
                // plans is 0, and the Plan list is null rather than empty.
                ProviderRoom(
                    "one",
                    "one person(room only)",
                    RoomType.SINGLE,
                    22.0,
                    RoomSizeUnit.JO,
                    1,
                    1,
                    BathroomType.SHOWER_TOILET,
                    false,
                    false,
                    listOf(
                        RoomTag.JACUZZI,
                        RoomTag.INTERNET,
                        RoomTag.BIDET,
                        RoomTag.HIGHER_FLOOR,
                        RoomTag.NIGHT_VIEW,
                        RoomTag.OCEAN_VIEW,
                        RoomTag.MOUNTAIN_VIEW,
                        RoomTag.LAKE_VIEW,
                        RoomTag.RIVER_VIEW,
                        RoomTag.WITH_PETS,
                    ),
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://media.itsnicethat.com/original_images/giphy-2021-gifs-and-clips-animation-itsnicethat-02.gif",
                            null, null, null, null, null, null,
                        ),
                    ),
                    false,
                    "",
                    listOf(
                        "テレビ",
                        "衛星放送",
                        "ビデオデッキ",
                        "電話",
                        "インターネット接続(LAN形式)",
                        "ティーサーバー",
                        "湯沸かしポット",
                        "お茶セット",
                        "冷蔵庫",
                        "ミニバー",
                        "ドライヤー",
                        "ズボンプレッサー",
                        "電話スタンド",
                        "アイロン",
                        "個別空調",
                        "ヘルスメーター",
                        "洗浄機付トイレ",
                        "石鹸（液体）",
                        "ボディーソープ",
                        "リンスインシャンプー",
                        "洗顔ソープ",
                        "入浴剤",
                        "ハミガキセット",
                        "カミソリ",
                        "おふろセット",
                        "タオル",
                        "バスタオル",
                        "くつろき着・たび",
                        "スリッパ",
                        "パジャマ",
                        "電子レンジ（一部・要予約）",
                        "金庫",
                    ),
                    0,
                    null,
                )
            }

            // Branch 28 has a single RoomTag, non-empty description strings on both the room and
            // the first Plan, and a four-entry string list. Its media strings differ from those of
            // branches 24 to 27.
            28 -> {
                // The first two Plans have a Price each, so eight Money values take this string;
                // the third Plan has none.
                val mockCurrencyCode = input as String
                // The three Plans differ in completeness. The first is fully filled. The second
                // has both Booleans false, a 60000/400/1.0/40000/20000/39600 Price with 5 after
                // it, and a null trailing String; here 40000 − 400 = 39600 and 20000 is half of
                // 40000. The third uses CREDIT_CARD_LOCAL, with a null Price, 0 and a null
                // trailing String.
                ProviderRoom(
                    "one",
                    "かわいそうに Only 4 facilities are available",
                    RoomType.SINGLE,
                    22.0,
                    RoomSizeUnit.JO,
                    1,
                    1,
                    BathroomType.SHOWER_TOILET,
                    false,
                    false,
                    listOf(RoomTag.INTERNET),
                    listOf(
                        ProviderMedia(
                            null,
                            null,
                            "https://m.media-amazon.com/images/I/614bvoxg2sL._AC_UF894,1000_QL80_.jpg",
                            null, null, null, null, null, null,
                        ),
                    ),
                    true,
                    "This is room description. Max 80 characters.",
                    listOf(
                        "有料テレビ",
                        "ビデオデッキ",
                        "CS放送（有料）",
                        "インターネット接続(LAN形式)",
                    ),
                    3,
                    listOf(
                        Plan(
                            48175,
                            "Plan with meals, credit card payment",
                            null,
                            "This is plan description.",
                            listOf(
                                PlanTag.GIFT_VOUCHER,
                                PlanTag.CLUB_FLOOR,
                                PlanTag.LATE_CHECK_OUT,
                            ),
                            true,
                            true,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://cdn.shopify.com/s/files/1/0487/6795/9189/files/npochamu_chara1.png?v=1696319960",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(50000.0, mockCurrencyCode),
                                600,
                                1.0,
                                Money(20000.0, mockCurrencyCode),
                                Money(10000.0, mockCurrencyCode),
                                Money(19400.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            6,
                            "https://booking.example/rsv/RsvLogin.do?f_no=100000&f_dhr_rsv_pgm=ry_kensaku&f_hi1=2024-07-02&f_hi2=2024-07-03&f_syu=10000001&f_heya_su=1&f_otona_su=1&f_s1=0&f_s2=0&f_y1=0&f_y2=0&f_y3=0&f_y4=0",
                        ),
                        Plan(
                            2572852,
                            "No meal plan",
                            null,
                            "",
                            listOf(PlanTag.LATE_CHECK_OUT),
                            false,
                            false,
                            PaymentType.CREDIT_CARD,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://cdn.shopify.com/s/files/1/0487/6795/9189/files/npochamu_chara1.png?v=1696319960",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            Price(
                                Money(60000.0, mockCurrencyCode),
                                400,
                                1.0,
                                Money(40000.0, mockCurrencyCode),
                                Money(20000.0, mockCurrencyCode),
                                Money(39600.0, mockCurrencyCode),
                                ChargeBy.ROOM,
                            ),
                            5,
                            null,
                        ),
                        Plan(
                            2572852,
                            "Unavailable plan",
                            null,
                            "",
                            listOf(
                                PlanTag.GIFT_VOUCHER,
                                PlanTag.CLUB_FLOOR,
                                PlanTag.LATE_CHECK_OUT,
                            ),
                            true,
                            true,
                            PaymentType.CREDIT_CARD_LOCAL,
                            listOf(
                                ProviderMedia(
                                    null,
                                    null,
                                    "https://cdn.shopify.com/s/files/1/0487/6795/9189/files/npochamu_chara1.png?v=1696319960",
                                    null, null, null, null, null, null,
                                ),
                            ),
                            null,
                            0,
                            null,
                        ),
                    ),
                )
            }

            else -> {
                // Every index outside 0 to 28 lands here. A mistyped index paired with a
                // SearchRequest therefore returns the same value as branches 4 and 18 instead of
                // failing, while any other argument type throws at this cast.
                input as SearchRequest
                // Same call as branches 4 and 18; no information from the request reaches
                // NavigationHelper.
                NavigationHelper.defaultValue()
            }
        }
    }
}
