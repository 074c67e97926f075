/*
 * Collects request parameters under string keys in insertion order, together with a url and a
 * Context, and hands them to StringUtils helpers to build the parameter map and the header map.
 * add returns the same instance, so calls can be chained.
 */
package com.briviza.lightweight.base;

import android.content.Context;

import com.briviza.lightweight.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class Params<V> {
    /**
     * A LinkedHashMap keeps keys in the order add first put them; adding an existing key replaces
     * its value but keeps its place.
     */
    public Map<String, V> value = new LinkedHashMap<>();
    public String url = "";
    private final Context context;

    public Params(Context context) {
        this.context = context;
    }

    public Params<V> add(String key, V newValue) {
        this.value.put(key, newValue);
        return this;
    }

    public Map<String, String> getParam() {
        return StringUtils.getAesEncodeStr(context, value, url);
    }

    public Map<String, String> getHeaders() {
        return StringUtils.getRequestHeaderMap(context);
    }
}
