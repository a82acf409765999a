package com.dortavex.userrecycle.tools.autoapi

/**
 * Empty input returns false; otherwise true only when every character is '0'.
 */
fun CharSequence.allZero(): Boolean {
    if (isEmpty()) return false
    repeat(length) {
        if ('0' != this[it]) {
            return false
        }
    }
    return true
}
