/*
 * Maps a message class to a Schema typed for that same class.
 */
package analytics.events.internal;

public interface SchemaProvider {

    <T> Schema<T> getSchemaFor(Class<T> messageType);
}
