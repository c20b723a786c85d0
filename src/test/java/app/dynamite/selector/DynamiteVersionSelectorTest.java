/*
 * Pins the selection DynamiteVersionSelector makes for three pairs of versions, read from the
 * selection field of its result. The stub's first method returns the local argument and its second
 * returns the remote one, whatever context or name they are given.
 */
package app.dynamite.selector;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import org.junit.Test;

public class DynamiteVersionSelectorTest {

    private static int select(int local, int remote) throws Exception {
        DynamiteModule.VersionPolicy.IVersions versions = new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int zza(Context context, String name) {
                return local;
            }

            @Override
            public int zzb(Context context, String name, boolean force) {
                return remote;
            }
        };
        return new DynamiteVersionSelector().selectModule(null, "m", versions).selection;
    }

    @Test
    public void remoteWinsTiesLocalWinsWhenNewerNoneWhenBothAbsent() throws Exception {
        // Equal versions are expected to give 1, a newer local version -1, and both versions at 0
        // give 0.
        assertEquals(1, select(3, 3));
        assertEquals(-1, select(5, 3));
        assertEquals(0, select(0, 0));
    }
}
