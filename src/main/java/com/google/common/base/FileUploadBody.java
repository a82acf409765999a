package com.google.common.base;

import com.dortavex.userrecycle.utils.MediaUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The request body of a file to upload, typed by the file's name. */
public final class FileUploadBody {

    private FileUploadBody() {
    }

    public static RequestBody create(File typeOf, File file) {
        return RequestBody.create(MediaType.parse(MediaUtils.getMimeType(typeOf.getAbsolutePath())), file);
    }
}
