// Stand-in for NewbieGuide (com.app.hubert.guide, not served): shows one guide. The overlay
// covers the activity's content with a dim layer, leaves each highlighted view uncovered (circle or
// rectangle), places each RelativeGuide layout on its side of the view and the page layout over
// everything; a tap shows the next page, after the last one the guide is removed. A label is
// recorded in the "NewbieGuide" preferences when shown; without alwaysShow a recorded label is
// not shown again.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    private final Builder builder;
    private FrameLayout overlay;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // Unlike NewbieGuide, which keeps an int show count per label and compares it with a
        // configurable limit, this stub keeps a boolean, so a labelled guide shows at most once
        // unless alwaysShow is set.
        if (!builder.alwaysShow && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        // Posted so the highlighted views are laid out first.
        content.post(() -> {
            if (builder.activity.isFinishing() || builder.pages.isEmpty()) {
                return;
            }
            overlay = new FrameLayout(builder.activity);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> nextPage());
            content.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageIndex = 0;
            showPage(content);
            if (builder.listener != null) {
                builder.listener.OOOO000(this);
            }
        });
    }

    private void nextPage() {
        pageIndex++;
        if (pageIndex < builder.pages.size()) {
            showPage((ViewGroup) overlay.getParent());
        } else {
            remove();
        }
    }

    void remove() {
        if (overlay == null || overlay.getParent() == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.listener != null) {
            builder.listener.OOOO00(this);
        }
    }

    private void showPage(ViewGroup content) {
        GuidePage page = builder.pages.get(pageIndex);
        overlay.removeAllViews();
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        List<RectF> holes = new ArrayList<>();
        List<HighLight.Shape> shapes = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(builder.activity);
        for (HighLight highLight : page.getHighLights()) {
            View view = highLight.getView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            RectF rect = new RectF(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
            holes.add(rect);
            shapes.add(highLight.getShape());
            RelativeGuide guide = highLight.getRelativeGuide();
            if (guide != null && guide.getLayout() != 0) {
                View guideView = inflater.inflate(guide.getLayout(), overlay, false);
                overlay.addView(guideView, besides(rect, guide.getGravity(), content));
            }
        }
        if (page.getLayoutRes() != 0) {
            View pageView = inflater.inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(pageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setBackground(new Drawable() {
            final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            public void draw(Canvas canvas) {
                int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
                canvas.drawColor(0xB3000000);
                for (int i = 0; i < holes.size(); i++) {
                    RectF r = holes.get(i);
                    if (shapes.get(i) == HighLight.Shape.CIRCLE) {
                        canvas.drawCircle(r.centerX(), r.centerY(),
                                Math.max(r.width(), r.height()) / 2, clear);
                    } else {
                        canvas.drawRect(r, clear);
                    }
                }
                canvas.restoreToCount(layer);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    /** Layout params that put a guide layout on the given side of rect. */
    private static FrameLayout.LayoutParams besides(RectF rect, int gravity, ViewGroup content) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.leftMargin = (int) rect.left;
                lp.bottomMargin = (int) (content.getHeight() - rect.top);
                break;
            case Gravity.LEFT:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = (int) (content.getWidth() - rect.left);
                lp.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) rect.right;
                lp.topMargin = (int) rect.top;
                break;
            default:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) rect.left;
                lp.topMargin = (int) rect.bottom;
                break;
        }
        return lp;
    }
}
