package jp.co.valvilio.travel.andro.network.core

import app.http.multipart.a_2
import app.http.multipart.g_2
import sa.p_2

internal class BaseNetworkServicePostWithProgressResponse1(
    private val fileByteArray: ByteArray,
    private val fileName: String
) : (a_2) -> Unit {
    /**
     * Adds exactly one part holding the whole byte array, with its own multipart Content-Type and
     * a Content-Disposition carrying the file name.
     */
    override fun invoke(formData: a_2) {
        val headersBuilder = p_2(1)
        headersBuilder.i("Content-Type", "multipart/form-data")
        headersBuilder.i("Content-Disposition", "filename=\"$fileName\"")
        val headers = headersBuilder.x()
        formData.a.add(g_2(fileByteArray, headers))
    }
}
