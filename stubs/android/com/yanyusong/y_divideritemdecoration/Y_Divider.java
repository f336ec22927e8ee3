// Stand-in for Y_DividerItemDecoration's Y_Divider (com.yanyusong.y_divideritemdecoration, not on Maven Central): the bottom line one row gets (colour, width and end insets in dp).
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    final boolean bottomLine;
    final int bottomColor;
    final float bottomWidthDp;
    final float bottomStartPaddingDp;
    final float bottomEndPaddingDp;

    Y_Divider(boolean bottomLine, int bottomColor, float bottomWidthDp, float bottomStartPaddingDp, float bottomEndPaddingDp) {
        this.bottomLine = bottomLine;
        this.bottomColor = bottomColor;
        this.bottomWidthDp = bottomWidthDp;
        this.bottomStartPaddingDp = bottomStartPaddingDp;
        this.bottomEndPaddingDp = bottomEndPaddingDp;
    }
}
