/*
 * Declares a string-keyed store of ad assets with nullable lookups, boolean flags and an
 * initialize step.
 */
package app.ads.render;

import androidx.annotation.Nullable;

public interface AdAssetRegistry {
    void initialize();

    void setCustomFlag(String key, boolean flag);

    void putAsset(String key, AdAsset asset);
    @Nullable
    AdAsset getAsset(String key);
}
