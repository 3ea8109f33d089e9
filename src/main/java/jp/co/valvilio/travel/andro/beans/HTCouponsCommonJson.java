package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * The hometown-tax coupons' common block ("hometownTaxCommon"), parsed by Gson and kept in
 * App.htCouponsCommonJson. Written from its callers: the banner's title and description, and the
 * instructions modal (title, header, Ichiba link, features, steps, detail link), each filled by
 * Gson from the key of the same name. It travels in a Bundle as its JSON form.
 */
public class HTCouponsCommonJson implements Parcelable {

    public Banner banner;

    public Modal modal;

    public static class Banner {
        public String title;
        public String description;
    }

    public static class Modal {
        public String title;
        public Header header;
        public IchibaLink ichibaLink;
        public Features features;
        public Steps steps;
        public DetailLink detailLink;

        public static class Header {
            public String description;
            public String spTitleImage;
        }

        public static class DetailLink {
            public String text;
            public String url;
        }

        public static class Features {
            public String titleImage;
            public List<Feature> featureList;

            public static class Feature {
                public String featureImage;
                public List<String> description;
                public List<String> note;
            }
        }

        public static class Steps {
            public String titleImage;
            public List<Step> stepList;

            public static class Step {
                public String stepImage;
                public String title;
                public String description;
                public String note;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<HTCouponsCommonJson> CREATOR = new Creator<HTCouponsCommonJson>() {
        @Override
        public HTCouponsCommonJson createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), HTCouponsCommonJson.class);
        }

        @Override
        public HTCouponsCommonJson[] newArray(int size) {
            return new HTCouponsCommonJson[size];
        }
    };
}
