/*
 * Supplies a screen Point on demand to whoever implements it.
 */
package com.dortavex.autodetect.core.viewhelper

import android.graphics.Point

interface PointProvider {

    fun getPoint(): Point
}
