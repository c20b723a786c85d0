package app.ads.render;

import android.view.View;

/** The parts of a created ad: its view holder, event listener and the ad itself. */
public interface BaseComponent {
    ViewHolder getViewHolder();

    Object getEventListener();

    Object getAd();

    /** Holds the ad's view. */
    interface ViewHolder {
        void bindView(View view);
    }
}
