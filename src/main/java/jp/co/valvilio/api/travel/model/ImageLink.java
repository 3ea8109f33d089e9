/*
 * Lets code read an image path without knowing the concrete model; TravelHotelPhoto returns its
 * path field.
 */
package jp.co.valvilio.api.travel.model;

public interface ImageLink {
    public String getPath();
}
