/*
 * Combines a file-backed cache with a set of small interface implementations whose behaviour is
 * picked by the int type given at construction. The cache methods share one path scheme:
 * buildCachePath puts a hash of its second argument in a folder named by its first, under
 * aepsdkcache in the device cache directory, and buildMetadataPath appends _metadata.txt to that
 * path. writeEntry stores the data and then a JSON metadata file, readEntry reads both back and
 * drops expired entries, and deleteEntry removes both. behaviorFor, createParser, supportsFormat,
 * recover, construct and toString switch on type; the remaining interface methods return fixed
 * values or throw.
 */
package app.util2;

import android.os.Bundle;
import android.os.Parcel;

import androidx.media3.common.b_2;

import app.animation.MotionVector;
import app.animation.ProviderDetailContents;
import app.dispatch4.MultiTaskHolder;

import bridge.BridgeHandler;

import app.data.BookmarkSearchUseCase;

import captions.CaptionParser;
import captions.CaptionParserFactory;

import com.facebook.soloader.C_2;
import com.facebook.soloader.c_2;
import com.facebook.soloader.e_2;
import com.facebook.soloader.u_2;
import com.facebook.soloader.v_2;
import com.facebook.soloader.w_2;
import com.facebook.soloader.x_2;

import deferred.DeferredCallback;
import deferred.DeferredRequest;

import device.DeviceInfoService;

import dvb.DvbCueParser;

import factory.InstanceFactory;

import app.motion.BaseEncoder;

import graphics.ColorAlpha;
import graphics.FloatCurve;
import graphics.GradientBrush;
import graphics.JRItinerary;
import graphics.Outline2;
import graphics.PathSink;

import intervals.LocationIntervalChecks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.Pair;
import kotlin.io.FilesKt;

import nativelib.LibraryLoader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pgs.PgsCueParser;

import policy.RetryPolicy;

import seeking.StreamSeeker;

import services.Logger2;

import ssa.SsaCueParser;

import state.StateSource;

import storage.FileStreams;
import storage.KeyHasher;

import strings.StringBuilderHelper;

import subrip.SubripCueParser;

import ttml.TtmlCueParser;

import tx3g.Tx3gCueParser;

import U2.FixedSeekInfo;
import U2.SeekInfo;
import U2.VttBoxParser;

import snapshot.GetCampaignBannerConfigUseCase;

import values.ValueHolder;

import webvtt.VttCueParser;

public class CacheStore implements DeferredCallback, BridgeHandler, StreamSeeker, CaptionParserFactory, PathSink, StateSource, RetryPolicy, ProviderDetailContents, LibraryLoader, InstanceFactory {
    public static final CacheStore INSTANCE = new CacheStore(3);
    /**
     * Selects the branch taken by every switch-based method; INSTANCE uses 3, which lands in the
     * default branch of each of them.
     */
    public final int type;

    public CacheStore(int i) {
        this.type = i;
    }

    /**
     * Returns null when the keys fail isValidKey; otherwise builds
     * cacheDir/aepsdkcache/namespace/hash(fileName), e.g. namespace "img" gives a path ending in
     * aepsdkcache/img/ followed by the hash.
     */
    public static String buildCachePath(String namespace, String fileName) {
        if (!isValidKey(namespace, fileName)) {
            return null;
        }
        String hashedName = KeyHasher.hash(fileName);
        File cacheLocation = ((DeviceInfoService) Logger2.holder.deviceService).getCacheDirectory();
        StringBuilder sb = new StringBuilder();
        sb.append(cacheLocation.getPath());
        String seperator = File.separator;
        StringBuilderHelper.appendAll(sb, seperator, "aepsdkcache", seperator, namespace);
        return StringBuilderHelper.appendAndBuild(sb, seperator, hashedName);
    }

    /**
     * Runs the same key check, then appends "_metadata.txt" to the data path, so the metadata file
     * sits beside the data file in the same folder.
     */
    public static String buildMetadataPath(String namespace, String fileName) {
        if (!isValidKey(namespace, fileName)) {
            return null;
        }
        String cachePath = buildCachePath(namespace, fileName);
        return cachePath + "_metadata.txt";
    }

    /**
     * Builds a brush with no stop list; the first packed pair is (0, 0) and the second is
     * (positive infinity, 0).
     */
    public static GradientBrush createEmptyCurve(List colors) {
        // Each long packs two floats: the high 32 bits hold the first, the low 32 bits the second.
        long packed = (long) Float.floatToRawIntBits(0.0f) << 32;
        long packed2 = (long) Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL;
        // High half holds positive infinity, low half 0.0.
        long nanPacked = ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32) | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
        return new GradientBrush(colors, null, packed | packed2, nanPacked);
    }

    /**
     * Splits each pair into two parallel lists of equal length and order: the second element's
     * color value goes to the color list, and the first element, read as a float, goes to the stop
     * list. A pair whose parts have other types throws ClassCastException.
     */
    public static GradientBrush createCurveFromPairs(Pair[] earPairs, long c, long nanOffset) {
        ArrayList<ColorAlpha> colorList = new ArrayList(earPairs.length);
        for (Pair p : earPairs) {
            colorList.add(new ColorAlpha(((ColorAlpha) (p.getSecond())).value));
        }

        ArrayList<Float> alphaList = new ArrayList(earPairs.length);
        for (Pair p : earPairs) {
            alphaList.add(((Number) (p.getFirst())).floatValue());
        }

        return new GradientBrush(colorList, alphaList, c, nanOffset);
    }

    /**
     * Splits the pairs exactly as createCurveFromPairs does, but builds a FloatCurve from a long
     * and a float instead of two packed longs.
     */
    public static FloatCurve createCurveFromPairsWithFloat(Pair[] earPairs, long a, float b) {
        ArrayList<ColorAlpha> colorList = new ArrayList(earPairs.length);
        for (Pair p : earPairs) {
            colorList.add(new ColorAlpha(((ColorAlpha) (p.getSecond())).value));
        }

        ArrayList<Float> alphaList = new ArrayList(earPairs.length);
        for (Pair p : earPairs) {
            alphaList.add(((Number) (p.getFirst())).floatValue());
        }

        return new FloatCurve(colorList, alphaList, a, b);
    }

    /**
     * Mask bits override the arguments: bit 2 resets a to 0 and bit 4 resets b to positive
     * infinity. Both longs keep 0 in the high half and the float in the low half; e.g. mask 6
     * yields the pairs (0, 0) and (0, +inf).
     */
    public static GradientBrush createCurveWithDefaults(List colors, float a, float b, int mask) {
        if ((mask & 2) != 0) a = 0.0f;
        if ((mask & 4) != 0) b = Float.POSITIVE_INFINITY;
        long packedA = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(a) & 0xFFFFFFFFL;
        long packedB = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(b) & 0xFFFFFFFFL;
        return new GradientBrush(colors, null, packedA, packedB);
    }

    /**
     * A key pair is valid only when com.bumptech.glide.d_2.q returns false for both strings; the
     * path builders return null otherwise.
     */
    public static boolean isValidKey(String namespace, String fileName) {
        return !com.bumptech.glide.d_2.q(namespace) && !com.bumptech.glide.d_2.q(fileName);
    }

    /**
     * Converts each element to a Bundle with a v_2(21) transform. It then stores the list under
     * key "c" and the timestamp under "d" in one wrapper Bundle, and flattens that Bundle to bytes
     * through a Parcel.
     */
    public static byte[] serializeBundles(k8.E_2 bundles, long timestamp) {
        com.google.android.material.textfield.v_2 transform = new com.google.android.material.textfield.v_2(21);
        ArrayList<Bundle> transformed = new ArrayList(bundles.size());
        Iterator it = bundles.iterator();
        while (it.hasNext()) {
            transformed.add((Bundle) transform.apply(it.next()));
        }

        Bundle wrapper = new Bundle();
        wrapper.putParcelableArrayList("c", transformed);
        wrapper.putLong("d", timestamp);

        Parcel p = Parcel.obtain();
        p.writeBundle(wrapper);
        byte[] result = p.marshall();
        // marshall has already produced a separate byte array, so returning the Parcel to its pool
        // leaves the result intact.
        p.recycle();
        return result;
    }

    /**
     * Arguments go to the path builders in the order given, so fileName names the folder and
     * namespace is the hashed part.
     */
    public void deleteEntry(String fileName, String namespace) {
        if (isValidKey(fileName, namespace)) {
            String cachePath = buildCachePath(fileName, namespace);
            File cacheFile = null;
            if (cachePath != null) {
                File f = new File(cachePath);
                if (f.exists()) {
                    cacheFile = f;
                }
            }

            // A missing data file or a failed deletion ends the method here, leaving any metadata
            // file in place.
            if (cacheFile == null || !kotlin.io.FilesKt.deleteRecursively(cacheFile)) {
                Object logging = Logger2.holder.loggingService;
                return;
            }

            String metadataPath = buildMetadataPath(fileName, namespace);
            if (metadataPath != null) {
                Object logging = Logger2.holder.loggingService;
                // The metadata deletion result is ignored.
                kotlin.io.FilesKt.deleteRecursively(new File(metadataPath));
            }
        }
    }

    /**
     * Returns true only when both the data file and its metadata file are written. First it
     * ensures that cacheDir/aepsdkcache/fileName exists, creating it if needed, then it checks the
     * keys, writes entry.primary and writes the metadata as JSON.
     */
    public boolean writeEntry(String fileName, String namespace, MultiTaskHolder entry) {
        File parentDir = null;
        if (!com.bumptech.glide.d_2.q(fileName)) {
            File cacheDir = ((DeviceInfoService) Logger2.holder.deviceService).getCacheDirectory();
            // The cache directory must exist, be a directory and be writable; otherwise parentDir
            // stays null and the call fails before anything is written.
            if (cacheDir != null && cacheDir.isDirectory() && cacheDir.canWrite()) {
                File target = new File(cacheDir, StringBuilderHelper.appendAndBuild(new StringBuilder("aepsdkcache"), File.separator, fileName));
                // mkdirs also creates a missing aepsdkcache folder. After this step parentDir is
                // used only as a success flag.
                if (target.exists() || target.mkdirs()) {
                    parentDir = target;
                }
            }
        }

        if (parentDir == null) {
            Object logging = Logger2.holder.loggingService;
            return false;
        }

        if (!isValidKey(fileName, namespace)) {
            return false;
        }

        String cachePath = buildCachePath(fileName, namespace);
        if (cachePath == null) {
            Object logging = Logger2.holder.loggingService;
            return false;
        }

        File cacheFile = new File(cachePath);
        // entry.primary must be a ByteArrayInputStream, or the cast throws; a failed write returns
        // false before any metadata is written.
        if (!FileStreams.write((ByteArrayInputStream) entry.primary, cacheFile)) {
            Object logging = Logger2.holder.loggingService;
            return false;
        }

        boolean metadataWritten = false;
        String metadataPath = buildMetadataPath(fileName, namespace);
        if (!com.bumptech.glide.d_2.q(metadataPath)) {
            // Metadata always holds pathToFile. Entries from entry.secondary are merged after it,
            // so a secondary key of the same name replaces it.
            HashMap metadata = new HashMap();
            metadata.put("pathToFile", cachePath);
            HashMap secondaryMeta = (HashMap) entry.secondary;
            if (secondaryMeta != null) {
                metadata.putAll(secondaryMeta);
            }

            try {
                JSONObject json = new JSONObject(metadata);
                byte[] stream = json.toString().getBytes(StandardCharsets.UTF_8);

                ByteArrayInputStream bais = new ByteArrayInputStream(stream);
                File metaFile = new File(metadataPath);
                metadataWritten = FileStreams.write(bais, metaFile);
            } catch (Exception e) {
                Object logging = Logger2.holder.loggingService;
            }
        }

        // Without metadata the data file is deleted again, so this method leaves no data file
        // without its metadata file.
        if (!metadataWritten) {
            Object logging = Logger2.holder.loggingService;
            File dataPath = new File(cachePath);
            kotlin.io.FilesKt.deleteRecursively(dataPath);
            return false;
        }

        return true;
    }

    public void onRangeChanged(ItemKeyFunctions cacheIntervalIndex, int fromIndex, int toIndex) {
    }

    /**
     * For type 10, maps the subtitle MIME type in format.m to 2 for dvbsubs, pgs, mp4-vtt and
     * tx3g, and to 1 for vtt, ssa, subrip and ttml. A null or other MIME type throws
     * IllegalArgumentException; every other type returns 1 for any format.
     */
    @Override
    public int behaviorFor(b_2 format) {
        switch (this.type) {
            case 10:
                String mimeType = format.m;
                if (mimeType != null) {
                    switch (mimeType) {
                        case "application/dvbsubs":
                        case "application/pgs":
                        case "application/x-mp4-vtt":
                        case "application/x-quicktime-tx3g":
                            return 2;

                        case "text/vtt":
                        case "text/x-ssa":
                        case "application/x-subrip":
                        case "application/ttml+xml":
                            return 1;

                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(kotlin.collections.unsigned.a_2.n("Unsupported MIME type: ", mimeType));

            default:
                return 1;
        }
    }

    /**
     * Ignores direction and density and returns an outline around the rect that
     * BaseEncoder.unpackRectFromSize builds from offset 0 and the given size.
     */
    @Override
    public Outline2 createOutline_Pq9zytI(long size, j1.m_2 layoutDirection, j1.c_2 density) {
        return new JRItinerary(BaseEncoder.unpackRectFromSize(0L, size));
    }

    @Override
    public Object provide(DeferredRequest item) {
        return null;
    }

    /**
     * Throws on every call, whatever the type; current below does the same.
     */
    @Override
    public boolean accept(float query) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Only getClass is called, so the method does nothing beyond throwing NullPointerException
     * when outRect is null.
     */
    @Override
    public void bind(LocationIntervalChecks outRect) {
        outRect.getClass();
    }

    @Override
    public ValueHolder current() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Handles an UnsatisfiedLinkError by acting on the sources in path, and returns true only when
     * that handling runs to the end; the branch depends on type.
     */
    @Override
    public boolean recover(UnsatisfiedLinkError shortName, w_2[] path) {
        switch (this.type) {
            case 20:

                // Type 20 acts only on a v_2 that is not a u_2 and whose message contains "/app/"
                // or "/mnt/"; any other error returns false at once.
                if (shortName instanceof v_2 && !(shortName instanceof u_2)) {
                    v_2 soException = (v_2) shortName;
                    String message = soException.getMessage();
                    if (message != null && (message.contains("/app/") || message.contains("/mnt/"))) {
                        Objects.toString(shortName);
                        String rootSoName = soException.d;
                        if (rootSoName != null) {
                            ", retrying for specific library ".concat(rootSoName);
                        }

                        for (w_2 p : path) {
                            // Only c_2 sources get d(2); the first exception returns false and
                            // skips the remaining sources.
                            if (p instanceof c_2) {
                                C_2 directorySo = (c_2) p;
                                try {
                                    directorySo.getClass();
                                    directorySo.d(2);
                                } catch (Exception e) {
                                    directorySo.getClass();
                                    return false;
                                }
                            }
                        }

                        return true;
                    }
                }

                return false;

            case 21:

                // Type 21 needs a v_2 that is not a u_2, but it does not check the message.
                if (shortName instanceof v_2 && !(shortName instanceof u_2)) {
                    v_2 soException = (v_2) shortName;
                    String rootSoName = soException.d;
                    Objects.toString(shortName);
                    if (rootSoName != null) {
                        ", retrying for specific library ".concat(rootSoName);
                    }

                    for (w_2 p : path) {
                        // Calls d(2) on each C_2 source that is not a c_2, the opposite selection
                        // from type 20; an exception returns false at once.
                        if (p instanceof C_2 && !(p instanceof c_2)) {
                            C_2 nonSystemSo = (C_2) p;
                            try {
                                nonSystemSo.getClass();
                                nonSystemSo.d(2);
                            } catch (Exception e) {
                                nonSystemSo.getClass();
                                return false;
                            }
                        }
                    }

                    return true;
                }

                return false;

            default:
                File lockDir;
                String soName = null;
                // The default branch handles any error, reading the library name only from a v_2.
                if (shortName instanceof v_2) {
                    soName = ((v_2) shortName).d;
                }

                Objects.toString(shortName);
                if (soName != null) {
                    ", retrying for specific library ".concat(soName);
                }

                // For each C_2 source it calls b(), then opens and at once closes x_2.d on a
                // "dso_lock" file inside the source's directory a.
                for (w_2 p : path) {
                    if (p instanceof C_2) {
                        e_2 unpacker = (C_2) p;
                        p.b();
                        unpacker.getClass();

                        lockDir = unpacker.a;
                        File lockFile = new File(lockDir, "dso_lock");
                        try {
                            x_2.d(lockDir, lockFile).close();
                        } catch (Exception e) {
                            Objects.toString(lockDir);
                        }
                    }
                }

                // The default branch returns true for any error, even when path holds no C_2
                // source.
                return true;
        }
    }

    @Override
    public MotionVector targetAt(long time, MotionVector start, MotionVector end, MotionVector target) {
        return target;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError on failure, so true is the only value this
     * method returns.
     */
    @Override
    public boolean loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
        return true;
    }

    @Override
    public boolean test(float query) {
        return false;
    }

    @Override
    public SeekInfo createSeekInfo() {
        // The value passed equals Long.MIN_VALUE + 1.
        return new FixedSeekInfo(-9223372036854775807L);
    }

    /**
     * Reports -1 for any input without reading it.
     */
    @Override
    public long read(U2.j input) {
        return -1;
    }

    @Override
    public float scale() {
        return 1.0f;
    }

    /**
     * 0 * 1000000L is 0, so a negative itemInfo yields start, while zero or above yields end;
     * target is ignored.
     */
    @Override
    public MotionVector valueAt(long itemInfo, MotionVector start, MotionVector end, MotionVector target) {
        if (itemInfo < 0 * 1000000L) return start;
        return end;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public float position() {
        return 0.0f;
    }

    /**
     * Type 10 builds a parser for each of the eight MIME types that supportsFormat accepts;
     * dvbsubs, tx3g and ssa also receive format.p. An unknown or null MIME type throws
     * IllegalArgumentException, and any other type throws IllegalStateException without reading
     * the format.
     */
    @Override
    public CaptionParser createParser(b_2 format) {
        switch (this.type) {
            case 10:

                String mimeType = format.m;
                if (mimeType != null) {
                    List initData = format.p;
                    switch (mimeType) {
                        case "application/dvbsubs":
                            return new DvbCueParser(initData);

                        case "application/pgs":
                            return new PgsCueParser();

                        case "application/x-mp4-vtt":
                            return new VttBoxParser(1);

                        case "text/vtt":
                            return new VttCueParser();

                        case "application/x-quicktime-tx3g":
                            return new Tx3gCueParser(initData);

                        case "text/x-ssa":
                            return new SsaCueParser(initData);

                        case "application/x-subrip":
                            return new SubripCueParser();

                        case "application/ttml+xml":
                            return new TtmlCueParser();

                        default:
                            break;
                    }
                }
                throw new IllegalArgumentException(kotlin.collections.unsigned.a_2.n("Unsupported MIME type: ", mimeType));

            default:
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
        }
    }

    @Override
    public int index() {
        return 0;
    }

    /**
     * Types 25 to 28 give TreeSet, LinkedHashSet, ArrayDeque and ArrayList; any other type,
     * including 3, gives a ConcurrentSkipListMap.
     */
    @Override
    public Object construct() {
        switch (this.type) {
            case 25:
                return new TreeSet();

            case 26:
                return new LinkedHashSet();

            case 27:
                return new ArrayDeque();

            case 28:
                return new ArrayList();

            default:
                return new ConcurrentSkipListMap();
        }
    }

    /**
     * Only type 16 has a fixed name; other types use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 16:
                return "RectangleShape";

            default:
                return super.toString();
        }
    }

    @Override
    public void seekTo(long presentationTimeUs) {
    }

    /**
     * Type 10 accepts exactly the MIME types that behaviorFor and createParser handle, so checking
     * here first avoids their exceptions. Objects.equals keeps a null MIME type at false instead
     * of throwing.
     */
    @Override
    public boolean supportsFormat(b_2 format) {
        switch (this.type) {
            case 10:

                String mimeType = format.m;
                return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");

            default:
                return false;
        }
    }

    /**
     * Returns the data file with its metadata map, or null. Null comes back when the data file is
     * missing, when the metadata cannot be read or parsed, or when the entry has expired; the last
     * two cases also delete the entry.
     */
    public BookmarkSearchUseCase readEntry(String fileName, String namespace) {
        String cachePath = buildCachePath(fileName, namespace);
        File cacheFile = null;
        if (cachePath != null) {
            File f = new File(cachePath);
            if (f.exists()) {
                cacheFile = f;
            }
        }

        // A missing data file returns null without deleting any metadata.
        if (cacheFile == null) {
            return null;
        }

        HashMap metadata = null;
        if (isValidKey(fileName, namespace)) {
            String metadataPath = buildMetadataPath(fileName, namespace);
            if (metadataPath == null) {
                Object logging = Logger2.holder.loggingService;
            } else {
                File metaFile = new File(metadataPath);
                String mc = FileStreams.readText(metaFile);
                if (mc == null) {
                    Object logging = Logger2.holder.loggingService;
                } else {
                    try {
                        metadata = new HashMap();
                        JSONObject json = new JSONObject(new JSONTokener(mc));
                        Iterator keys = json.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // Every value is stored through optString, so an expiry written as a
                            // JSON number comes back as its decimal text, ready for
                            // Long.parseLong.
                            metadata.put(key, json.optString(key));
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        Object logging = Logger2.holder.loggingService;
                        metadata = null;
                    }
                }
            }
        }

        // Unreadable or unparsable metadata removes the whole entry, not just the metadata file.
        if (metadata == null) {
            Object logging = Logger2.holder.loggingService;
            deleteEntry(fileName, namespace);
            return null;
        }

        String expiryInMillis = (String) metadata.get("expiryInMillis");
        GetCampaignBannerConfigUseCase dateData;
        try {
            // A missing expiryInMillis passes a null Date, and a non-numeric one passes epoch 0;
            // the Date read back from dateData.value decides expiry below.
            if (expiryInMillis == null) {
                Date prev = null;
                dateData = new GetCampaignBannerConfigUseCase(prev, 5);
            } else {
                Date prev = new Date(Long.parseLong(expiryInMillis));
                dateData = new GetCampaignBannerConfigUseCase(prev, 5);
            }
        } catch (NumberFormatException e) {
            Object logging = Logger2.holder.loggingService;
            Date prev = new Date(0L);
            dateData = new GetCampaignBannerConfigUseCase(prev, 5);
        }

        Date date = (Date) dateData.value;
        // An entry expires once the current time reaches the stored time, e.g. expiry 1000 with
        // the clock at 1000 deletes it; a null date never expires.
        if (date != null && System.currentTimeMillis() >= date.getTime()) {
            Object logging = Logger2.holder.loggingService;
            deleteEntry(fileName, namespace);
            return null;
        }

        return new BookmarkSearchUseCase(cacheFile, metadata);
    }
}
