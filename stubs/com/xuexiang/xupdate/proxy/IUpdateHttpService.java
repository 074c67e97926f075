// Stand-in for XUpdate's IUpdateHttpService (com.xuexiang.xupdate), written from this app's calls.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The network side of the update check, supplied by the app. */
public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callback);

    void asyncPost(String url, Map<String, Object> params, Callback callback);

    /** Saves the file at path + fileName (path ends with a separator). */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
