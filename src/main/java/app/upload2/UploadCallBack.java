/*
 * Callback pair reporting an upload outcome: a result string on success, and no arguments on
 * failure.
 */
package app.upload2;

public interface UploadCallBack {
    void onAgainUploadSuccess(String result);

    void onAgainUploadFail();
}
