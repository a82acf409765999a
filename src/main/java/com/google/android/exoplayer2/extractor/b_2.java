package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** ExtractorsFactory's default for a known uri and response headers: the plain extractors. */
public final class b_2 {

    private b_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
