/*
 * Covers three pieces under Robolectric. AvailabilityChecker reports the versionCode of the
 * installed Play services package. CertificateResult builds its mismatch text from a SHA-1 of the
 * whole certificate and re-runs a callable for each message. ServiceConnectionTracker keeps bound
 * connections only while its static enabledFlag supplier returns true.
 */
package app.common.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.result.stats.ServiceConnectionTracker;
import app.common.support.function.Suppliers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesResultTest {

    @Test
    public void availabilityCodeIsTheInstalledPlayServicesVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // With no Play services package installed the code is 0; after the shadow installs one,
        // the code equals that package's versionCode.
        assertEquals(0, AvailabilityChecker.getInstance().getAvailabilityCode(app));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 233_000_000;
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertEquals(233_000_000, AvailabilityChecker.getInstance().getAvailabilityCode(app));
    }

    @Test
    public void mismatchMessageHashesTheFullCertificateAndCallableResultsAskEachTime() throws Exception {
        byte[] cert = new byte[30];
        // The only nonzero byte is the last one, so a hash over just a prefix would not match.
        cert[29] = 7;
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(cert)) {
            // %02x gives two lower-case hex digits per byte and keeps leading zeros, which the
            // expected text needs.
            sha1.append(String.format("%02x", b));
        }
        // The first boolean follows atk= and the second follows the dot after ver.
        assertEquals("not whitelisted: pkg=app, sha1=" + sha1 + ", atk=true, ver=12451009.false",
                CertificateResult.buildMismatchMessage("app", new CertificateHash(cert), true, false));

        AtomicInteger asked = new AtomicInteger();
        CertificateResult result = CertificateResult.fromCallable(() -> "asked " + asked.incrementAndGet());
        // allowed is false for a callable result, and getMessage calls the callable anew each
        // time, giving "asked 1" then "asked 2".
        assertFalse(result.allowed);
        assertEquals("asked 1", result.getMessage());
        assertEquals("asked 2", result.getMessage());
    }

    @Test
    public void trackerKeepsBoundConnectionsOnlyWhileEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {}

            @Override
            public void onServiceDisconnected(ComponentName name) {}
        };
        Intent intent = new Intent().setComponent(new ComponentName("com.example.service", "com.example.service.Svc"));
        ServiceConnectionTracker tracker = new ServiceConnectionTracker();
        tracker.bind(context, intent, connection, Context.BIND_AUTO_CREATE);
        // Until enabledFlag is set to true, bind leaves connections empty.
        assertTrue(tracker.connections.isEmpty());

        ServiceConnectionTracker.enabledFlag = Suppliers.of(() -> true);
        assertTrue(tracker.bind(context, intent, connection, Context.BIND_AUTO_CREATE));
        assertTrue(tracker.connections.containsKey(connection));
        tracker.unbind(context, connection);
        assertTrue(tracker.connections.isEmpty());
        // enabledFlag is static, so it is set back to false for later tests.
        ServiceConnectionTracker.enabledFlag = Suppliers.of(() -> false);
    }
}
