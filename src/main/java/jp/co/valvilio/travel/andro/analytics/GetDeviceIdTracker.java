/*
 * Analytics tracker that sends nothing and only captures the tracking id from event metadata into
 * App.deviceId, the first time it finds that field empty.
 */
package jp.co.valvilio.travel.andro.analytics;

import com.valvilio.tech.mobile.analytics.Event;
import com.valvilio.tech.mobile.analytics.MetaData;
import com.valvilio.tech.mobile.analytics.Tracker;

import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class GetDeviceIdTracker implements Tracker {

    @Override
    public boolean process(Event event, MetaData metaData) {
        if (StringUtils.isEmpty(App.deviceId)) {
            App.deviceId = metaData.getTrackingId();
        }
        // Returning false here reflects that this tracker handles no event itself.
        return false; // only extracting the device id
    }
}
