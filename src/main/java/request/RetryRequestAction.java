package request;

/**
 * The request that RetryTask.startRequestWithRetry repeats: onStartRequest starts one attempt and
 * returns its request id (ErrorEnum.ERR when it failed); then exactly one of onRetrySuccess and
 * onRetryFail follows, on the main thread.
 */
public interface RetryRequestAction {
    int onStartRequest();

    void onRetrySuccess();

    void onRetryFail();
}
