// Stand-in for XUpdate's IUpdateParseCallback (com.xuexiang.xupdate), written from this app's calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    /** null means the reply could not be parsed. */
    void onParseResult(UpdateEntity updateEntity);
}
