// Stand-in for XUpdate's IUpdateParser (com.xuexiang.xupdate), written from this app's calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/** Turns the version reply into an UpdateEntity, by return value or, when async, through the callback. */
public interface IUpdateParser {
    UpdateEntity parseJson(String json);

    void parseJson(String json, IUpdateParseCallback callback);

    boolean isAsyncParser();
}
