package mediation.callbacks;

/**
 * The class is final and has no fields.
 */
public final class FinalMarker {

  // Always throws a NullPointerException.
  public final int getValue() {
    throw null;
  }
}
