// Stand-in for NewbieGuide (com.app.hubert.guide, not served): the layout that explains a
// highlighted view and the side of the view it goes on (Gravity.TOP, BOTTOM, LEFT or RIGHT).
package com.app.hubert.guide.model;

public class RelativeGuide {

    final int layout;
    final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }
}
