package com.dortavex.userrecycle.bean.request;

import java.io.Serializable;

/**
 * The data part of a touch-test payload (RequestTouchChildBean); it carries no fields of its own.
 */
public class InteriorRequestTouchBean2 implements Serializable {
}
