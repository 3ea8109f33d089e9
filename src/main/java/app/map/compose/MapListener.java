/*
 * Three no-argument callbacks for a map's destroy, error and ready events.
 */
package app.map.compose;

public interface MapListener {
    void onMapDestroy();

    void onMapError();

    void onMapReady();
}
