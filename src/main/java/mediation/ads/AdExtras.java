package mediation.ads;

/**
 * Extra request values handed to a mediation configuration.
 */
public class AdExtras {
}
