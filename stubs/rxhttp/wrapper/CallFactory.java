// Stand-in for RxHttp's CallFactory (rxhttp.wrapper), written from this app's calls.
package rxhttp.wrapper;

import okhttp3.Call;

/**
 * Makes a new OkHttp call for each execution of a request.
 */
public interface CallFactory {
    Call newCall();
}
