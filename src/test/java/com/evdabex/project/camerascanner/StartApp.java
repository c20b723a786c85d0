/*
 * Reads its settings only from the activity and extras system properties and reports only through
 * standard output, so a run that cannot find or load the activity returns without failing.
 * Provider creation, activity setup and the looper drain all happen before the screenshot, so the
 * picture shows the state after startup work has run.
 */
package com.evdabex.project.camerascanner;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start with Robolectric as its host (README's start command):
 * {@code mvn -q test -Dtest=StartApp [-Dactivity=full.ClassName] [-Dextras=key=value,key=value]}.
 * Creates the Application and its content providers, launches the launcher activity (or the one named), saves a PNG of the
 * window under target/ and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // A device starts the manifest's content providers with the app; Robolectric leaves that to its host.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // getPackageInfo leaves providers null when the package declares none, so the loop runs
        // over an empty array in that case.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // A listed provider class that is missing or is not a ContentProvider throws here and
            // fails the test, unlike the activity case below. create is given the manifest's
            // ProviderInfo for that provider.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        String name = System.getProperty("activity", "");
        // An empty activity property selects the launcher intent, which is null when the manifest
        // has no launcher entry.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        if (intent == null) {
            System.out.println("Could not start: the manifest names no launcher activity that compiles yet.");
            return;
        }
        // Only the first '=' splits a pair, so "a=1,b=x=y" gives a="1" and b="x=y". Pieces with no
        // '=' or starting with '=' are skipped, including the single empty piece that an unset
        // property yields. Every extra is a String.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String className = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            // Only ClassNotFoundException is caught; a named class that is not an Activity throws
            // ClassCastException from asSubclass.
            type = Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Could not start " + className + ": it is not compiled yet (README, exclusion list).");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining the looper runs work posted during startup before the views are drawn and read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started: " + activity.getClass().getName());

        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) is needed because createBitmap throws for a width or height of 0, as an
        // unlaid-out decor view would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; an activity class a.b.Home gives
        // target/start-Home.png.
        File png = new File("target/start-" + type.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree; the rest is
        // printed depth-first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println("Text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
