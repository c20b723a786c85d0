/*
 * Wraps Context.bindService and unbindService so that, while the static enabledFlag supplier
 * returns true, each bound ServiceConnection is recorded in a concurrent map until unbind or a
 * failed bind removes it. bind passes through bindInternal to bindAndTrack. bindAndTrack refuses
 * explicit intents whose package PackageUtils reports unavailable, otherwise records the
 * connection and then binds. unbind looks the connection up and unbinds the recorded one.
 * ExemptServiceConnection instances, and every connection while the flag returns false, skip the
 * map and go straight to the Context.
 */
package app.common.result.stats;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.ConcurrentHashMap;

import app.common.result.internal.ExemptServiceConnection;
import app.common.result.util.PackageUtils;
import app.common.support.function.Supplier;
import app.common.support.function.Suppliers;

@KeepForSdk
public class ServiceConnectionTracker {
    /**
     * Created lazily by getInstance; volatile so a thread that sees a non-null reference outside
     * the lock also sees a fully constructed tracker.
     */
    public static volatile ServiceConnectionTracker instance;
    public static final Object LOCK = new Object();
    /**
     * Its supplier yields false, so isTrackable returns false and nothing enters the map unless
     * this field is replaced.
     */
    public static Supplier<Boolean> enabledFlag = Suppliers.of(() -> false);

    /**
     * Maps each tracked connection to itself; putIfAbsent and the two-argument remove in
     * bindAndTrack rely on that key-equals-value shape.
     */
    @VisibleForTesting
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    @KeepForSdk
    public static ServiceConnectionTracker getInstance() {
        // Double-checked locking: the unsynchronized test keeps the common path lock-free, and the
        // second test inside the lock stops two racing threads from each creating a tracker.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        return instance;
    }

    public static boolean isTrackable(ServiceConnection serviceConnection) {
        return enabledFlag.get().booleanValue() && !(serviceConnection instanceof ExemptServiceConnection);
    }

    @KeepForSdk
    public boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags);
    }

    @SuppressLint({"UntrackedBindService"})
    @KeepForSdk
    public void unbind(Context context, ServiceConnection serviceConnection) {
        // Connections that are untracked or not in the map fall through to a plain unbind below.
        if (isTrackable(serviceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                unbindQuietly(context, this.connections.get(serviceConnection));
            } finally {
                this.connections.remove(serviceConnection);
            }
            return;
        }
        unbindQuietly(context, serviceConnection);
    }

    @SuppressLint({"UntrackedBindService"})
    public static void unbindQuietly(Context context, ServiceConnection serviceConnection) {
        // unbindService throws IllegalArgumentException for a connection the Context does not
        // hold; both that and IllegalStateException are swallowed, so unbinding twice does not
        // throw.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException unused) {
        }
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindAndTrack(context, callerName, intent, serviceConnection, flags, true);
    }

    @SuppressLint({"UntrackedBindService"})
    public final boolean bindAndTrack(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, boolean enabled) {
        ComponentName componentName = intent.getComponent();
        // Only explicit intents are checked; an intent with no component skips the package test
        // and goes on to bind.
        if (componentName != null ? PackageUtils.isPackageUnavailable(context, componentName.getPackageName()) : false) {
            return false;
        }
        boolean bound;
        if (isTrackable(serviceConnection)) {
            // The connection is recorded before bindService runs, so the map already holds it
            // during the call.
            ServiceConnection previous = this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (previous != null && serviceConnection != previous) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction());
            }
            try {
                bound = context.bindService(intent, serviceConnection, flags);
            } catch (Throwable error) {
                this.connections.remove(serviceConnection, serviceConnection);
                throw error;
            }
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
            }
        } else {
            bound = context.bindService(intent, serviceConnection, flags);
        }
        return bound;
    }
}
