package jp.co.valvilio.travel.andro.beans.hotel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of travel-guide articles as GetTravelArticlesApi reads it with Gson (written from its
 * callers): the articles ("data", each with its title and the id of its OGP image) and the
 * included image entries ("included", each with its image URLs).
 */
public class Article {

    @SerializedName("data")
    public List<Data> mData;

    @SerializedName("included")
    public List<Included> mIncludeds;

    public static class Data {
        @SerializedName("id")
        public String mId;

        @SerializedName("attributes")
        public Attributes mAttributes;

        @SerializedName("relationships")
        public Relationships mRelationships;
    }

    public static class Attributes {
        @SerializedName("title")
        public String mTitle;

        @SerializedName("path")
        public Path mPath;
    }

    /** The article page's path under the guide site ("alias"). */
    public static class Path {
        @SerializedName("alias")
        public String mUrl;
    }

    public static class Relationships {
        @SerializedName("field_ogp")
        public Relationship mFieldOgp;
    }

    public static class Relationship {
        @SerializedName("data")
        public Reference mNumber;
    }

    public static class Reference {
        @SerializedName("id")
        public String mId;
    }

    public static class Included {
        @SerializedName("id")
        public String mId;

        @SerializedName("attributes")
        public ImageAttributes mAttributes;
    }

    public static class ImageAttributes {
        @SerializedName("image_style_uri")
        public List<ImageStyleUri> mImageStyleUri;
    }

    public static class ImageStyleUri {
        @SerializedName("url")
        public String mUrl;
    }
}
