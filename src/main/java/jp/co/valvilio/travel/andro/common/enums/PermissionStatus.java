/*
 * Permission request states, each tied to a fixed integer from 0 to 3 so that getPermission can
 * turn an integer back into a state.
 */
package jp.co.valvilio.travel.andro.common.enums;

/**
 * The PermissionStatus.
 */
public enum PermissionStatus {

    /**
     * お許可リクエストの初回アクセス
     */
    FIRST_TIME_REQUEST(0),

    /**
     * お許可されたきた状態
     */
    GRANTED(1),

    /**
     * お許可してもらえなかったケース
     */
    DENIED(2),

    /**
     * アプリお許可設定から手動で許可しないとアンスのお許可可能にならない状態
     */
    DENIED_PERMANENTLY(3);

    int statusId;

    PermissionStatus(int statusId) {
        this.statusId = statusId;
    }

    /**
     * enumを表しているIntegerにより、getPermission
     *
     * @param id permission_id
     * @return the permission status
     */
    public static PermissionStatus getPermission(int id) {
        // Linear search over values(); an id outside 0 to 3, such as -1, gives null.
        for (PermissionStatus value : PermissionStatus.values()) {
            if (value.statusId == id) {
                return value;
            }
        }
        return null;
    }

    /**
     * プロパティーのIntegerを返します。
     */
    public int getPermissonStatus() {
        return this.statusId;
    }
}
