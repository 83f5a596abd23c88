package com.google.mlkit.vision.documentscanner;

/**
 * Stand-in for ML Kit's document scanner entry point, which no registry serves: it hands out a
 * scanner that reports the scanner as unavailable.
 */
public final class GmsDocumentScanning {
    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner();
    }
}
