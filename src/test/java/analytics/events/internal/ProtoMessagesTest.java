/*
 * Unit tests of message builders and helpers. Built messages stay fixed while their builder keeps
 * changing, and lists in built messages refuse changes. Enum fields default to an unknown value,
 * and a verifier accepts or rejects numbers. Zigzag decoding maps the unsigned forms back to
 * signed values, and CompositeFactory returns the factory of the first provider that supports a
 * type.
 */
package analytics.events.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.standin.zzcj;

import org.junit.Test;

public class ProtoMessagesTest {

    @Test
    public void builtMessageKeepsItsValuesWhenTheBuilderWritesOn() {
        // second is built after setIntValue(4), so it carries the new int and the long set
        // earlier, while first must still read 3.
        IntLongValueBuilder builder = IntLongValue.newBuilder().setIntValue(3).setLongValue(7L);
        IntLongValue first = builder.build();
        IntLongValue second = builder.setIntValue(4).build();
        assertEquals(3, first.getIntValue());
        assertEquals(4, second.getIntValue());
        assertEquals(7L, second.getLongValue());
        assertTrue(second.hasLongValue());

        ReferrerLogBuilder log = new ReferrerLogBuilder(null).setName("log").addEvent(EventRecord.getDefaultInstance());
        ReferrerLog built = log.build();
        // The built message's event list is read-only. The later addEvent on the builder leaves
        // built at one event while the builder counts two.
        assertThrows(UnsupportedOperationException.class, () -> built.getEventList().add(EventRecord.getDefaultInstance()));
        log.addEvent(EventRecord.getDefaultInstance());
        assertEquals(1, built.getCount());
        assertEquals(2, log.getCount());
        assertEquals("log", log.getName());
    }

    @Test
    public void enumFieldsAnswerUnknownAndVerifiersCheckNumbers() {
        assertSame(zzcj.UNKNOWN_MATCH_TYPE, ValueListMatch.getDefaultInstance().getMatchType());
        // 0 is accepted and 7 rejected; the test pins only these two numbers.
        assertTrue(MatchTypeVerifier.VERIFIER.isValid(0));
        assertFalse(MatchTypeVerifier.VERIFIER.isValid(7));
    }

    @Test
    public void zigZagDecodesAndTheFirstSupportingFactoryWins() {
        // Zigzag maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2: odd inputs are negatives, so 3 gives -2
        // and 4 gives 2.
        assertEquals(-2, ZigZagDecoder.decodeZigZag32(3));
        assertEquals(2, ZigZagDecoder.decodeZigZag32(4));
        // A value beyond the int range is encoded with the standard 64-bit zigzag formula, and the
        // decoder must undo it exactly.
        long n = -5_000_000_000L;
        assertEquals(n, ZigZagDecoder.decodeZigZag64((n << 1) ^ (n >> 63)));

        MessageFactory first = new MessageFactory() {};
        MessageFactoryProvider none = provider(null);
        // none does not support the type, so the second provider's factory is returned even though
        // the third also supports it.
        CompositeFactory factory = new CompositeFactory(none, provider(first), provider(new MessageFactory() {}));
        assertSame(first, factory.getFactory(IntLongValue.class));
        // When no provider supports the type, getFactory throws instead of returning null.
        assertThrows(UnsupportedOperationException.class, () -> new CompositeFactory(none, none).getFactory(IntLongValue.class));
    }

    /**
     * Builds a provider that supports every type exactly when it was given a factory, and hands
     * that same factory back.
     */
    private static MessageFactoryProvider provider(MessageFactory factory) {
        return new MessageFactoryProvider() {
            @Override
            public boolean isSupported(Class<?> messageType) {
                return factory != null;
            }

            @Override
            public MessageFactory getFactory(Class<?> messageType) {
                return factory;
            }
        };
    }
}
