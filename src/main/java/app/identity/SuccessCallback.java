/*
 * Callback that FlushTask passes to UploadTask; onResult compares the result with "success".
 */
package app.identity;

public final class SuccessCallback extends Callback {
    @Override
    public final void onResult(Object result, boolean isSuccess) {
        result.equals("success");
    }
}
