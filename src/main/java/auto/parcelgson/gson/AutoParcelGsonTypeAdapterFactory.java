package auto.parcelgson.gson;

import auto.parcelgson.AutoParcelGson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A TypeAdapterFactory that finds its adapter from {@link AutoParcelGson}
 * metadata.
 */
public class AutoParcelGsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Per factory instance, so an adapter found through one Gson is not handed to Gson instances
   * registered with a different factory.
   */
  private final ConcurrentMap<TypeToken<?>, TypeAdapter<?>> cache =
      new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // Ensure this type was annotated
    if (!rawType.isAnnotationPresent(AutoParcelGson.class)) {
      // Returning null tells Gson this factory does not handle the type, so Gson tries the next
      // factory.
      return null;
    }

    TypeAdapter<T> adapter = (TypeAdapter<T>) cache.get(type);
    if (adapter != null) {
      return adapter;
    }

    String packageName = rawType.getPackage().getName();
    String fullName = rawType.getName();
    // rawType.getSimpleName would be WRONG for inner classes (i.e., Foo_Bar vs Foo_Bar.Baz)
    String simpleName = fullName.substring(packageName.length() + 1).replace('$', '_');
    // Example: com.x.Foo$Bar becomes "Foo_Bar", so this loads com.x.AutoParcelGson_Foo_Bar.
    String autoParcelGsonName = packageName + ".AutoParcelGson_" + simpleName;

    Class<?> autoParcelGson;
    try {
      autoParcelGson = Class.forName(autoParcelGsonName);
    } catch (ClassNotFoundException e) {
      // A missing generated class fails the whole lookup instead of returning null, so no other
      // factory gets a try.
      throw new RuntimeException("Could not load AutoParcelGson type " + autoParcelGsonName, e);
    }
    adapter = (TypeAdapter<T>) gson.getAdapter(autoParcelGson);
    cache.put(type, adapter);

    return adapter;
  }
}
