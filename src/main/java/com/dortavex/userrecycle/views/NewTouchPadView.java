/*
 * Draws a numbered grid of 9 columns by 18 rows and records which cells a finger has swiped
 * across, so callers can check coverage of the whole pad or of fixed cell groups. Touch events
 * feed touchTo, which maps each point to a cell and fills in any cells skipped between samples.
 * addCell keeps selectedIds and selectedCells in step and free of duplicates. The raw touch points
 * form strokes, which onDraw paints along with the filled cells, grid lines and cell numbers. Cell
 * sizes stay zero until onSizeChanged runs. After a gesture ends, getIsNormal reports full
 * coverage and getUnTouchPatch lists the incomplete groups.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewTouchPadView extends View {
    private static final int GRID_COLUMNS = 9;    // 九个列（0到8）
    private static final int GRID_ROWS = 18;      // 总共18行（0到17）
    public Paint gridPaint;
    public Paint fillPaint;      // 已选小格子填充
    public Paint pathPaint;      // 轨迹绘制
    public Paint textPaint;      // 文字绘制：用于显示编号

    /**
     * Cell size in pixels, derived from the view size in onSizeChanged. Both values stay 0 until
     * the first size change.
     */
    public float cellWidth;
    public float cellHeight;

    // 已经选中的小格子坐标
    public final ArrayList<PointF> selectedCells = new ArrayList<>();
    // 已完成的轨迹（每条轨迹保存一个点的列表）
    public final ArrayList<List<PointF>> strokes = new ArrayList<>();
    // 当前正在绘制的轨迹
    public final ArrayList<PointF> currentStroke = new ArrayList<>();

    // 记录已选中的编号
    public final ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Only ever checked for null: it gates setting isNormal and the copy made in addCell. The
     * interface declares no methods.
     */
    public Callback callback;

    // 上次触摸点（最后一个选中的格子）
    public PointF lastPoint = null;

    /**
     * Set true at the end of a gesture once all 162 cells are selected and a callback is set. No
     * code here sets it back to false.
     */
    public boolean isNormal = false;

    public NewTouchPadView(Context context) {
        super(context);
        initPaints();
    }

    public NewTouchPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public NewTouchPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#C9DCCD"));
        // 将格子线条宽度设置为 0.5 像素
        gridPaint.setStrokeWidth(0.5f);
        gridPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#92DAA2"));
        fillPaint.setStyle(Paint.Style.FILL);

        pathPaint = new Paint();
        pathPaint.setColor(Color.parseColor("#F1F386"));
        pathPaint.setStrokeWidth(2f);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a 900 x 1800 view each cell is 100 x 100 pixels. touchTo divides by these values to
        // turn pixels into cell indexes.
        cellWidth  = w / (float) GRID_COLUMNS;
        cellHeight = h / (float) GRID_ROWS;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers are drawn back to front: background, filled cells, finished strokes, the live
        // stroke, then grid lines and numbers on top.
        canvas.drawColor(Color.parseColor("#E5EEE7"));

        // 先画已选中的格子填充（放在最底层）
        for (PointF cell : selectedCells) {
            // Cells are stored as column/row indexes, so they are scaled back to pixels here. At
            // 100 px per cell, cell (2, 3) covers x 200..300 and y 300..400.
            float left   = cell.x * cellWidth;
            float top    = cell.y * cellHeight;
            float right  = left + cellWidth;
            float bottom = top + cellHeight;
            canvas.drawRect(left, top, right, bottom, fillPaint);
        }
        // 绘制已完成的轨迹
        for (List<PointF> stroke : strokes) {
            // A one-point stroke, left by a tap without movement, gives no line and is skipped.
            if (stroke.size() < 2) continue;
            Path path = new Path();
            path.moveTo(stroke.get(0).x, stroke.get(0).y);
            for (int i = 1; i < stroke.size(); i++) {
                path.lineTo(stroke.get(i).x, stroke.get(i).y);
            }
            canvas.drawPath(path, pathPaint);
        }
        // 绘制当前正在绘制的轨迹
        if (!currentStroke.isEmpty()) {
            Path tempPath = new Path();
            // 当只有一个点时，画一个小圆点，使其看得到变化
            if (currentStroke.size() == 1) {
                // The radius is half the stroke width, so 1 px, and the dot matches the thickness
                // of the lines.
                canvas.drawCircle(currentStroke.get(0).x, currentStroke.get(0).y, pathPaint.getStrokeWidth() / 2, pathPaint);
            } else {
                tempPath.moveTo(currentStroke.get(0).x, currentStroke.get(0).y);
                for (int i = 1; i < currentStroke.size(); i++) {
                    tempPath.lineTo(currentStroke.get(i).x, currentStroke.get(i).y);
                }
                canvas.drawPath(tempPath, pathPaint);
            }
        }

        // 最后绘制格子线条，使得格线始终清晰
        for (int i = 0; i <= GRID_COLUMNS; i++) {
            float x = i * cellWidth;
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (int i = 0; i <= GRID_ROWS; i++) {
            float y = i * cellHeight;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }

        for (int row = 0; row < GRID_ROWS; row++) {
            for (int col = 0; col < GRID_COLUMNS; col++) {
                // Ids count row by row with the same formula as addCell: row 2, column 3 gives 2 *
                // 9 + 3 = 21, so ids run from 0 to 161.
                int number = row * GRID_COLUMNS + col;
                // 计算文字居中显示的位置
                float xCenter = col * cellWidth + cellWidth / 2;
                // ascent() is negative, so subtracting half of ascent plus descent moves the
                // baseline down until the glyphs sit centred in the cell.
                float yCenter = row * cellHeight + cellHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawText(String.valueOf(number), xCenter, yCenter, textPaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float touchX = event.getX();
                float touchY = event.getY();
                // A new gesture starts a fresh live stroke. Selected cells and earlier strokes are
                // kept.
                currentStroke.clear();
                currentStroke.add(new PointF(touchX, touchY));
                // 清空上次记录的位置，表示新轨迹开始
                lastPoint = null;
                touchTo(touchX, touchY);
                // Returning true on ACTION_DOWN claims the gesture, so the following MOVE and UP
                // events are delivered here.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float touchX = event.getX();
                float touchY = event.getY();
                // Each move sample is stored as a pixel point for drawing, while touchTo works in
                // cell units.
                currentStroke.add(new PointF(touchX, touchY));
                touchTo(touchX, touchY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!currentStroke.isEmpty()) {
                    // 保存当前轨迹的副本，避免引用同一份列表导致轨迹叠加
                    List<PointF> newStroke = new ArrayList<>(currentStroke);
                    strokes.add(newStroke);
                    currentStroke.clear();
                }
                lastPoint = null;
                // 9 * 18 is the full cell count. Because addCell never adds an id twice, reaching
                // it means every cell has been swiped.
                if (selectedIds.size() == 9 * 18 && callback != null) {
                    // 判断滑动结束时是否全部格子都已经过
                    isNormal = true;
                }
                break;
            }
        }
        // The view redraws after every event, including actions not matched above.
        invalidate();
        return true;
    }

    public final void touchTo(float touchX, float touchY) {
        // 调整触控点，避免边缘问题
        touchX = Math.max(1, Math.min(touchX, getWidth() - 1));
        touchY = Math.max(1, Math.min(touchY, getHeight() - 1));

        int col = (int) (touchX / cellWidth);
        int row = (int) (touchY / cellHeight);
        // Indexes are clamped again, so the cell always lies within columns 0..8 and rows 0..17
        // whatever the division gives.
        col = Math.max(0, Math.min(col, GRID_COLUMNS - 1));
        row = Math.max(0, Math.min(row, GRID_ROWS - 1));

        PointF currentCell = new PointF(col, row);

        // 使用 Bresenham 算法记录上一点与当前点之间所有经过的格子
        if (lastPoint == null) {
            // 第一个点，直接添加
            addCell(currentCell);
        } else {
            // Walking the straight cell path from the previous cell means a fast swipe that jumps
            // several cells between samples still selects the cells in between. The path starts at
            // lastPoint itself, which addCell ignores as already present.
            int[][] points = getBresenhamPoints((int) lastPoint.x, (int) lastPoint.y,
                    (int) currentCell.x, (int) currentCell.y);
            for (int[] pt : points) {
                PointF cell = new PointF(pt[0], pt[1]);
                addCell(cell);
            }
        }
        // Stored in cell units, not pixels, so the next sample's walk starts from this cell.
        lastPoint = currentCell;
    }

    /**
     * Checks against one copy of the selected ids. An empty group counts as selected.
     */
    public final boolean isGroupSelected(List<Integer> group) {
        List<Integer> selectedIds = getSelectTarget();

        for (Integer id : group) {
            if (!selectedIds.contains(id)) {
                return false;
            }
        }
        return true;
    }

    // 添加格子防止重复
    public final void addCell(PointF cell) {
        // 生成唯一编号
        int unique = (int) cell.y * GRID_COLUMNS + (int) cell.x;
        // selectedIds and selectedCells are appended together, so they keep the same length and
        // order.
        if (!selectedIds.contains(unique)) {
            selectedIds.add(unique);
            selectedCells.add(cell);
            if (callback != null) {
                // 回调接口没有方法，这里只生成选中编号的副本
                new ArrayList<>(selectedIds);
            }
        }
    }

    // Bresenham算法：返回经过的所有网格坐标（[x, y]形式）
    private int[][] getBresenhamPoints(int x1, int y1, int x2, int y2) {
        // Integer line walk that includes both end cells. From (0,0) to (3,1) it yields (0,0),
        // (1,0), (2,1), (3,1). err tracks the gap between the true line and the current cell, and
        // a single step may change x, y or both.
        ArrayList<int[]> points = new ArrayList<>();
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int sx = (x1 < x2) ? 1 : -1;
        int sy = (y1 < y2) ? 1 : -1;
        int err = dx - dy;
        int currentX = x1;
        int currentY = y1;

        while (true) {
            points.add(new int[]{currentX, currentY});
            if (currentX == x2 && currentY == y2) {
                break;
            }
            int e2 = 2 * err;
            if (e2 > -dy) {
                err -= dy;
                currentX += sx;
            }
            if (e2 < dx) {
                err += dx;
                currentY += sy;
            }
        }
        return points.toArray(new int[0][0]);
    }

    /**
     * 获取选中对象
     */
    public List<Integer> getSelectTarget() {
        // Returns a copy, so callers cannot alter the view's selection.
        return new ArrayList<>(selectedIds);
    }

    /**
     * 获取未选中的区域
     */
    public String getUnTouchPatch() {

        // Builds a comma-separated list of the numbers of groups not fully swiped, such as "2,5".
        // An empty string means all six groups are complete. A comma is added only when sb already
        // has content, so the result never starts with a comma.
        StringBuilder sb = new StringBuilder();
        if (!isGroupSelected(Arrays.asList(group1))) {
            sb.append("1");
        }
        if (!isGroupSelected(Arrays.asList(group2))) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append("2");
        }
        if (!isGroupSelected(Arrays.asList(group3))) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append("3");
        }
        if (!isGroupSelected(Arrays.asList(group4))) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append("4");
        }
        if (!isGroupSelected(Arrays.asList(group5))) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append("5");
        }
        if (!isGroupSelected(Arrays.asList(group6))) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append("6");
        }

        return sb.toString();
    }

    /**
     * Fixed sets of cell ids tested by getUnTouchPatch. All of them fall within ids 0..80, the top
     * nine rows. Groups can share ids: 22, 40 and 58 are in group3 and also in group4, group5 and
     * group6 respectively.
     */
    public final Integer[] group1 = {
            0, 9, 12, 15, 18, 27, 30, 33, 36, 45, 48, 51, 54, 63, 66, 69, 72,
            73, 74, 75, 76, 77, 78, 79
    };
    public final Integer[] group2 = {
            1, 2, 3, 4, 5, 6, 7, 8, 11, 14, 17, 26, 29, 32, 35, 44, 47, 50, 53, 62, 65, 68, 71, 80
    };
    public final Integer[] group3 = {
            10, 13, 16, 22, 28, 31, 34, 40, 46, 49, 52, 58, 64, 67, 70
    };
    public final Integer[] group4 = {
            19, 20, 21, 22, 23, 24, 25
    };
    public final Integer[] group5 = {
            37, 38, 39, 40, 41, 42, 43
    };
    public final Integer[] group6 = {
            55, 56, 57, 58, 59, 60, 61
    };

    /**
     * 获取当前是否已经都被滑动经过了
     */
    public boolean getIsNormal() {
        // Meaningful only after an ACTION_UP has been handled; see isNormal.
        return isNormal;
    }

    // 设置回调
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // 回调接口
    public interface Callback {
    }
}
