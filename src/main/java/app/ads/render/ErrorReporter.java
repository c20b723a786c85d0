package app.ads.render;

import com.google.android.gms.internal.ads.zzvg;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The error side of a request: turns failures into error parcels, tells the error handlers, and makes the ad's controller. */
public class ErrorReporter {
    public final List<AdErrorHandler> errorHandlers = new CopyOnWriteArrayList<>();
    private final ErrorConverter errorConverter = new ErrorConverter();
    private final FailureNotifier failureNotifier = new FailureNotifier();

    public ErrorConverter getErrorConverter() {
        return errorConverter;
    }

    public FailureNotifier getFailureNotifier() {
        return failureNotifier;
    }

    public AdController createController(AdLoadRequest request, ListenerBundle listeners) {
        return new AdController(request, listeners);
    }

    /** Turns a failure into its error parcel (code 0, internal error). */
    public static class ErrorConverter {
        public zzvg convert(Throwable throwable) {
            return new zzvg(0, String.valueOf(throwable.getMessage()));
        }
    }

    /** Passes an error to every error handler. */
    public class FailureNotifier {
        public void notifyFailure(zzvg error) {
            for (AdErrorHandler handler : errorHandlers) {
                handler.onError(error);
            }
        }
    }
}
