package audio.detect;

/**
 * What a BitmapTarget is built around: the holder the loaded video frame is shown in
 * (PhotoAndVideoListener).
 */
public interface BitmapListener {
}
