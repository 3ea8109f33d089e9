/*
 * Adapts a ConvertingFlow so that every collector is wrapped in a DecodingCollector carrying the
 * stored charset, TypeInfo and byte channel. Collecting this flow collects the source with that
 * wrapper. variant only chooses the mode handed to DecodingCollector: 0 for variant 0 and 1 for
 * any other value.
 */
package app.net.stream;

import app.flow.ConvertingFlow;

import flows.Flow3;
import flows.FlowCollector;

import io.ktor.utils.io.J_2;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import reflection.TypeInfo;

public final class DecodingFlow implements Flow3 {
    public final int variant;
    public final J_2 channel;
    public final Charset charset;
    public final TypeInfo decoder;
    public final ConvertingFlow source;

    /**
     * Argument order differs from field order. The source comes first, and the trailing int
     * becomes variant.
     */
    public DecodingFlow(ConvertingFlow convertingFlow, Charset charset, TypeInfo typeInfo, J_2 byteChannel, int i) {
        this.variant = i;
        this.source = convertingFlow;
        this.charset = charset;
        this.decoder = typeInfo;
        this.channel = byteChannel;
    }

    @Override // flows.Flow3
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                ConvertingFlow convertingFlow = this.source;
                Object collect = convertingFlow.collect(new DecodingCollector(flowCollector, this.charset, this.decoder, this.channel, 0), continuation);
                // Passing the suspend marker back unchanged lets the calling coroutine resume
                // later. Any other result means collection finished, and the caller gets Unit.
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            }
            default: {
                ConvertingFlow convertingFlow = this.source;
                Object collect = convertingFlow.collect(new DecodingCollector(flowCollector, this.charset, this.decoder, this.channel, 1), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
            }
        }
    }
}
