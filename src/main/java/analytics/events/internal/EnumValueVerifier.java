package analytics.events.internal;

/** Says whether a wire number names a constant of an enum. */
public interface EnumValueVerifier {
    boolean isValid(int number);
}
