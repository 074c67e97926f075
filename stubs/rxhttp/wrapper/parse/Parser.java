// Stand-in for RxHttp's Parser (rxhttp.wrapper.parse), written from this app's calls.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns a raw OkHttp response into the value a request emits. Called on the thread that
 * received the response.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
