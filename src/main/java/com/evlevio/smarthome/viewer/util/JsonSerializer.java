/*
 * Wraps one shared Gson instance to turn objects into JSON and back, with HTML escaping turned off
 * so characters such as <, > and & are written as-is. The reading methods return null when parsing
 * fails. The asset variant first reads a file from the app's assets into one string, then parses
 * it.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.hm.utils.HmLogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonSerializer {

    private static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    /**
     * Gson also returns null for null or empty input, so a null result does not always mean a
     * syntax error.
     */
    public static <T> T deSerialize(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            HmLogUtils.INSTANCE.i("JsonParser", "error: " + e.getMessage());
        }
        return null;
    }

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    public static <T> String serialize(ArrayList<T> arrayList) {
        return gson.toJson(arrayList);
    }

    /**
     * typeOfT must describe a List, for example one built with TypeToken, since the result is
     * returned as List<T> without a check.
     */
    public static <T> List<T> deSerialize(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Catches any exception, so a missing file, empty content and a mismatched structure all end
     * in null.
     */
    public static <T> T deSerialize(Context context, String jsonFile, Class<T> clazz) {
        String json = getJson(context, jsonFile);
        if (!TextUtils.isEmpty(json)) {
            try {
                return gson.fromJson(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Lines are joined without separators, which JSON tolerates because line breaks are only
     * whitespace between tokens. The reader decodes with the platform default charset and is
     * closed by try-with-resources; a null context, empty name or unreadable file gives an empty
     * string.
     */
    private static String getJson(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }
}
