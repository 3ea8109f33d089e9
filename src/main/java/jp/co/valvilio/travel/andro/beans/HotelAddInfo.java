/*
 * Carries one group of a hotel's additional information from Gson parsing to a receiving screen
 * through a Parcel, as a three-level tree: the group, its first features, and each first feature's
 * second features. Each level is its own Parcelable that writes and reads its fields in one fixed
 * order. Nested lists are rebuilt through the CREATOR of the level below, so passing the top
 * object carries the whole tree. Nothing here sets the fields except Gson and the Parcel
 * constructors; the getters only expose them.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One group of a hotel's additional information (basic info, facilities and services), read by
 * Gson from the hotel info API: a group name and text, first features, each with second features.
 */
public class HotelAddInfo implements Parcelable {

    private String featureGroupName;
    private String featureGroupHotelDesc;
    /**
     * May be null when the API omits it; writeTypedList then records a null marker and
     * createTypedArrayList gives null back, so readers must check for null after a Parcel round
     * trip as well as before.
     */
    private List<FirstFeature> firstFeatures;

    public String getFeatureGroupName() {
        return featureGroupName;
    }

    public String getFeatureGroupHotelDesc() {
        return featureGroupHotelDesc;
    }

    public List<FirstFeature> getFirstFeatures() {
        return firstFeatures;
    }

    /**
     * Gson fills the private fields by reflection after creating the object through this
     * no-argument constructor.
     */
    public HotelAddInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, description, then the list. Changing
     * the order or adding a field on one side only shifts every later read.
     */
    protected HotelAddInfo(Parcel in) {
        featureGroupName = in.readString();
        featureGroupHotelDesc = in.readString();
        // Each element is built by FirstFeature.CREATOR, which in turn builds its own
        // SecondFeature list, so the full nesting comes back from this one call.
        firstFeatures = in.createTypedArrayList(FirstFeature.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(featureGroupName);
        dest.writeString(featureGroupHotelDesc);
        dest.writeTypedList(firstFeatures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelAddInfo> CREATOR = new Creator<HotelAddInfo>() {
        @Override
        public HotelAddInfo createFromParcel(Parcel in) {
            return new HotelAddInfo(in);
        }

        @Override
        public HotelAddInfo[] newArray(int size) {
            return new HotelAddInfo[size];
        }
    };

    public static class FirstFeature implements Parcelable {

        private String firstFeatureName;
        private String firstFeatureHotelDesc;
        private List<SecondFeature> secondFeatures;

        public String getFirstFeatureName() {
            return firstFeatureName;
        }

        public String getFirstFeatureHotelDesc() {
            return firstFeatureHotelDesc;
        }

        public List<SecondFeature> getSecondFeatures() {
            return secondFeatures;
        }

        public FirstFeature() {
        }

        /**
         * Same order as this class's writeToParcel below: name, description, then the second
         * features list.
         */
        protected FirstFeature(Parcel in) {
            firstFeatureName = in.readString();
            firstFeatureHotelDesc = in.readString();
            secondFeatures = in.createTypedArrayList(SecondFeature.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(firstFeatureName);
            dest.writeString(firstFeatureHotelDesc);
            dest.writeTypedList(secondFeatures);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FirstFeature> CREATOR = new Creator<FirstFeature>() {
            @Override
            public FirstFeature createFromParcel(Parcel in) {
                return new FirstFeature(in);
            }

            @Override
            public FirstFeature[] newArray(int size) {
                return new FirstFeature[size];
            }
        };

        public static class SecondFeature implements Parcelable {

            private String secondFeatureName;
            private String secondFeatureHotelDesc;

            public String getSecondFeatureName() {
                return secondFeatureName;
            }

            public String getSecondFeatureHotelDesc() {
                return secondFeatureHotelDesc;
            }

            public SecondFeature() {
            }

            /**
             * Must read the name before the description, matching writeToParcel below.
             */
            protected SecondFeature(Parcel in) {
                secondFeatureName = in.readString();
                secondFeatureHotelDesc = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(secondFeatureName);
                dest.writeString(secondFeatureHotelDesc);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SecondFeature> CREATOR = new Creator<SecondFeature>() {
                @Override
                public SecondFeature createFromParcel(Parcel in) {
                    return new SecondFeature(in);
                }

                @Override
                public SecondFeature[] newArray(int size) {
                    return new SecondFeature[size];
                }
            };
        }
    }
}
