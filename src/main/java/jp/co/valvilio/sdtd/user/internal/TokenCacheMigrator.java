/*
 * Moves tokens from an old SQLite database, "user__tokencache", into the encrypted token cache and
 * then deletes the database file. Copying happens only when the encrypted cache holds no tokens.
 * The database is opened read-only, and the cursor is closed before the database, with close
 * failures attached as suppressed exceptions. A copy failure is logged and the file is still
 * deleted, so the copy is not retried on a later start.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import jp.co.valvilio.sdtd.user.tokencache.TokenCache;
import jp.co.valvilio.sdtd.user.tokencache.TokenData;

final class TokenCacheMigrator {
    static void migrate(Context context) {
        String databasePath;
        File database = context.getDatabasePath("user__tokencache");
        // With no file there is nothing to migrate, so once the file is deleted later runs do
        // nothing.
        if (database.exists()) {
            TokenCache cache = TokenCacheUtils.createTokenCache(context);
            Logger logger = new Logger("Migration");
            // Copy tokens from the old database only if the encrypted store is still empty
            if (cache.getAllTokens().isEmpty()) {
                try {
                    SQLiteDatabase legacyDatabase = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY, null);
                    try {
                        Cursor cursor = legacyDatabase.query("user__tokencache", new String[]{"tokenId", "token", "tokenData", "validUntil"}, null, new String[0], null, null, null, null);
                        try {
                            while (cursor.moveToNext()) {
                                // Column indexes are looked up by name for each row, and each row
                                // goes through putToken, so it is encrypted the same way as a new
                                // token.
                                cache.putToken(new TokenData(cursor.getString(cursor.getColumnIndex("tokenId")), cursor.getString(cursor.getColumnIndex("token")), cursor.getString(cursor.getColumnIndex("tokenData")), cursor.getLong(cursor.getColumnIndex("validUntil"))));
                            }
                        } catch (Throwable error) {
                            closeWithSuppressed(error, cursor);
                            // A close error, if any, rides on the original failure as a suppressed
                            // exception, and that failure is rethrown to the outer handlers.
                            throw error;
                        }
                        closeWithSuppressed(null, cursor);
                    } catch (Throwable error) {
                        closeWithSuppressed(error, legacyDatabase);
                        throw error;
                    }
                    closeWithSuppressed(null, legacyDatabase);
                } catch (Exception e) {
                    logger.error("Could not migrate access tokens to encrypted store", e);
                }
            }
            databasePath = database.getAbsolutePath();
            boolean deleted = false;
            try {
                // delete returns false without throwing when the file can't be removed; only a
                // SecurityException is logged.
                if (database.delete()) {
                    deleted = true;
                }
            } catch (SecurityException e2) {
                logger.error("Could not delete old token cache", e2);
            }
            if (deleted) {
                logger.debug("Deleted old token cache file at " + databasePath);
            }
        }
    }

    /**
     * Behaves like try-with-resources closing: with a pending error, a close failure is added to
     * it as suppressed; without one, a close error propagates.
     */
    private static void closeWithSuppressed(Throwable th, AutoCloseable autoCloseable) throws Exception {
        if (th != null) {
            try {
                autoCloseable.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
        } else {
            autoCloseable.close();
        }
    }
}
