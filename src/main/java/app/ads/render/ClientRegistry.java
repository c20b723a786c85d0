package app.ads.render;

import android.content.Context;
import com.google.android.gms.internal.ads.zzvs;

/** Where the client gets its remote ad managers from: the ad service's manager binder, behind an AdManagerProxy. */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();

    public static ClientRegistry getInstance() {
        return INSTANCE;
    }

    public IAdManager createAdManager(Context context, zzvs adSize, String adUnitId, AdapterCreator adapterCreator) {
        return new AdManagerProxy(AdManagerService.create(context, adSize, adUnitId));
    }
}
