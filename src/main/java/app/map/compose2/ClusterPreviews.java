/*
 * Holds four shared Compose blocks for the hotel cluster previews. The static initializer builds
 * each one once by wrapping a lambda singleton in ComposableLambdaImpl with a fixed int and false.
 * The two surface blocks read clusterFalse and clusterTrue when they run, so those plain blocks
 * become inner content. HotelClusterKt hands only the surface blocks to TravelTheme.
 */
package app.map.compose2;

public abstract class ClusterPreviews {

  public static final kotlin.jvm.functions.Function2 clusterFalse;

  public static final kotlin.jvm.functions.Function2 clusterTrue;

  public static final kotlin.jvm.functions.Function2 clusterFalseSurface;

  public static final kotlin.jvm.functions.Function2 clusterTrueSurface;

  static {
    ClusterFalseLambda clusterFalseBlock = ClusterFalseLambda.INSTANCE;
    // Each of the four wrappers gets its own fixed int, while the false argument is the same for
    // all of them.
    androidx.compose.runtime.internal.ComposableLambdaImpl clusterFalseImpl = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2021109352, false, clusterFalseBlock);
    clusterFalse = clusterFalseImpl;

    ClusterFalseSurfaceLambda clusterFalseSurfaceBlock = ClusterFalseSurfaceLambda.INSTANCE;
    androidx.compose.runtime.internal.ComposableLambdaImpl clusterFalseSurfaceImpl = new androidx.compose.runtime.internal.ComposableLambdaImpl(-305363723, false, clusterFalseSurfaceBlock);
    // The fields are final statics assigned once here, so every reader shares the same four
    // wrapper objects.
    clusterFalseSurface = clusterFalseSurfaceImpl;

    ClusterTrueLambda clusterTrueBlock = ClusterTrueLambda.INSTANCE;
    androidx.compose.runtime.internal.ComposableLambdaImpl clusterTrueImpl = new androidx.compose.runtime.internal.ComposableLambdaImpl(-6430013, false, clusterTrueBlock);
    clusterTrue = clusterTrueImpl;

    ClusterTrueSurfaceLambda clusterTrueSurfaceBlock = ClusterTrueSurfaceLambda.INSTANCE;
    androidx.compose.runtime.internal.ComposableLambdaImpl clusterTrueSurfaceImpl = new androidx.compose.runtime.internal.ComposableLambdaImpl(-442322208, false, clusterTrueSurfaceBlock);
    clusterTrueSurface = clusterTrueSurfaceImpl;
  }
}
