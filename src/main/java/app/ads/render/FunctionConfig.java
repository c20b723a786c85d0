package app.ads.render;

/** Settings handed to a function when it is made. */
public class FunctionConfig {
}
