package app.reservation.data;

@Je.g_2(with = ServiceTypePolymorphicSerializer.class)
public interface ReservationItem extends Itinerary {

    /**
     * Every implementation shares this single Companion.INSTANCE object. Interface fields are
     * implicitly static.
     */
    public static final Companion Companion = app.reservation.data.Companion.INSTANCE;

    String getRoute();
}
