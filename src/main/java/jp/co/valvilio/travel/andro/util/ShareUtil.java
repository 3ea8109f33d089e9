/*
 * Builds plain-text ACTION_SEND intents for sharing a hotel, a plan, a room or a topic. Each body
 * is made the same way: a label line with the hotel name, an optional plan or room line, then a
 * share URL assembled with Uri.Builder. The plan and room builders copy stay dates through
 * SearchConditionsUtil.appendToUri only when dates are present. They default both charge
 * parameters to "0" when the URL lacks them, and tag the URL with its own SCID value. Every line
 * in a body ends with the shared lineSeparator.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.hotel.Plan;
import jp.co.valvilio.travel.andro.beans.hotel.TopicDetail;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;

public class ShareUtil {

    /**
     * Read once from the system property and appended after each body line, so the line break
     * matches the platform's.
     */
    static final String lineSeparator = System.getProperty("line.separator");

    /**
     * ホテルシェアようインテント生成
     *
     * @param context Context
     * @param hotelDetail 宿泊施設詳細
     * @return シェア用インテント
     */
    public static Intent buildHotelShareIntent(final Context context, final HotelDetail hotelDetail) {

        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the caller start the intent from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is set here even when hotelDetail.hotelName is empty, while the body label line
        // below is skipped in that case.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.shareRakutenTravelLabel) + hotelDetail.hotelName);
        {
            // The body is the label line, when a hotel name exists, followed by the URL line; it
            // goes into EXTRA_TEXT, not the subject.
            final StringBuilder builder = new StringBuilder();

            // hotel name
            if (StringUtils.isNotEmpty(hotelDetail.hotelName)){
                builder.append(context.getString(R.string.shareRakutenTravelLabel));
                builder.append(hotelDetail.hotelName);
                builder.append(lineSeparator);
            }

            // share url
            Uri.Builder shareBuilder = new Uri.Builder();
            // This variant uses plain http and adds no SCID parameter; buildSecureHotelShareIntent
            // is the https form of the same URL.
            shareBuilder.scheme("http");
            shareBuilder.authority("travel.valvilio.co.jp");
            // hotelDetail.hotelNo fills both path segments, e.g. 123 gives "HOTEL/123/123.html".
            shareBuilder.path(String.format("HOTEL/%s/%s.html", hotelDetail.hotelNo, hotelDetail.hotelNo));
            // The empty DUMMY parameter is appended last, so the URL ends with the DUMMY key and
            // an empty value, e.g. "...123.html?<key>=".
            shareBuilder.appendQueryParameter(QueryKeys.DUMMY.query, "");
            Uri uri = shareBuilder.build();
            // The URL is followed by a space and then the line separator, so the body always ends
            // that way.
            builder.append(uri).append(" " + lineSeparator);

            // set intent extra text
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        }

        return intent;
    }

    /**
     * ホテル共有インテント作成.
     * @param context Context
     * @param hotelDetail ホテル詳細
     * @return セキュアURLインテント
     */
    public static Intent buildSecureHotelShareIntent(final Context context , final HotelDetail hotelDetail){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.shareRakutenTravelLabel) + hotelDetail.hotelName);
        {
            StringBuilder builder = new StringBuilder();

            // hotel name
            if (StringUtils.isNotEmpty(hotelDetail.hotelName)){
                builder.append(context.getString(R.string.shareRakutenTravelLabel));
                builder.append(hotelDetail.hotelName);
                builder.append(lineSeparator);
            }

            // share url
            Uri.Builder shareBuilder = new Uri.Builder();
            shareBuilder.scheme("https");
            shareBuilder.authority("travel.valvilio.co.jp");
            shareBuilder.path(String.format("HOTEL/%s/%s.html", hotelDetail.hotelNo, hotelDetail.hotelNo));
            // The SCID value marks hotel shares; the plan and room builders append their own SCID
            // values.
            shareBuilder.appendQueryParameter(QueryKeys.SCID.query, "we_oth_aap_share");
            shareBuilder.appendQueryParameter(QueryKeys.DUMMY.query, "");
            Uri uri = shareBuilder.build();
            builder.append(uri).append(" " + lineSeparator);

            // set intent extra text
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        }

        return intent;
    }

    /**
     * Plan shareIntent
     *
     * @param context Context
     * @param hotelDetail ホテル詳細
     * @param plan プラン
     * @param searchConditions 検索条件
     * @return shareIntent
     */
    public static Intent buildPlanShareIntent(
            final Context context , final HotelDetail hotelDetail,
            final Plan plan, final SearchConditions searchConditions) {
        // Unlike the hotel builders, this body can carry a second line naming the plan or the
        // single room before the URL.
        StringBuilder builder = new StringBuilder();
        // hotel name
        if (StringUtils.isNotEmpty(hotelDetail.hotelName)){
        builder.append(context.getString(R.string.shareRakutenTravelLabel));
            builder.append(hotelDetail.hotelName);
            builder.append(lineSeparator);
        }
        // plan or room name
        String planId = null;
        // A null or 0 plan.planId counts as no plan id, so no PLAN_ID parameter is added.
        if (plan.planId != null && plan.planId != 0) {
            planId = String.valueOf(plan.planId);
        }
        Room onlyRoom = null;
        // A room is used only when plan.rooms holds exactly one entry; an empty list or several rooms
        // leave onlyRoom null.
        if (plan.rooms != null && plan.rooms.size() == 1) {
            onlyRoom = plan.rooms.get(0);
        }
        String roomName = null;
        if (onlyRoom != null) {
            roomName = onlyRoom.roomName;
        }
        // With a plan id only plan.planName is printed; without one, the single room name replaces
        // plan.planName; with neither, plan.planName is printed if present.
        if (!TextUtils.isEmpty(plan.planName) && (planId != null || TextUtils.isEmpty(roomName))) {
            builder.append(plan.planName);
            builder.append(lineSeparator);
        }
        // With a null or 0 plan id and exactly one room, the room name replaces the plan name; for
        // example, planId 0 with one room named "Twin" prints "Twin".
        if (planId == null && roomName != null) {
            builder.append(roomName);
            builder.append(lineSeparator);
        }
        // share url
        Uri.Builder shareBuilder = new Uri.Builder();
        shareBuilder.scheme("https");
        shareBuilder.authority("hotel.travel.valvilio.co.jp");
        shareBuilder.path("/hotelinfo/plan/" + hotelDetail.hotelNo);
        // planId is non-null only for a non-zero plan id, so this adds PLAN_ID exactly when the
        // check above found one.
        if (StringUtils.isNotEmpty(planId)) {
            shareBuilder.appendQueryParameter(QueryKeys.PLAN_ID.query, planId);
        }

        if (onlyRoom != null && StringUtils.isNotEmpty(onlyRoom.roomCode)) {
            shareBuilder.appendQueryParameter(QueryKeys.ROOM_CLASS.query, onlyRoom.roomCode);
        }

        // Stay dates and the other search conditions are appended only when SearchConditionsUtil
        // reports stay dates, and the returned builder replaces the local one.
        if (searchConditions != null && SearchConditionsUtil.hasStayDates(searchConditions)) {
            shareBuilder = SearchConditionsUtil.appendToUri(searchConditions, shareBuilder);
        }
        // The URL text is captured once before either charge default is added. Both checks test
        // that same text, so a charge key already supplied by the search conditions is kept and
        // only a missing one gets "0".
        String shareUrl = shareBuilder.toString();
        if (!shareUrl.contains(QueryKeys.CHARGE_MAX.query)) {
            shareBuilder.appendQueryParameter(QueryKeys.CHARGE_MAX.query, "0");
        }
        if (!shareUrl.contains(QueryKeys.CHARGE_MIN.query)) {
            shareBuilder.appendQueryParameter(QueryKeys.CHARGE_MIN.query, "0");
        }
        // SCID and the empty DUMMY parameter come after every other parameter, so DUMMY is always
        // the last query key.
        shareBuilder.appendQueryParameter(QueryKeys.SCID.query, "we_oth_aap_share_plan");
        shareBuilder.appendQueryParameter(QueryKeys.DUMMY.query, "");
        builder.append(shareBuilder.build()).append(" " + lineSeparator);
        Intent planShareIntent = new Intent();
        planShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        planShareIntent.setAction(Intent.ACTION_SEND);
        // Unlike the hotel share intents, the subject is left out when hotelDetail.hotelName is empty.
        if (StringUtils.isNotEmpty(hotelDetail.hotelName)) {
            planShareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.shareRakutenTravelLabel) + hotelDetail.hotelName);
        }
        planShareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        planShareIntent.setType("text/plain");
        return planShareIntent;
    }

    /**
     * Room shareIntent
     *
     * @param context Context
     * @param hotelDetail ホテル詳細
     * @param roomInfo ルーム
     * @param searchConditions 検索条件
     * @return shareIntent
     */
    public static Intent buildRoomShareIntent(
            final Context context , final HotelDetail hotelDetail,
            final Room roomInfo, final SearchConditions searchConditions) {
        // Builds a room share URL that points at the same plan page as buildPlanShareIntent but
        // takes the plan id and room code from one Room.
        StringBuilder builder = new StringBuilder();
        // hotel name
        if (StringUtils.isNotEmpty(hotelDetail.hotelName)){
            builder.append(context.getString(R.string.shareRakutenTravelLabel));
            builder.append(hotelDetail.hotelName);
            builder.append(lineSeparator);
        }
        String planId = null;
        // A roomInfo.planId of 0 means no PLAN_ID parameter.
        if (roomInfo.planId != 0L) {
            planId = String.valueOf(roomInfo.planId);
        }
        String roomName = roomInfo.roomName;
        // room name
        if (StringUtils.isNotNullOrEmpty(roomName)) {
            builder.append(roomName);
            builder.append(lineSeparator);
        }

        // share url
        Uri.Builder shareBuilder = new Uri.Builder();
        shareBuilder.scheme("https");
        shareBuilder.authority("hotel.travel.valvilio.co.jp");
        shareBuilder.path("/hotelinfo/plan/" + hotelDetail.hotelNo);
        if (StringUtils.isNotEmpty(planId)) {
            shareBuilder.appendQueryParameter(QueryKeys.PLAN_ID.query, planId);
        }

        if (StringUtils.isNotEmpty(roomInfo.roomCode)) {
            shareBuilder.appendQueryParameter(QueryKeys.ROOM_CLASS.query, roomInfo.roomCode);
        }

        if (searchConditions != null && SearchConditionsUtil.hasStayDates(searchConditions)) {
            shareBuilder = SearchConditionsUtil.appendToUri(searchConditions, shareBuilder);
        }
        // f_flg=ROOM is added after the search conditions and before the charge defaults, so it is
        // present even when no stay dates were copied.
        shareBuilder.appendQueryParameter("f_flg", "ROOM");
        String shareUrl = shareBuilder.toString();
        if (!shareUrl.contains(QueryKeys.CHARGE_MAX.query)) {
            shareBuilder.appendQueryParameter(QueryKeys.CHARGE_MAX.query, "0");
        }
        if (!shareUrl.contains(QueryKeys.CHARGE_MIN.query)) {
            shareBuilder.appendQueryParameter(QueryKeys.CHARGE_MIN.query, "0");
        }
        shareBuilder.appendQueryParameter(QueryKeys.SCID.query, "we_oth_aap_share_room");
        shareBuilder.appendQueryParameter(QueryKeys.DUMMY.query, "");
        builder.append(shareBuilder.build()).append(" " + lineSeparator);
        Intent roomShareIntent = new Intent();
        roomShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        roomShareIntent.setAction(Intent.ACTION_SEND);
        // As in the plan builder, the subject extra is left out when the hotel name is empty.
        if (StringUtils.isNotEmpty(hotelDetail.hotelName)) {
            roomShareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.shareRakutenTravelLabel) + hotelDetail.hotelName);
        }
        roomShareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        roomShareIntent.setType("text/plain");
        return roomShareIntent;
    }

    /**
     * TopicShareIntent
     *
     * @param context Context
     * @param hotelDetail ホテル詳細
     * @param topicDetail トピック詳細
     * @return shareIntent
     */
    public static Intent buildTopicShareIntent(
            final Context context , final HotelDetail hotelDetail,
            final TopicDetail topicDetail) {
        // Unlike the other builders, this body holds only the URL: no label line, no subject, no
        // query parameters and no trailing space.
        StringBuilder builder = new StringBuilder();
        // share url
        Uri.Builder shareBuilder = new Uri.Builder();
        shareBuilder.scheme("https");
        shareBuilder.authority("travel.valvilio.co.jp");
        StringBuilder pathPBuilder = new StringBuilder();
        // Either argument may be null. A hotel 123 with topic 45 gives "/HOTEL/123/TOPIC_PR/45/",
        // topic 45 alone gives "/TOPIC_PR/45/", and with neither argument the path is empty.
        if (hotelDetail != null) {
            pathPBuilder.append("/HOTEL/")
                    .append(hotelDetail.hotelNo);
        }
        if (topicDetail != null) {
            pathPBuilder.append("/TOPIC_PR/").append(topicDetail.getTopicNo()).append("/");
        }
        shareBuilder.path(pathPBuilder.toString());
        builder.append(shareBuilder.build());
        Intent roomShareIntent = new Intent();
        roomShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        roomShareIntent.setAction(Intent.ACTION_SEND);
        roomShareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        roomShareIntent.setType("text/plain");
        return roomShareIntent;
    }
}
