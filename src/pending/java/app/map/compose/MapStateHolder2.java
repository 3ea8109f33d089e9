/*
 * Wraps a single GoogleMapState in a final field set at construction.
 */
package app.map.compose;

public final class MapStateHolder2 {
    public final GoogleMapState state;

    public MapStateHolder2(GoogleMapState googleMapState) {
        this.state = googleMapState;
    }
}
