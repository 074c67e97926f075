// Stand-in for RxHttp's Consumer (rxhttp.wrapper.callback), written from this app's calls.
package rxhttp.wrapper.callback;

public interface Consumer<T> {
    void accept(T t);
}
