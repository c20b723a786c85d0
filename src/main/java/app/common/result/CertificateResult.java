package app.common.result;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import lib.repack.play.services.common.util.Digests;
import com.google.android.gms.common.util.Hex;

/**
 * The result of checking a certificate.
 */
@CheckReturnValue
public class CertificateResult {
    /** A success */
    public static final CertificateResult SUCCESS = new CertificateResult(true, null /* message */, null /* cause */);
    /** If the checked resulted in success. */
    public final boolean allowed;
    /** An optional failure message */
    @Nullable
    public final String message;
    /** An optional failure cause */
    @Nullable
    public final Throwable cause;

    /**
     * No argument is checked. A success may still carry a message or cause.
     */
    public CertificateResult(boolean allowed, @Nullable String message, @Nullable Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Always the same shared instance, so every success result is the identical object.
     */
    public static CertificateResult success() {
        return SUCCESS;
    }

    /**
     * Creates a new {@code CertificateResult} with the given failure message.
     *
     * @param message The failure message
     * @return The certificate result
     */
    public static CertificateResult failure(@NonNull String message) {
        return new CertificateResult(false, message, null /* cause */);
    }

    /**
     * Create a new {@code CertificateResult} with the given failure message and failure cause.
     *
     * @param message The failure message
     * @param cause The cause of this failure
     * @return The certificate result
     */
    public static CertificateResult failureWithCause(@NonNull String message, @NonNull Throwable cause) {
        return new CertificateResult(false, message, cause);
    }

    /**
     * Creates a new {@code CertificateResult} from a generating callable.
     *
     * <p>The callable is invoked each time the failure message is requested.
     *
     * @param messageGenerator A callable that generates the error message.
     * @return The certificate result.
     */
    public static CertificateResult fromCallable(Callable<String> messageGenerator) {
        // The result is always a failure. Its message is produced by running the callable again on
        // each request.
        return new CallableResult(messageGenerator, null);
    }

    /**
     * Returns a formatted error message.
     */
    public static String buildMismatchMessage(String packageName, ByteSource certificateHash, boolean allowed, boolean debug) {
        // The hash is SHA-1 over certificateHash.getBytes(), so 20 digest bytes become 40 hex
        // characters. For a CertificateHash this covers the full array, not the 25-byte prefix.
        // The allowed flag prints as atk, and ver is a fixed string.
        return String.format(
                "%s: pkg=%s, sha1=%s, atk=%s, ver=%s",
                debug ? "debug cert rejected" : "not whitelisted",
                packageName,
                Hex.bytesToStringLowercase(Digests.getMessageDigest("SHA-1").digest(certificateHash.getBytes())),
                Boolean.valueOf(allowed),
                "12451009.false");
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Evaluates the failure message when debug logging is enabled for the tag.
     */
    public final void logResult() {
        // Level 3 is Log.DEBUG. Nothing happens for allowed results or when that level is off for
        // the tag.
        if (!allowed && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (this.cause != null) {
                // Both branches request the message and discard it. For a CallableResult this runs
                // the callable, which can throw.
                getMessage();
                return;
            }
            getMessage();
        }
    }
}
