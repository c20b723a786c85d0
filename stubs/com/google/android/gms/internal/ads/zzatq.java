// Stand-in for the ads SDK's internal zzatq (a key template), as render's ProtoFactory names it.
package com.google.android.gms.internal.ads;

public class zzatq {
}
