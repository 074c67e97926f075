// Stand-in for RxHttp's Method (rxhttp.wrapper.param), written from this app's calls.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST;

    public boolean isPost() {
        return this == POST;
    }
}
