// Stand-in for the unknown outside SDK's event type (see Sdk.java): plain, it carries a name.
package app.service.module.client.sdk.event;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
