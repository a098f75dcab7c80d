/*
 * Holds one named event and its string attributes. Each constructor copies the attributes into the
 * event's own map. The timestamp is taken from BaseRequest at construction.
 */
package pro.userx.server.model.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A named app event with optional key/value attributes.
 */
public class EventRequest extends BaseRequest {

    public String name;
    public HashMap<String, String> values = new HashMap<>();

    public EventRequest(String name) {
        this.name = name;
    }

    public EventRequest(String name, String key, String value) {
        this.name = name;
        this.values.put(key, value);
    }

    public EventRequest(String name, HashMap<String, String> values) {
        this.name = name;
        // A null map leaves values empty. A given map is copied, so later changes to it don't
        // reach the event.
        if (values != null) {
            this.values.putAll(values);
        }
    }

    @SafeVarargs
    public EventRequest(String name, Map.Entry<String, String>... values) {
        this.name = name;
        for (Map.Entry<String, String> entry : values) {
            this.values.put(entry.getKey(), entry.getValue());
        }
    }
}
