package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a value type whose Gson adapter is the generated AutoParcelGson_ class
 * (auto-parcel-gson's annotation; the library is not served). Kept at run time, since
 * AutoParcelGsonTypeAdapterFactory checks it with isAnnotationPresent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
