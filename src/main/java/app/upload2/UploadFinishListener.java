/*
 * Single-method callback that signals completion through onDone and carries no data.
 */
package app.upload2;

public interface UploadFinishListener {
    void onDone();
}
