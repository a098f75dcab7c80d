// Stand-in for the JSON serializer bundled with the UserX SDK (not served here): hands on to Gson (served).
package com.json.serializer;

import com.google.gson.Gson;

public class JsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
