package com.dortavex.userrecycle.camera.cabinet.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * 对焦/测光区域的计算:点击位置(预览上 0..1 的归一化坐标)换算为传感器坐标上的测光矩形
 */
public class AutoFocusHelper {
    /** 对焦区域边长,占裁剪区域短边的比例 */
    private static final float AF_REGION_BOX = 0.2f;
    /** 测光区域边长,占裁剪区域短边的比例 */
    private static final float AE_REGION_BOX = 0.3f;
    /** 点击区域的权重 */
    private static final int REGION_WEIGHT = MeteringRectangle.METERING_WEIGHT_MAX;

    /** 权重为 0 的区域:交给摄像头自己决定 */
    public static final MeteringRectangle[] zeroWeightRegion =
            new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};

    public static MeteringRectangle[] afRegionsForNormalizedCoord(float nx, float ny, Rect cropRegion, int sensorOrientation) {
        return regionsForNormalizedCoord(nx, ny, AF_REGION_BOX, cropRegion, sensorOrientation);
    }

    public static MeteringRectangle[] aeRegionsForNormalizedCoord(float nx, float ny, Rect cropRegion, int sensorOrientation) {
        return regionsForNormalizedCoord(nx, ny, AE_REGION_BOX, cropRegion, sensorOrientation);
    }

    /**
     * 按缩放倍数求传感器有效区域中居中的裁剪矩形
     */
    public static Rect cropRegionForZoom(CameraCharacteristics characteristics, float zoom) {
        Rect sensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor == null) {
            return new Rect();
        }
        if (zoom < 1.0f) {
            zoom = 1.0f;
        }
        int xCenter = sensor.width() / 2;
        int yCenter = sensor.height() / 2;
        int xDelta = (int) (0.5f * sensor.width() / zoom);
        int yDelta = (int) (0.5f * sensor.height() / zoom);
        return new Rect(xCenter - xDelta, yCenter - yDelta, xCenter + xDelta, yCenter + yDelta);
    }

    private static MeteringRectangle[] regionsForNormalizedCoord(float nx, float ny, float fraction,
                                                                 Rect cropRegion, int sensorOrientation) {
        if (cropRegion == null || cropRegion.isEmpty()) {
            return zeroWeightRegion;
        }
        int minCropEdge = Math.min(cropRegion.width(), cropRegion.height());
        int halfSideLength = (int) (0.5f * fraction * minCropEdge);

        // 预览坐标按传感器方向转到传感器坐标
        PointF nsc = normalizedSensorCoordsForNormalizedDisplayCoords(nx, ny, sensorOrientation);
        int xCenterSensor = (int) (cropRegion.left + nsc.x * cropRegion.width());
        int yCenterSensor = (int) (cropRegion.top + nsc.y * cropRegion.height());

        Rect meteringRegion = new Rect(xCenterSensor - halfSideLength, yCenterSensor - halfSideLength,
                xCenterSensor + halfSideLength, yCenterSensor + halfSideLength);
        // 限制在裁剪区域之内
        meteringRegion.left = clamp(meteringRegion.left, cropRegion.left, cropRegion.right);
        meteringRegion.top = clamp(meteringRegion.top, cropRegion.top, cropRegion.bottom);
        meteringRegion.right = clamp(meteringRegion.right, cropRegion.left, cropRegion.right);
        meteringRegion.bottom = clamp(meteringRegion.bottom, cropRegion.top, cropRegion.bottom);
        return new MeteringRectangle[]{new MeteringRectangle(meteringRegion, REGION_WEIGHT)};
    }

    private static PointF normalizedSensorCoordsForNormalizedDisplayCoords(float nx, float ny, int sensorOrientation) {
        switch (sensorOrientation) {
            case 90:
                return new PointF(ny, 1.0f - nx);
            case 180:
                return new PointF(1.0f - nx, 1.0f - ny);
            case 270:
                return new PointF(1.0f - ny, nx);
            default:
                return new PointF(nx, ny);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
