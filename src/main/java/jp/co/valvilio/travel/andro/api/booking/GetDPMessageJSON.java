/*
 * Fetches a JSON document of booking-screen message texts for one airline code, keeps a copy of
 * it, and turns it into a tree of message beans rooted at CommonMessages. refreshMessages picks
 * the URL from airlineCode and calls downloadJson, which stores the HTTP status, raw text and
 * parsed JSONObject in inherited fields. It then writes that object with writeToFile and hands it
 * to parseCommonMessages. loadCachedMessages takes a second path: it reads a stored file, trims
 * any text before the first brace, and parses it the same way. The parse helpers take a parent
 * object and a member name and return null when the member is absent. Scalar fields that are
 * missing or JSON null become null, and the beans are built by positional constructor arguments.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiHost;
import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.Agreement;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.AirNotice;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CancelPolicyMessage;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.CommonMessages;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.GuardianAgreement;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.MsgCommon;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.Point;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.QRMessage;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.RcNotice;
import jp.co.valvilio.travel.andro.beans.rakupack.commonMsg.TitleMessage;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network and cache loader for the message document, built on OAuthApiBase; it uses the inherited
 * context, httpStatus, status, rawBody, jsonBody and responseStream fields rather than declaring
 * its own. The two public entry points return a CommonMessages tree or null, and they log failures
 * instead of throwing.
 */
public class GetDPMessageJSON extends OAuthApiBase {

    /**
     * Airline code that chooses which download URL refreshMessages uses and which cache file name
     * getCachePath returns; the class never changes it after construction.
     */
    private String airlineCode = null;

    /**
     * The context is passed to the base class, which exposes it as the context field that
     * loadCachedMessages uses to locate the cache directory.
     */
    public GetDPMessageJSON(Context context, String airlineCode) {
        super(context);
        this.airlineCode = airlineCode;
    }

    /**
     * Builds an Agreement from the object under member, or returns null when jsonObjct is null or
     * lacks member. The caller must already have checked that the member is not JSON null, because
     * getJSONObject throws JSONException on a null value. Each optional string is read only when
     * it is present and non-null, so absent keys and explicit nulls both leave the argument null.
     */
    private Agreement parseAgreement(JSONObject jsonObjct, String member) throws JSONException {
        Agreement agreement = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String agreementUrlTitle = null;
            // agreementUrlTitle is not passed to Agreement directly; it becomes the title of the
            // MsgCommon built just below, together with the message and messageBold arrays.
            if (jsonDp.has("agreementUrlTitle") && !jsonDp.isNull("agreementUrlTitle")) {
                agreementUrlTitle = jsonDp.getString("agreementUrlTitle");
            }

            // message and messageBold skip the isNull guard used for the other fields, so when
            // either key is present its value must be a JSON array; an explicit null makes
            // getJSONArray throw, and that aborts the whole agreement parse.
            MsgCommon msgItem = new MsgCommon(agreementUrlTitle
                                              , parseStringList(jsonDp, "message")
                                              , parseStringList(jsonDp, "messageBold")
                                              );
            String agreementUrl = null;
            if (jsonDp.has("agreementUrl") && !jsonDp.isNull("agreementUrl")) {
                agreementUrl = jsonDp.getString("agreementUrl");
            }
            String gist = null;
            if (jsonDp.has("gist") && !jsonDp.isNull("gist")) {
                gist = jsonDp.getString("gist");
            }
            String bookDate = null;
            if (jsonDp.has("bookDate") && !jsonDp.isNull("bookDate")) {
                bookDate = jsonDp.getString("bookDate");
            }
            String depDate = null;
            if (jsonDp.has("depDate") && !jsonDp.isNull("depDate")) {
                depDate = jsonDp.getString("depDate");
            }
            String tourPeriod = null;
            if (jsonDp.has("tourPeriod") && !jsonDp.isNull("tourPeriod")) {
                tourPeriod = jsonDp.getString("tourPeriod");
            }
            String transportation = null;
            if (jsonDp.has("transport") && !jsonDp.isNull("transport")) {
                transportation = jsonDp.getString("transport");
            }
            String courier = null;
            if (jsonDp.has("courier") && !jsonDp.isNull("courier")) {
                courier = jsonDp.getString("courier");
            }
            String courierMessage = null;
            if (jsonDp.has("courierMessage") && !jsonDp.isNull("courierMessage")) {
                courierMessage = jsonDp.getString("courierMessage");
            }
            String contract = null;
            if (jsonDp.has("contract") && !jsonDp.isNull("contract")) {
                contract = jsonDp.getString("contract");
            }

            String agentOrganizedToursUrlTitle = null;
            if (jsonDp.has("agentOrganizedToursUrlTitle") && !jsonDp.isNull("agentOrganizedToursUrlTitle")) {
                agentOrganizedToursUrlTitle = jsonDp.getString("agentOrganizedToursUrlTitle");
            }
            String agentOrganizedToursUrl = null;
            if (jsonDp.has("agentOrganizedToursUrl") && !jsonDp.isNull("agentOrganizedToursUrl")) {
                agentOrganizedToursUrl = jsonDp.getString("agentOrganizedToursUrl");
            }
            String minimumPassengerCount = null;
            // On Android, JSONObject.getString coerces non-string values, so a numeric
            // minimumPassengerCount of 2 arrives here as the string "2"; the same applies to
            // minimumPassenger and the other scalar keys.
            if (jsonDp.has("minimumPassengerCount") && !jsonDp.isNull("minimumPassengerCount")) {
                minimumPassengerCount = jsonDp.getString("minimumPassengerCount");
            }

            String minimumPassenger = null;
            if (jsonDp.has("minimumPassenger") && !jsonDp.isNull("minimumPassenger")) {
                minimumPassenger = jsonDp.getString("minimumPassenger");
            }

            String tourContains = null;
            if (jsonDp.has("tourContains") && !jsonDp.isNull("tourContains")) {
                tourContains = jsonDp.getString("tourContains");
            }
            List<String> tourContainsMessage = null;
            // The guard separates the two empty cases: a missing or null tourContainsMessage
            // leaves the list null, while an empty JSON array yields a non-null empty list from
            // parseStringList.
            if (jsonDp.has("tourContainsMessage") && !jsonDp.isNull("tourContainsMessage")) {
                tourContainsMessage = parseStringList(jsonDp, "tourContainsMessage");
            }
            List<String> tourContainsMessageRc = null;
            if (jsonDp.has("tourContainsMessageRc") && !jsonDp.isNull("tourContainsMessageRc")) {
                tourContainsMessageRc = parseStringList(jsonDp, "tourContainsMessageRc");
            }

            String infantContains = null;
            if (jsonDp.has("infantContains") && !jsonDp.isNull("infantContains")) {
                infantContains = jsonDp.getString("infantContains");
            }
            List<String> infantContainsMessage = null;
            if (jsonDp.has("infantContainsMessage") && !jsonDp.isNull("infantContainsMessage")) {
                infantContainsMessage = parseStringList(jsonDp, "infantContainsMessage");
            }
            List<String> infantContainsMessageRc = null;
            if (jsonDp.has("infantContainsMessageRc") && !jsonDp.isNull("infantContainsMessageRc")) {
                infantContainsMessageRc = parseStringList(jsonDp, "infantContainsMessageRc");
            }

            String tourNotice = null;
            if (jsonDp.has("tourNotice") && !jsonDp.isNull("tourNotice")) {
                tourNotice = jsonDp.getString("tourNotice");
            }
            List<MsgCommon> tourNoticeMessage = null;
            if (jsonDp.has("tourNoticeMessage") && !jsonDp.isNull("tourNoticeMessage")) {
                // Each element of tourNoticeMessage must be an object with optional title, message
                // and messageBold keys; see parseMsgCommonList.
                tourNoticeMessage = parseMsgCommonList(jsonDp, "tourNoticeMessage");
            }

            String otherTourNoticeTitleUrlTitle = null;
            if (jsonDp.has("otherTourNoticeTitleUrlTitle") && !jsonDp.isNull("otherTourNoticeTitleUrlTitle")) {
                otherTourNoticeTitleUrlTitle = jsonDp.getString("otherTourNoticeTitleUrlTitle");
            }
            String otherTourNoticeTitleUrl = null;
            if (jsonDp.has("otherTourNoticeTitleUrl") && !jsonDp.isNull("otherTourNoticeTitleUrl")) {
                otherTourNoticeTitleUrl = jsonDp.getString("otherTourNoticeTitleUrl");
            }

            GuardianAgreement guardianAgreement = null;
            // The guardian agreement is nested inside this agreement object, not inside the
            // top-level document, so its parse is driven from jsonDp.
            if (jsonDp.has("guardianAgreement") && !jsonDp.isNull("guardianAgreement")) {
                guardianAgreement = parseGuardianAgreement(jsonDp, "guardianAgreement");
            }

            // The Agreement constructor is positional and takes many values of the same type, so a
            // reorder here would swap fields silently with no compile error; keep this order
            // matching the constructor's parameter order.
            agreement = new Agreement(msgItem
                                , agreementUrl
                                , gist
                                , bookDate
                                , depDate
                                , tourPeriod
                                , transportation
                                , courier
                                , courierMessage
                                , contract
                                , agentOrganizedToursUrlTitle
                                , agentOrganizedToursUrl
                                , minimumPassengerCount
                                , minimumPassenger
                                , tourContains
                                , tourContainsMessage
                                , tourContainsMessageRc
                                , infantContains
                                , infantContainsMessage
                                , infantContainsMessageRc
                                , tourNotice
                                , tourNoticeMessage
                                , otherTourNoticeTitleUrlTitle
                                , otherTourNoticeTitleUrl
                                , guardianAgreement
                                );
        }

        return agreement;
    }

    /**
     * Reads the flat string fields of the air notice object under member into an AirNotice, or
     * returns null when the parent is null or the member is absent. Keys that are missing or null
     * map to null arguments.
     */
    private AirNotice parseAirNotice(JSONObject jsonObjct, String member) throws JSONException {
        AirNotice airNotice = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String message = null;
            if (jsonDp.has("message") && !jsonDp.isNull("message")) {
                message = jsonDp.getString("message");
            }

            String messageDetail = null;
            if (jsonDp.has("messageDetail") && !jsonDp.isNull("messageDetail")) {
                messageDetail = jsonDp.getString("messageDetail");
            }

            String jtaUrl = null;
            if (jsonDp.has("jtaUrl") && !jsonDp.isNull("jtaUrl")) {
                jtaUrl = jsonDp.getString("jtaUrl");
            }

            String checkInUrlTitle = null;
            if (jsonDp.has("checkInUrlTitle") && !jsonDp.isNull("checkInUrlTitle")){
                checkInUrlTitle = jsonDp.getString("checkInUrlTitle");
            }

            String checkInUrl = null;
            if (jsonDp.has("checkInUrl") && !jsonDp.isNull("checkInUrl")){
                checkInUrl = jsonDp.getString("checkInUrl");
            }

            String airlineUrlTitle = null;
            if (jsonDp.has("airlineUrlTitle") && !jsonDp.isNull("airlineUrlTitle")){
                airlineUrlTitle = jsonDp.getString("airlineUrlTitle");
            }

            String airlineUrl = null;
            if (jsonDp.has("airlineUrl") && !jsonDp.isNull("airlineUrl")){
                airlineUrl = jsonDp.getString("airlineUrl");
            }
            String codeShare = null;
            if (jsonDp.has("codeShare") && !jsonDp.isNull("codeShare")){
                codeShare = jsonDp.getString("codeShare");
            }

            String codeShareDetail = null;
            if (jsonDp.has("codeShareDetail") && !jsonDp.isNull("codeShareDetail")){
                codeShareDetail = jsonDp.getString("codeShareDetail");
            }

            // Argument order must match the AirNotice constructor, since all nine values are
            // strings.
            airNotice = new AirNotice(message
                                , messageDetail
                                , jtaUrl
                                , checkInUrlTitle
                                , checkInUrl
                                , airlineUrlTitle
                                , airlineUrl
                                , codeShare
                                , codeShareDetail
                                );
        }

        return airNotice;
    }

    /**
     * Reads the cancellation policy strings under member into a CancelPolicyMessage; it returns
     * null when the parent is null or lacks the member. It expects a non-null object value, which
     * parseCommonMessages checks before the call.
     */
    private CancelPolicyMessage parseCancelPolicy(JSONObject jsonObjct, String member) throws JSONException {
        CancelPolicyMessage cancelPolicy = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String beforeCancel = null;
            if (jsonDp.has("beforeCancel") && !jsonDp.isNull("beforeCancel")) {
                beforeCancel = jsonDp.getString("beforeCancel");
            }

            String afterCancel = null;
            if (jsonDp.has("afterCancel") && !jsonDp.isNull("afterCancel")) {
                afterCancel = jsonDp.getString("afterCancel");
            }

            String cancel = null;
            if (jsonDp.has("cancel") && !jsonDp.isNull("cancel")) {
                cancel = jsonDp.getString("cancel");
            }

            String ncfmessage = null;
            if (jsonDp.has("ncfmessage") && !jsonDp.isNull("ncfmessage")) {
                ncfmessage = jsonDp.getString("ncfmessage");
            }

            String totalCancel = null;
            if (jsonDp.has("totalCancel") && !jsonDp.isNull("totalCancel")) {
                totalCancel = jsonDp.getString("totalCancel");
            }

            String pointNotice = null;
            if (jsonDp.has("pointNotice") && !jsonDp.isNull("pointNotice")) {
                pointNotice = jsonDp.getString("pointNotice");
            }

            String cancelFlightMessage = null;
            if (jsonDp.has("cancelFlightMessage") && !jsonDp.isNull("cancelFlightMessage")) {
                cancelFlightMessage = jsonDp.getString("cancelFlightMessage");
            }

            cancelPolicy = new CancelPolicyMessage(beforeCancel
                                          , afterCancel
                                          , cancel
                                          , ncfmessage
                                          , totalCancel
                                          , pointNotice
                                          , cancelFlightMessage
                                          );
        }

        return cancelPolicy;
    }

    /**
     * Builds the guardian agreement block from the object under member. Its title and message
     * array form a MsgCommon, and the two link fields are kept as plain strings.
     */
    private GuardianAgreement parseGuardianAgreement(JSONObject jsonObjct, String member) throws JSONException {
        GuardianAgreement guardianAgreement = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String title = null;
            if (jsonDp.has("title") && !jsonDp.isNull("title")) {
                title = jsonDp.getString("title");
            }

            // Uses the two-argument MsgCommon form, so no messageBold list is read for this block;
            // the message array must be an array when present, because a JSON null makes
            // getJSONArray throw.
            MsgCommon msgItem = new MsgCommon(title
                    , parseStringList(jsonDp, "message")
            );

            String guardianAgreementUrlTitle = null;
            if (jsonDp.has("guardianAgreementUrlTitle") && !jsonDp.isNull("guardianAgreementUrlTitle")) {
                guardianAgreementUrlTitle = jsonDp.getString("guardianAgreementUrlTitle");
            }

            String guardianAgreementUrl = null;
            if (jsonDp.has("guardianAgreementUrl") && !jsonDp.isNull("guardianAgreementUrl")) {
                guardianAgreementUrl = jsonDp.getString("guardianAgreementUrl");
            }

            guardianAgreement = new GuardianAgreement(msgItem
                                        , guardianAgreementUrlTitle
                                        , guardianAgreementUrl
                                        );
        }

        return guardianAgreement;
    }

    /**
     * Copies a JSON array of values into a new ArrayList. It returns null when the parent is null
     * or the key is absent, and an empty list for an empty array.
     */
    private List<String> parseStringList(JSONObject jsonObjct, String member) throws JSONException {
        List<String> array = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            array = new ArrayList<String>();
            // getJSONArray throws JSONException when the key maps to JSON null or to a non-array
            // value, and the exception propagates out of every parse helper up to the public entry
            // point.
            JSONArray jsonArray = jsonObjct.getJSONArray(member);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString coerces each element, so an array such as [1, "a"] becomes the list
                // "1", "a"; a null element yields the string form of JSON null instead of a Java
                // null.
                String str = jsonArray.getString(i);
                array.add(str);
            }
        }

        return array;
    }

    /**
     * Reads one object under member into a MsgCommon of title, message list and messageBold list,
     * or returns null when the parent is null or the member is absent.
     */
    private MsgCommon parseMsgCommon(JSONObject jsonObjct, String member) throws JSONException {
        MsgCommon msgCommon = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String title = null;
            if (jsonDp.has("title") && !jsonDp.isNull("title")) {
                title = jsonDp.getString("title");
            }

            msgCommon = new MsgCommon(title
                                , parseStringList(jsonDp, "message")
                                , parseStringList(jsonDp, "messageBold")
                                );
        }

        return msgCommon;
    }

    /**
     * Turns a JSON array of message objects into a list of MsgCommon in array order. It returns
     * null for an absent key and an empty list for an empty array.
     */
    private List<MsgCommon> parseMsgCommonList(JSONObject jsonObjct, String member) throws JSONException {
        List<MsgCommon> array = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            array = new ArrayList<MsgCommon>();
            JSONArray jsonArray = jsonObjct.getJSONArray(member);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject(i) throws when an element is not an object, so a single malformed
                // entry fails the whole list and not just that entry.
                JSONObject jsonDp = jsonArray.getJSONObject(i);
                String title = null;
                if (jsonDp.has("title") && !jsonDp.isNull("title")) {
                    title = jsonDp.getString("title");
                }

                MsgCommon msgCommon = new MsgCommon(title
                    , parseStringList(jsonDp, "message")
                    , parseStringList(jsonDp, "messageBold")
                );
                array.add(msgCommon);
            }
        }

        return array;
    }

    /**
     * Root of the parse: maps every known top-level key of the document onto one CommonMessages.
     * Unlike the other helpers it takes the object itself, so jsonDp must be non-null. Each nested
     * block is parsed only when its key is present and not JSON null, which keeps the helpers'
     * getJSONObject calls from throwing on explicit nulls.
     */
    private CommonMessages parseCommonMessages(JSONObject jsonDp) throws JSONException {
        String personalPageUrl = null;
        if (jsonDp.has("personalPageUrl") && !jsonDp.isNull("personalPageUrl")) {
            personalPageUrl = jsonDp.getString("personalPageUrl");
        }

        String activeTitle = null;
        if (jsonDp.has("activeTitle") && !jsonDp.isNull("activeTitle")) {
            activeTitle = jsonDp.getString("activeTitle");
        }

        String cancelTitle = null;
        if (jsonDp.has("cancelTitle") && !jsonDp.isNull("cancelTitle")) {
            cancelTitle = jsonDp.getString("cancelTitle");
        }

        String activePageTitle = null;
        if (jsonDp.has("activePageTitle") && !jsonDp.isNull("activePageTitle")) {
            activePageTitle = jsonDp.getString("activePageTitle");
        }

        String cancelPageTitle = null;
        if (jsonDp.has("cancelPageTitle") && !jsonDp.isNull("cancelPageTitle")) {
            cancelPageTitle = jsonDp.getString("cancelPageTitle");
        }

        String itineraryPrintMessage = null;
        if (jsonDp.has("itineraryPrintMessage") && !jsonDp.isNull("itineraryPrintMessage")) {
            itineraryPrintMessage = jsonDp.getString("itineraryPrintMessage");
        }

        QRMessage qrMessage = null;
        if (jsonDp.has("qr") && !jsonDp.isNull("qr")) {
            // The qr block has its own nested title and message structures; see parseQRMessage.
            qrMessage = parseQRMessage(jsonDp, "qr");
        }

        TitleMessage milageMessage = null;
        if (jsonDp.has("milage") && !jsonDp.isNull("milage")) {
            // For milage the generic TitleMessage takes its title from milageName and its message
            // from milageAttention.
            milageMessage = parseTitleMessage(jsonDp, "milage", "milageName", "milageAttention");
        }

        String itineraryAttention = null;
        if (jsonDp.has("itineraryAttention") && !jsonDp.isNull("itineraryAttention")) {
            itineraryAttention = jsonDp.getString("itineraryAttention");
        }

        TitleMessage flightMessage = null;
        if (jsonDp.has("flight") && !jsonDp.isNull("flight")) {
            // The flight block is read with the same milageName and milageAttention keys as the
            // milage block, so the document must use those key names inside flight as well.
            flightMessage = parseTitleMessage(jsonDp, "flight", "milageName", "milageAttention");
        }

        TitleMessage itineraryOuroMessage = null;
        if (jsonDp.has("itineraryOuroMessage") && !jsonDp.isNull("itineraryOuroMessage")) {
            // These four itinerary blocks use the generic title and message keys inside their
            // objects.
            itineraryOuroMessage = parseTitleMessage(jsonDp, "itineraryOuroMessage", "title", "message");
        }

        TitleMessage itineraryOuroCarMessage = null;
        if (jsonDp.has("itineraryOuroCarMessage") && !jsonDp.isNull("itineraryOuroCarMessage")) {
            itineraryOuroCarMessage = parseTitleMessage(jsonDp, "itineraryOuroCarMessage", "title", "message");
        }

        TitleMessage itineraryHukuroMessage = null;
        if (jsonDp.has("itineraryHukuroMessage") && !jsonDp.isNull("itineraryHukuroMessage")) {
            itineraryHukuroMessage = parseTitleMessage(jsonDp, "itineraryHukuroMessage", "title", "message");
        }

        TitleMessage itineraryHukuroCarMessage = null;
        if (jsonDp.has("itineraryHukuroCarMessage") && !jsonDp.isNull("itineraryHukuroCarMessage")) {
            itineraryHukuroCarMessage = parseTitleMessage(jsonDp, "itineraryHukuroCarMessage", "title", "message");
        }

        String itineraryNoHotel = null;
        if (jsonDp.has("itineraryNoHotel") && !jsonDp.isNull("itineraryNoHotel")) {
            itineraryNoHotel = jsonDp.getString("itineraryNoHotel");
        }

        String itineraryMeal = null;
        if (jsonDp.has("itineraryMeal") && !jsonDp.isNull("itineraryMeal")) {
            itineraryMeal = jsonDp.getString("itineraryMeal");
        }

        AirNotice airNoticeMessage = null;
        if (jsonDp.has("airNotice") && !jsonDp.isNull("airNotice")) {
            airNoticeMessage = parseAirNotice(jsonDp, "airNotice");
        }

        TitleMessage hotelNoticeMessage = null;
        if (jsonDp.has("hotelNotice") && !jsonDp.isNull("hotelNotice")) {
            // hotelNotice is mapped onto TitleMessage with stayUrlTitle as the title and stayUrl
            // as the message, so the message slot here holds a URL string.
            hotelNoticeMessage = parseTitleMessage(jsonDp, "hotelNotice", "stayUrlTitle", "stayUrl");
        }

        RcNotice rcNoticeMessage = null;
        if (jsonDp.has("rcNotice") && !jsonDp.isNull("rcNotice")) {
            rcNoticeMessage = parseRcNotice(jsonDp, "rcNotice");
        }

        Point pointMessage = null;
        if (jsonDp.has("point") && !jsonDp.isNull("point")) {
            pointMessage = parsePoint(jsonDp, "point");
        }

        Agreement agreementMessage = null;
        if (jsonDp.has("agreement") && !jsonDp.isNull("agreement")) {
            // The agreement block is the largest nested structure and includes its own guardian
            // agreement; see parseAgreement.
            agreementMessage = parseAgreement(jsonDp, "agreement");
        }

        CancelPolicyMessage cancleMessage = null;
        if (jsonDp.has("cancelPolicy") && !jsonDp.isNull("cancelPolicy")) {
            // The object key is cancelPolicy, and the result is stored in cancleMessage, which
            // feeds the CommonMessages constructor below.
            cancleMessage = parseCancelPolicy(jsonDp, "cancelPolicy");
        }


        String tourNoticeUrlTitle = null;
        if (jsonDp.has("tourNoticeUrlTitle") && !jsonDp.isNull("tourNoticeUrlTitle")) {
            tourNoticeUrlTitle = jsonDp.getString("tourNoticeUrlTitle");
        }

        String tourNoticeUrl = null;
        if (jsonDp.has("tourNoticeUrl") && !jsonDp.isNull("tourNoticeUrl")) {
            tourNoticeUrl = jsonDp.getString("tourNoticeUrl");
        }

        String packageUrlTitle = null;
        if (jsonDp.has("packageUrlTitle") && !jsonDp.isNull("packageUrlTitle")) {
            packageUrlTitle = jsonDp.getString("packageUrlTitle");
        }

        String packageUrl = null;
        if (jsonDp.has("packageUrl") && !jsonDp.isNull("packageUrl")) {
            packageUrl = jsonDp.getString("packageUrl");
        }

        String companyUrlTitle = null;
        if (jsonDp.has("companyUrlTitle") && !jsonDp.isNull("companyUrlTitle")) {
            companyUrlTitle = jsonDp.getString("companyUrlTitle");
        }

        String companyUrl = null;
        if (jsonDp.has("companyUrl") && !jsonDp.isNull("companyUrl")) {
            companyUrl = jsonDp.getString("companyUrl");
        }

        String personalAlert = null;
        if (jsonDp.has("personalAlert") && !jsonDp.isNull("personalAlert")) {
            personalAlert = jsonDp.getString("personalAlert");
        }

        String shareMailTitle = null;
        if (jsonDp.has("shareMailTitle") && !jsonDp.isNull("shareMailTitle")) {
            shareMailTitle = jsonDp.getString("shareMailTitle");
        }

        String qrShareMailTitle = null;
        if (jsonDp.has("qrShareMailTitle") && !jsonDp.isNull("qrShareMailTitle")) {
            qrShareMailTitle = jsonDp.getString("qrShareMailTitle");
        }

        String qrShareMail = null;
        if (jsonDp.has("qrShareMail") && !jsonDp.isNull("qrShareMail")) {
            qrShareMail = jsonDp.getString("qrShareMail");
        }

        String qrShareMailNewConfrimKey = null;
        if (jsonDp.has("qrShareMailNewConfrimKey") && !jsonDp.isNull("qrShareMailNewConfrimKey")) {
            qrShareMailNewConfrimKey = jsonDp.getString("qrShareMailNewConfrimKey");
        }

        String mailFooter = null;
        if (jsonDp.has("mailFooter") && !jsonDp.isNull("mailFooter")) {
            mailFooter = jsonDp.getString("mailFooter");
        }

        // CommonMessages is built positionally from 34 values, many of them strings, so the order
        // here must follow the constructor's parameter order exactly; a swap compiles but puts
        // texts in the wrong place.
        CommonMessages messages = new CommonMessages(personalPageUrl,
                activeTitle,
                cancelTitle,
                activePageTitle,
                cancelPageTitle,
                itineraryPrintMessage,
                qrMessage,
                milageMessage,
                itineraryAttention,
                flightMessage,
                itineraryOuroMessage,
                itineraryOuroCarMessage,
                itineraryHukuroMessage,
                itineraryHukuroCarMessage,
                itineraryNoHotel,
                itineraryMeal,
                airNoticeMessage,
                hotelNoticeMessage,
                rcNoticeMessage,
                pointMessage,
                agreementMessage,
                cancleMessage,
                tourNoticeUrlTitle,
                tourNoticeUrl,
                packageUrlTitle,
                packageUrl,
                companyUrlTitle,
                companyUrl,
                personalAlert,
                shareMailTitle,
                qrShareMailTitle,
                qrShareMail,
                qrShareMailNewConfrimKey,
                mailFooter);

        return messages;
    }

    /**
     * Builds the point block from the object under member. The title and coupon notice are
     * strings, the message is a string list, and the bestow part is a TitleMessage. It returns
     * null when the parent is null or the member is absent.
     */
    private Point parsePoint(JSONObject jsonObjct, String member) throws JSONException {
        Point point = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String pointTitle = null;
            if (jsonDp.has("pointTitle") && !jsonDp.isNull("pointTitle")) {
                pointTitle = jsonDp.getString("pointTitle");
            }
            List<String> pointMessage = null;
            if (jsonDp.has("pointMessage") && !jsonDp.isNull("pointMessage")) {
                pointMessage = parseStringList(jsonDp, "pointMessage");
            }

            TitleMessage pointBestow = null;
            if (jsonDp.has("pointBestow") && !jsonDp.isNull("pointBestow")) {
                // pointBestow maps pointDetail to the title and pointDetailUrl to the message slot
                // of a TitleMessage.
                pointBestow = parseTitleMessage(jsonDp, "pointBestow", "pointDetail", "pointDetailUrl");
            }

            String couponNotice = null;
            if (jsonDp.has("couponNotice") && !jsonDp.isNull("couponNotice")) {
                couponNotice = jsonDp.getString("couponNotice");
            }

            point = new Point(pointTitle
                            , pointMessage
                            , pointBestow
                            , couponNotice
                            );
        }

        return point;
    }

    /**
     * Builds the QR block from the object under member. It mixes strings, a TitleMessage read from
     * qrMessageBeforeButton, a MsgCommon read from qrMessageAfterButton, and two string lists. It
     * returns null when the parent is null or the member is absent.
     */
    private QRMessage parseQRMessage(JSONObject jsonObjct, String member) throws JSONException {
        QRMessage qrMessage = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String qrTitle = null;
            if (jsonDp.has("qrTitle") && !jsonDp.isNull("qrTitle")) {
                qrTitle = jsonDp.getString("qrTitle");
            }

            TitleMessage qrMessageBeforeButton = null;
            if (jsonDp.has("qrMessageBeforeButton") && !jsonDp.isNull("qrMessageBeforeButton")) {
                // The text shown before the button uses plain title and message keys, so it holds
                // a single message string and not a list.
                qrMessageBeforeButton = parseTitleMessage(jsonDp, "qrMessageBeforeButton", "title", "message");
            }

            MsgCommon qrMessageAfterButton = null;
            if (jsonDp.has("qrMessageAfterButton") && !jsonDp.isNull("qrMessageAfterButton")) {
                // The text after the button is a MsgCommon, so its message and messageBold must be
                // arrays when present.
                qrMessageAfterButton = parseMsgCommon(jsonDp, "qrMessageAfterButton");
            }

            String qrHelpUrlTitle = null;
            if (jsonDp.has("qrHelpUrlTitle") && !jsonDp.isNull("qrHelpUrlTitle")) {
                qrHelpUrlTitle = jsonDp.getString("qrHelpUrlTitle");
            }

            String qrHelpUrl = null;
            if (jsonDp.has("qrHelpUrl") && !jsonDp.isNull("qrHelpUrl")) {
                qrHelpUrl = jsonDp.getString("qrHelpUrl");
            }

            String qrDisplay = null;
            if (jsonDp.has("qrDisplay") && !jsonDp.isNull("qrDisplay")) {
                qrDisplay = jsonDp.getString("qrDisplay");
            }

            List<String> qrBeforeQuarter = null;
            if (jsonDp.has("qrBeforeQuarter") && !jsonDp.isNull("qrBeforeQuarter")) {
                // Both qrBeforeQuarter and qrBeforeTen stay null when missing or null and become
                // string lists otherwise; an empty array gives an empty list.
                qrBeforeQuarter = parseStringList(jsonDp, "qrBeforeQuarter");
            }

            List<String> qrBeforeTen = null;
            if (jsonDp.has("qrBeforeTen") && !jsonDp.isNull("qrBeforeTen")) {
                qrBeforeTen = parseStringList(jsonDp, "qrBeforeTen");
            }

            qrMessage = new QRMessage(qrTitle
                                , qrMessageBeforeButton
                                , qrMessageAfterButton
                                , qrHelpUrlTitle
                                , qrHelpUrl
                                , qrDisplay
                                , qrBeforeQuarter
                                , qrBeforeTen
                                );
        }

        return qrMessage;
    }

    /**
     * Reads the rental notice strings under member into an RcNotice, or returns null when the
     * parent is null or the member is absent.
     */
    private RcNotice parseRcNotice(JSONObject jsonObjct, String member) throws JSONException {
        RcNotice rcNotice = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String rentUrlTitle = null;
            if (jsonDp.has("rentUrlTitle") && !jsonDp.isNull("rentUrlTitle")) {
                rentUrlTitle = jsonDp.getString("rentUrlTitle");
            }

            String rentUrl = null;
            if (jsonDp.has("rentUrl") && !jsonDp.isNull("rentUrl")) {
                rentUrl = jsonDp.getString("rentUrl");
            }

            String cdwUrlTitle = null;
            if (jsonDp.has("cdwUrlTitle") && !jsonDp.isNull("cdwUrlTitle")) {
                cdwUrlTitle = jsonDp.getString("cdwUrlTitle");
            }

            String cdwUrl = null;
            if (jsonDp.has("cdwUrl") && !jsonDp.isNull("cdwUrl")) {
                cdwUrl = jsonDp.getString("cdwUrl");
            }

            String message = null;
            if (jsonDp.has("message") && !jsonDp.isNull("message")) {
                message = jsonDp.getString("message");
            }

            String rcNoticeUrl = null;
            if (jsonDp.has("rcNoticeUrl") && !jsonDp.isNull("rcNoticeUrl")) {
                rcNoticeUrl = jsonDp.getString("rcNoticeUrl");
            }

            rcNotice = new RcNotice(rentUrlTitle
                               , rentUrl
                               , cdwUrlTitle
                               , cdwUrl
                               , message
                               , rcNoticeUrl
                               );
        }

        return rcNotice;
    }

    /**
     * Generic reader for two-string objects: titleName and messageName let one helper serve blocks
     * whose keys differ. For example, hotelNotice with keys stayUrlTitle and stayUrl gives title =
     * stayUrlTitle's value and message = stayUrl's value. A missing key on either side leaves that
     * half null.
     */
    private TitleMessage parseTitleMessage(JSONObject jsonObjct, String member, String titleName, String messageName) throws JSONException {
        TitleMessage titleMessage = null;
        if (jsonObjct != null && jsonObjct.has(member)) {
            JSONObject jsonDp = jsonObjct.getJSONObject(member);
            String title = null;
            if (jsonDp.has(titleName) && !jsonDp.isNull(titleName)) {
                title = jsonDp.getString(titleName);
            }
            String message = null;
            if (jsonDp.has(messageName) && !jsonDp.isNull(messageName)) {
                message = jsonDp.getString(messageName);
            }

            titleMessage = new TitleMessage(title
                                   , message
                                   );
        }

        return titleMessage;
    }

    /**
     * The cache file name is keyed by the airline code given to the constructor; for example, code
     * XY gives "/mydpbookings_json_XY.js". loadCachedMessages builds the same name pattern from
     * its own parameter.
     */
    @Override
    protected String getCachePath(){
        return "/mydpbookings_json_" + airlineCode + ".js";
    }

    /**
     * Performs a GET through an instrumented HttpURLConnection and returns a response-status
     * string, not the body. On HTTP 200 it fills rawBody and jsonBody on the instance, and callers
     * read jsonBody afterwards. On any other status it returns the temporary-unavailable status
     * and leaves those fields as they were.
     */
    protected String downloadJson(final String url) throws IOException,
            JSONException {

        // The caller's URL is passed through ApiHost.resolve before it is opened, and the
        // connection is wrapped by Firebase Performance so the request is recorded as a network
        // trace.
        final URL urlObj = new URL(ApiHost.resolve(url));
        final HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj
                .openConnection());

        // getResponseCode sends the request and blocks until the status line arrives; I/O failures
        // here propagate as IOException to the caller.
        this.httpStatus = conn.getResponseCode();
        if (this.httpStatus != 200) {
            Log.e("TRV_API", "HTTP Request NG. Status code=" + this.httpStatus);
            conn.disconnect();
            // The body is not read for a non-200 status, and jsonBody is not touched, so the
            // caller must check the returned status before using jsonBody.
            return ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus();
        }

        try {
            // The input stream is also kept in the inherited responseStream field, alongside the
            // copy of the body read below.
            this.responseStream = conn.getInputStream();

            final StringBuilder json = new StringBuilder();
            BufferedReader reader = null;
            try {
                // The body is decoded as UTF-8, and the lines are appended without separators
                // because readLine drops terminators. That is harmless for JSON, since line breaks
                // between tokens are only whitespace.
                reader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream(), "UTF-8"));
                for (String line; (line = reader.readLine()) != null;) {
                    json.append(line);
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
            
            // Skip anything before the opening brace of the JSON object
            this.rawBody = json.toString().trim();
            // indexOf gives -1 when there is no brace, and that case and 0 both leave the text as
            // is; for a trimmed body "cb({...})" start is 3 and the text becomes "{...})".
            int start = this.rawBody.indexOf("{");
            if (start != 0 && start > 0) {
                this.rawBody = this.rawBody.substring(start);
            }
            
            // The JSONObject constructor parses the first complete value and ignores what follows
            // it. It throws JSONException when the text does not start with an object, for example
            // when no brace was found.
            this.jsonBody = new JSONObject(this.rawBody);
            return ApiResponseType.SUCCESS.getResponseStatus();

        } finally {
            // Runs on success and on any exception, so the connection is released whether parsing
            // succeeds or fails.
            conn.disconnect();
        }
    }

    /**
     * Rebuilds the message tree from the stored copy for the given airline, without any network
     * access. It returns null when the file is empty or unreadable, or when the JSON or its
     * structure fails to parse; every exception is caught and logged.
     */
    public CommonMessages loadCachedMessages(String airline) {
        // getDir creates the private "booking" directory if needed, and its path is joined with
        // the same file name pattern that getCachePath uses. For example, airline XY gives
        // "<dir>/mydpbookings_json_XY.js".
        String cacheFile = context.getDir("booking", Context.MODE_PRIVATE) + "/mydpbookings_json_" + airline + ".js";
        try {
            final String json = GetBookingBase.readFile(cacheFile);

            // An empty or null file result falls through to the null return without touching
            // rawBody or jsonBody.
            if (StringUtils.isNotNullOrEmpty(json)) {
                this.rawBody = json.trim();
                // Same leading-text trim as in downloadJson: everything before the first brace is
                // dropped, and a body with no brace is left for the JSONObject constructor to
                // reject.
                int start = this.rawBody.indexOf("{");
                if (start != 0 && start > 0) {
                    this.rawBody = this.rawBody.substring(start);
                }

                this.jsonBody = new JSONObject(this.rawBody);

                // Any JSONException thrown from a nested helper, for example a JSON null where an
                // array is required, is caught below, so the caller sees null rather than a
                // partial tree.
                return parseCommonMessages(jsonBody);
            }
        } catch (Exception e) {
            // Every failure is logged under the TRV tag and turned into a null return, so callers
            // must handle null as the result of a missing or bad cache.
            Log.e("TRV", e.getMessage(), e);
        }

        return null;
    }

    /**
     * Downloads the current document, stores it, and parses it into CommonMessages. It returns
     * null on any failure, including a non-200 status, an I/O error or a parse error; the
     * inherited status field keeps the last download result.
     */
    public CommonMessages refreshMessages() {
        CommonMessages messages = null;
        try {

            String apiUrl = "";
            // Only an airlineCode equal to the checked literal selects the first URL, and every
            // other value selects the second. A null airlineCode throws NullPointerException here,
            // which the catch below turns into a null return.
            if (airlineCode.equals("ANA")) {
                apiUrl = "https://assets.example/share/smart/package/ana/js/anamessage.json";
            } else {
                apiUrl = "https://assets.example/share/smart/package/jal/js/jalmessage.json";
            }

            // downloadJson sets jsonBody as a side effect, and the next lines depend on it; its
            // return value is compared against the success status string.
            status = downloadJson(apiUrl);

            if (ApiResponseType.SUCCESS.getResponseStatus().equals(status)){

                // The file is written before parsing, so a document that downloads and decodes as
                // JSON but fails the structural parse is still stored, while this call returns
                // null.
                if (StringUtils.isNotNullOrEmpty(airlineCode)) {
                    writeToFile(jsonBody);
                }

                // Parsing the fresh body gives the same tree that loadCachedMessages would later
                // build from the stored copy.
                messages = parseCommonMessages(jsonBody);
            }
        } catch (Exception e) {
            // Network, JSON and structural errors all end here, are logged under TRV_API, and
            // leave messages null.
            Log.e("TRV_API", e.getMessage(), e);
        }

        return messages;
    }

}
