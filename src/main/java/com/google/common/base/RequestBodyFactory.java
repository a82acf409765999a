package com.google.common.base;

import java.io.File;

import okhttp3.RequestBody;

/** The request body of a file to upload (see a_2). */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    public static RequestBody create(File typeOf, File file) {
        return a_2.b(typeOf, file);
    }
}
