package com.draderel.cashier.assistant.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonParse {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    public static JsonObject strToJsonObject(String str) {
        return new JsonParser().parse(str).getAsJsonObject();
    }
}
