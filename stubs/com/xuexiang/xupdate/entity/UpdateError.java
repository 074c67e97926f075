// Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate), written from this app's calls.
package com.xuexiang.xupdate.entity;

/** Why an update check or download did not go on; the app leaves CHECK_NO_NEW_VERSION unlogged. */
public class UpdateError {
    /** The version request failed, or XUpdate was not initialised. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The parser gave no UpdateEntity or threw. */
    public static final int CHECK_PARSE = 2003;
    /** The server has no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** Nothing on the device can open the download address. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;
    private final String detailMsg;

    public UpdateError(int code, String detailMsg) {
        this.code = code;
        this.detailMsg = detailMsg;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", detailMsg='" + detailMsg + "'}";
    }
}
