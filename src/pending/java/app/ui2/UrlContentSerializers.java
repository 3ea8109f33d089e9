/*
 * serializer() gathers a serial name, the UrlContent class, the UrlLoad and UrlPost classes and
 * their serializers. It passes them, with no annotations, to a new Je.f_2 on every call.
 */
package app.ui2;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class UrlContentSerializers {
    public static final UrlContentSerializers instance = new UrlContentSerializers();

    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(UrlContent.class);
        // The class array and the serializer array are index-aligned: slot 0 is UrlLoad with
        // UrlLoadSerializer, and slot 1 is UrlPost with UrlPostSerializer. A new subclass needs an
        // entry at the same index in both arrays.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(UrlLoad.class), Reflection.getOrCreateKotlinClass(UrlPost.class)};
        KSerializer[] serializers = {UrlLoadSerializer.instance, UrlPostSerializer.instance};
        Annotation[] annotations = new Annotation[0];
        return new Je.f_2("jp.co.valvilio.travel.andro.common.ui.WebContent.Url", baseClass, subclasses, serializers, annotations);
    }
}
