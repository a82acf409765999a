package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dortavex.userrecycle.UserRecycleApplication;

import java.util.ArrayList;

/**
 * Touch test pad: a grid of COLUMNS x ROWS cells over the screen. The cells of the border and of
 * three middle rows must each be swiped; a swiped cell turns green. Cell i sits at column i % 9
 * and row i / 9, and its key is "column,row".
 */
public class TouchPadView5 extends View {
    public static final int COLUMNS = 9;
    public static final int ROWS = 17;
    public static final int STATE_UNTOUCHED = 0;
    public static final int STATE_TOUCHED = 1;
    /**
     * A cell that is not part of the test.
     */
    public static final int STATE_FREE = 2;

    public final int cellCount = COLUMNS * ROWS;
    public final int[] cellStates = new int[cellCount];
    public final String[] cellKeys = new String[cellCount];
    /**
     * Filled by the screens with "startKey-endKey" of each swiped line before uploading.
     */
    public final ArrayList<String> patchKeys = new ArrayList<>();

    public int cellWidth;
    public int cellHeight;
    /**
     * Height of one row in px, the unit the screens lay their bottom bars out by.
     */
    public int rowCount;
    public int offset;
    public int padWidth;
    public boolean allTouched;
    public boolean needsInit = true;
    public boolean needsRedraw = true;

    public final Paint linePaint = new Paint();
    public final Paint touchedPaint = new Paint();
    public final Paint untouchedPaint = new Paint();

    public TouchPadView5(Context context) {
        this(context, null);
    }

    public TouchPadView5(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#9E9E9E"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        touchedPaint.setColor(Color.parseColor("#43A047"));
        untouchedPaint.setColor(Color.WHITE);
        for (int i = 0; i < cellCount; i++) {
            cellKeys[i] = (i % COLUMNS) + "," + (i / COLUMNS);
        }
        initGrid();
    }

    /**
     * The width the grid spreads over, e.g. the screen width.
     */
    public void setWidth(int width) {
        this.padWidth = width;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Marks every test cell untouched again.
     */
    public final void initGrid() {
        for (int i = 0; i < cellCount; i++) {
            cellStates[i] = isTestCell(i) ? STATE_UNTOUCHED : STATE_FREE;
        }
        allTouched = false;
    }

    /**
     * Sizes the cells for the current width and height and starts the test over.
     */
    public void init() {
        resizeGrid();
        initGrid();
        invalidate();
    }

    /**
     * Sizes the cells again, e.g. after a foldable screen folded or unfolded; touched cells stay.
     */
    public void resizeGrid() {
        int width = padWidth > 0 ? padWidth : getWidth();
        int height = UserRecycleApplication.spareIntC > 0 ? UserRecycleApplication.spareIntC : getHeight();
        if (getHeight() > 0 && getHeight() < height) {
            height = getHeight();
        }
        if (width <= 0 || height <= 0) {
            needsInit = true;
            return;
        }
        cellWidth = width / COLUMNS;
        cellHeight = height / ROWS;
        rowCount = cellHeight;
        offset = cellHeight;
        needsInit = false;
        needsRedraw = true;
        invalidate();
    }

    /**
     * Lays the grid out again for the area left after a notch or a fold changed it.
     */
    public void layoutGrid() {
        resizeGrid();
    }

    public void reset() {
        init();
    }

    public void restart() {
        init();
    }

    public boolean isAllTouched() {
        return checkAllTouched();
    }

    public boolean checkAllTouched() {
        for (int state : cellStates) {
            if (state == STATE_UNTOUCHED) {
                allTouched = false;
                return false;
            }
        }
        allTouched = true;
        return true;
    }

    /**
     * Keys of the test cells not swiped yet, joined with ";"; empty when all were swiped.
     */
    public String getUnTouchPatch() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cellCount; i++) {
            if (cellStates[i] == STATE_UNTOUCHED) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(cellKeys[i]);
            }
        }
        return builder.toString();
    }

    /**
     * The border cells and three middle rows (5, 8 and 11) are tested.
     */
    public static boolean isTestCell(int index) {
        int column = index % COLUMNS;
        int row = index / COLUMNS;
        if (row == 0 || row == ROWS - 1 || column == 0 || column == COLUMNS - 1) {
            return true;
        }
        return row == 5 || row == 8 || row == 11;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeGrid();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsInit) {
            resizeGrid();
        }
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        for (int i = 0; i < cellCount; i++) {
            if (cellStates[i] == STATE_FREE) {
                continue;
            }
            float left = (i % COLUMNS) * cellWidth;
            float top = (i / COLUMNS) * cellHeight;
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight,
                    cellStates[i] == STATE_TOUCHED ? touchedPaint : untouchedPaint);
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight, linePaint);
        }
        needsRedraw = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean changed = false;
        for (int p = 0; p < event.getPointerCount(); p++) {
            for (int h = 0; h < event.getHistorySize(); h++) {
                changed |= touchAt(event.getHistoricalX(p, h), event.getHistoricalY(p, h));
            }
            changed |= touchAt(event.getX(p), event.getY(p));
        }
        if (changed) {
            checkAllTouched();
            invalidate();
        }
        return true;
    }

    /**
     * Marks the test cell under (x, y); true when it was not touched before.
     */
    public final boolean touchAt(float x, float y) {
        if (cellWidth <= 0 || cellHeight <= 0 || x < 0 || y < 0) {
            return false;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column >= COLUMNS || row >= ROWS) {
            return false;
        }
        int index = row * COLUMNS + column;
        if (cellStates[index] == STATE_UNTOUCHED) {
            cellStates[index] = STATE_TOUCHED;
            return true;
        }
        return false;
    }
}
