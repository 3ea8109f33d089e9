/*
 * Groups unrelated helpers in one class whose integer variant selects behaviour in its instance
 * methods. The companion turns protocol lists into an ALPN name list and a length-prefixed byte
 * encoding, builds ViewModelProviders and typefaces, and parses a JSON config stream while caching
 * its raw text. loadLibrary checks SoLoader's state under the read lock, then either uses the
 * system loader or calls SoLoader in a loop that retries while a recovery object accepts the
 * failure. provideSummary and toString branch on the variant, and the secondary constructor always
 * sets it to 2.
 */
package app.compat

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.text.TextUtils
import androidx.fragment.app.N_2
import androidx.fragment.app.j0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.config.ConfigRegistry
import app.data.BookmarkAction
import app.data.ColorHolder
import app.io.Buffer2
import app.json.JsonMaps
import app.nativeloader.SystemLibraryLoader
import app.nativeloader.TypeInfoProvider
import app.protocol.Protocol
import app.sync.SyncUploadTask
import app.dispatch4.MultiTaskHolder
import app.text.CustomCharSequence
import snapshot.GetCampaignBannerConfigUseCase
import app.util2.CacheStore
import com.bumptech.glide.c_2
import com.facebook.soloader.SoLoader
import com.facebook.soloader.q
import com.google.android.gms.internal.measurement.L1_2
import java.io.ByteArrayInputStream
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Mixed helpers; [toString] and [provideSummary] depend on [variant].
 */
open class CompatHelper(@JvmField val variant: Int) : AnnouncementDetailScreen, BookmarkAction, o2.b_2, TypeInfoProvider {
    companion object {
        @JvmField
        var primaryInstance: CompatHelper? = null

        @JvmField
        var secondaryInstance: CompatHelper? = null

        @JvmField
        var tertiaryInstance: CompatHelper? = null

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped before mapping, so a list with HTTP_1_0 and one other protocol
            // yields only the other protocol's name. The remaining entries keep their order.
            val filtered = protocols.filter {
                it != Protocol.HTTP_1_0
            }
            return filtered.mapTo(ArrayList(filtered.size)) {
                it.protocolName
            }
        }

        /** Encodes the protocol names as length-prefixed entries. */
        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer2()
            // Iterates the filtered names, so HTTP_1_0 never appears in the encoded bytes.
            for (protocolName in alpnProtocolNames(protocols)) {
                // The prefix is the name's character count, written as one byte. For example,
                // "abc" is written as 3 followed by its three bytes.
                buffer.writeByte(protocolName.length)
                buffer.writeUtf8(protocolName)
            }
            // Reads back everything that was written, so the returned array holds exactly the
            // concatenated entries.
            return buffer.readByteArray(buffer.size)
        }

        /**
         * If the owner supplies defaults, both the factory and the creation extras come from it.
         * Otherwise the factory defaults to q2.b_2.a_5 and the extras are empty.
         */
        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                q2.b_2.a_5
            },
        ): ViewModelProvider {
            // Extras are chosen separately from the factory argument, so a caller-supplied factory
            // still receives the owner's default extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun createWeightedTypeface(family: String?, weight: ColorHolder, style: Int): Typeface? {
            // With no style, normal weight and no family name, the shared default typeface is
            // returned without creating a new one.
            if (style == 0 && weight == ColorHolder.NORMAL && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            }
            // The numeric weight is applied on top of the base family, and only style 1 counts as
            // italic. A non-null empty family still goes through Typeface.create(family, NORMAL).
            return Typeface.create(
                if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL),
                weight.value,
                style == 1,
            )
        }

        @JvmStatic
        fun createTypefaceCompat(family: String?, weight: ColorHolder, style: Int): Typeface? {
            if (style == 0 && weight == ColorHolder.NORMAL && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            }
            // Unlike the weighted variant above, weight and style are folded into a single style
            // int by L1_2.k.
            val typefaceStyle = L1_2.k(weight, style)
            // A null or empty family falls back to the default family with that style.
            return if (family == null || family.isEmpty()) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(family, typefaceStyle)
            }
        }

        @JvmStatic
        fun isDalvikVm(): Boolean {
            // The property must equal "Dalvik" exactly. A missing property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Reads the stream as a JSON object and stores the raw text under "config".
         */
        @JvmStatic
        fun parseJsonConfig(
            configName: String?,
            remoteSource: InputStream?,
            transformers: Map<String, Any>?,
        ): Map<String, Any>? {
            // A null read result ends parsing with null, which differs from the empty map returned
            // for empty text.
            val raw = c_2.z(remoteSource)
                ?: return null
            if (raw.isEmpty()) {
                ConfigRegistry.instance.logger
                return emptyMap()
            }
            return try {
                // Parsing happens before caching, so malformed JSON throws here and nothing is
                // stored.
                val parsed = JsonMaps.toMap(JSONObject(JSONTokener(raw)))
                // The raw text, not the parsed map, is wrapped again as a UTF-8 stream. It is
                // stored under "config" and configName together with the transformers.
                val payloadStream = ByteArrayInputStream(raw.toByteArray(Charsets.UTF_8))
                val observerConfig = GetCampaignBannerConfigUseCase(null, 5)
                (ConfigRegistry.instance.cacheStore as CacheStore).put(
                    "config",
                    configName,
                    MultiTaskHolder(payloadStream, observerConfig, transformers),
                )
                parsed
            } catch (ex: JSONException) {
                ex.toString()
                ConfigRegistry.instance.logger
                null
            }
        }
    }

    /**
     * Both arguments are ignored, and the variant is always 2.
     */
    constructor(owner: SyncUploadTask, host: j0_2) : this(2)

    override fun onFragmentManagerSet(manager: N_2) {
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature?>? {
        // Throws NameNotFoundException when no package with that name is installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun isCustomSequence(sequence: CharSequence): Boolean {
        return sequence is CustomCharSequence
    }

    override fun loadLibrary(libraryName: String): Boolean {
        var loaded: Boolean? = null
        // SoLoader.e is tested once without the lock and again under the read lock. The lock is
        // taken only when the first test sees null.
        if (SoLoader.e == null) {
            val lock = SoLoader.c
            lock.readLock().lock()
            try {
                if (SoLoader.e == null) {
                    // When the vendor URL property has the Android value and SoLoader.h() is
                    // false, the call fails. With any other value, the library goes through
                    // System.loadLibrary.
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.h()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        // Off Android, load through the system loader unless already loaded.
                        synchronized(SoLoader::class.java) {
                            val alreadyLoaded = SoLoader.h.contains(libraryName)
                            if (!alreadyLoaded) {
                                System.loadLibrary(libraryName)
                            }
                            // Set to true only when this call did the load, and to false when the
                            // name was already in SoLoader.h.
                            loaded = !alreadyLoaded
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        // A non-null value means the branch above decided the result, so SoLoader's own loading is
        // skipped.
        if (loaded != null) {
            return loaded
        }
        // When SoLoader.k is false, the request goes to SystemLibraryLoader instead.
        if (!SoLoader.k) {
            return SystemLibraryLoader.loadLibrary(libraryName)
        }
        if (SoLoader.m != 2) {
        }
        // Both the platform file name from System.mapLibraryName and the plain name are passed to
        // SoLoader.i.
        val mappedName = System.mapLibraryName(libraryName)
        var recovery: C5.g_2? = null
        // Retry as long as the recovery strategy reports that it handled the failure.
        while (true) {
            try {
                return SoLoader.i(mappedName, libraryName, 0, null)
            } catch (e: UnsatisfiedLinkError) {
                // Failure handling runs under the write lock, which excludes the read-locked
                // checks at the top of the method.
                SoLoader.c.writeLock().lock()
                try {
                    // The recovery object is fetched once and reused on every retry within this
                    // call.
                    if (recovery == null) {
                        recovery = SoLoader.d()
                    }
                    // With no recovery object, or when it returns false for this error, the
                    // original link error is rethrown. Otherwise SoLoader.f is incremented and the
                    // loop tries again.
                    if (recovery == null || !recovery.h(e, SoLoader.e)) {
                        throw e
                    }
                    SoLoader.f.getAndIncrement()
                } catch (q1: q) {
                    throw q1
                } catch (e1: Exception) {
                    throw e
                } finally {
                    SoLoader.c.writeLock().unlock()
                }
            }
        }
    }

    fun provideSummary(preference: Preference): CharSequence? {
        // Variant 14 casts to EditTextPreference and every other variant casts to ListPreference,
        // so passing the other preference type throws ClassCastException.
        return when (variant) {
            14 -> {
                val editTextPreference = preference as EditTextPreference
                // Null or empty text shows the fixed string resource instead of a blank summary.
                if (TextUtils.isEmpty(editTextPreference.text)) {
                    editTextPreference.context.getString(2131888421)
                } else {
                    editTextPreference.text
                }
            }

            else -> {
                val listPreference = preference as ListPreference
                // A null or empty entry, such as when no value is selected, also falls back to the
                // same resource.
                if (TextUtils.isEmpty(listPreference.entry)) {
                    listPreference.context.getString(2131888421)
                } else {
                    listPreference.entry
                }
            }
        }
    }

    override fun toString(): String {
        return when (variant) {
            // Only variant 17 returns the fixed key string. Every other variant uses the inherited
            // representation.
            17 -> "opentelemetry-trace-span-key"
            else -> super.toString()
        }
    }
}
