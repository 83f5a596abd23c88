package com.google.mlkit.vision.documentscanner;

/**
 * Stand-in for ML Kit's document scanner options: it keeps the requested result formats.
 */
public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;

    /**
     * Only the result formats are kept, while ML Kit's builder also sets the page limit, gallery
     * import and scanner mode.
     */
    public final int[] resultFormats;

    GmsDocumentScannerOptions(int[] resultFormats) {
        this.resultFormats = resultFormats;
    }

    public static final class Builder {
        private int[] resultFormats = {RESULT_FORMAT_JPEG};

        public Builder setResultFormats(int... formats) {
            this.resultFormats = formats;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(resultFormats);
        }
    }
}
