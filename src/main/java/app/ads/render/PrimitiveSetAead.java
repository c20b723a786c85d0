package app.ads.render;

import java.security.GeneralSecurityException;

/**
 * Implementation of {@link Encrypter}, which uses a {@link PrimitiveEntries}.
 *
 * <p>All encryption operations are carried out by the primary key, and prefixed with the
 * corresponding key ID.
 */
public final class PrimitiveSetAead implements Encrypter {
  public final PrimitiveEntries<Encrypter> primitiveSet;

  public PrimitiveSetAead(PrimitiveEntries<Encrypter> primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public final byte[]
  encrypt(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    // Output is the primary identifier followed by the ciphertext, so an n-byte identifier plus m
    // ciphertext bytes gives n+m. Decryption must strip that prefix first.
    return ByteArrays.concat(
        primitiveSet.getPrimary().getIdentifier(),
        ((Encrypter) primitiveSet.getPrimary().getPrimitive()).encrypt(plaintext, associatedData));
  }
}
