/*
 * Holds 28 prebuilt composable lambdas as static fields, each wrapping a content object with the
 * flag false and its own integer key. The fields are initialized once, when the class is first
 * accessed. After that, every read of a field returns the same wrapper object.
 */
package app.provider;

import i0.ComposableLambdaImpl;

/**
 * Abstract and made up only of static fields, so it serves as a holder and is never instantiated.
 */
public abstract class LambdaRegistry {
    /**
     * All 28 keys in this class are distinct, positive or negative. Giving a new entry a key that
     * is already used would make two entries share a group identity.
     */
    public static final ComposableLambdaImpl registryEntry1 = new ComposableLambdaImpl(LabelPreview.INSTANCE, false, -864850315);
    public static final ComposableLambdaImpl registryEntry2 = new ComposableLambdaImpl(BodySmallLabelLambda.instance, false, 782074503);
    public static final ComposableLambdaImpl registryEntry3 = new ComposableLambdaImpl(ChevronRightIcon.INSTANCE, false, 1726677741);
    public static final ComposableLambdaImpl registryEntry4 = new ComposableLambdaImpl(PaymentMethodsContent.INSTANCE, false, 1616497293);
    public static final ComposableLambdaImpl registryEntry5 = new ComposableLambdaImpl(SurfaceContentK.INSTANCE, false, 650973136);
    public static final ComposableLambdaImpl registryEntry6 = new ComposableLambdaImpl(RoomBathRoomTypeList.INSTANCE, false, 1388607847);
    public static final ComposableLambdaImpl registryEntry7 = new ComposableLambdaImpl(SurfacePreviewFirst.INSTANCE, false, 1522130052);
    public static final ComposableLambdaImpl registryEntry8 = new ComposableLambdaImpl(RoomSizeScreen.instance, false, 2054406880);
    public static final ComposableLambdaImpl registryEntry9 = new ComposableLambdaImpl(SurfacePreviewFourth.INSTANCE, false, 1618514685);
    public static final ComposableLambdaImpl registryEntry10 = new ComposableLambdaImpl(RoomSmokingTagPreview.INSTANCE, false, -1150463719);
    public static final ComposableLambdaImpl registryEntry11 = new ComposableLambdaImpl(SurfaceContentLambda.INSTANCE, false, 1166258140);
    public static final ComposableLambdaImpl registryEntry12 = new ComposableLambdaImpl(PlanSpacingPreview.INSTANCE, false, -243545822);
    public static final ComposableLambdaImpl registryEntry13 = new ComposableLambdaImpl(SurfaceContentLambdaL.INSTANCE, false, -679438017);
    public static final ComposableLambdaImpl registryEntry14 = new ComposableLambdaImpl(RoomTypeTagList.INSTANCE, false, 1800538457);
    /**
     * Some targets are reached through INSTANCE and others through instance. Each is read as a
     * static field, so renaming that field in a target class breaks this initializer.
     */
    public static final ComposableLambdaImpl registryEntry15 = new ComposableLambdaImpl(SurfacePreviewA.instance, false, 1364646262);
    public static final ComposableLambdaImpl registryEntry16 = new ComposableLambdaImpl(ProviderListItemPreview.instance, false, 1541381924);
    public static final ComposableLambdaImpl registryEntry17 = new ComposableLambdaImpl(SurfacePreviewD.instance, false, -1176938201);
    public static final ComposableLambdaImpl registryEntry18 = new ComposableLambdaImpl(PreviewProviderListSimpleItem.INSTANCE, false, 441670180);
    public static final ComposableLambdaImpl registryEntry19 = new ComposableLambdaImpl(SurfacePreviewG.instance, false, -92509695);
    public static final ComposableLambdaImpl registryEntry20 = new ComposableLambdaImpl(EmptyProviderListLambda.instance, false, -1694676182);
    public static final ComposableLambdaImpl registryEntry21 = new ComposableLambdaImpl(TextSurfaceDefaultLambda.instance, false, -63254137);
    public static final ComposableLambdaImpl registryEntry22 = new ComposableLambdaImpl(ProviderSimpleViewTogglePreviewHost.INSTANCE, false, -1673009666);
    public static final ComposableLambdaImpl registryEntry23 = new ComposableLambdaImpl(PreviewSurfaceWithPlaceholder.INSTANCE, false, 1723133185);
    public static final ComposableLambdaImpl registryEntry24 = new ComposableLambdaImpl(ChipFiltersPreviewHost.INSTANCE, false, -1137507380);
    public static final ComposableLambdaImpl registryEntry25 = new ComposableLambdaImpl(ProviderTotalCountRow.INSTANCE, false, 1487380395);
    public static final ComposableLambdaImpl registryEntry26 = new ComposableLambdaImpl(PlanSurfaceContent.INSTANCE, false, -945416082);
    public static final ComposableLambdaImpl registryEntry27 = new ComposableLambdaImpl(RakutenMobileBannerScreen.instance, false, 490756800);
    /**
     * No initializer in this class refers to another field of it, so the entries can be reordered
     * without changing what any of them holds.
     */
    public static final ComposableLambdaImpl registryEntry28 = new ComposableLambdaImpl(SurfaceContentH.INSTANCE, false, 624279005);
}
