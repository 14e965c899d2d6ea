/*
 * Runs a request and retries it until it succeeds or gives up, then reports the outcome to a
 * RetryRequestAction. startRequestWithRetry builds an RxJava chain in which each subscription
 * calls onStartRequest and stores the returned id in requestId. A result equal to ErrorEnum.ERR
 * counts as a failure, and retryWhen then waits one second and subscribes again. The final result
 * is delivered on the Android main thread to onRetrySuccess or onRetryFail.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import request.RetryRequestAction;

public class RetryTask extends BaseTask {

    private final String tag = RetryTask.class.getSimpleName();
    /**
     * Set true at the start of each startRequestWithRetry. While it is false, the next failure
     * ends the chain with retry_fail instead of waiting for another attempt.
     */
    private boolean retrying;
    private final int retryIntervalMs = 1000;//失败重试间隔1s
    private final int maxRetryCount = 30;//最大重试次数
    private final String failMessage = "retry_fail";


    public RetryTask() {
    }

    public void startRequestWithRetry(final RetryRequestAction action) {
        // A one-element array, so the anonymous retry function can change the count. Each call
        // creates its own array, so every startRequestWithRetry counts from 0.
        final int[] retryCount = {0};
        retrying = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                requestId = action.onStartRequest();//发起请求
                // Only ErrorEnum.ERR counts as a failure. Any other returned id completes the
                // request, whatever its value.
                if (requestId == ErrorEnum.ERR.intValue()) {
                    emitter.onError(new Throwable());//请求失败，触发重试
                } else {
                    emitter.onComplete();//请求成功
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable>
                                                     throwableObservable) throws Exception {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        if (!retrying) {
                            return Observable.error(new Throwable(failMessage));
                        }
                        ZJLog.e(tag, "link not ready retry:" + retryCount[0]);
                        // Pre-increment: failures 1 to 30 each wait 1000 ms and then resubscribe,
                        // and the 31st failure gives up. So onStartRequest runs at most 31 times,
                        // with about 30 s of waiting in total.
                        if (++retryCount[0] <= maxRetryCount) {
                            return Observable.timer(retryIntervalMs, TimeUnit
                                    .MILLISECONDS);
                        }
                        return Observable.error(new Throwable(failMessage));
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error comes from the retry handler and carries retry_fail, whether
                        // the retries ran out or retrying was false.
                        ZJLog.e(tag, "request error:" + e.toString());
                        if (action != null) {
                            action.onRetryFail();
                        }
                    }

                    @Override

                    public void onComplete() {
                        // Reached once onStartRequest returns a value other than ErrorEnum.ERR. No
                        // item is emitted before that, so onNext stays empty.
                        if (action != null) {
                            action.onRetrySuccess();
                        }
                    }
                });

    }

}
