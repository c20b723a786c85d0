package app.ads;

import android.widget.Toast;

import com.evdabex.project.camerascanner.app.BaseApp;

import OOOO0o.ooOOO000.oOOO0000.OOOO0O0_2;

import org.jetbrains.annotations.NotNull;

public final class ToastUtil {
    public static final app.ads.ToastUtil INSTANCE = new app.ads.ToastUtil();

    /**
     * The resource is resolved against the application context, not an activity. Call this on a
     * thread with a Looper, because Toast.makeText requires one.
     */
    public final void showLongToastRes(int resId) {
       BaseApp.Companion companion = BaseApp.Companion;

        Toast.makeText(companion.requireInstance().getApplicationContext(),companion. requireInstance().getApplicationContext().getString( resId), Toast.LENGTH_LONG).show();

    }

    public final void showLongToast(@NotNull String msg) {
        // The message is checked before the application context is looked up.
        OOOO0O0_2.oOOO0000(msg, "msg");
        BaseApp.Companion companion = BaseApp.Companion;

        Toast.makeText(companion.requireInstance().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public final void showShortToastRes(int resId) {
        BaseApp.Companion companion = BaseApp.Companion;

        Toast.makeText(companion.requireInstance().getApplicationContext(),companion. requireInstance().getApplicationContext().getString( resId), Toast.LENGTH_SHORT).show();

    }

    public final void showShortToast(@NotNull String msg) {
        OOOO0O0_2.oOOO0000(msg, "msg");
        BaseApp.Companion companion = BaseApp.Companion;

        Toast.makeText(companion.requireInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
