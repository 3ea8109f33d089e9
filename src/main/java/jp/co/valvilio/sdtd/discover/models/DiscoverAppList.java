package jp.co.valvilio.sdtd.discover.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * POJO for app list information.
 *
 */

public class DiscoverAppList implements Parcelable, Iterable<DiscoverApp>, Serializable {
    /**
     * A new list starts empty, so size() and iteration work before setApps is called.
     */
    private List<DiscoverApp> apps = Collections.emptyList();

    /**
     * Utility function to create an app list from a list of DiscoverApps.
     *
     * @param apps - Apps list
     *
     * @return DiscoverAppList list
     */
    public static DiscoverAppList of(final List<DiscoverApp> apps) {
        DiscoverAppList list = new DiscoverAppList();
        // setApps copies the given list, so later changes by the caller do not reach this object;
        // a null list throws.
        list.setApps(apps);

        return list;
    }

    /**
     * Returns app object at an index.
     *
     * @param index position of application.
     *
     * @return DiscoverApp object at index.
     */
    public DiscoverApp getApp(final int index) {
        // An index outside 0 to size()-1 throws IndexOutOfBoundsException.
        return apps.get(index);
    }

    /**
     * Returns a list of applications
     *
     * @return List of DiscoverApp
     */
    public List<DiscoverApp> getApps() {
        // Returns a copy, so changes to it do not affect this list.
        return new ArrayList<>(apps);
    }

    /**
     * Sets the list of applications.
     *
     * @param apps List of DiscoverApp object
     */
    public void setApps(final List<DiscoverApp> apps) {
        this.apps = new ArrayList<>(apps);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DiscoverAppList)) {
            return false;
        }

        DiscoverAppList that = (DiscoverAppList) o;

        // Lists are compared in order with DiscoverApp.equals, which DiscoverApp does not
        // override, so two lists are equal only when they hold the same instances in the same
        // order.
        return apps.equals(that.apps);
    }

    @Override
    public int hashCode() {
        return apps.hashCode();
    }

    @Override
    public Iterator<DiscoverApp> iterator() {
        return apps.iterator();
    }

    public int size() {
        return apps.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DiscoverAppList.class.getSimpleName()).append(":");

        if (size() == 0) {
            sb.append("empty");
        } else {
            sb.append("size=").append(size());
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        Bundle bundle = new Bundle();

        // The list is copied because putParcelableArrayList accepts only an ArrayList.
        bundle.putParcelableArrayList("apps", new ArrayList<>(apps));

        dest.writeBundle(bundle);
    }

    public static final Creator<DiscoverAppList> CREATOR = new Creator<DiscoverAppList>() {
        @Override
        public DiscoverAppList createFromParcel(final Parcel source) {
            return new DiscoverAppList(source);
        }

        @Override
        public DiscoverAppList[] newArray(final int size) {
            return new DiscoverAppList[size];
        }
    };

    public DiscoverAppList() { }

    private DiscoverAppList(final Parcel source) {
        Bundle bundle = source.readBundle(DiscoverAppList.class.getClassLoader());
        // The class loader lets DiscoverApp entries be recreated. The list read back is used
        // directly and is null if the key is missing.
        apps = bundle.getParcelableArrayList("apps");
    }

}
