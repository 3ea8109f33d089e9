/*
 * Adds one multipart form part named "file" holding the given bytes. Its headers set the content
 * type to multipart/form-data and put the file name, in quotes, in Content-Disposition.
 */
package jp.co.valvilio.travel.andro.network.core

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder

internal class BaseNetworkServicePostWithProgressResponse1(
    private val fileByteArray: ByteArray,
    private val fileName: String
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        val headersBuilder = HeadersBuilder(1)
        headersBuilder.append("Content-Type", "multipart/form-data")
        headersBuilder.append("Content-Disposition", "filename=\"$fileName\"")
        val headers = headersBuilder.build()
        formData.append("file", fileByteArray, headers)
    }
}
