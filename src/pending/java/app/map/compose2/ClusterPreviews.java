package app.map.compose2;

/**
 * Holds the cluster preview bodies, each built once from its lambda's shared INSTANCE with its own
 * fixed key.
 */
public abstract class ClusterPreviews {

  public static final i0.r_2 clusterFalse;

  public static final i0.r_2 clusterTrue;

  public static final i0.r_2 clusterFalseSurface;

  public static final i0.r_2 clusterTrueSurface;

  static {
    // The surface lambdas read clusterFalse and clusterTrue only when invoked, so the order of
    // assignments here does not matter to them.
    ClusterFalseLambda clusterFalseBlock = ClusterFalseLambda.INSTANCE;
    i0.r_2 clusterFalseImpl = new i0.r_2(clusterFalseBlock, false, -2021109352);
    clusterFalse = clusterFalseImpl;

    ClusterFalseSurfaceLambda clusterFalseSurfaceBlock = ClusterFalseSurfaceLambda.INSTANCE;
    i0.r_2 clusterFalseSurfaceImpl = new i0.r_2(clusterFalseSurfaceBlock, false, -305363723);
    clusterFalseSurface = clusterFalseSurfaceImpl;

    ClusterTrueLambda clusterTrueBlock = ClusterTrueLambda.INSTANCE;
    i0.r_2 clusterTrueImpl = new i0.r_2(clusterTrueBlock, false, -6430013);
    clusterTrue = clusterTrueImpl;

    ClusterTrueSurfaceLambda clusterTrueSurfaceBlock = ClusterTrueSurfaceLambda.INSTANCE;
    i0.r_2 clusterTrueSurfaceImpl = new i0.r_2(clusterTrueSurfaceBlock, false, -442322208);
    clusterTrueSurface = clusterTrueSurfaceImpl;
  }
}
