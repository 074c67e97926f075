// Stand-in for RxHttp's ParseException (rxhttp.wrapper.exception), written from this app's calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * Thrown by a parser when the server answered but the answer is an error: {@code errorCode} is
 * the server's state, the message is the server's message.
 */
public class ParseException extends IOException {

    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response == null ? "" : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + ", url=" + requestUrl + ", " + getMessage();
    }
}
