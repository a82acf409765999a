package com.dortavex.userrecycle.utils;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A renderer that reads the GPU's renderer and vendor names once the GL surface exists.
 */
public class GpuInfoUtil implements GLSurfaceView.Renderer {
    public static String glRenderer = "";
    public static String glVendor = "";

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glRenderer = gl.glGetString(GL10.GL_RENDERER);
        glVendor = gl.glGetString(GL10.GL_VENDOR);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
