/*
 * A touch-test view that records up to five fingers by pointer id. It draws a filled circle at the
 * point where each finger first went down, coloured by that pointer id. onTouchEvent adds a point
 * on each finger down, removes that finger's point on pointer up, and clears all points on the
 * last up. Once onDraw has seen five points it sets isFull; after that, points stay on screen and
 * event 181 is posted once. If setScreencapImage(true) was called, a finger down also makes the
 * next draw post event 231. pointList is shared by touch handling and drawing, and becomes null
 * when the view is detached.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.FivePointBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.util.ArrayList;

import eventbus.EventBus;

public class FivePointView extends View {
    /**
     * Radius in pixels, read from the first attribute of the FivePointView styleable; it is 0 when
     * unset.
     */
    public float radius;
    public Paint paint;
    /**
     * Holds FivePointBean entries, one per pointer id, in the order the fingers came down.
     */
    public ArrayList pointList;
    public FivePointBean mPointBean;
    /**
     * Set by each case that changes pointList, so onTouchEvent ends with a single invalidate.
     */
    public boolean needUpdate = false;
    /**
     * Goes from false to true once onDraw sees five or more points, and is never reset here; after
     * that, lifting fingers no longer removes points.
     */
    public boolean isFull = false;

    /**
     * Keeps event 181 to a single post per view.
     */
    public boolean isReport = false;
    public int oldPointerIndex;
    public boolean isScreenImage = false;//是否截屏

    /**
     * Set on a finger down while isScreenImage is true; onDraw clears it and posts event 231 after
     * the draw that includes the new point.
     */
    public boolean isScreenIng = false;
    public int drawCount = 0;

    public void setScreencapImage(boolean isScreenImage) {
        this.isScreenImage = isScreenImage;
    }

    public FivePointView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FivePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FivePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors end here, so pointList and paint exist before any touch or draw.
     */
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        pointList = new ArrayList();
        // getDimension(0, 0) reads the first attribute declared in the FivePointView styleable and
        // falls back to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FivePointView, defStyleAttr, 0);
        radius = typedArray.getDimension(0, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPointBean = null;
        if (pointList != null) {
            pointList.clear();
            pointList = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointList != null) {
            canvas.save();
            // With 3 points isFull stays false; at 5 it turns true and the guard keeps it true
            // from then on.
            if (!isFull) {
                isFull = pointList.size() < 5 ? false : true;
            }
            boolean needClear = false;
            if (drawCount < 5) {
                needClear = true;
                drawCount = 0;
            }
            for (int i = 0; i < pointList.size(); i++) {
                // Only the first five recorded entries are drawn.
                if (i > 4) break;
                mPointBean = ((FivePointBean) pointList.get(i));
                int x = mPointBean.getX();
                int y = mPointBean.getY();
                // index holds the pointer id stored by addPoint, so the colour follows the
                // finger's id, not its list position; ids of 4 and above share the same colour.
                int index = mPointBean.getIndex();
                int color = 0;
                if (index == 0) {
                    color = getResources().getColor(2131099747);
                } else if (index == 1) {
                    color = getResources().getColor(2131099741);
                } else if (index == 2) {
                    color = getResources().getColor(2131099742);
                } else if (index == 3) {
                    color = getResources().getColor(2131099732);
                } else if (index == 4) {
                    color = getResources().getColor(2131099729);
                } else {
                    color = getResources().getColor(2131099729);
                }
                paint.setColor(color);
                if (needClear) {
                    drawCount += 1;
                }
                // Each circle stays at the coordinates captured on that finger's down; ACTION_MOVE
                // falls to default, so later movement is not tracked.
                canvas.drawCircle(x, y, radius, paint);
            }
            canvas.restore();
        }
        if (isScreenIng) {
            isScreenIng = false;
            EventCallback eventCallback = new EventCallback(231);
            EventBus.getDefault().post(eventCallback);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer-index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match whichever finger caused them.
        int action = event.getActionMasked();
        needUpdate = false;
        try {
            switch (action) {
                // The first finger falls through into the multi-finger case, so both record a
                // point the same way.
                case MotionEvent.ACTION_DOWN:

                case MotionEvent.ACTION_POINTER_DOWN://多指同时触屏
                    needUpdate = true;
                    // The pointer id is stored rather than the index because indexes shift as
                    // fingers lift while ids stay fixed. For example, with ids 0, 1 and 2 down,
                    // after id 1 lifts, finger 2 moves to index 1 but keeps id 2.
                    int index = event.getActionIndex();
                    oldPointerIndex = index;
                    int PointerId = event.getPointerId(event.getActionIndex());
                    int x = (int) event.getX(index);
                    int y = (int) event.getY(index);

                    addPoint(PointerId, x, y);
                    if (isScreenImage) {
                        isScreenIng = true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    int currentPointerIndex = event.getActionIndex();
                    needUpdate = true;
                    oldPointerIndex = currentPointerIndex;
                    // Once full, lifted fingers keep their circles, so all five stay visible.
                    if (!isFull) {//是5点的话不清除手指
                        // The lifted finger's id is matched against each bean's stored id; only
                        // the first match is removed, and the loop breaks right after the removal.
                        int PointerId2 = event.getPointerId(oldPointerIndex);
                        if (pointList != null) {
                            if (pointList.size() > 0) {
                                FivePointBean mPointBean2;
                                for (int i = 0; i < pointList.size(); i++) {
                                    mPointBean2 = ((FivePointBean) pointList.get(i));
                                    if (PointerId2 == mPointBean2.getIndex()) {
                                        pointList.remove(mPointBean2);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    needUpdate = true;
                    if (!isFull) {//是5点的话不清除手指
                        if (pointList != null) {
                            // The last finger up clears every point, unless five were reached.
                            pointList.clear();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

        // Any exception from the switch is caught and ignored, so the redraw and report steps here
        // still run.
        if (needUpdate) {
            needUpdate = false;
            invalidate();
        }
        // isFull is set in onDraw, so event 181 is posted on the first touch event handled after a
        // draw that showed five points; isReport prevents repeats.
        if (isFull && !isReport) {//报告
            isReport = true;
            EventCallback e = new EventCallback(181);
            EventBus.getDefault().post(e);
        }
        // Returning true claims the whole gesture, so later pointer events keep arriving here.
        return true;
    }

    /**
     * Adds a bean for pointerId only if none with that id exists, so a repeated down for the same
     * id keeps the first coordinates; when pointList is null it does nothing.
     */
    public final void addPoint(int pointerId, int x, int y) {
        DetectBotUtil.log("FivePointView", "addListData---PointerId=" + pointerId);
        if (pointList != null) {
            if (pointList.size() == 0) {
                FivePointBean bean = new FivePointBean();
                bean.setIndex(pointerId);
                bean.setX(x);
                bean.setY(y);
                pointList.add(bean);
            } else {
                boolean exist = false;
                for (int i = 0; i < pointList.size(); i++) {
                    int oldTpye = ((FivePointBean) pointList.get(i)).getIndex();
                    if (oldTpye == pointerId) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    FivePointBean bean = new FivePointBean();
                    bean.setIndex(pointerId);
                    bean.setX(x);
                    bean.setY(y);
                    pointList.add(bean);
                }
            }
        }
    }
}
