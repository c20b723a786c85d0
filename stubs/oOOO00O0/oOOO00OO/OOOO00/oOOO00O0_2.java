// Stand-in for XXPermissions (not served), under the obfuscated names the app calls: a small
// working permission request. oOOO000O(activity) starts a request, OOOO00(permissions) names the
// permissions, OOOO000(callback) asks Android for those not yet granted (checkSelfPermission, then
// the activity's permission request through its ActivityResultRegistry) and answers the callback.
// oOOO0000(activity, newTask) opens the app's page in the system settings, where permissions
// denied for good can be granted.
package oOOO00O0.oOOO00OO.OOOO00;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class oOOO00O0_2 {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private oOOO00O0_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public static oOOO00O0_2 oOOO000O(ComponentActivity activity) {
        return new oOOO00O0_2(activity);
    }

    public oOOO00O0_2 OOOO00(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void OOOO000(OOOO000 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.OOOO000(new ArrayList<>(permissions), true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Each request registers a launcher with the activity's registry under a fresh key and
        // unregisters it once answered, whereas XXPermissions asks through a fragment it adds to
        // the activity.
        launcher[0] = activity.getActivityResultRegistry().register(
                "permission_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    answer(result, callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void answer(Map<String, Boolean> result, OOOO000 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            boolean ok = answer != null ? answer
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.OOOO000(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean forGood = false;
            for (String permission : denied) {
                forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.OOOO00(denied, forGood);
        }
    }

    public static void oOOO0000(ComponentActivity activity, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
