/*
 * Replacement for the ScratchTextView library, which is not served here: a TextView under a grey
 * cover. Touches scratch the cover away cell by cell, the scratched share (0 to 1) is reported
 * after each touch that scratches more, and reveal() lifts the whole cover and reports it once.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int COLUMNS = 20;
    private static final int ROWS = 10;

    private final boolean[][] scratched = new boolean[COLUMNS][ROWS];
    private final Paint coverPaint = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        this.revealListener = listener;
    }

    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealed(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.max(getWidth(), getHeight()) / 10f;
        int before = scratchedCount;
        for (int c = 0; c < COLUMNS; c++) {
            for (int r = 0; r < ROWS; r++) {
                float dx = (c + 0.5f) * cellWidth - event.getX();
                float dy = (r + 0.5f) * cellHeight - event.getY();
                if (!scratched[c][r] && dx * dx + dy * dy <= radius * radius) {
                    scratched[c][r] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount != before) {
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, scratchedCount / (float) (COLUMNS * ROWS));
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        for (int c = 0; c < COLUMNS; c++) {
            for (int r = 0; r < ROWS; r++) {
                if (!scratched[c][r]) {
                    canvas.drawRect(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight, coverPaint);
                }
            }
        }
    }
}
