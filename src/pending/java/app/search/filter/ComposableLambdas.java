/*
 * Holds fifteen shared i0.r_2 objects, each built once when the class loads from a singleton
 * content object, the flag false and a fixed integer key. Some content objects read these fields
 * when they run. previewLambda wraps TravelSurfaceContent, which draws chipLambda.
 * previewSurfaceLambda wraps SurfaceContent, which draws homeTopBarLambda, which in turn wraps
 * HomeTopBarPreviewContent.
 */
package app.search.filter;

public abstract class ComposableLambdas {

  public static final i0.r_2 emptyLambda;
  public static final i0.r_2 bottomBarLambda;
  public static final i0.r_2 topBarLambda;
  public static final i0.r_2 surfaceLambda;
  public static final i0.r_2 cardLambda;
  public static final i0.r_2 chipLambda;
  public static final i0.r_2 previewLambda;
  public static final i0.r_2 homeTopBarLambda;
  public static final i0.r_2 previewSurfaceLambda;
  public static final i0.r_2 sheetLambda;
  public static final i0.r_2 dialogLambda;
  public static final i0.r_2 listLambda;
  public static final i0.r_2 tabLambda;
  public static final i0.r_2 navLambda;
  public static final i0.r_2 snackbarLambda;

  static {
    emptyLambda = new i0.r_2(EmptyContent.instance, false, 96099841);
    bottomBarLambda = new i0.r_2(BottomBarContent.instance, false, -2008928842);
    topBarLambda = new i0.r_2(TopBarContent.instance, false, 759929946);
    surfaceLambda = new i0.r_2(SurfaceBodyContent.instance, false, -2121743484);
    cardLambda = new i0.r_2(CardContent.instance, false, 1807236081);
    chipLambda = new i0.r_2(ChipContent.instance, false, 278283798);
    previewLambda = new i0.r_2(TravelSurfaceContent.instance, false, -2021674215);
    homeTopBarLambda = new i0.r_2(HomeTopBarPreviewContent.instance, false, 88675901);
    previewSurfaceLambda = new i0.r_2(SurfaceContent.instance, false, -1291625728);
    sheetLambda = new i0.r_2(SheetContent.instance, false, -1324175053);
    dialogLambda = new i0.r_2(DialogContent.instance, false, -1161372554);
    listLambda = new i0.r_2(ListContent.instance, false, -1716200429);
    tabLambda = new i0.r_2(TabContent.instance, false, 118178454);
    navLambda = new i0.r_2(NavContent.instance, false, 1199515359);
    snackbarLambda = new i0.r_2(SnackbarPreviewContent.instance, false, 16944508);
  }
}
