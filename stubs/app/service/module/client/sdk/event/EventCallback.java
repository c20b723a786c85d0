// Stand-in for the unknown outside SDK's event listener (see Sdk.java).
package app.service.module.client.sdk.event;

public interface EventCallback {
    void onEvent(Event event);
}
