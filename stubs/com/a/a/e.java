// Stand-in for com.a.a.e, an obfuscated JSON class bundled with the UserX SDK (not served here):
// a(Object) is to-JSON, a(Reader|String, Class) is from-JSON; both hand on to Gson (served).
package com.a.a;

import com.google.gson.Gson;

import java.io.Reader;

public class e {
    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(Reader json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
