/*
 * Builds a stream from a FetchBlock over the repository's client, id, target, context, key and
 * options. It wraps that stream in MappedStream and then HandledStream, and forwards every element
 * to the collector.
 */
package app.overlay

import config.ClientConfig
import data.Repository
import data.StreamHandler
import fetch.FetchBlock
import request.RequestContext
import request.RequestOptions
import request.RequestTarget
import streams.Collector
import streams.HandledStream
import streams.forwardAll
import streams.streamOf
import transforms.MappedStream

internal class StreamLoadLambda(
    private val id: Long?,
    private val key: String?,
    private val requestContext: RequestContext,
    private val options: RequestOptions,
    private val target: RequestTarget,
    private val repository: Repository,
) {
    suspend operator fun invoke(collector: Collector, unit: Unit) {
        val client = repository.client
        // The client config must be a ClientConfig, otherwise the cast throws.
        val source = (client.config as ClientConfig).streams.source
        val stream = streamOf(FetchBlock(client, id, target, requestContext, key, options, null), source)
        forwardAll(collector, HandledStream(StreamHandler(2, null), MappedStream(stream, 14)))
    }
}
