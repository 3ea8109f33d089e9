/*
 * Signs POST requests with an Ed25519 key pair. A header is built once from a version tag, client
 * id, public key, random salt and hex timestamp. That header is embedded with the method, path,
 * content type and body in a byte message. The message is SHA-512 hashed, prefixed with WONDER and
 * signed, and the result is returned as "Signature header.value".
 */
package r10.one.auth

import android.net.Uri
import io.ktor.http.HttpMethod
import r10.one.auth.internal.ByteWriter
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.base64.base64UrlSafe
import java.security.MessageDigest
import java.security.SecureRandom

internal class EphemeralKey(private val keyPair: Ed25519KeyPair) {
    internal fun composeMessageToBeSigned(
        contentType: String,
        httpMethod: String,
        body: String,
        aad: ByteArray? = null,
        signatureHeader: String,
        url: String
    ): ByteArray {
        val uri = Uri.parse(url)
        val path = uri?.path
            ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
        val query = uri.encodedQuery.let { q ->
            if (q.isNullOrEmpty()) "$path?" else "$path?${uri.encodedQuery}"
        }

        val bodyBytes = body.toByteArray(Charsets.UTF_8)
        // Layout: header, method, path-and-query and content type, each followed by writeZero;
        // then the body and aad lengths as longs; then the body and aad bytes. A null aad counts
        // as length 0 and adds no bytes.
        val writer = ByteWriter()
        writer.writeAscii(signatureHeader)
        writer.writeZero()
        writer.writeAscii(httpMethod)
        writer.writeZero()
        writer.writeAscii(query)
        writer.writeZero()
        writer.writeAscii(contentType)
        writer.writeZero()
        writer.writeLong(bodyBytes.size.toLong())
        writer.writeLong(aad?.size?.toLong() ?: 0L)
        writer.writeBytes(bodyBytes)
        aad?.let { writer.writeBytes(it) }
        return writer.toByteArray()
    }

    internal fun getSignature(
        clientId: String,
        contentType: String,
        httpRequestBody: String,
        url: String
    ): String {
        // The same header goes into both the signed message and the returned string; a second
        // getSignatureHeader call would draw a new salt and timestamp, so the two would no longer
        // match.
        val header = getSignatureHeader(clientId)
        val value = getSignatureValue(
            contentType = contentType,
            httpRequestBody = httpRequestBody,
            url = url,
            signatureHeader = header
        )
        return "Signature $header.$value"
    }

    /**
     * By default, salt is 16 SecureRandom bytes in URL-safe base64 and ts is Unix seconds in
     * lowercase hex; for example, 4096 seconds gives "1000".
     */
    internal fun getSignatureHeader(
        clientId: String,
        salt: String = ByteArray(16).also {
            SecureRandom().nextBytes(it)
        }.base64UrlSafe(),
        ts: String = String.format("%x", System.currentTimeMillis() / 1000)
    ): String {
        return "1a.$clientId.${keyPair.x}.$salt.$ts"
    }

    internal fun getSignatureValue(
        contentType: String,
        httpRequestBody: String,
        url: String,
        signatureHeader: String,
        aad: ByteArray = byteArrayOf()
    ): String {
        val toBeSigned = composeMessageToBeSigned(
            contentType = contentType,
            httpMethod = HttpMethod.Post.value,
            body = httpRequestBody,
            aad = aad,
            signatureHeader = signatureHeader,
            url = url
        )

        val digest = MessageDigest.getInstance("SHA-512").digest(toBeSigned)
        // The 64-byte prefix and the 64-byte SHA-512 digest together form 128 bytes, which are
        // signed and then encoded as URL-safe base64.
        return signMessageBody(WONDER + digest).base64UrlSafe()
    }

    internal fun signMessageBody(
        messageBody: ByteArray
    ): ByteArray = keyPair.sign(messageBody)

    companion object {
        // Fixed 64-byte prefix prepended to the message digest before signing
        val WONDER = ByteArray(64)
    }
}
