/*
 * Runnable that starts its stored request through RequestHost.startRequest, then tells the owner
 * the request started.
 */
package app.cache.tuning;

public final class StartTask implements Runnable {
    public final RequestHost owner;
    public final Request request;

    public StartTask(RequestHost owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestHost.startRequest(this.owner, this.request);
        this.owner.onRequestStarted();
    }
}
