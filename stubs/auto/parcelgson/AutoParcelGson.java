// Stand-in for auto-parcel-gson's annotation (the library is not served by any registry).
package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract model whose AutoParcelGson_ implementation sits beside it. Kept at run time, since
 * AutoParcelGsonTypeAdapterFactory checks it with isAnnotationPresent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
