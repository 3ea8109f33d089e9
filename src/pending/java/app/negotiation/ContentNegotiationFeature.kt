/*
 * Installs a content-conversion plugin on an HTTP client. create runs the caller's configuration
 * block on a fresh builder, then builds a ContentConverter from its converters and ignored types.
 * install hooks that converter into both the request and response pipelines.
 */
package app.negotiation

import client.HttpClient
import app.flows.ResumableDispatchLambda
import interceptors.InterceptorLambda
import keys.PluginKey
import plugins.BusTrip
import app.http2.RequestPipelinePhase
import responsepipeline.ResponsePipelinePhase

public class ContentNegotiationFeature : BusTrip<ContentConverterBuilder, ContentConverter> {
    override val key: PluginKey
        get() = ContentConverter.KEY

    override fun create(block: (ContentConverterBuilder.() -> Unit)): ContentConverter {
        val builder: ContentConverterBuilder = ContentConverterBuilder()
        block.invoke(builder)
        return ContentConverter(builder.converters, builder.ignoredTypes)
    }

    override fun install(plugin: ContentConverter, scope: HttpClient) {
        // The same plugin instance serves the transform phase of the request pipeline and of the
        // response pipeline.
        scope.pipeline.intercept(RequestPipelinePhase.TRANSFORM, InterceptorLambda(plugin, null, 9))
        scope.responsePipeline
            .intercept(ResponsePipelinePhase.TRANSFORM, ResumableDispatchLambda(plugin, null, 19))
    }
}
