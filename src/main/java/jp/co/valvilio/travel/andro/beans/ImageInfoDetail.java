/*
 * An image entry that is Parcelable and an ImageLink, and adds a file name and a description.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcelable;

import jp.co.valvilio.api.travel.model.ImageLink;

public interface ImageInfoDetail extends Parcelable, ImageLink {
    String getFileName();
    String getDescription();
}
