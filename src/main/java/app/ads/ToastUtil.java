/*
 * Shows long or short toasts on the application context of the BaseApp singleton, from either a
 * literal message or a string resource id.
 */
package app.ads;

import android.widget.Toast;

import com.evdabex.project.camerascanner.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ToastUtil {
    public static final app.ads.ToastUtil INSTANCE = new app.ads.ToastUtil();

    public static void showLongToastRes(int resId) {
        // getString throws Resources.NotFoundException when resId names no string resource.
        Toast.makeText(BaseApp.Companion.getInstance().getApplicationContext(),BaseApp.Companion.getInstance().getApplicationContext().getString( resId), Toast.LENGTH_LONG).show();

    }

    public static void showLongToast(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Toast.makeText must run on a thread with a Looper, normally the main thread.
        Toast.makeText(BaseApp.Companion.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastRes(int resId) {
        Toast.makeText(BaseApp.Companion.getInstance().getApplicationContext(),BaseApp.Companion.getInstance().getApplicationContext().getString( resId), Toast.LENGTH_SHORT).show();

    }

    public static void showShortToast(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Toast.makeText(BaseApp.Companion.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
