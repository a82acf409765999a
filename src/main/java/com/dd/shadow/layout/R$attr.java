/*
 * Resource IDs for the shadow layout's five attributes: corner radius, x and y offsets, shadow
 * color and shadow radius.
 */
package com.dd.shadow.layout;

public final class R$attr {
    public static final int sl_cornerRadius = 2130969828;
    public static final int sl_dx = 2130969829;
    public static final int sl_dy = 2130969830;
    public static final int sl_shadowColor = 2130969831;
    public static final int sl_shadowRadius = 2130969832;

    private R$attr() {
    }
}
