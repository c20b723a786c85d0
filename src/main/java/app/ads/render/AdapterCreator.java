package app.ads.render;

import android.os.Bundle;

/** Creates mediation adapters; keeps the extras of the last request taken. */
public class AdapterCreator {
    public Bundle requestExtras = new Bundle();

    public void applyRequestExtras(Bundle extras) {
        requestExtras = extras != null ? extras : new Bundle();
    }
}
