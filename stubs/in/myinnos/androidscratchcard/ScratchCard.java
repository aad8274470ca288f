/*
 * Stand-in for the android-scratch-card library, which is not served here: a grey cover over
 * whatever lies beneath; a finger clears the cover where it goes.
 */
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    /** Told the share of the cover cleared so far, 0 to 1, after each touch. */
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visibility);
    }

    private final Paint coverPaint = new Paint();
    private final float cellSize;
    private final float brushRadius;
    private int columns;
    private boolean[] cleared = new boolean[0];
    private int clearedCount;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(0xFF9E9E9E);
        float density = getResources().getDisplayMetrics().density;
        cellSize = 8 * density;
        brushRadius = 24 * density;
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        columns = (int) Math.ceil(width / cellSize);
        cleared = new boolean[columns * (int) Math.ceil(height / cellSize)];
        clearedCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int cell = 0; cell < cleared.length; cell++) {
            if (!cleared[cell]) {
                float left = cell % columns * cellSize;
                float top = cell / columns * cellSize;
                canvas.drawRect(left, top, left + cellSize, top + cellSize, coverPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cleared.length == 0) {
            return false;
        }
        for (int cell = 0; cell < cleared.length; cell++) {
            float dx = (cell % columns + 0.5f) * cellSize - event.getX();
            float dy = (cell / columns + 0.5f) * cellSize - event.getY();
            if (!cleared[cell] && dx * dx + dy * dy <= brushRadius * brushRadius) {
                cleared[cell] = true;
                clearedCount++;
            }
        }
        invalidate();
        if (listener != null) {
            listener.onScratch(this, (float) clearedCount / cleared.length);
        }
        return true;
    }
}
