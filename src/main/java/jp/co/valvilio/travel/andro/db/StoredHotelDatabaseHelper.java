/*
 * Keeps up to fifteen hotels in a SQLite table whose database and table names come from the
 * caller; each row is keyed by hotel number and holds its save time in milliseconds. saveHotel
 * refreshes the time of a hotel already stored, or inserts a new row after evicting the oldest
 * when fifteen exist. getRecentHotels and getHotels return up to fifteen of the newest rows as
 * HotelDetail, optionally only those saved within a time window, while hasHotel and deleteHotel
 * check for or remove a single number. All methods share one lazily opened handle that this class
 * never closes.
 */
package jp.co.valvilio.travel.andro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.HotelDetail;

public class StoredHotelDatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    /**
     * Assigned right after the super call; onCreate reads it only when the database is first
     * opened, which happens later, so the name is already set.
     */
    protected String tableName;

    public StoredHotelDatabaseHelper(Context context, String databaseName, String tableName) {
        // Version 1 with an empty onUpgrade, so a schema change here would not alter an existing
        // table.
        super(context, databaseName, null, 1);
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            // hotel_no is an INTEGER primary key, so each hotel number can appear at most once;
            // the columns declared as String get SQLite's NUMERIC affinity by its type-name rules.
            database
                    .execSQL("create table "
                            + tableName
                            + " (hotel_no INTEGER primary key,hotel_name text not null,hotel_image String,hotel_special String,review_average String,date INTEGER not null);");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public boolean saveHotel(String hotelNo, String hotelName,
            String hotelImage, String hotelSpecial, Float reviewAverage) {

        if (database == null) {
            database = getReadableDatabase();
        }
        database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = database.query(tableName, new String[] {
                    "hotel_no"
            }, "hotel_no = ?", new String[] {
                    hotelNo
            }, null, null,
                    null, "1");
            cursor.moveToFirst();

            // For a hotel already stored, only its date is refreshed; its name, image, special and
            // review are left as first saved.
            if (cursor.getCount() != 0) {
                ContentValues values = new ContentValues();
                values.put("date", new Date().getTime());
                database.update(tableName, values, "hotel_no = ?", new String[] {
                        hotelNo
                });
            } else {
                SQLiteStatement statement = database
                        .compileStatement("select count(*) from " + tableName);
                long count = statement.simpleQueryForLong();
                statement.close();
                // The cap of fifteen matches the limit "15" in getRecentHotels.
                int maxNumber = Integer.parseInt("15", 10);

                // At the time of excessive save, delete the oldest record
                if (count >= maxNumber) {
                    // Runs as a nested transaction on the shared handle; its delete commits only
                    // with this outer transaction.
                    deleteOldestHotel();
                }

                ContentValues values = new ContentValues();
                values.put("hotel_no", hotelNo);
                values.put("hotel_name", hotelName);
                values.put("hotel_image", hotelImage);
                values.put("hotel_special", hotelSpecial);
                if (reviewAverage != null) {
                    values.put("review_average", reviewAverage.toString());
                } else {
                    // A missing review is stored explicitly as NULL.
                    values.put("review_average", (String) null);
                }
                values.put("date", new Date().getTime());
                database.insert(tableName, null, values);
            }
            database.setTransactionSuccessful();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
        }
        return true;
    }

    /**
     * Removes every row that has the smallest save time, so rows saved in the same millisecond are
     * removed together; DATE matches the date column because SQLite column names are
     * case-insensitive.
     */
    public void deleteOldestHotel() {
        if (database == null) {
            database = getReadableDatabase();
        }

        database.beginTransaction();
        try {

            SQLiteStatement statement;
            statement = database.compileStatement("select min(DATE) from " + tableName);
            long oldestDate = statement.simpleQueryForLong();
            statement.close();

            statement = database.compileStatement("delete from " + tableName + " where DATE = ?");
            statement.bindLong(1, oldestDate);
            statement.execute();
            statement.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public void deleteHotel(String hotelNo) {
        SQLiteStatement statement = null;
        if (database == null) {
            database = getReadableDatabase();
        }
        try {
            database.beginTransaction();
            // The hotel number is bound as a string; deleting a number that is not stored changes
            // nothing.
            statement = database.compileStatement("delete from " + tableName + " where hotel_no = ?");
            statement.bindString(1, hotelNo);
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) {
                statement.close();
            }
            database.endTransaction();
        }
    }

    public List<HotelDetail> getHotels() {
        // A best of 0 disables the time filter, but the limit of fifteen newest rows still
        // applies.
        return getRecentHotels(0);
    }

    public List<HotelDetail> getRecentHotels(long best) {

        List<HotelDetail> historyList = new ArrayList<HotelDetail>();
        Cursor cursor = null;
        try {
            if (database == null) {
                database = getReadableDatabase();
            }
            String strBest = null;
            // only the entries saved within the given time span
            if (0 < best) {
                // For example, with the current time at 1,000,000 and best at 600,000 the
                // selection is "400000 < date", which keeps rows saved in the last 600,000 ms.
                strBest = Long.toString((new Date()).getTime() - best) + " < "
                        + "date";
            }
            cursor = database
                    .query(tableName,
                            new String[] {
                                    "hotel_no",
                                    "hotel_name",
                                    "hotel_image",
                                    "hotel_special",
                                    "review_average",
                                    "date"
                            }, strBest, null, null, null,
                            "date" + " desc",
                            "15");

            cursor.moveToFirst();

            // check whether there is data
            if (cursor.getCount() == 0) {
                return historyList;
            }

            int itemCount = cursor.getCount();
            for (int i = 0; i < itemCount; i++) {
                // Indexes follow the projection order: number, name, image, special and review;
                // the date column is read but not passed on.
                HotelDetail detail = new HotelDetail(cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4));
                historyList.add(detail);
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return historyList;
    }

    public boolean hasHotel(String hotelNo) {
        SQLiteStatement statement = null;
        try {
            if (database == null) {
                database = getReadableDatabase();
            }
            statement = database.compileStatement("select count(*) from " + tableName + " where "
                    + "HOTEL_NO" + " = ?");
            statement.bindString(1, hotelNo);
            // Counts matching rows, with HOTEL_NO resolved case-insensitively, and reports true
            // for any non-zero count.
            return statement.simpleQueryForLong() != 0;
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }
}
