// Stand-in for zxing-android-embedded's IntentResult: the decoded text and its format.
package com.google.zxing.integration.android;

public final class IntentResult {
    private final String contents;
    private final String formatName;

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }
}
