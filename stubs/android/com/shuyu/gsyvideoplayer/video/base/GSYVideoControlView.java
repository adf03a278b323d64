/*
 * Stand-in for GSYVideoPlayer's GSYVideoControlView (com.shuyu.gsyvideoplayer.video.base), which no
 * registry serves. It has only the members the app calls. It builds its views in code (no resources):
 * the cover (if set), a top bar with the back button and the title, a play/pause button in the middle
 * (it changes the play state only; no video is played) and the full-screen button at the bottom right.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GSYVideoControlView extends GSYVideoView {
    protected final FrameLayout thumbContainer;
    protected final TextView titleTextView;
    protected final ImageView backButton;
    protected final ImageView startButton;
    protected final ImageView fullscreenButton;
    protected boolean isTouchWiget = true;

    public GSYVideoControlView(Context context) {
        this(context, null);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int bar = dp(48);
        int pad = dp(12);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        backButton = new ImageView(context);
        backButton.setImageDrawable(new Glyph(Glyph.BACK));
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setVisibility(View.GONE);
        topBar.addView(backButton, new LinearLayout.LayoutParams(bar, bar));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setPadding(pad, 0, pad, 0);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, bar, 1f));
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageDrawable(new Glyph(Glyph.PLAY));
        startButton.setPadding(pad, pad, pad, pad);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = getCurrentState();
                if (state == STATE_PLAYING) {
                    onVideoPause();
                } else if (state == STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        addView(startButton, new LayoutParams(dp(64), dp(64), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(new Glyph(Glyph.FULLSCREEN));
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(bar, bar, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        titleTextView.setText(title);
        return set;
    }

    /** Shows {@code view} as the cover, under the buttons. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether swipes on the view may change progress, volume and brightness (kept only). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    @Override
    protected void onStateChanged(int newState) {
        // The fields are still unset while GSYVideoView's constructor runs.
        if (startButton != null) {
            startButton.setImageDrawable(new Glyph(newState == STATE_PLAYING ? Glyph.PAUSE : Glyph.PLAY));
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** A white icon drawn in code: back arrow, full-screen corners, play triangle or pause bars. */
    private static final class Glyph extends Drawable {
        static final int BACK = 0, FULLSCREEN = 1, PLAY = 2, PAUSE = 3;
        private final int kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Glyph(int kind) {
            this.kind = kind;
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float s = Math.min(b.width(), b.height());
            float l = b.exactCenterX() - s / 2, t = b.exactCenterY() - s / 2;
            paint.setStrokeWidth(s / 10);
            Path p = new Path();
            if (kind == BACK) {
                paint.setStyle(Paint.Style.STROKE);
                p.moveTo(l + s * 0.65f, t + s * 0.15f);
                p.lineTo(l + s * 0.3f, t + s * 0.5f);
                p.lineTo(l + s * 0.65f, t + s * 0.85f);
            } else if (kind == FULLSCREEN) {
                paint.setStyle(Paint.Style.STROKE);
                float a = s * 0.1f, c = s * 0.4f, z = s * 0.9f;
                p.moveTo(l + a, t + c); p.lineTo(l + a, t + a); p.lineTo(l + c, t + a);
                p.moveTo(l + z - c + a, t + a); p.lineTo(l + z, t + a); p.lineTo(l + z, t + c);
                p.moveTo(l + z, t + z - c + a); p.lineTo(l + z, t + z); p.lineTo(l + z - c + a, t + z);
                p.moveTo(l + c, t + z); p.lineTo(l + a, t + z); p.lineTo(l + a, t + z - c + a);
            } else if (kind == PLAY) {
                paint.setStyle(Paint.Style.FILL);
                p.moveTo(l + s * 0.25f, t + s * 0.15f);
                p.lineTo(l + s * 0.85f, t + s * 0.5f);
                p.lineTo(l + s * 0.25f, t + s * 0.85f);
                p.close();
            } else {
                paint.setStyle(Paint.Style.FILL);
                p.addRect(l + s * 0.25f, t + s * 0.15f, l + s * 0.42f, t + s * 0.85f, Path.Direction.CW);
                p.addRect(l + s * 0.58f, t + s * 0.15f, l + s * 0.75f, t + s * 0.85f, Path.Direction.CW);
            }
            canvas.drawPath(p, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
