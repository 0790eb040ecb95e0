// Stand-in for the scratch-card view library: a cover the user scratches away with a finger.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    public interface a_2 {

        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private static final int COLUMNS = 20;
    private static final int ROWS = 20;
    private static final float BRUSH_RADIUS_PX = 30f;
    private static final float REVEAL_THRESHOLD = 0.5f;

    /**
     * Progress is tracked on a 20 by 20 grid rather than per pixel as in the library, so a touch
     * clears whole cells and the share moves in steps of 1/400.
     */
    private final boolean[][] cleared = new boolean[ROWS][COLUMNS];
    private final Paint coverPaint = new Paint();
    private int clearedCount;
    private boolean revealed;
    private float lastX = Float.NaN;
    private float lastY = Float.NaN;
    private a_2 revealListener;

    public ScratchView(Context context) {
        super(context);
        init();
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The cover is always this flat grey, and any overlay image set in the layout is ignored.
        coverPaint.setColor(Color.rgb(0xB0, 0xB0, 0xB0));
        coverPaint.setStyle(Paint.Style.FILL);
    }

    public void setRevealListener(a_2 listener) {
        this.revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            lastX = Float.NaN;
            lastY = Float.NaN;
            scratchTo(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getHistorySize(); i++) {
                scratchTo(event.getHistoricalX(i), event.getHistoricalY(i));
            }
            scratchTo(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastX = Float.NaN;
            lastY = Float.NaN;
        }
        return true;
    }

    // Clears the cells along the line from the previous touch point to (x, y).
    private void scratchTo(float x, float y) {
        int before = clearedCount;
        if (Float.isNaN(lastX)) {
            clearAround(x, y);
        } else {
            float dx = x - lastX;
            float dy = y - lastY;
            float distance = (float) Math.hypot(dx, dy);
            int steps = Math.max(1, (int) Math.ceil(distance / (BRUSH_RADIUS_PX / 2f)));
            for (int i = 1; i <= steps; i++) {
                clearAround(lastX + dx * i / steps, lastY + dy * i / steps);
            }
        }
        lastX = x;
        lastY = y;
        if (clearedCount != before) {
            invalidate();
            notifyProgress();
        }
    }

    private void clearAround(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellWidth = (float) width / COLUMNS;
        float cellHeight = (float) height / ROWS;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                float left = column * cellWidth;
                float top = row * cellHeight;
                float nearestX = Math.max(left, Math.min(x, left + cellWidth));
                float nearestY = Math.max(top, Math.min(y, top + cellHeight));
                if (Math.hypot(x - nearestX, y - nearestY) <= BRUSH_RADIUS_PX) {
                    clearCell(row, column);
                }
            }
        }
    }

    private void clearCell(int row, int column) {
        if (!cleared[row][column]) {
            cleared[row][column] = true;
            clearedCount++;
        }
    }

    private void notifyProgress() {
        float share = (float) clearedCount / (ROWS * COLUMNS);
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, share);
        }
        if (!revealed && share >= REVEAL_THRESHOLD) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (float) getWidth() / COLUMNS;
        float cellHeight = (float) getHeight() / ROWS;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                if (!cleared[row][column]) {
                    float left = column * cellWidth;
                    float top = row * cellHeight;
                    canvas.drawRect(left, top, left + cellWidth, top + cellHeight, coverPaint);
                }
            }
        }
    }
}
