// Stand-in for NewbieGuide (com.app.hubert.guide, not served): the guide's listener, under the
// method names the app calls. OOOO000: the guide was shown; OOOO00: the guide was removed (the
// app shows its next tip there).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void OOOO000(Controller controller);

    void OOOO00(Controller controller);
}
