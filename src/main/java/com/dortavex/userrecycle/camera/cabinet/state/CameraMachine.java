package com.dortavex.userrecycle.camera.cabinet.state;

import com.dortavex.userrecycle.camera.cabinet.utils.AspectRatio;

/**
 * 摄像头状态的默认值
 */
public class CameraMachine {
    /**
     * 默认预览宽高比
     */
    public static final AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);
}
