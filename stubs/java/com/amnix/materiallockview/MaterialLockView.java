/*
 * Stand-in for the MaterialLockView pattern view (com.amnix.materiallockview), which no registry
 * serves, under the names the app calls. A 3x3 grid of dots: a finger drawn through dots joins them,
 * and on release the listener's onPatternDetected() gets the cells and the pattern, one digit per dot
 * (1 to 9, row by row). The drawn pattern shows green in the Correct mode and red in the Wrong mode.
 */
package com.amnix.materiallockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialLockView extends View {

    /**
     * Pattern listener: onPatternDetected() is called when a pattern has been drawn.
     */
    public static class OnPatternListener {
        public void onPatternDetected(List<Cell> cells, String pattern) {
        }
    }

    /**
     * One dot of the grid, 0 to 8 row by row.
     */
    public static class Cell {
        final int index;

        Cell(int index) {
            this.index = index;
        }
    }

    /**
     * Display mode of the drawn pattern.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    private final List<Cell> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Clears the drawn pattern.
     */
    public void clearPattern() {
        cells.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new pattern starts, then the touched dot is taken as on a move.
                clearPattern();
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(event.getX(), event.getY());
                if (index >= 0 && !isSelected(index)) {
                    cells.add(new Cell(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!cells.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (Cell cell : cells) {
                        pattern.append(cell.index + 1);
                    }
                    listener.onPatternDetected(new ArrayList<>(cells), pattern.toString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // The dot under the point, or -1 when the point is not near a dot.
    private int indexAt(float x, float y) {
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (column < 0 || column > 2 || row < 0 || row > 2
                || Math.hypot(x - centreX(column), y - centreY(row)) > Math.min(getWidth(), getHeight()) / 6f) {
            return -1;
        }
        return row * 3 + column;
    }

    private boolean isSelected(int index) {
        for (Cell cell : cells) {
            if (cell.index == index) {
                return true;
            }
        }
        return false;
    }

    private float centreX(int column) {
        return (column + 0.5f) * getWidth() / 3;
    }

    private float centreY(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centreX(i % 3), centreY(i / 3), radius, paint);
        }
        paint.setColor(displayMode == DisplayMode.Wrong ? Color.RED : Color.GREEN);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = cells.get(i);
            canvas.drawCircle(centreX(cell.index % 3), centreY(cell.index / 3), radius, paint);
            if (i > 0) {
                Cell previous = cells.get(i - 1);
                canvas.drawLine(centreX(previous.index % 3), centreY(previous.index / 3), centreX(cell.index % 3), centreY(cell.index / 3), paint);
            }
        }
    }
}
