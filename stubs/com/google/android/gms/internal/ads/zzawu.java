// Stand-in for the ads SDK's internal zzawu (the SafeBrowsing settings of an ad), with the fields SafeBrowsingReporter reads.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzawu {
    /** Where reports are sent. */
    public String oOOO00OO;
    /** The request value a report carries, or null. */
    public String oOOO00O0_4;
    /** Names of the request headers copied into reports. */
    public List<String> oOOO0O00 = new ArrayList<>();
    /** Whether a screenshot may be taken. */
    public boolean OOOO0o;
    /** Send when a threat matched. */
    public boolean Oooo0Oo;
    /** Send when a click URL was seen. */
    public boolean oOOO0O0O;
    /** Send when nothing matched. */
    public boolean OOOO0O0;
}
