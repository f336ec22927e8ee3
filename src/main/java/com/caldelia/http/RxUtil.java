/*
 * Static RxJava helpers that tie streams to an Android lifecycle and unwrap BaseBean replies.
 * handleResult and handleResultAsync build the same SingleTransformer. An upstream failure is
 * mapped by CustomException.handleException into an ApiException, a reply with code "200" emits
 * its data, and any other code becomes an ApiException with that code and message. Work subscribes
 * on the io scheduler and is delivered on the main thread. io2main only switches threads, and the
 * nested ResponseFunction and ErrorResumeFunction do the same two steps for Observable streams.
 */
package com.caldelia.http;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.Exception.CustomException;
import com.caldelia.location.base.BaseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    private RxUtil() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    /**
     * AutoDispose disposes streams passed through this converter at the lifecycle event that
     * matches the one where they were subscribed, e.g. subscribed in onStart, disposed in onStop.
     */
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner){
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }

    /**
     * 将apiResult解析成T泛型的实体
     * 将io线程切换到主线程
     */
    public static <T> SingleTransformer<BaseBean<T>, T> handleResult() {
        // onErrorResumeNext comes before flatMap, so it converts only upstream transport or
        // parsing failures; an ApiException raised below for a non-200 code is passed on
        // unchanged.
        return upstream -> {
            //统一异常处理
            return upstream.onErrorResumeNext(throwable ->
                    Single.error(CustomException.handleException(throwable)))
                    .flatMap(tBaseBean -> {
                        String code = tBaseBean.getCode();
                        // Only the exact string "200" counts as success; e.g. a code of "201" with
                        // message m emits ApiException("201", m).
                        if (TextUtils.equals(code, "200")) {
                            return Single.just(tBaseBean.getData());
                        } else {
                            return Single.error(new ApiException(code, tBaseBean.getMessage()));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }

    /**
     * 将apiResult解析成T泛型的实体
     * 将io线程切换到主线程
     */
    public static <T> SingleTransformer<BaseBean<T>, T> handleResultAsync() {
        // Same chain as handleResult, including the io and main-thread schedulers.
        return upstream -> {
            //统一异常处理
            return upstream.onErrorResumeNext(throwable ->
                    Single.error(CustomException.handleException(throwable)))
                    .flatMap(tBaseBean -> {
                        String code = tBaseBean.getCode();
                        if (TextUtils.equals(code, "200")) {
                            return Single.just(tBaseBean.getData());
                        } else {
                            return Single.error(new ApiException(code, tBaseBean.getMessage()));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }

    /**
     * 把网络请求从IO线程切换到主线程
     * 简单便捷的线程切换方法
     * 重复使用 {@link io.reactivex.Observable#compose(ObservableTransformer)}
     */
    public static <T> ObservableTransformer<T, T> io2main() {
        // subscribeOn picks the thread the upstream runs on and observeOn the thread downstream
        // callbacks run on; apply it with compose.
        return upStream -> upStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable form of the flatMap step in handleResult: code "200" emits the data, any other
     * code an ApiException.
     */
    private static class ResponseFunction<T> implements Function<BaseBean<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(BaseBean<T> tResponse) {
            String code = tResponse.getCode();
            if (TextUtils.equals(code, "200")) {
                return Observable.just(tResponse.getData());
            }
            return Observable.error(new ApiException(code, tResponse.getMessage()));
        }
    }

    /**
     * Observable form of the onErrorResumeNext step, turning any failure into the ApiException
     * from CustomException.handleException.
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends BaseBean<T>>> {
        @Override
        public ObservableSource<? extends BaseBean<T>> apply(Throwable throwable) {
            return Observable.error(CustomException.handleException(throwable));
        }
    }
}
