/*
 * Converts between JSON integer arrays and Realm lists of IntegerModel for Gson, wrapping each
 * number in its own IntegerModel on read and writing back its value on write.
 */
package com.jalmero.televzr.data.network.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalmero.televzr.data.model.content.IntegerModel;

import io.realm.RealmList;

import java.io.IOException;

public class RealmIntListTypeAdapter extends TypeAdapter<RealmList<IntegerModel>> {

    /**
     * The private constructor keeps this the only instance, and nullSafe makes a JSON null read as
     * a null list and a null list write as JSON null.
     */
    public static final TypeAdapter<RealmList<IntegerModel>> INSTANCE = new RealmIntListTypeAdapter().nullSafe();

    private RealmIntListTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, RealmList<IntegerModel> list) throws IOException {
        out.beginArray();
        for (IntegerModel integerModel : list) {
            out.value(integerModel.getValue());
        }
        out.endArray();
    }

    @Override
    public RealmList<IntegerModel> read(JsonReader in) throws IOException {
        RealmList<IntegerModel> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Null elements are dropped rather than stored, so [1, null, 3] reads as two models,
            // and a write gives back [1, 3]; a value such as 1.5 makes nextInt throw.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            IntegerModel object = new IntegerModel(in.nextInt());
            list.add(object);
        }
        in.endArray();
        return list;
    }
}
