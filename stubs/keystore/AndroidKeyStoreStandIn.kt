// Stand-in for the device's Android Keystore, which Robolectric (the app's host here) lacks: a JCA provider
// named "AndroidKeyStore" that keeps the keys it is given or generates in this process's memory. The host
// installs it before the app starts; the app's code asks for "AndroidKeyStore" as on a device.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory Android Keystore stand-in") {
    private val stored = ConcurrentHashMap<String, KeyStore.Entry>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        listOf("AES", "HmacSHA256").forEach { put("KeyGenerator.$it", SecretKeys::class.java.name + "$" + it) }
        put("KeyPairGenerator.RSA", RsaPairs::class.java.name)
    }

    /** Installs the provider once; on a device the system does this. */
    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    /** The certificate of a generated key pair: it only carries the public key. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The encoding is only the public key's, not a DER X.509 certificate like the self-signed
         * one a device keystore makes, and verify accepts any key.
         */
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "KeyCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(stored.keys.toList())
        override fun engineContainsAlias(alias: String) = stored.containsKey(alias)
        override fun engineSize() = stored.size
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? = stored[alias]
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) { stored[alias] = entry }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val entry = stored[alias]) {
            is KeyStore.SecretKeyEntry -> entry.secretKey
            is KeyStore.PrivateKeyEntry -> entry.privateKey
            else -> null
        }
        override fun engineGetCertificate(alias: String): Certificate? = (stored[alias] as? KeyStore.PrivateKeyEntry)?.certificate
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = (stored[alias] as? KeyStore.PrivateKeyEntry)?.certificateChain
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            stored.entries.firstOrNull { (it.value as? KeyStore.PrivateKeyEntry)?.certificate == cert }?.key
        /**
         * The date is the time of this call, not when the entry was stored, as a device keystore
         * would report.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (stored.containsKey(alias)) Date() else null
        override fun engineIsKeyEntry(alias: String) = stored.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            stored[alias] = if (key is SecretKey) KeyStore.SecretKeyEntry(key) else KeyStore.PrivateKeyEntry(key as java.security.PrivateKey, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not kept")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) =
            throw UnsupportedOperationException("certificates alone are not kept")
    }

    /** Generates a secret key with the platform's generator and keeps it under the spec's alias. */
    open class SecretKeys(private val algorithm: String) : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize }
        /**
         * Here, as in RsaPairs, only the alias and key size are read from the spec; its purposes,
         * block modes, paddings and user-authentication rules are not enforced as a device
         * keystore enforces them.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            if (params.keySize > 0) bits = params.keySize
        }
        /**
         * The key comes from SunJCE, so its material can be read out (getEncoded gives bytes),
         * whereas a device keystore key returns null there.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance(algorithm, "SunJCE").apply { init(bits) }.generateKey()
                .also { key -> alias?.let { stored[it] = KeyStore.SecretKeyEntry(key) } }

        class AES : SecretKeys("AES")
        class HmacSHA256 : SecretKeys("HmacSHA256")
    }

    /** Generates an RSA key pair and keeps it with a certificate of its public key under the spec's alias. */
    class RsaPairs : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var bits = 2048
        override fun initialize(keysize: Int, random: SecureRandom?) { bits = keysize }
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            if (params.keySize > 0) bits = params.keySize
        }
        override fun generateKeyPair(): KeyPair =
            java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(bits) }.generateKeyPair()
                .also { pair -> alias?.let { stored[it] = KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public))) } }
    }
}
