// Stand-in for RxHttp's FormParam (rxhttp.wrapper.param), written from this app's calls.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST whose body is the parameters, url-encoded as a form.
 */
public class FormParam extends Param {

    public FormParam(String url) {
        super(url, Method.POST);
    }

    @Override
    protected RequestBody buildRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            Object value = entry.getValue();
            builder.add(entry.getKey(), value == null ? "" : value.toString());
        }
        return builder.build();
    }
}
