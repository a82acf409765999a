package com.dortavex.autodetect.core

/**
 * The page the accessibility service last saw come to the front: its package and window class.
 */
data class PageScope(val packageName: String, val pageName: String) {
    override fun toString() = "$packageName/$pageName"
}
