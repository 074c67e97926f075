// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate), written from this app's calls.
// The install side is a stand-in: the update button opens the download address with ACTION_VIEW
// (the device's browser downloads and installs the APK).
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * One version check: asks the app's IUpdateHttpService for the reply at the address (with the
 * global params, GET or POST as set), hands it to the app's IUpdateParser, and on a newer version
 * shows the update prompt; every other outcome goes to the failure listener.
 */
public class UpdateManager {
    private static final String TAG = "XUpdate";

    private final Context context;
    private final String updateUrl;
    private final XUpdate settings = XUpdate.get();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Context context, String updateUrl) {
        this.context = context;
        this.updateUrl = updateUrl;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public void update() {
            new UpdateManager(context, updateUrl).check();
        }
    }

    private void check() {
        if (settings.context == null || settings.httpService == null || settings.updateParser == null) {
            onFailure(UpdateError.CHECK_NET_REQUEST, "XUpdate is not initialised");
            return;
        }
        if (settings.debug) Log.d(TAG, "checking " + updateUrl + " with " + settings.params);
        // The app's service may answer on a worker thread: everything after it runs on the main thread.
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mainHandler.post(() -> parse(result));
            }

            @Override
            public void onError(Throwable error) {
                mainHandler.post(() -> onFailure(UpdateError.CHECK_NET_REQUEST, String.valueOf(error)));
            }
        };
        if (settings.get) {
            settings.httpService.asyncGet(updateUrl, settings.params, callback);
        } else {
            settings.httpService.asyncPost(updateUrl, settings.params, callback);
        }
    }

    private void parse(String json) {
        if (settings.debug) Log.d(TAG, "reply " + json);
        try {
            if (settings.updateParser.isAsyncParser()) {
                settings.updateParser.parseJson(json, entity -> mainHandler.post(() -> onParsed(entity)));
            } else {
                onParsed(settings.updateParser.parseJson(json));
            }
        } catch (Exception e) {
            onFailure(UpdateError.CHECK_PARSE, String.valueOf(e));
        }
    }

    private void onParsed(UpdateEntity entity) {
        if (entity == null) {
            onFailure(UpdateError.CHECK_PARSE, "the reply could not be parsed");
        } else if (!entity.isHasUpdate()) {
            onFailure(UpdateError.CHECK_NO_NEW_VERSION, "no newer version");
        } else {
            showPrompt(entity);
        }
    }

    /** A forced update has no "later" button and cannot be cancelled by back or an outside tap. */
    private void showPrompt(UpdateEntity entity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (entity.getVersionName() == null ? "" : entity.getVersionName()))
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> openDownload(entity.getDownloadUrl()));
        if (!entity.isForce()) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    private void openDownload(String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl == null ? "" : downloadUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            onFailure(UpdateError.DOWNLOAD_FAILED, "nothing can open " + downloadUrl);
        }
    }

    private void onFailure(int code, String detailMsg) {
        if (settings.debug) Log.d(TAG, "failure " + code + ": " + detailMsg);
        if (settings.failureListener != null) settings.failureListener.onFailure(new UpdateError(code, detailMsg));
    }
}
