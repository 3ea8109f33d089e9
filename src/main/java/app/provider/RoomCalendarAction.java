/*
 * Packages one of two deferred navigation actions as a no-argument function, chosen by $r8$classId
 * at construction. The first constructor sets id 0, and invoking it builds a plan-detail route and
 * hands it to a Function1 callback. The second sets id 1 and opens the vacancy calendar through
 * SearchNavigation.openYadoNews. Both constructors share the generic $callback, $source, $target
 * and $providerNameOrRoomCode slots, whose real types depend on the id, so invoke casts them back
 * before use.
 */
package app.provider;

import java.time.LocalDate;
import java.util.List;

import app.provider.destinations.PlanDetailScreenDestination;
import app.rpc.args.SearchNavigation;
import jp.co.valvilio.travel.andro.provider.data.Room;
import jp.co.valvilio.travel.andro.search.data.VacancyInformation;
import navargs.VacancyCalendarData;
import provider.data.Plan;
import provider.data.ProviderPlan;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomCalendarAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $callback;
    public final /* synthetic */ long $providerId;
    public final /* synthetic */ Object $source;
    public final /* synthetic */ Object $target;
    public final /* synthetic */ String $providerNameOrRoomCode;

    public /* synthetic */ RoomCalendarAction(Function1 function1, ProviderPlan providerPlan, PlanListToShow planListToShow, long providerId, String providerName) {
        this.$r8$classId = 0;
        this.$callback = function1;
        this.$source = providerPlan;
        this.$target = planListToShow;
        this.$providerId = providerId;
        this.$providerNameOrRoomCode = providerName;
    }

    public /* synthetic */ RoomCalendarAction(SearchNavigation searchNavigation, Pair pair, long providerId, String roomCode, Plan plan) {
        this.$r8$classId = 1;
        this.$callback = searchNavigation;
        this.$source = pair;
        this.$providerId = providerId;
        this.$providerNameOrRoomCode = roomCode;
        this.$target = plan;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any id other than 0 takes the default branch, so the second constructor's 1 lands there.
        switch (this.$r8$classId) {
            case 0:
                PlanDetailScreenDestination planDetailScreenDestination = PlanDetailScreenDestination.INSTANCE;
                Integer planId = ((ProviderPlan) this.$source).getPlanId();
                List rooms = ((PlanListToShow) this.$target).getPlan().getRooms();
                // A null room list throws IllegalArgumentException with this message; an empty
                // list is not checked and fails at get(0) below.
                if (rooms == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Only the first room's code reaches the route, alongside the ProviderPlan's id
                // and name and a fixed false.
                String roomCode = ((Room) rooms.get(0)).getRoomCode();
                ((Function1) this.$callback).invoke(planDetailScreenDestination.createRoute(this.$providerId, planId, this.$providerNameOrRoomCode, roomCode, ((ProviderPlan) this.$source).getPlanName(), false));
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) this.$source;
                // The Pair must hold LocalDate values, the check-in date first and the check-out
                // date second, or these casts throw ClassCastException.
                LocalDate checkInDate = (LocalDate) pair.getFirst();
                LocalDate checkOutDate = (LocalDate) pair.getSecond();
                VacancyInformation vacancyInformation = new VacancyInformation(this.$providerId, this.$providerNameOrRoomCode, ((Plan) this.$target).getPlanId());
                // The plan's undated adult count and the fixed source label "Room_Detail_Calendar"
                // travel with the dates into VacancyCalendarData.
                int undatedAdultNum = ((Plan) this.$target).getUndatedCalendarAdultNum();
                ((SearchNavigation) this.$callback).openYadoNews(new VacancyCalendarData(checkInDate, checkOutDate, vacancyInformation, "Room_Detail_Calendar", undatedAdultNum));
                return Unit.INSTANCE;
        }
    }
}
