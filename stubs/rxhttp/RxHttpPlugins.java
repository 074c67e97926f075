// Stand-in for RxHttp's RxHttpPlugins (rxhttp), written from this app's calls.
package rxhttp;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Consumer;
import rxhttp.wrapper.param.Param;

/**
 * Process-wide settings of the requests: the OkHttpClient they run on and a hook that sees
 * every request's Param before the request is built.
 */
public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private volatile OkHttpClient okClient;
    private volatile Consumer<? super Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    /**
     * The client given to {@link #init}, or a default one when init has not run yet.
     */
    public static OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            synchronized (plugins) {
                if (plugins.okClient == null) {
                    plugins.okClient = new OkHttpClient();
                }
            }
        }
        return plugins.okClient;
    }

    public static Param onParamAssembly(Param param) {
        Consumer<? super Param> consumer = plugins.onParamAssembly;
        if (consumer != null) {
            consumer.accept(param);
        }
        return param;
    }

    /**
     * Cancels the queued and running requests whose tag equals {@code tag}.
     */
    public static void cancelAll(Object tag) {
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
