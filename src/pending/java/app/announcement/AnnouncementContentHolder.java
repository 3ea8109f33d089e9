/*
 * Holds one r_2, built once when the class loads, that wraps the AnnouncementDetailContent
 * singleton.
 */
package app.announcement;

import i0.r_2;

public abstract class AnnouncementContentHolder {
    public static final r_2 announcementContent;

    static {
        AnnouncementDetailContent content = AnnouncementDetailContent.INSTANCE;
        announcementContent = new r_2(content, false, -2013193444);
    }
}
