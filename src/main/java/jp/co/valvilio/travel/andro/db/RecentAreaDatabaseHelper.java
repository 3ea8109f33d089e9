/*
 * Keeps a small SQLite table of recently chosen areas. Each row holds its middle, small and detail
 * codes, names and level, and the time it was last chosen. saveArea refreshes the time of a
 * matching row, or inserts a new one after evicting the oldest rows once the table holds three.
 * loadAreas reads rows newest first, optionally only those newer than a cutoff, and gathers them
 * into an AreaMap. clearAll deletes every row. The public methods and deleteOldestEntry share one
 * connection, opened lazily through getReadableDatabase and kept in a field.
 */
package jp.co.valvilio.travel.andro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.beans.AreaMap;

public class RecentAreaDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * This cached connection stays null until the first method that needs it opens it.
     */
    private SQLiteDatabase database;

    public RecentAreaDatabaseHelper(Context context)
    {
        // Schema version is 1. onUpgrade is empty, so raising the version alone leaves the
        // existing table untouched.
        super(context, DBConst.DATABASE_NAME, null, 1);
    }

    /**
     * Returns false without deleting anything when the table has no rows, and true after deleting
     * all of them.
     */
    public boolean clearAll()
    {
        boolean result = true;

        if (database == null)
        {
            database = getReadableDatabase();
        }

        database.beginTransaction();
        SQLiteStatement allDelStatement = null;
        SQLiteStatement existStatement = null;

        try
        {
            // check if the data exists
            existStatement = database.compileStatement("select count(*) from " + DBConst.RECENT_PLACE_AREA_TABLE_NAME);
            long count = existStatement.simpleQueryForLong();
            if (count >= 1)
            {
                // the data exists, delete all of it
                allDelStatement = database.compileStatement("delete from " + DBConst.RECENT_PLACE_AREA_TABLE_NAME);
                allDelStatement.execute();
                // The transaction is marked successful only on the delete path. On the empty path,
                // ending it rolls back, but there is nothing to undo.
                database.setTransactionSuccessful();
            }
            else
            {
                result = false;
            }
        }
        finally
        {
            if (allDelStatement != null)
            {
                allDelStatement.close();
            }
            if (existStatement != null)
            {
                existStatement.close();
            }
            // This runs even when a statement throws, so the transaction is always ended on this
            // connection.
            database.endTransaction();
        }

        return result;
    }

    /**
     * Returns true whenever it completes, and failures surface as exceptions. The lookup, any
     * eviction and the write all share one transaction.
     */
    public boolean saveArea(Area area)
    {
        String whereClause = null;
        String[] whereArgs = null;

        if (database == null)
        {
            database = getReadableDatabase();
        }

        database.beginTransaction();

        Cursor c = null;
        SQLiteStatement existStatement = null;
        try
        {
            // detail level areas are matched by their detail code as well
            if (area.areaLevel == 3)
            {
                // Level 3 areas match on all three codes, while other levels match on middle and
                // small only. So a level 2 area also matches a saved row with the same middle and
                // small codes but any detail code.
                whereClause =
                        DBConst.M_AREA_CD
                            + " = ?"
                            + " AND "
                            + DBConst.S_AREA_CD
                            + " = ?"
                            + " AND "
                            + DBConst.D_AREA_CD
                            + " = ?";
                // majorMiddleCode, majorSmallCode and primaryCode fill the middle, small and
                // detail columns, the same mapping the insert below uses.
                whereArgs = new String[]{String.valueOf(area.majorMiddleCode),
                        String.valueOf(area.majorSmallCode), String.valueOf(area.primaryCode)};
            }
            else
            {
                whereClause =
                        DBConst.M_AREA_CD
                            + " = ?"
                            + " AND "
                            + DBConst.S_AREA_CD
                            + " = ?";
                whereArgs = new String[]{String.valueOf(area.majorMiddleCode),
                        String.valueOf(area.majorSmallCode)};
            }

            // check if the data exists
            c = database.query(DBConst.RECENT_PLACE_AREA_TABLE_NAME,
                    new String[]{DBConst.M_AREA_CD, DBConst.S_AREA_CD,
                            DBConst.D_AREA_CD, DBConst.DATE}, whereClause, whereArgs, null, null, null, "1");
            // The limit of "1" reads at most one row, and only whether a row exists matters here.
            c.moveToFirst();

            // exists
            if (c.getCount() != 0)
            {
                // update
                ContentValues values = new ContentValues();
                values.put(DBConst.DATE, new Date().getTime());
                // The update reuses the lookup's where clause, so every matching row gets the new
                // time, not only the row that was read.
                database.update(DBConst.RECENT_PLACE_AREA_TABLE_NAME, values, whereClause, whereArgs);
            }
            else
            {
                existStatement = database.compileStatement("select count(*) from " + DBConst.RECENT_PLACE_AREA_TABLE_NAME);
                long count = existStatement.simpleQueryForLong();
                // The limit is stored as a string, so it is parsed here. With three rows already
                // saved, adding a new area evicts first, keeping the table at three or fewer rows
                // after the insert.
                if (count >= Integer.parseInt(DBConst.RECENT_PLACE_AREA_MAX, 10))
                {
                    // This opens a nested transaction on the same connection. Android nests it
                    // inside the outer one, so the eviction commits or rolls back together with
                    // the insert.
                    deleteOldestEntry();
                }

                // not exists, insert
                ContentValues values = new ContentValues();
                values.put(DBConst.M_AREA_CD, area.majorMiddleCode);
                values.put(DBConst.S_AREA_CD, area.majorSmallCode);
                values.put(DBConst.D_AREA_CD, area.primaryCode);
                values.put(DBConst.AREA_NAME, area.name);
                values.put(DBConst.M_AREA_NAME, area.headerName);
                values.put(DBConst.AREA_LEVEL, area.areaLevel);
                // The time is in epoch milliseconds, and both the eviction and loadAreas order or
                // filter on it.
                values.put(DBConst.DATE, new Date().getTime());
                database.insert(DBConst.RECENT_PLACE_AREA_TABLE_NAME, null, values);
            }
            database.setTransactionSuccessful();
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
            if (existStatement != null)
            {
                existStatement.close();
            }
            database.endTransaction();
        }

        return true;
    }

    public List<Area> getRecentAreas()
    {
        // With no cutoff, this returns up to the three newest rows.
        return loadAreas(0).areas;
    }

    public AreaMap loadAreas(long expiredDate)
    {
        AreaMap map = new AreaMap();
        Cursor c = null;

        try
        {
            if (database == null)
            {
                database = getReadableDatabase();
            }

            String whereClause = null;
            // A zero or negative expiredDate turns off filtering. Otherwise only rows newer than
            // now minus expiredDate milliseconds are kept, so 86,400,000 keeps the last day.
            if (0 < expiredDate)
            {
                whereClause = Long.toString((new Date()).getTime() - expiredDate) + " < " + DBConst.DATE;
            }

            // Rows come back newest first, capped at the table's maximum of three.
            c = database.query(DBConst.RECENT_PLACE_AREA_TABLE_NAME, new String[]{
                DBConst.M_AREA_CD, DBConst.S_AREA_CD,
                DBConst.D_AREA_CD, DBConst.AREA_NAME, DBConst.M_AREA_NAME, DBConst.AREA_LEVEL},
                    whereClause, null, null, null, DBConst.DATE + " desc", DBConst.RECENT_PLACE_AREA_MAX);
            c.moveToFirst();

            if (c.getCount() == 0)
            {
                // Returns the empty map early, and the finally block still closes the cursor.
                return map;
            }

            for (int i = 0, count = c.getCount(); i < count; ++i)
            {
                // Columns are read by their position in the projection: 5 is the level, 3 and 4
                // are the names, and 0 to 2 are the codes. The level is parsed from text. The last
                // argument is true only for the first, newest row.
                Area area = new Area(
                        Integer.parseInt(c.getString(5)),
                        c.getString(3),
                        c.getString(4),
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                        true,
                        0 == i
                        );
                map.add(area);
                c.moveToNext();
            }
        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }

        return map;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Table creation runs in a transaction that commits only if execSQL succeeds.
        db.beginTransaction();

        try
        {
            StringBuilder sb = new StringBuilder();
            // The primary key spans the three code columns, while the names, level and time must
            // not be null.
            sb.append("CREATE TABLE ")
                .append(DBConst.RECENT_PLACE_AREA_TABLE_NAME)
                .append(" (")
                .append(DBConst.M_AREA_CD)
                .append(" text,")
                .append(DBConst.S_AREA_CD)
                .append(" text,")
                .append(DBConst.D_AREA_CD)
                .append(" text,")
                .append(DBConst.AREA_NAME)
                .append(" text not null,")
                .append(DBConst.M_AREA_NAME)
                .append(" text not null,")
                .append(DBConst.AREA_LEVEL)
                .append(" INTEGER not null,")
                .append(DBConst.DATE)
                .append(" INTEGER not null,")
                .append("PRIMARY KEY (" + DBConst.M_AREA_CD + ", " + DBConst.S_AREA_CD + ", " + DBConst.D_AREA_CD + ")" + ");");
            db.execSQL(sb.toString());
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    /**
     * Deletes every row that shares the smallest stored time, so tied times remove more than one
     * row.
     */
    private void deleteOldestEntry()
    {
        if (database == null)
        {
            database = getReadableDatabase();
        }

        // NOTE : Call
        // beginTransaction()>>>setTransactionSuccessful()>>>endTransaction()
        database.beginTransaction();
        SQLiteStatement selectMinStatement = null;
        SQLiteStatement delStatement = null;

        try
        {
            selectMinStatement = database.compileStatement("select min(" + DBConst.DATE + ") from " + DBConst.RECENT_PLACE_AREA_TABLE_NAME);
            long min = selectMinStatement.simpleQueryForLong();

            // compile the delete Statement
            delStatement = database.compileStatement("delete" + " from "
                    + DBConst.RECENT_PLACE_AREA_TABLE_NAME + " where " + DBConst.DATE + " = ?");
            // The minimum time is bound as a parameter rather than spliced into the SQL.
            delStatement.bindLong(1, min);
            delStatement.execute();
            database.setTransactionSuccessful();
        }
        finally
        {
            if (selectMinStatement != null)
            {
                selectMinStatement.close();
            }
            if (delStatement != null)
            {
                delStatement.close();
            }
            database.endTransaction();
        }
    }

    /**
     * Holds the table and column names shared by the schema and every query. The row limit is a
     * string because it goes straight to query as the LIMIT and is also parsed for the count check
     * in saveArea.
     */
    private class DBConst
    {
        /** DATABASE */
        static final String DATABASE_NAME = "recent_area";

        /** RECENT_AREA_TABLE */
        static final String RECENT_PLACE_AREA_TABLE_NAME = "recent_area";
        static final String M_AREA_CD = "middle_area_code";
        static final String S_AREA_CD = "small_area_code";
        static final String D_AREA_CD = "detail_area_code";
        static final String AREA_NAME = "area_name";
        static final String M_AREA_NAME = "middle_area_name";
        static final String RECENT_PLACE_AREA_MAX = "3";
        static final String AREA_LEVEL = "area_level";
        static final String DATE = "date";

    }
}
