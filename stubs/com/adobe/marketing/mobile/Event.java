// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which no registry
// serves: an event as listeners receive it (type, source, data).
package com.adobe.marketing.mobile;

import java.util.Map;

public final class Event {
    private final String type;
    private final String source;
    private final Map<String, Object> eventData;

    public Event(String type, String source, Map<String, Object> eventData) {
        this.type = type;
        this.source = source;
        this.eventData = eventData;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public Map<String, Object> getEventData() {
        return eventData;
    }
}
