/*
 * Keeps the four most recent sets of hotel search conditions in a SQLite table, with one text
 * column per condition plus the save time in milliseconds. saveConditions uses buildWhereClause to
 * look for an identical row; if one exists it only refreshes that row's time, otherwise it inserts
 * a row built by toContentValues and first evicts the oldest row when four are already stored.
 * loadHistory reads back at most four newest rows, optionally only those saved within a time
 * window, rebuilds SearchConditions from them and keeps only those that pass validation.
 * deleteExpiredEntries removes rows whose check-in day has passed, and clearHistory empties the
 * table. All methods share one lazily opened database handle; saveConditions closes it and sets it
 * to null, so the next call reopens it.
 */
package jp.co.valvilio.travel.andro.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

/************************************************
 * DataBaseHelper for the search history        *
 * (input search conditions)                    *
 ************************************************/
public class SearchHistoryDatabaseHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade drops the table, so raising this number discards all stored history on the next
     * open.
     */
    private final static int version = 2;

    /**
     * Column holding the save time in epoch milliseconds; newest-first ordering, the time window
     * and eviction of the oldest row all read it.
     */
    private final static String date = "date";
    /**
     * Used both as the database file name in the constructor and as the table name.
     */
    private final static String SEARCH_HISTORY = "search_history";

    /**
     * onCreate makes each of these a text column in this order, and loadHistory uses the same
     * array as its projection, so adding a condition means extending this array, toContentValues,
     * buildWhereClause and the constructor call in loadHistory together.
     */
    private final static String[] searchColumns = new String[] {
            "lCode",
            "mCode",
            "sCode",
            "dCode",
            "targetAreaName",
            "latitude",
            "longitude",
            "checkIn",
            "checkOut",
            "chargeLow",
            "chargeHigh",
            "adultNum",
            "upClassNum",
            "lowClassNum",
            "infantWithMBNum",
            "infantWithMNum",
            "infantWithBNum",
            "infantWithoutMBNum",
            "roomNum",
            "roomType",
            "bedType"
    };

    /**
     * Projection for deleteExpiredEntries, which needs only the row key for deletion and the
     * check-in date for the expiry test.
     */
    private final static String[] idAndCheckInColumns = new String[] {
            "id", "checkIn"
    };

    private Resources resources;
    /**
     * Shared handle opened on first use by each public method; it stays open between calls except
     * after saveConditions, which closes it and resets it to null.
     */
    private SQLiteDatabase database;

    public SearchHistoryDatabaseHelper(Context context) {
        super(context, SEARCH_HISTORY, null, version);
        resources = context.getResources();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Builds, for example, "CREATE TABLE search_history (id INTEGER primary key autoincrement,
        // lCode text, ..., bedType text, date INTEGER not null)".
        database.beginTransaction();
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE ").append(SEARCH_HISTORY);
            builder.append(" (id INTEGER primary key autoincrement, ");

            for (String column : searchColumns) {
                builder.append(column).append(" text, ");
            }
            // The date column comes last without a trailing comma, which is what closes the ", "
            // the loop leaves after every text column.
            builder.append(date).append(" INTEGER not null)");
            database.execSQL(builder.toString());

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each upgrade, from any old version, discards all saved history and recreates an empty
        // table.
        database.execSQL("DROP TABLE IF EXISTS " + SEARCH_HISTORY);
        onCreate(database);
    }

    /**
     * Leaves a column out, so it stays NULL, for empty strings, null dates, non-positive counts
     * and charges, and empty lists; buildWhereClause matches those same cases with IS NULL, which
     * lets saveConditions find an identical stored row.
     */
    private ContentValues toContentValues(SearchConditions searchConditions) {
        ContentValues values = new ContentValues();

        if (StringUtils.isNotNullOrEmpty(searchConditions.largeAreaCode)) {
            values.put("lCode", searchConditions.largeAreaCode);
        }
        if (StringUtils.isNotNullOrEmpty(searchConditions.middleAreaCode)) {
            values.put("mCode", searchConditions.middleAreaCode);
        }
        if (StringUtils.isNotNullOrEmpty(searchConditions.smallAreaCode)) {
            values.put("sCode", searchConditions.smallAreaCode);
        }
        if (StringUtils.isNotNullOrEmpty(searchConditions.detailAreaCode)) {
            values.put("dCode", searchConditions.detailAreaCode);
        }
        if (StringUtils.isNotNullOrEmpty(searchConditions.areaName)) {
            values.put("targetAreaName", searchConditions.areaName);
        }

        if (StringUtils.isNotNullOrEmpty(searchConditions.latitude)) {
            values.put("latitude", searchConditions.latitude);
        }
        if (StringUtils.isNotNullOrEmpty(searchConditions.longitude)) {
            values.put("longitude", searchConditions.longitude);
        }

        if (searchConditions.checkIn != null) {
            values.put("checkIn", CalendarUtil.formatDate(searchConditions.checkIn));
        }
        if (searchConditions.checkOut != null) {
            values.put("checkOut", CalendarUtil.formatDate(searchConditions.checkOut));
        }
        if (searchConditions.chargeMin > 0) {
            values.put("chargeLow", searchConditions.chargeMin);
        }
        if (searchConditions.chargeMax > 0) {
            values.put("chargeHigh", searchConditions.chargeMax);
        }
        // adultNum and roomNum are always written, even when 0, to match buildWhereClause, which
        // always compares these two with "=" and never uses IS NULL.
        values.put("adultNum", searchConditions.adultNum);

        if (searchConditions.upClassNum > 0) {
            values.put("upClassNum", searchConditions.upClassNum);
        }
        if (searchConditions.lowClassNum > 0) {
            values.put("lowClassNum", searchConditions.lowClassNum);
        }
        if (searchConditions.infantWithMBNum > 0) {
            values.put("infantWithMBNum", searchConditions.infantWithMBNum);
        }
        if (searchConditions.infantWithMNum > 0) {
            values.put("infantWithMNum", searchConditions.infantWithMNum);
        }
        if (searchConditions.infantWithBNum > 0) {
            values.put("infantWithBNum", searchConditions.infantWithBNum);
        }
        if (searchConditions.infantWithoutMBNum > 0) {
            values.put("infantWithoutMBNum", searchConditions.infantWithoutMBNum);
        }
        values.put("roomNum", searchConditions.roomNum);

        if (searchConditions.roomTypes != null && !searchConditions.roomTypes.isEmpty()) {
            // Joined with commas, for example a list of "A" and "B" becomes "A,B"; loadHistory
            // splits it back with splitCommaSeparated.
            values.put("roomType", StringUtils.joinWithSeparator(searchConditions.roomTypes, ","));
        }
        if (searchConditions.bedTypes != null && !searchConditions.bedTypes.isEmpty()) {
            values.put("bedType", StringUtils.joinWithSeparator(searchConditions.bedTypes, ","));
        }

        return values;
    }

    /**
     * Returns at most four saved conditions, newest first. When best is positive, only rows saved
     * within best milliseconds before now are read; for example, with now at 1,000,000 and best at
     * 600,000 the selection is "400000 <  date". The list can be shorter than the rows read,
     * because rows that fail validation are dropped.
     */
    public List<SearchConditions> loadHistory(long best) {
        SearchConditions searchConditions;
        Cursor cursor = null;
        String bestString = null;
        Calendar checkIn;
        Calendar checkout;

        List<SearchConditions> historyList = new ArrayList<SearchConditions>();
        try {
            if (database == null) {
                database = getReadableDatabase();
            }

            if (0 < best) {
                bestString = Long.toString(SystemCalendarUtil.getCurrentTimeMillis() - best) + " <  " + date;
            }
            // The limit "4" matches the cap that saveConditions enforces.
            cursor = database.query(SEARCH_HISTORY, searchColumns, bestString, null, null, null,
                    date + " desc",
                    "4");

            // Positions the cursor on the first row; the loop then reads exactly getCount() rows
            // and advances with moveToNext after each one.
            cursor.moveToFirst();

            // check whether there is data
            if (cursor.getCount() == 0) {
                cursor.close();
                return historyList;
            }

            int itemCount = cursor.getCount();
            for (int i = 0; i < itemCount; i++) {
                String storedCheckIn = cursor.getString(cursor
                        .getColumnIndex("checkIn"));
                String storedCheckout = cursor.getString(cursor
                        .getColumnIndex("checkOut"));

                checkIn = null;
                checkout = null;

                // only use dates that pass validation
                if (SearchConditionsValidator.isValidDate(storedCheckIn)) {
                    checkIn = CalendarUtil.parseDate(storedCheckIn);
                }
                if (SearchConditionsValidator.isValidDate(storedCheckout)) {
                    checkout = CalendarUtil.parseDate(storedCheckout);
                }
                // Columns stored as NULL because their value was 0 read back as 0 through getInt.
                // Arguments are positional, and chargeLow and chargeHigh come after roomNum here
                // even though they appear earlier in the column list.
                searchConditions = new SearchConditions(
                        cursor.getString(cursor
                                .getColumnIndex("lCode")),
                        cursor.getString(cursor
                                .getColumnIndex("mCode")),
                        cursor.getString(cursor
                                .getColumnIndex("sCode")),
                        cursor.getString(cursor
                                .getColumnIndex("dCode")),
                        cursor.getString(cursor
                                .getColumnIndex("targetAreaName")),
                        cursor.getString(cursor
                                .getColumnIndex("latitude")),
                        cursor.getString(cursor
                                .getColumnIndex("longitude")),
                        checkIn, checkout,
                        cursor.getInt(cursor
                                .getColumnIndex("adultNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("upClassNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("lowClassNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("infantWithMBNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("infantWithMNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("infantWithBNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("infantWithoutMBNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("roomNum")),
                        cursor.getInt(cursor
                                .getColumnIndex("chargeLow")),
                        cursor.getInt(cursor
                                .getColumnIndex("chargeHigh")),
                        null,
                        StringUtils.splitCommaSeparated(cursor.getString(cursor
                                .getColumnIndex("roomType"))),
                        StringUtils.splitCommaSeparated(cursor.getString(cursor
                                .getColumnIndex("bedType"))),
                        null);

                // Only conditions that still pass the full search validation are returned, so
                // stored rows that are no longer usable are skipped without being deleted.
                if (new SearchConditionsValidator(searchConditions).validateForSearch()) {
                    historyList.add(searchConditions);
                }
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return historyList;
    }

    /*************************************************************************
     * deletes entries whose check-in date has already passed.
     *
     * @param best
     *            only entries saved within this many milliseconds before now
     *            are checked; 0 or less checks all entries
     */
    public void deleteExpiredEntries(long best) {
        // No limit is applied, so every row inside the window (or every row when best is 0 or
        // less) is tested against today's date.
        if (database == null) {
            database = getReadableDatabase();
        }
        database.beginTransaction();
        try {

            String bestString = null;
            if (0 < best) {
                bestString = Long.toString(SystemCalendarUtil.getCurrentTimeMillis() - best) + " <  "
                        + date;
            }
            // The descending order is not needed for the expiry test; each row is tested on its
            // own.
            Cursor cursor = database.query(SEARCH_HISTORY, idAndCheckInColumns, bestString, null,
                    null, null, date + " desc", null);
            cursor.moveToFirst();

            // check whether there is data
            if (cursor.getCount() == 0) {
                // Returning here still runs the outer finally, which ends the transaction without
                // marking it successful; nothing was changed at this point.
                cursor.close();
                return;
            }
            try {
                List<String> invalidIDList = new ArrayList<String>();
                int itemCount = cursor.getCount();

                for (int i = 0; i < itemCount; i++) {
                    SystemCalendarUtil.getCalendar();
                    // Check-in is parsed without the validation step that loadHistory applies.
                    Calendar checkin = CalendarUtil.parseDate(cursor.getString(cursor
                            .getColumnIndex("checkIn")));
                    // A row is collected when CalendarUtil.isBeforeDay reports its check-in before
                    // the current system calendar.
                    if (CalendarUtil.isBeforeDay(checkin, SystemCalendarUtil.getCalendar())) {
                        invalidIDList.add(cursor.getString(cursor
                                .getColumnIndex("id")));
                    }
                    cursor.moveToNext();
                }
                if (invalidIDList.size() > 0) {
                    String[] ids = invalidIDList.toArray(new String[] {});
                    // Builds one placeholder per expired id; three ids, for example, give "id in
                    // (?,?,?)", bound to the ids array in order.
                    StringBuffer buff = new StringBuffer();
                    for (int k = 0; k < ids.length; k++) {
                        if (k == 0) {
                            buff.append("id in (?");
                        } else {
                            buff.append(",?");
                        }
                    }
                    buff.append(")");

                    database.delete(SEARCH_HISTORY, buff.toString(), ids);
                    // The transaction is committed only when rows were deleted; when no row
                    // expired, endTransaction closes it with nothing to roll back.
                    database.setTransactionSuccessful();
                }
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    /*************************************************************************
     * Saves search conditions as stored ones.
     *
     * @param searchConditions
     *            user's search conditions.
     */
    public boolean saveConditions(SearchConditions searchConditions) {

        if (database == null) {
            database = getReadableDatabase();
        }
        database.beginTransaction();
        Cursor cursor = null;
        try {
            // The cap of four rows matches the limit "4" used by loadHistory.
            int maxNumber = Integer.parseInt("4", 10);
            // The clause constrains every column, including IS NULL for absent values, so a row
            // matches only when every stored condition is identical.
            String whereClause = buildWhereClause(searchConditions);
            cursor = database.query(SEARCH_HISTORY, searchColumns, whereClause, null, null, null,
                    null, "1");
            cursor.moveToFirst();

            // same conditions already stored: refresh their date
            if (cursor.getCount() > 0) {
                // An identical search only has its save time refreshed, which moves it to the top
                // of the newest-first order without adding a row.
                ContentValues values = new ContentValues();
                values.put(date, SystemCalendarUtil.getCurrentTimeMillis());
                database.update(SEARCH_HISTORY, values, whereClause, null);
            } else {
                SQLiteStatement statement = database
                        .compileStatement("select count(*) from " + SEARCH_HISTORY);
                // The row count is read only when a new row is about to be inserted.
                long count = statement.simpleQueryForLong();
                statement.close();

                // At the time of excessive save, delete the oldest record
                if (count >= maxNumber) {
                    // deleteOldestEntry opens a nested transaction on the same handle; its delete
                    // becomes permanent only when this outer transaction is marked successful.
                    deleteOldestEntry();
                }
                ContentValues values = toContentValues(searchConditions);
                // The current time is stamped on the inserted row; both the window filter and
                // eviction rely on it.
                values.put(date, SystemCalendarUtil.getCurrentTimeMillis());
                database.insert(SEARCH_HISTORY, null, values);
            }
            database.setTransactionSuccessful();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            // Closing here and setting the field to null forces the next call on this helper to
            // reopen the database through getReadableDatabase.
            database.close();
            database = null;
        }

        // The result is always true; failures surface as exceptions after the finally block has
        // ended the transaction and closed the handle.
        return true;
    }

    /**
     * clear the search history
     *
     */
    public boolean clearHistory() {

        SQLiteStatement statement = null;
        if (database == null) {
            database = getReadableDatabase();
        }
        database.beginTransaction();
        try {
            // Removes every row but keeps the table; because id is AUTOINCREMENT, new rows keep
            // taking ids above the old ones.
            statement = database.compileStatement("delete from " + SEARCH_HISTORY);
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) {
                statement.close();
            }
            database.endTransaction();
        }

        return true;
    }

    // delete the oldest data
    private void deleteOldestEntry() {
        if (database == null) {
            database = getReadableDatabase();
        }

        database.beginTransaction();
        SQLiteStatement minStatement = null;
        SQLiteStatement deleteStatement = null;
        try {

            // SQLite column names are case-insensitive, so DATE refers to the date column.
            // saveConditions calls this method only when at least four rows exist, so the minimum
            // comes from a non-empty table.
            minStatement = database.compileStatement("select min(DATE) from " + SEARCH_HISTORY);
            long oldestDate = minStatement.simpleQueryForLong();

            // Every row with exactly the oldest timestamp is removed, so two rows saved in the
            // same millisecond would both be deleted.
            deleteStatement = database.compileStatement("delete from " + SEARCH_HISTORY + " where DATE = ?");
            deleteStatement.bindLong(1, oldestDate);
            deleteStatement.execute();
            database.setTransactionSuccessful();

        } finally {
            if (minStatement != null) {
                minStatement.close();
            }
            if (deleteStatement != null) {
                deleteStatement.close();
            }
            database.endTransaction();
        }
    }

    // create where clause for DB query.
    private String buildWhereClause(SearchConditions searchConditions) {
        // For each column the clause adds either "= value" or "IS NULL", following the same empty,
        // null and zero rules as toContentValues. Strings go through sqlEscapeString, which wraps
        // them in single quotes and doubles any embedded quote. For conditions with only lCode
        // "A1", two adults and one room, the result is "lCode = 'A1' AND mCode IS NULL AND ...
        // adultNum = '2' AND ... roomNum = '1' AND roomType IS NULL AND bedType IS NULL".
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("").append("lCode")
                .append(StringUtils.isNullOrEmpty(searchConditions.largeAreaCode) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.largeAreaCode) + " AND ");
        whereClause.append("mCode")
                .append(StringUtils.isNullOrEmpty(searchConditions.middleAreaCode) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.middleAreaCode) + " AND ");
        whereClause.append("sCode")
                .append(StringUtils.isNullOrEmpty(searchConditions.smallAreaCode) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.smallAreaCode) + " AND ");
        whereClause.append("dCode")
                .append(StringUtils.isNullOrEmpty(searchConditions.detailAreaCode) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.detailAreaCode) + " AND ");
        whereClause.append("targetAreaName")
                .append(StringUtils.isNullOrEmpty(searchConditions.areaName) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.areaName) + " AND ");
        whereClause.append("latitude")
                .append(StringUtils.isNullOrEmpty(searchConditions.latitude) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.latitude) + " AND ");
        whereClause.append("longitude")
                .append(StringUtils.isNullOrEmpty(searchConditions.longitude) ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(searchConditions.longitude) + " AND ");
        // Dates are formatted with the same CalendarUtil.formatDate used when saving, so the
        // string comparison can match the stored text.
        whereClause.append("checkIn")
                .append(searchConditions.checkIn == null ? " IS NULL AND " : " = '" + CalendarUtil.formatDate(searchConditions.checkIn) + "' AND ");
        whereClause.append("checkOut")
                .append(searchConditions.checkOut == null ? " IS NULL AND " : " = '" + CalendarUtil.formatDate(searchConditions.checkOut) + "' AND ");
        // Numbers are compared as quoted text because the columns are declared text, so stored
        // integers are held as text; for example, chargeMin 5000 gives "chargeLow = '5000' AND ".
        whereClause.append("chargeLow")
                .append(searchConditions.chargeMin == 0 ? " IS NULL AND " : " = '" + searchConditions.chargeMin + "' AND ");
        whereClause.append("chargeHigh")
                .append(searchConditions.chargeMax == 0 ? " IS NULL AND " : " = '" + searchConditions.chargeMax + "' AND ");
        whereClause.append("adultNum").append(" = '")
                .append(searchConditions.adultNum).append("' AND ");
        whereClause.append("upClassNum")
                .append(searchConditions.upClassNum == 0 ? " IS NULL AND " : " = '" + searchConditions.upClassNum + "' AND ");
        whereClause.append("lowClassNum")
                .append(searchConditions.lowClassNum == 0 ? " IS NULL AND " : " = '" + searchConditions.lowClassNum + "' AND ");
        whereClause.append("infantWithMBNum")
                .append(searchConditions.infantWithMBNum == 0 ? " IS NULL AND " : " = '" + searchConditions.infantWithMBNum + "' AND ");
        whereClause.append("infantWithMNum")
                .append(searchConditions.infantWithMNum == 0 ? " IS NULL AND " : " = '" + searchConditions.infantWithMNum + "' AND ");
        whereClause.append("infantWithBNum")
                .append(searchConditions.infantWithBNum == 0 ? " IS NULL AND " : " = '" + searchConditions.infantWithBNum + "' AND ");
        whereClause.append("infantWithoutMBNum")
                .append(searchConditions.infantWithoutMBNum == 0 ? " IS NULL AND " : " = '" + searchConditions.infantWithoutMBNum + "' AND ");
        whereClause.append("roomNum").append(" = '")
                .append(searchConditions.roomNum).append("' AND ");
        whereClause.append("roomType")
                .append(searchConditions.roomTypes == null || searchConditions.roomTypes.isEmpty() ? " IS NULL AND " : " = " + DatabaseUtils.sqlEscapeString(StringUtils.joinWithSeparator(searchConditions.roomTypes, ",")) + " AND ");
        // The last column ends without a trailing " AND ", which closes the clause.
        whereClause.append("bedType")
                .append(searchConditions.bedTypes == null || searchConditions.bedTypes.isEmpty() ? " IS NULL" : " = " + DatabaseUtils.sqlEscapeString(StringUtils.joinWithSeparator(searchConditions.bedTypes, ",")));
        return whereClause.toString();
    }
}
