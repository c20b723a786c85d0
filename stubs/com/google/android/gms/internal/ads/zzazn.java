// Stand-in for the ads SDK's internal zzazn (version info): its version string field.
package com.google.android.gms.internal.ads;

public class zzazn {
    public String oOOO00O0_4;

    public zzazn(int buddyApkVersion, int clientJarVersion, boolean isClientJar) {
        this.oOOO00O0_4 = "afma-sdk-a-v" + buddyApkVersion + "." + clientJarVersion + "." + (isClientJar ? "1" : "0");
    }
}
