/*
 * Holds eight shared preview blocks for the hotel marker, built once in the static initializer.
 * Each field wraps a lambda singleton in an i0.r_2 together with false and a fixed int. Four
 * fields draw a HotelMarker directly, and each of the other four reads its matching plain field
 * when it draws, so that content ends up inside a TravelSurface. The surface blocks read the plain
 * fields only when they run, so the order of assignment here does not affect them.
 */
package app.map.compose2;

public abstract class MarkerPreviews {

  /**
   * Plain marker block with favorite false, which markerFalseSurface uses as content.
   */
  public static final i0.r_2 markerFalse;

  public static final i0.r_2 markerTrue;

  public static final i0.r_2 clusteredMarker;

  public static final i0.r_2 highlightedMarker;

  /**
   * Surface blocks such as this one wrap the plain block of the same name.
   */
  public static final i0.r_2 markerFalseSurface;

  public static final i0.r_2 markerTrueSurface;

  public static final i0.r_2 clusteredMarkerSurface;

  public static final i0.r_2 highlightedMarkerSurface;

  static {
    MarkerFalseLambda markerFalseBlock = MarkerFalseLambda.INSTANCE;
    // The i0.r_2 arguments are the block first, then false, then the int. This order differs from
    // the ComposableLambdaImpl calls in ClusterPreviews.
    i0.r_2 markerFalseImpl = new i0.r_2(markerFalseBlock, false, -1219949624);
    markerFalse = markerFalseImpl;

    MarkerFalseSurfaceLambda markerFalseSurfaceBlock = MarkerFalseSurfaceLambda.INSTANCE;
    // Each wrapper gets its own fixed int; only the block and this int vary from one wrapper to
    // the next.
    i0.r_2 markerFalseSurfaceImpl = new i0.r_2(markerFalseSurfaceBlock, false, 1892446821);
    markerFalseSurface = markerFalseSurfaceImpl;

    MarkerTrueLambda markerTrueBlock = MarkerTrueLambda.INSTANCE;
    i0.r_2 markerTrueImpl = new i0.r_2(markerTrueBlock, false, -226225900);
    markerTrue = markerTrueImpl;

    MarkerTrueSurfaceLambda markerTrueSurfaceBlock = MarkerTrueSurfaceLambda.INSTANCE;
    i0.r_2 markerTrueSurfaceImpl = new i0.r_2(markerTrueSurfaceBlock, false, 1489519729);
    markerTrueSurface = markerTrueSurfaceImpl;

    ClusteredMarkerLambda clusteredMarkerBlock = ClusteredMarkerLambda.INSTANCE;
    i0.r_2 clusteredMarkerImpl = new i0.r_2(clusteredMarkerBlock, false, 386787353);
    clusteredMarker = clusteredMarkerImpl;

    ClusteredMarkerSurfaceLambda clusteredMarkerSurfaceBlock = ClusteredMarkerSurfaceLambda.INSTANCE;
    i0.r_2 clusteredMarkerSurfaceImpl = new i0.r_2(clusteredMarkerSurfaceBlock, false, -1913170660);
    clusteredMarkerSurface = clusteredMarkerSurfaceImpl;

    HighlightedMarkerLambda highlightedMarkerBlock = HighlightedMarkerLambda.INSTANCE;
    i0.r_2 highlightedMarkerImpl = new i0.r_2(highlightedMarkerBlock, false, -78189645);
    highlightedMarker = highlightedMarkerImpl;

    HighlightedMarkerSurfaceLambda highlightedMarkerSurfaceBlock = HighlightedMarkerSurfaceLambda.INSTANCE;
    i0.r_2 highlightedMarkerSurfaceImpl = new i0.r_2(highlightedMarkerSurfaceBlock, false, 1637555984);
    highlightedMarkerSurface = highlightedMarkerSurfaceImpl;
  }
}
