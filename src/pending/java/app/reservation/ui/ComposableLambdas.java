/*
 * Holds sixteen static i0.r_2 wrappers. Each pairs one stateless singleton content lambda with
 * false and a fixed int key. They are created once, when the class is initialised, and reused by
 * any code that reads the fields.
 */
package app.reservation.ui;

/**
 * Being abstract and holding only static fields, it cannot be instantiated directly. The fields
 * are set in declaration order on first use.
 */
public abstract class ComposableLambdas {
    /**
     * All sixteen keys in this class differ from one another. Each wrapper takes the INSTANCE of a
     * lambda class, so no per-call data reaches these contents.
     */
    public static final i0.r_2 lazyLoadingItem = new i0.r_2(LazyLoadingItem.INSTANCE, false, 1274324481);
    public static final i0.r_2 bottomSpacerItem = new i0.r_2(BottomSpacerItem.INSTANCE, false, -226531675);
    public static final i0.r_2 bookingListCardSlot = new i0.r_2(BookingListCardSlot.INSTANCE, false, -1242496320);
    public static final i0.r_2 emptyLambda = new i0.r_2(EmptyLambda.INSTANCE, false, 617230251);
    public static final i0.r_2 bodyText = new i0.r_2(BodyTextLambda.INSTANCE, false, 1220193258);
    public static final i0.r_2 newWindowIcon = new i0.r_2(NewWindowIconContent.INSTANCE, false, 743475908);
    public static final i0.r_2 emptyContent = new i0.r_2(EmptyContent.INSTANCE, false, -742594032);
    public static final i0.r_2 errorLabel = new i0.r_2(ErrorLabelContent.INSTANCE, false, 1621343772);
    /**
     * Wraps ChevronIconLambda.INSTANCE, which draws the outlined chevron-right icon.
     */
    public static final i0.r_2 chevronIcon = new i0.r_2(ChevronIconLambda.INSTANCE, false, -1022181118);
    public static final i0.r_2 placeholder = new i0.r_2(PlaceholderLambda.INSTANCE, false, -1865345922);
    public static final i0.r_2 upcomingStatus = new i0.r_2(UpcomingStatusContent.INSTANCE, false, -1718286574);
    public static final i0.r_2 surfaceContentFour = new i0.r_2(SurfaceContentFour.INSTANCE, false, 276722709);
    public static final i0.r_2 stringResourceContent = new i0.r_2(StringResourceContent.INSTANCE, false, -608471728);
    public static final i0.r_2 surfaceSampleTwo = new i0.r_2(SurfaceSampleTwo.INSTANCE, false, 1405923885);
    public static final i0.r_2 emptyView = new i0.r_2(EmptyViewContent.INSTANCE, false, 1834250744);
    public static final i0.r_2 surfaceSampleFour = new i0.r_2(SurfaceSampleFour.INSTANCE, false, 1398358549);
}
