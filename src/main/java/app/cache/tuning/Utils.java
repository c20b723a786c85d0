/*
 * Boxes BitSet.toLongArray into a list. Trailing zero words are dropped, so bit 70 alone gives [0,
 * 64] and an empty set gives an empty list.
 */
package app.cache.tuning;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class Utils {
    private Utils() {}

    /** The bits as 64-bit words, lowest first. */
    public static List<Long> toWords(BitSet bits) {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}
