/*
 * serializer() builds a new Je.f_2 on each call from the WebContent serial name and class, three
 * subclasses with their serializers, and an empty annotation array.
 */
package app.ui2;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class WebContentSerializers {
    public static final WebContentSerializers instance = new WebContentSerializers();

    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(WebContent.class);
        // These classes are index-aligned with the serializer array below: WebContentData pairs
        // with WebContentSerializer.INSTANCE, UrlLoad with UrlLoadSerializer and UrlPost with
        // UrlPostSerializer. UrlContentSerializers reuses the last two pairs for its narrower set.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(WebContentData.class), Reflection.getOrCreateKotlinClass(UrlLoad.class), Reflection.getOrCreateKotlinClass(UrlPost.class)};
        KSerializer[] serializers = {WebContentSerializer.INSTANCE, UrlLoadSerializer.instance, UrlPostSerializer.instance};
        Annotation[] annotations = new Annotation[0];
        return new Je.f_2("jp.co.valvilio.travel.andro.common.ui.WebContent", baseClass, subclasses, serializers, annotations);
    }
}
