/*
 * Holds 28 shared constants, each created once in the static initializer by passing a singleton
 * from another class to the i0.r_2 constructor together with false and an integer. The integers
 * differ from field to field, and false is used for every entry. Because all fields are assigned
 * in one static block, reading any one of them initialises this class and, through the INSTANCE or
 * instance reads, every one of the 28 source classes in the order listed. The class is abstract,
 * so it cannot itself be instantiated; callers only read its static fields.
 */
package app.reservation.ui;

/**
 * The fields are final and set in exactly one place, so every reader of a given field receives the
 * same object for the life of the class loader.
 */
public abstract class CardPreviewLambdas {
    /**
     * The numeric suffix follows the order of assignment in the static block, from 01 to 28.
     */
    public static final i0.r_2 cardLambda01;
    public static final i0.r_2 cardLambda02;
    public static final i0.r_2 cardLambda03;
    public static final i0.r_2 cardLambda04;
    public static final i0.r_2 cardLambda05;
    public static final i0.r_2 cardLambda06;
    public static final i0.r_2 cardLambda07;
    public static final i0.r_2 cardLambda08;
    public static final i0.r_2 cardLambda09;
    public static final i0.r_2 cardLambda10;
    public static final i0.r_2 cardLambda11;
    public static final i0.r_2 cardLambda12;
    public static final i0.r_2 cardLambda13;
    public static final i0.r_2 cardLambda14;
    public static final i0.r_2 cardLambda15;
    public static final i0.r_2 cardLambda16;
    public static final i0.r_2 cardLambda17;
    public static final i0.r_2 cardLambda18;
    public static final i0.r_2 cardLambda19;
    public static final i0.r_2 cardLambda20;
    public static final i0.r_2 cardLambda21;
    public static final i0.r_2 cardLambda22;
    public static final i0.r_2 cardLambda23;
    public static final i0.r_2 cardLambda24;
    public static final i0.r_2 cardLambda25;
    public static final i0.r_2 cardLambda26;
    public static final i0.r_2 cardLambda27;
    public static final i0.r_2 cardLambda28;

    static {
        // The source singleton is read into a local first, so the source class is initialised
        // before its value is wrapped.
        RentalCarTopBarPreview rentalCarTopBarPreview = RentalCarTopBarPreview.instance;
        // Adding an entry means adding a field, reading its source singleton and passing an
        // integer not already used by another field here.
        cardLambda01 = new i0.r_2(rentalCarTopBarPreview, false, 2081383285);
        SurfaceContentTwo surfaceContentTwo = SurfaceContentTwo.instance;
        cardLambda02 = new i0.r_2(surfaceContentTwo, false, 1547203410);
        ReservationSummarySection reservationSummarySection = ReservationSummarySection.INSTANCE;
        cardLambda03 = new i0.r_2(reservationSummarySection, false, 1597180981);
        EmptySurfaceContent emptySurfaceContent = EmptySurfaceContent.INSTANCE;
        cardLambda04 = new i0.r_2(emptySurfaceContent, false, 698356536);
        ReservationInfoSection reservationInfoSection = ReservationInfoSection.INSTANCE;
        cardLambda05 = new i0.r_2(reservationInfoSection, false, -481032095);
        EmptySurfaceLambda2 emptySurfaceLambda2 = EmptySurfaceLambda2.instance;
        cardLambda06 = new i0.r_2(emptySurfaceLambda2, false, -1015211970);
        CopyReservationItemLambda copyReservationItemLambda = CopyReservationItemLambda.instance;
        cardLambda07 = new i0.r_2(copyReservationItemLambda, false, 1097637772);
        ReservationSurfaceLambda reservationSurfaceLambda = ReservationSurfaceLambda.instance;
        cardLambda08 = new i0.r_2(reservationSurfaceLambda, false, -880607665);
        RentalStoreItemLambda rentalStoreItemLambda = RentalStoreItemLambda.instance;
        cardLambda09 = new i0.r_2(rentalStoreItemLambda, false, 1009618288);
        SurfacePreview5 surfacePreview5 = SurfacePreview5.instance;
        cardLambda10 = new i0.r_2(surfacePreview5, false, 475438413);
        ListItemPreview listItemPreview = ListItemPreview.instance;
        cardLambda11 = new i0.r_2(listItemPreview, false, 995259075);
        SurfaceOutlinePreview surfaceOutlinePreview = SurfaceOutlinePreview.instance;
        cardLambda12 = new i0.r_2(surfaceOutlinePreview, false, -1250492576);
        ListItemCopyComposable listItemCopyComposable = ListItemCopyComposable.INSTANCE;
        cardLambda13 = new i0.r_2(listItemCopyComposable, false, -2072919130);
        SurfaceMessageComposable surfaceMessageComposable = SurfaceMessageComposable.INSTANCE;
        cardLambda14 = new i0.r_2(surfaceMessageComposable, false, 1256524009);
        CarPaymentComposable carPaymentComposable = CarPaymentComposable.INSTANCE;
        cardLambda15 = new i0.r_2(carPaymentComposable, false, 209302925);
        EmptySurfaceContent4 emptySurfaceContent4 = EmptySurfaceContent4.instance;
        cardLambda16 = new i0.r_2(emptySurfaceContent4, false, 1785950096);
        EarnedPointSection earnedPointSection = EarnedPointSection.instance;
        cardLambda17 = new i0.r_2(earnedPointSection, false, 1951990318);
        // BookmarkRepository.INSTANCE goes to the same constructor as every other source here, so
        // its type must satisfy the same parameter type.
        BookmarkRepository bookmarkRepository = BookmarkRepository.INSTANCE;
        cardLambda18 = new i0.r_2(bookmarkRepository, false, 1417810443);
        // CardLambdaSource19 is handled exactly like the named sources; nothing here sets it
        // apart.
        CardLambdaSource19 cardLambdaSource19 = CardLambdaSource19.INSTANCE;
        cardLambda19 = new i0.r_2(cardLambdaSource19, false, -1778464617);
        SurfaceContentThree surfaceContentThree = SurfaceContentThree.instance;
        cardLambda20 = new i0.r_2(surfaceContentThree, false, 1982322804);
        ReservationInfoContent reservationInfoContent = ReservationInfoContent.instance;
        cardLambda21 = new i0.r_2(reservationInfoContent, false, -106267759);
        SurfaceSampleOne surfaceSampleOne = SurfaceSampleOne.instance;
        cardLambda22 = new i0.r_2(surfaceSampleOne, false, 2094945518);
        DriverInfoSection driverInfoSection = DriverInfoSection.instance;
        cardLambda23 = new i0.r_2(driverInfoSection, false, -1865205471);
        SurfaceSampleThree surfaceSampleThree = SurfaceSampleThree.instance;
        cardLambda24 = new i0.r_2(surfaceSampleThree, false, -2020984412);
        RentalCarTermsContent rentalCarTermsContent = RentalCarTermsContent.instance;
        cardLambda25 = new i0.r_2(rentalCarTermsContent, false, 343118786);
        SurfaceSampleSix surfaceSampleSix = SurfaceSampleSix.instance;
        cardLambda26 = new i0.r_2(surfaceSampleSix, false, -555705659);
        AccessInfoCardLambda accessInfoCardLambda = AccessInfoCardLambda.INSTANCE;
        cardLambda27 = new i0.r_2(accessInfoCardLambda, false, -343837139);
        PlaceholderSurfaceLambda placeholderSurfaceLambda = PlaceholderSurfaceLambda.INSTANCE;
        // The last assignment finishes class initialisation, and only after it do any of the 28
        // fields become visible to other classes.
        cardLambda28 = new i0.r_2(placeholderSurfaceLambda, false, 1232810032);
    }
}
