package jp.co.valvilio.sdtd.points.callback;

/**
 * Implemented by the host activity of PointsFragment to open the member links itself.
 */
public interface MemberInfoCallback {
    void openMyPage(String url);

    void openPointClub(String url);

    void openBookmarks(String url);

    void openBrowseHistory(String url);

    void openPurchaseHistory(String url);

    void openBecomeMember(String url);
}
