/*
 * Implements a Kotlin Function0 whose only method, invoke(), chooses its result from the integer
 * $id fixed at construction. Ids 0 to 19 yield serializer-related objects. Most of these are
 * shared static fields, but id 12 builds a new RakutenRewardFlgSerializer each time. Ids 4, 5, 10,
 * 13 and 14 return Ne.e0_2.e called with a qualified name and an enum's values(), while ids 7, 9
 * and 11 call Ne.e0_2.d with name and annotation arrays as well. Every other id returns
 * Unit.INSTANCE.
 */
package app.reservation.data;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerFactoryFunction implements Function0 {
    /**
     * This field is final and set only by the constructor, so a given object returns the same
     * branch's result on every invoke().
     */
    public final int $id;

    public SerializerFactoryFunction(int i) {
        this.$id = i;
    }

    /**
     * The declared return type is Object because results differ by id; only ids 0 to 19 yield
     * something other than Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return BookmarkTab.INSTANCE;
            case 1:
                return ReviewEmptyContent.INSTANCE;
            case 2:
                return CategoryTypeSerializer.INSTANCE;
            case 3:
                return ApplicableStateSerializer.INSTANCE;
            case 4:
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.reservation.data.CouponLoadedState", LoadStatus.values());
            case 5:
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.reservation.data.CouponStatus", CouponStatus.values());
            case 6:
                return FreeInfantTypeSerializer.INSTANCE;
            case 7:
                // Three names and three null annotation rows go with HeaderStatus.values(); the
                // two arrays have equal length.
                return Ne.e0_2.d("jp.co.valvilio.travel.andro.reservation.data.LoadedHeaderState", HeaderStatus.values(), new String[]{"NotFound", "Error", "Success"}, new Annotation[][]{null, null, null});
            case 8:
                return MemberRankSerializer.INSTANCE;
            case 9:
                // Eight names and eight null annotation rows go with GalleryScreens.values().
                return Ne.e0_2.d("jp.co.valvilio.travel.andro.reservation.data.Notification", GalleryScreens.values(), new String[]{"cancelable", "cancelDeadlineOver", "bookingModifiable", "qrTicket", "paymentRequired", "allianceBooking", "jrdp", "refund"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 10:
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.reservation.data.PaymentType", PaymentStatus.values());
            case 11:
                // Twelve names and twelve null annotation rows go with TicketType.values().
                return Ne.e0_2.d("jp.co.valvilio.travel.andro.reservation.data.QuickAction", TicketType.values(), new String[]{"cancelable", "shorten", "changePaymentMethod", "paymentRequired", "qrCheckIn", "receipt", "voucher", "postReview", "editReview", "bookAgain", "rmp", "eTicket"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null});
            case 12:
                // This is the only branch that constructs an object, so each call with id 12
                // returns a distinct instance.
                return new RakutenRewardFlgSerializer();
            case 13:
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.reservation.data.ReservationListCouponStatus", CouponStatus2.values());
            case 14:
                return Ne.e0_2.e("jp.co.valvilio.travel.andro.reservation.data.ReservationRequestType", ReservationType.values());
            case 15:
                return ReservationStatusSerializer.INSTANCE;
            case 16:
                return RewardCodeSerializer.INSTANCE;
            case 17:
                return RouteNoTypeSerializer.INSTANCE;
            case 18:
                // This branch reads the lowercase instance field of ServiceTypeSerializer, not an
                // INSTANCE field.
                return ServiceTypeSerializer.instance;
            case 19:
                return PaymentMethodSerializer.INSTANCE;
            // Ids 20 to 28, and any other id including negative ones, fall through to
            // Unit.INSTANCE.
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
