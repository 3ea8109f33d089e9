/*
 * Contract for types that expose both an elevation value and an m0.e_2 shape.
 */
package editprofile;

public interface ElevatedShape {
    float getElevation();

    m0.e_2 getShape();
}
