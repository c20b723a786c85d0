// Stand-in for XXPermissions (not served), under the obfuscated names the app calls: the answer
// to a permission request. OOOO000: the permissions granted and whether all asked were granted;
// OOOO00: the permissions denied and whether any of them is denied for good (the system no
// longer asks).
package oOOO00O0.oOOO00OO.OOOO00;

import java.util.List;

public interface OOOO000 {

    void OOOO000(List<String> permissions, boolean allGranted);

    void OOOO00(List<String> permissions, boolean doNotAskAgain);
}
