/*
 * Converts between JSON string arrays and Realm lists of StringModelRealm for Gson, wrapping each
 * string in its own model on read and writing back its value on write.
 */
package com.jalmero.televzr.data.network.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalmero.televzr.data.model.content.StringModelRealm;

import io.realm.RealmList;

import java.io.IOException;

public class RealmStringListTypeAdapter extends TypeAdapter<RealmList<StringModelRealm>> {

    /**
     * The private constructor keeps this the only instance, and nullSafe maps a JSON null to a
     * null list and a null list back to JSON null.
     */
    public static final TypeAdapter<RealmList<StringModelRealm>> INSTANCE = new RealmStringListTypeAdapter().nullSafe();

    private RealmStringListTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, RealmList<StringModelRealm> list) throws IOException {
        out.beginArray();
        for (StringModelRealm rString : list) {
            out.value(rString.getValue());
        }
        out.endArray();
    }

    @Override
    public RealmList<StringModelRealm> read(JsonReader in) throws IOException {
        RealmList<StringModelRealm> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Null elements are skipped, so ["a", null] reads as one model; nextString also
            // accepts a number and keeps its text, so 5 is stored as "5".
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            StringModelRealm object = new StringModelRealm(in.nextString());
            list.add(object);
        }
        in.endArray();
        return list;
    }
}
