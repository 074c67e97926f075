// Stand-in for RxHttp's JsonParam (rxhttp.wrapper.param), written from this app's calls.
package rxhttp.wrapper.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * POST whose body is the parameters as one JSON object.
 */
public class JsonParam extends Param {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public JsonParam(String url) {
        super(url, Method.POST);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(GsonUtil.toJson(getParams()), JSON);
    }
}
