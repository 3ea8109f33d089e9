/*
 * Read-only file provider over the app's cache directory. openFile takes a URI whose path is a
 * single segment under the authority and opens the cache file of that name read-only. query,
 * getType, insert, delete and update do nothing and return null or 0.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

public class ContentProviderUtil extends ContentProvider {

    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The "*" pattern matches exactly one path segment, so only single-segment paths get code
        // 1; deeper paths fall to the unsupported branch.
        uriMatcher.addURI("jp.co.valvilio.travel.andro.util.provider", "*", 1);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Log.v("ContentProviderUtil - openFile", "Called with uri: '" + uri + "'." + uri.getLastPathSegment());

        if (uriMatcher.match(uri) == 1) {
            String segment = uri.getLastPathSegment();
            // The decoded segment must not leave the cache directory.
            if (segment != null && (segment.contains(File.separator) || segment.equals(".."))) {
                throw new FileNotFoundException("Unsupported uri: " + uri.toString());
            }
            // The decoded segment is appended to getCacheDir() as a file name; a missing file
            // makes ParcelFileDescriptor.open throw FileNotFoundException.
            String fileLocation = getContext().getCacheDir() + File.separator + segment;
            return ParcelFileDescriptor.open(new File(fileLocation), ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            Log.v("ContentProviderUtil - openFile", "Unsupported uri: '" + uri + "'.");
            throw new FileNotFoundException("Unsupported uri: " + uri.toString());
        }

    }
}
