/*
 * Adapts a mediation adapter held in an AdHolder to the AdRenderer contract. renderAd asks the
 * adapter to load the ad markup, and createAd assembles a component around that adapter and
 * returns the component's ad. The view must be stored with setView before createAd, because
 * createAd binds it into the new component. A RemoteException from the adapter surfaces as zzdnt.
 */
package app.ads.render;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzdnt;

public final class AdRendererAdapter implements AdRenderer {
    public final Context context;
    public final AdLoaderResult builder;
    public View view;

    public AdRendererAdapter(Context context, AdLoaderResult builder) {
        this.context = context;
        this.builder = builder;
    }

    public static View setView(AdRendererAdapter adapter, View view) {
        adapter.view = view;
        return view;
    }

    @Override
    public final Object createAd(AdRequestParams adRequestParams, AdConfig adConfig, AdHolder holder) throws zzdnt, zzcva {
        AdLoadRequest adParams = new AdLoadRequest(adRequestParams, adConfig, holder.config);
        // The video controller is fetched through this lambda only when it is asked for, and a
        // RemoteException there is rethrown as zzdnt; the first entry of adConfig.formats is
        // passed alongside it.
        ServiceLocator serviceFactory = new ServiceLocator(this.view, null, () -> {
            try {
                return ((MediationAdapter) holder.adapter).getVideoController();
            } catch (RemoteException e) {
                throw new zzdnt(e);
            }
        }, adConfig.formats.get(0));
        BaseComponent setup = this.builder.createComponent(adParams, serviceFactory);
        setup.getViewHolder().bindView(this.view);
        ((MediationListener) holder.listener).setEventListener(setup.getEventListener());
        return setup.getAd();
    }

    @Override
    public final void renderAd(AdRequestParams  request, AdConfig adConfig, AdHolder holder) throws zzdnt {
        try {
            ((MediationAdapter) holder.adapter).setRenderOption(adConfig.renderOption);
            ((MediationAdapter) holder.adapter).loadAd(adConfig.adMarkup, adConfig.extras.toString(), request.target.settings.request, ObjectWrapper.wrap(this.context), new LoadCallback(this, holder, null), (MediationCallback) holder.listener, request.target.settings.options);
        } catch (RemoteException e) {
            throw new zzdnt(e);
        }
    }
}
