package app.ads.render;


/** The ads error reporter of a request (also what ServiceFactory hands AdLoaderService as its clock). */
public class ErrorReporter {
}
