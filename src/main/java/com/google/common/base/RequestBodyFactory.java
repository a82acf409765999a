package com.google.common.base;

import java.io.File;

import okhttp3.RequestBody;

/** The request body of a file to upload (see FileUploadBody). */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    public static RequestBody create(File typeOf, File file) {
        return FileUploadBody.create(typeOf, file);
    }
}
