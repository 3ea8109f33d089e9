package auto.parcelgson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an abstract model whose AutoParcelGson_ implementation sits beside it; read at run time by
 * AutoParcelGsonTypeAdapterFactory.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoParcelGson {
}
