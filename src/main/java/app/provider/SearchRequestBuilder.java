/*
 * Four-argument callback that builds the form data for the enrollment web view and hands its route
 * to onRequest. In room mode it gathers the plan's base price, the three id arguments, the plan
 * id, the stay dates and the plan's child-without-free count into EnrollFormDataWithPlan. Any
 * required value that is null throws IllegalArgumentException before onRequest runs. Outside room
 * mode, only hotelId and the user value go into MembershipRateRequest. Either result is cast to
 * EnrollFormData and turned into a Direction by EnrollWebViewScreenDestination.createRoute.
 */
package app.provider;

import java.math.BigDecimal;

import jp.co.valvilio.travel.andro.currency.Money;
import jp.co.valvilio.travel.andro.search.data.Guests;

import com.ramcosta.composedestinations.spec.Direction;
import app.provider.destinations.EnrollWebViewScreenDestination;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import provider.data.EnrollFormData;
import provider.data.EnrollFormDataWithPlan;
import provider.data.MembershipRateRequest;
import provider.data.Plan;
import provider.data.Price;

public final class SearchRequestBuilder implements Function4 {

    public final Function1 onRequest;
    public final boolean isRoomMode;
    public final Plan plan;
    public final long hotelId;
    public final String roomCode;
    public final Pair dateRange;
    public final Guests guests;

    public SearchRequestBuilder(Function1 onRequest, boolean isRoomMode, Plan plan, long hotelId, String roomCode, Pair dateRange, Guests guests) {
        this.onRequest = onRequest;
        this.isRoomMode = isRoomMode;
        this.plan = plan;
        this.hotelId = hotelId;
        this.roomCode = roomCode;
        this.dateRange = dateRange;
        this.guests = guests;
    }

    @Override
    public final Object invoke(Object userArg, Object paymentTypeArg, Object membershipRateArg, Object personTypeArg) {
        // The first argument is an int user value. The second, third and fourth are Integers used
        // as payment type, membership rate and person type ids.
        int user = ((Number) userArg).intValue();
        Integer paymentTypeId = (Integer) paymentTypeArg;
        Integer membershipRateId = (Integer) membershipRateArg;
        Integer personTypeIdNum = (Integer) personTypeArg;

        Object formData;

        if (this.isRoomMode) {
            Price price = this.plan.getPrice();
            Money base;
            BigDecimal amount;
            Integer memberPriceVal;
            // Price, base and amount are checked in that order, and a null anywhere along the
            // chain leaves memberPriceVal null, which triggers the throw below.
            // BigDecimal.intValue drops the fraction, so 12345.67 becomes 12345, and an amount
            // beyond int range keeps only its low-order bits.
            if (price != null && (base = price.getBase()) != null && (amount = base.getAmount()) != null) {
                memberPriceVal = amount.intValue();
            } else {
                memberPriceVal = null;
            }
            if (memberPriceVal == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            int memberPrice = memberPriceVal.intValue();

            // All of the id checks share one message, so the message alone does not say which
            // argument was null.
            if (membershipRateId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            int membershipRateInt = membershipRateId.intValue();

            if (paymentTypeId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            int paymentTypeInt = paymentTypeId.intValue();

            if (personTypeIdNum == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            int personTypeIdInt = personTypeIdNum.intValue();

            Integer planIdObj = this.plan.getPlanId();
            if (planIdObj == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The Integer plan id is widened to long, so 123 becomes 123L.
            long planId = planIdObj.intValue();

            // String.valueOf turns a null end of the pair into the text "null" instead of failing.
            String checkIn = String.valueOf(this.dateRange.getFirst());
            String checkOut = String.valueOf(this.dateRange.getSecond());

            Number childNoFreeMeal = this.plan.getChildWithoutFreeNum();

            if (childNoFreeMeal == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            formData = new EnrollFormDataWithPlan(
                    memberPrice,
                    membershipRateInt,
                    user,
                    paymentTypeInt,
                    personTypeIdInt,
                    this.hotelId,
                    planId,
                    this.roomCode,
                    checkIn,
                    checkOut,
                    this.guests,
                    childNoFreeMeal.intValue()
            );

        } else {
            // Payment type, membership rate, person type, the plan, the room code, the dates and
            // the guests are all ignored on this path.
            formData = new MembershipRateRequest(this.hotelId, user);
        }

        Direction direction = EnrollWebViewScreenDestination.INSTANCE.createRoute((EnrollFormData) formData);

        // onRequest is called only after every check passes, and its return value is discarded.
        this.onRequest.invoke(direction);

        return Unit.INSTANCE;
    }
}
