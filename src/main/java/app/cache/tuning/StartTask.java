package app.cache.tuning;

public final class StartTask implements Runnable {
    public final RequestHost owner;
    public final Request request;

    public StartTask(RequestHost requestHost, Request request2) {
        this.owner = requestHost;
        this.request = request2;
    }

    @Override
    public final void run() {
        // The owner is told only after startRequest returns; if it throws, onRequestStarted is
        // skipped.
        RequestHost.startRequest(this.owner, this.request);
        this.owner.onRequestStarted();
    }
}
