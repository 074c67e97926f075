/*
 * Serves the update library's network calls through RxHttp: GET and POST fetch a response body as
 * a string and pass it to the callback, and download writes a file to disk while reporting
 * progress. Downloads are tagged with their URL, so cancelDownload must be given the same URL that
 * started the download.
 */
package com.briviza.lightweight.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * @description: 基于RxHttp实现的版本更新网络请求，包括异步GET/POST请求和文件下载。
 *
 * isPostJson为true时，POST请求将参数转为json，以content字段提交
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * Set once at construction; it only changes the body shape in asyncPost and has no effect on
     * GET or download.
     */
    private final boolean mIsPostJson;

    public OKHttpUpdateHttpService() {
        this(false);
    }

    public OKHttpUpdateHttpService(boolean isPostJson) {
        mIsPostJson = isPostJson;
    }

    /**
     * 执行异步的get请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 请求回调
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // Parameters are sent as query fields after transform has turned each value into its
        // string form.
        RxHttp.get(url)
                .addAll(transform(params))
                .toObservableString()
                .subscribe(callback::onSuccess,callback::onError);
    }

    /**
     * 执行异步的post请求
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 请求回调
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // Both branches post a form. With the JSON flag set, a map {a=1} is sent as the single
        // field content={"a":1} instead of a=1.
        Observable<String> observable = mIsPostJson ?
                RxHttp.postForm(url)
                        .add("content", GsonUtil.toJson(params))
                        .toObservableString()
                : RxHttp.postForm(url)
                .addAll(transform(params))
                .toObservableString();
        observable.subscribe(callback::onSuccess,callback::onError);
    }

    /**
     * 下载更新文件
     *
     * @param url      新版本文件下载地址
     * @param path     文件保存路径
     * @param fileName 文件名称
     * @param callback 进度、下载成功、下载失败的回调
     */
    @Override
    @SuppressLint("CheckResult")
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        callback.onStart();
        // The two parts are joined without a separator, so path must end with one: "/dl/" plus
        // "app.apk" gives "/dl/app.apk".
        String filePath=path+fileName;
        // The timeout sends an error to onError if 300 seconds pass without a new emission.
        // observeOn delivers success and error on the main thread.
        RxHttp.get(url)
                .tag(url)
                .toDownloadObservable(filePath)
                .onMainProgress((progress)->callback.onProgress(progress.getProgress()/100f,progress.getTotalSize()))
                .timeout(5 * 60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((downloadedPath)->callback.onSuccess(FileUtils.getFileByPath(downloadedPath)),e->callback.onError(e));
    }

    /**
     * 取消下载更新文件
     * @param url 下载地址，即下载请求的tag
     */
    @Override
    public void cancelDownload(String url) {
        RxHttpPlugins.cancelAll(url);
    }

    /**
     * Copies into a TreeMap, so parameters go out ordered by key. Every value must be non-null,
     * because toString is called on it.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> newMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            newMap.put(entry.getKey(), entry.getValue().toString());
        }
        return newMap;
    }

}
