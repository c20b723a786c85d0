/*
 * Builds serialized key messages by hand and feeds them to the ChaCha20-Poly1305, AES-GCM and EC
 * key managers. Each manager is used in two steps: parseKey turns bytes into a ProtoMessage, and
 * validateKey then accepts it or rejects it with GeneralSecurityException. The tests cover
 * accepted key sizes, a rejected version, input that cannot be parsed, and key creation from a
 * format.
 */
package app.ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.ads.zzejr;
import com.google.android.gms.internal.ads.zzelo;
import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import org.junit.Test;

public class KeyManagerTest {
    /** A key proto: version (field 1, varint) and key bytes (field 2). */
    private static zzejr key(int version, int keyLength) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x08);
        out.write(version);
        out.write(0x12);
        // The length is written as one byte, which is a valid length only below 128; the 16, 24
        // and 32 used here all fit.
        out.write(keyLength);
        out.write(new byte[keyLength], 0, keyLength);
        return zzejr.zzt(out.toByteArray());
    }

    @Test
    public void chaChaParsesAndValidatesItsKey() throws Exception {
        ChaCha20Poly1305KeyManager manager = new ChaCha20Poly1305KeyManager();
        ProtoMessage good = manager.parseKey(key(0, 32));
        manager.validateKey(good);
        assertEquals(32, ((ChaChaKey) good).getKeyValue().size());

        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(0, 16))));
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(1, 32))));
        // Malformed input already fails in parseKey, with zzelo, before any validation.
        assertThrows(zzelo.class, () -> manager.parseKey(zzejr.zzt(new byte[] {0x12, 0x20, 0})));
        assertEquals(32, manager.keyFactory().createKey(new ChaChaKeyFormat()).getKeyValue().size());
    }

    @Test
    public void aesGcmAcceptsOnly128And256BitKeys() throws Exception {
        AesGcmKeyManager manager = new AesGcmKeyManager();
        manager.validateKey(manager.parseKey(key(0, 16)));
        manager.validateKey(manager.parseKey(key(0, 32)));
        // A 24-byte key parses but fails validation.
        assertThrows(GeneralSecurityException.class, () -> manager.validateKey(manager.parseKey(key(0, 24))));
    }

    @Test
    public void ecKeyFactoryMakesAKeyPairOnTheFormatsCurve() throws Exception {
        EcKeyManager factory = new EcKeyManager(new EcPrivateKeyManager(), EcKeyFormatProto.class);
        ProtoMessage format = factory.parseKey(zzejr.zzt(new byte[] {0x08, 0x00}));
        factory.validateKey(format);
        EcPrivateKeyProto key = (EcPrivateKeyProto) factory.createKey(format);
        // The created key takes its curve from the parsed format.
        assertEquals(EcCurve.NIST_P256, key.publicKey.params.getKeyParams().getCurve());
        assertEquals(0, key.version);
    }
}
