/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: only the
 * members this app calls. It starts no network: every request delivers one plain ad (a title and a
 * placeholder image) on the main thread and reports exposure and clicks on the views the app registers.
 */
package com.baidu.mobads.sdk.api;

public final class StyleParams {
    final int firstPicWidthDp;
    final int firstPicHeightDp;

    private StyleParams(Builder b) {
        firstPicWidthDp = b.firstPicWidthDp;
        firstPicHeightDp = b.firstPicHeightDp;
    }

    public static final class Builder {
        private int firstPicWidthDp;
        private int firstPicHeightDp;

        public Builder setFirstPicHeightDp(int dp) { firstPicHeightDp = dp; return this; }

        public Builder setFirstPicWidthDp(int dp) { firstPicWidthDp = dp; return this; }

        public Builder setFirstPicLeftDp(int dp) { return this; }

        public Builder setFirstPicTopDp(int dp) { return this; }

        public Builder setFirstPicRightDp(int dp) { return this; }

        public Builder setFirstPicBottomDp(int dp) { return this; }

        public Builder setTitleRightDp(int dp) { return this; }

        public StyleParams build() { return new StyleParams(this); }
    }
}
