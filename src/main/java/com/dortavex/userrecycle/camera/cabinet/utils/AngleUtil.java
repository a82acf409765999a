package com.dortavex.userrecycle.camera.cabinet.utils;

/**
 * 由加速度传感器读数求屏幕方向角度
 */
public class AngleUtil {
    /**
     * @param x 加速度 x 轴
     * @param y 加速度 y 轴
     * @return 0, 90, 180 或 270
     */
    public static int getSensorAngle(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            // 横屏
            if (x > 4) {
                return 270;
            } else if (x < -4) {
                return 90;
            } else {
                return 0;
            }
        } else {
            if (y > 7) {
                return 0;
            } else if (y < -7) {
                return 180;
            } else {
                return 0;
            }
        }
    }
}
