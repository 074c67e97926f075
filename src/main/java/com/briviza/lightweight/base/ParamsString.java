/*
 * Fixes Params to String values and adds setting, reading and clearing of url; add and setUrl
 * return this typed as ParamsString, so chained calls keep the subclass.
 */
package com.briviza.lightweight.base;

import android.content.Context;

public class ParamsString extends Params<String> {

    public ParamsString(Context context) {
        super(context);
    }

    public ParamsString(Context context, String url) {
        super(context);
        this.url = url;
    }

    public ParamsString setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public ParamsString add(String key, String newValue) {
        this.value.put(key, newValue);
        return this;
    }

    /**
     * Empties only the parameter map; url keeps whatever was last set.
     */
    public void clear() {
        this.value.clear();
    }

}
