// Stand-in for RxHttp's Param (rxhttp.wrapper.param), written from this app's calls.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What one request carries before it is built: url as given (it may be relative), method,
 * parameters, headers and a tag. Subclasses say where the parameters go.
 */
public abstract class Param {

    private final String url;
    private final Method method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Param add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Param addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public Param addAllHeader(Map<String, String> map) {
        headers.putAll(map);
        return this;
    }

    public Param tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Builds the OkHttp request for {@code url}, the absolute form of {@link #getUrl()}.
     */
    public Request buildRequest(HttpUrl url) {
        Request.Builder builder = new Request.Builder()
                .url(buildUrl(url))
                .method(method.name(), buildRequestBody());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    protected HttpUrl buildUrl(HttpUrl url) {
        return url;
    }

    /**
     * The body, or null for a method without one.
     */
    protected abstract RequestBody buildRequestBody();
}
