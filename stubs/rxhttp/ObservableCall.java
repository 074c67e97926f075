// Stand-in for the ObservableCall class that RxHttp's annotation processor generates (rxhttp), written from this app's calls.
package rxhttp;

import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.DownloadParser;
import rxhttp.wrapper.parse.Parser;

/**
 * A cold Observable of one request: each subscription makes a new call and emits the parsed
 * result, then completes. The call is queued on OkHttp's threads (results arrive there), or,
 * after {@link #syncRequest()}, executed on the subscribing thread. Disposing cancels the call.
 * (Java, so that Kotlin code may use it with a type argument that is not bounded by Any.)
 */
public class ObservableCall<T> extends Observable<T> {

    private final CallFactory callFactory;
    private final Parser<T> parser;
    private final boolean sync;

    public ObservableCall(CallFactory callFactory, Parser<T> parser) {
        this(callFactory, parser, false);
    }

    private ObservableCall(CallFactory callFactory, Parser<T> parser, boolean sync) {
        this.callFactory = callFactory;
        this.parser = parser;
        this.sync = sync;
    }

    public ObservableCall<T> syncRequest() {
        return new ObservableCall<>(callFactory, parser, true);
    }

    /**
     * Download progress, delivered on the main thread (only for a download).
     */
    public ObservableCall<T> onMainProgress(Consumer<Progress> progressConsumer) {
        if (parser instanceof DownloadParser) {
            ((DownloadParser) parser).setOnProgress(progress -> {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    try {
                        progressConsumer.accept(progress);
                    } catch (Throwable t) {
                        throw Exceptions.propagate(t);
                    }
                });
            });
        }
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Call call;
        try {
            call = callFactory.newCall();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) return;
        if (sync) {
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                if (!disposable.isDisposed()) observer.onError(e);
                return;
            }
            deliver(response, observer, disposable);
        } else {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (!disposable.isDisposed()) observer.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    deliver(response, observer, disposable);
                }
            });
        }
    }

    private void deliver(Response response, Observer<? super T> observer, Disposable disposable) {
        T value;
        try (Response r = response) {
            value = parser.onParse(r);
            if (value == null) throw new NullPointerException("The parser returned null");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (!disposable.isDisposed()) observer.onError(t);
            return;
        }
        if (disposable.isDisposed()) return;
        observer.onNext(value);
        if (!disposable.isDisposed()) observer.onComplete();
    }

    private static final class CallDisposable implements Disposable {
        private final Call call;
        private volatile boolean disposed;

        CallDisposable(Call call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
