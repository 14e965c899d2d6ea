package request;

/**
 * Starts one request for BaseTask.startRequest: onStartRequest returns the request id under which
 * the answer comes back, or a negative value when it did not start.
 */
public interface StartRequestAction {
    int onStartRequest();
}
