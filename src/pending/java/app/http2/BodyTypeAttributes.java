/*
 * Holds one shared a_2 instance, named "BodyTypeAttributeKey", created at class load.
 */
package app.http2;

import Ha.a_2;

public abstract class BodyTypeAttributes {
    public static final a_2 BODY_TYPE_ATTRIBUTE_KEY = new a_2("BodyTypeAttributeKey");
}
