package app.network;

import com.dordenia.common.http.exception.BaseHttpException;
import com.dordenia.common.http.exception.HttpExceptionType;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The base of every server-call observer. The envelope converter of ServiceLocator hands on the
 * "data" of a {code, msg, data} answer; onSuccess gets it. A non-zero code arrives as a
 * ResponseCodeException and becomes EX_INTERNAL_TYPE; HTTP and IO errors are EX_STD_HTTP_TYPE.
 */
public abstract class ApiResponseHandler<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseCodeException) {
            ResponseCodeException codeException = (ResponseCodeException) e;
            onFailure(new BaseHttpException(codeException.code, codeException.getMessage(), 0),
                    HttpExceptionType.EX_INTERNAL_TYPE);
        } else if (e instanceof HttpException) {
            int httpCode = ((HttpException) e).code();
            onFailure(new BaseHttpException(httpCode, e.getMessage(), httpCode), HttpExceptionType.EX_STD_HTTP_TYPE);
        } else {
            onFailure(new BaseHttpException(-1, e.getMessage(), 0), HttpExceptionType.EX_STD_HTTP_TYPE);
        }
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(BaseHttpException e, HttpExceptionType type) {
    }

    /** Drops the call: neither onSuccess nor onFailure follows. */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** A {code, msg, data} answer whose code is not 0. */
    public static class ResponseCodeException extends IOException {
        public final int code;

        public ResponseCodeException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
