/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

public class RequestTouchParentBean implements Serializable {
}
