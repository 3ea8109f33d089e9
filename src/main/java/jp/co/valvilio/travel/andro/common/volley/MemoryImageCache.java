/*
 * An in-memory LRU cache of decoded bitmaps keyed by URL, which serves as Volley's image cache;
 * its capacity and each entry's cost are both counted in kilobytes.
 */
package jp.co.valvilio.travel.andro.common.volley;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class MemoryImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{
    public MemoryImageCache()
    {
        this(defaultCacheSize());
    }

    public MemoryImageCache(final long cacheSize)
    {
        // Capacity arrives in bytes and is divided by 1024 to match sizeOf; 64 MiB gives 65536.
        super((int) (cacheSize / 1024));
    }

    @Override
    public Bitmap getBitmap(String url)
    {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap)
    {
        put(url, bitmap);
    }

    @Override
    protected int sizeOf(String key, Bitmap value)
    {
        // A bitmap with 400-byte rows and a height of 100 costs 40000 / 1024 = 39.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    static long defaultCacheSize()
    {
        return Runtime.getRuntime().maxMemory() / 8;
    }
}
