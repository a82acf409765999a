/*
 * Holds an upload's server result code; -1 until a reply parses.
 */
package upload;

public final class UploadResult {

    public int resultCode = -1;

}
