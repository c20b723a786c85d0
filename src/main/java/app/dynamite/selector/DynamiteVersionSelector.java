/*
 * Implements a DynamiteModule version policy: it reads a local version through versions.zza and a
 * remote version through versions.zzb, then picks a selection code by comparing the two.
 */
package app.dynamite.selector;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        result.localVersion = versions.zza(context, moduleName);
        result.remoteVersion = versions.zzb(context, moduleName, true);

        // Stays -1 when the local version is newer, e.g. local 5 and remote 3.
        int selection = -1;

        int localVersion = result.localVersion;

        // If both versions are zero, selection is 0.
        if (localVersion == 0 && result.remoteVersion == 0)
        {
            selection = 0;
        }
        else
        {
            int remoteVersion = result.remoteVersion;
            // A tie favours remote, e.g. local 4 and remote 4 gives 1.
            if (remoteVersion >= localVersion)
            {
                selection = 1;
            }
        }
        result.selection = selection;

        return result;
    }
}
