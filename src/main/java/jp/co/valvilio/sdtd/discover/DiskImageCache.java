package jp.co.valvilio.sdtd.discover;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Basic Disk cache for ImageLoader
 *
 */

/* package */ class DiskImageCache extends DiskBasedCache implements ImageLoader.ImageCache {
    /**
     * The root directory is kept so putBitmap can create it again if it was removed after
     * construction.
     */
    private final File mDirectory;

    /**
     * Constructs an instance of the DiskImageCache at the specified directory.
     * @param rootDirectory     The root directory of the cache.
     * @param maxCacheSizeInBytes The maximum size of the cache in bytes.
     */
    /* package */ DiskImageCache(final File rootDirectory, final int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
        mDirectory = rootDirectory;
    }

    @Override
    public Bitmap getBitmap(final String key) {
        Cache.Entry entry = get(key);
        // The stored bytes are decoded again on every hit, and a miss returns null.
        return entry != null ? BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length) : null;
    }

    @Override
    public void putBitmap(final String key, final Bitmap bitmap) {
        Cache.Entry entry = new Cache.Entry();
        // Bitmaps are stored as PNG, which is lossless, so the quality value has no effect; the
        // byte count is only the buffer's starting size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        entry.data = baos.toByteArray();

        if (mDirectory != null && !mDirectory.exists()) {
            // mkdir creates only the last directory level; put writes the entry after this.
            mDirectory.mkdir();
        }

        put(key, entry);
    }
}
