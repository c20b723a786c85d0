// Stand-in for NewbieGuide (com.app.hubert.guide, not served): a view the guide leaves uncovered,
// in the shape given, with its explaining layout placed beside it (RelativeGuide).
package com.app.hubert.guide.model;

import android.view.View;

public final class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE
    }

    final View view;
    final Shape shape;
    final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
