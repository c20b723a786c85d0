package app.ads.render;

import com.google.common.base.Function;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A function that discards the exception it is given. */
public final class ExceptionDiscarder implements Function {
  public ExceptionDiscarder(FunctionConfig config) {}

  /**
   * Discards the given exception.
   */
  @Override
  @NullableDecl
  public final Object apply(@NullableDecl Object input) {
    // A non-Exception input fails here with ClassCastException; null passes the cast.
    Exception exception = (Exception) input;
    
    return null;
  }
}
