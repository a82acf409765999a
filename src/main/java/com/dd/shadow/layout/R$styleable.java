/*
 * Attribute ID array for the ShadowLayout styleable, plus each attribute's index within that
 * array.
 */
package com.dd.shadow.layout;

public final class R$styleable {
    public static final int[] ShadowLayout;
    public static final int ShadowLayout_sl_cornerRadius = 0;
    public static final int ShadowLayout_sl_dx = 1;
    public static final int ShadowLayout_sl_dy = 2;
    public static final int ShadowLayout_sl_shadowColor = 3;
    public static final int ShadowLayout_sl_shadowRadius = 4;

    static {
        // Each slot holds the R$attr ID whose ShadowLayout_ index matches it, so slot 0 is
        // sl_cornerRadius even though it is filled last.
        int[] iArr = new int[5];
        iArr[1] = 2130969829;
        iArr[2] = 2130969830;
        iArr[3] = 2130969831;
        iArr[4] = 2130969832;
        iArr[0] = 2130969828;
        ShadowLayout = iArr;
    }

    private R$styleable() {
    }
}
