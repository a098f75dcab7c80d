// Stand-in for Google Analytics v4 (play-services-analytics; the served 16.0.1 is an empty shell): builds
// event hit maps as the callers send them.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets only the hit type, category, action, label and custom dimensions, while the library's
 * EventBuilder also offers an event value.
 */
public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> map = new HashMap<>();

        public EventBuilder() {
            map.put("&t", "event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) {
            map.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            map.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            map.put("&el", label);
            return this;
        }

        public EventBuilder setCustomDimension(int index, String dimension) {
            map.put("&cd" + index, dimension);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }
}
