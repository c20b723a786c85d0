package app.ads.render;

/** Marks StatePermutation's second constructor. */
public final class PermutationTag {
}
