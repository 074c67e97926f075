// Stand-in for RxHttp's NoBodyParam (rxhttp.wrapper.param), written from this app's calls.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * GET whose parameters go to the query string.
 */
public class NoBodyParam extends Param {

    public NoBodyParam(String url) {
        super(url, Method.GET);
    }

    @Override
    protected HttpUrl buildUrl(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            Object value = entry.getValue();
            builder.addQueryParameter(entry.getKey(), value == null ? null : value.toString());
        }
        return builder.build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
