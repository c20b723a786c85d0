package app.ads.render;

/** Permutes a state in place. */
public interface Permutation {
    void permuteState(byte[] input, byte[] output);
}
