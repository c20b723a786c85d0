/*
 * Tests the analytics client. An AnalyticsCore built on the test application is marked disabled
 * once its startup work has run. After a remote service is set and the flag is cleared, logged
 * events and getters reach that service in call order. A second test drives ReferrerServiceStub
 * against a local Binder that checks the interface token, reads the request Bundle and writes a
 * reply Bundle.
 */
package analytics.events.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {

    @Test
    public void loggedEventReachesTheServiceThroughTheTaskQueueAndGettersWaitForTheirResult() throws Exception {
        AnalyticsCore core = new AnalyticsCore(RuntimeEnvironment.getApplication(), "app", "app", "1:123:android:abc", null);
        core.executor.submit(() -> { }).get(); // InitializeTask ran: no measurement module here
        assertTrue(AnalyticsCore.isMeasurementDisabled(core));

        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each call by method name and adds the event name for logEvent
        // from its second argument. For getAppInstanceId it answers through the ResultHolder
        // passed first, under key r, and the getter waits for that answer.
        RemoteService service = (RemoteService) Proxy.newProxyInstance(RemoteService.class.getClassLoader(),
                new Class<?>[]{RemoteService.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("logEvent") ? ":" + args[1] : ""));
                    if (method.getName().equals("getAppInstanceId")) {
                        Bundle result = new Bundle();
                        result.putString("r", "instance-1");
                        ((ResultHolder) args[0]).put(result);
                    }
                    return null;
                });
        AnalyticsCore.setRemoteService(core, service);
        // The flag is cleared directly after initialization set it, so the calls that follow reach
        // the proxy.
        core.measurementDisabled = false;
        core.logEvent("scan_done", new Bundle());
        assertEquals("instance-1", core.getAppInstanceId());
        // The order shows that the logged event reached the service before the getter's call,
        // matching the order of the calls above.
        assertEquals(List.of("logEvent:scan_done", "getAppInstanceId"), calls);
    }

    @Test
    public void referrerStubSendsTheBundleAndReadsTheReply() throws Exception {
        // The Binder plays the remote side inside the same process, so the stub's transact lands
        // straight in onTransact.
        Binder referrerService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the stub wrote the same interface token first, so
                // a reply is produced only for a correctly framed call.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                Bundle request = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                Bundle answer = new Bundle();
                // The reply echoes the package name and the transaction code, so the expected text
                // also proves that the stub used code 1.
                answer.putString("install_referrer", "utm_source=" + request.getString("package_name") + "&code=" + code);
                // The exception header must come before the payload, because the reading side
                // checks it before reading the Bundle.
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, answer);
                return true;
            }
        };
        Bundle request = new Bundle();
        request.putString("package_name", "scanner");
        Bundle answer = new ReferrerServiceStub(referrerService).getInstallReferrer(request);
        assertEquals("utm_source=scanner&code=1", answer.getString("install_referrer"));
    }
}
