package app.cache.tuning;

/** Owner of the upload requests: starts them and takes their responses. */
public class RequestHost {
    private final Assertions root;
    public int components;
    public int initializedComponents;
    public int requestsStarted;
    public int lastStatus;

    public RequestHost(Assertions root) {
        this.root = root;
    }

    public Assertions getRoot() {
        return root;
    }

    public void onComponentCreated() {
        components++;
    }

    public void onComponentInitialized() {
        initializedComponents++;
    }

    public static void startRequest(RequestHost host, Request request) {
        request.run();
    }

    public void onRequestStarted() {
        requestsStarted++;
    }

    /** Keeps the status; a failure (error, or status outside 200..299) is logged with the tag. */
    public void handleResponse(int status, Throwable error, byte[] body, String tag) {
        lastStatus = status;
        if (error != null || status < 200 || status >= 300) {
            root.getLogger().getWarning().log("Request failed: " + tag + ", status", status);
        }
    }
}
