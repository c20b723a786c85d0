// Stand-in for the ads SDK's internal zzejr (an immutable byte string, as protos carry bytes).
package com.google.android.gms.internal.ads;

import app.ads.render.ByteOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class zzejr {
    private final byte[] bytes;

    private zzejr(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A byte string of a copy of the bytes. */
    public static zzejr zzt(byte[] bytes) {
        return new zzejr(bytes.clone());
    }

    /** A byte string of the text's UTF-8 bytes. */
    public static zzejr zzhy(String text) {
        return new zzejr(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A stream whose written bytes become a byte string. */
    public static ByteOutputStream zzbgl() {
        return new ByteOutputStream();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zzejr && Arrays.equals(bytes, ((zzejr) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
