/*
 * Bridges several callback and factory interfaces in one class; the `kind` fixed at construction
 * changes the behaviour of only `detectResult` and `fromBundle`. The ID3 predicate, the HLS
 * factory and both extractor factories ignore `kind` and delegate straight to ExoPlayer's built-in
 * factories. No state is shared beyond the final `kind`, so instances can be reused.
 */
package app.camera.oppo;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio.HeadphonePlayAudioActivity;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.oplus.ocs.base.common.ConnectionResult;
import com.oplus.ocs.base.common.api.OnConnectionFailedListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import listener.DetectListener;

public final class MediaExtractorFactory implements OnConnectionFailedListener, DetectListener, Bundleable.Creator, Id3Decoder.FramePredicate, ExtractorsFactory, HlsExtractorFactory {
    /**
     * Value 1 makes `detectResult` a no-op and value 3 makes `fromBundle` build a ThumbRating; any
     * other value takes the default branch of each switch.
     */
    public final int kind;

    public MediaExtractorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void detectResult(int status) {
        // With kind 1 the status is dropped; every other kind, including 3, reports it to
        // DetectHelper.
        switch (kind) {
            case 1:
                // Only reads the activity's shared handler; nothing is sent.
                HeadphonePlayAudioActivity.MessageHandler handler = HeadphonePlayAudioActivity.messageHandler;
                break;
            default:
                // Forwards the status code unchanged.
                DetectHelper.onManualMicrophoneDone(status);
                break;
        }
    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the failure's error message under the tag "OppoCameraServerHelper"; there is
        // no retry and no callback to the caller.
        Log.d("OppoCameraServerHelper", "OppoCameraServerHelper--鉴权失败:" + connectionResult.getErrorMessage());
    }

    public Bundleable fromBundle(Bundle bundle) {
        // Kind 3 yields a ThumbRating; kind 1 and all other values decode a ColorInfo from the
        // same bundle.
        switch (kind) {
            case 3:
                return ThumbRating.CREATOR.fromBundle(bundle);
            default:
                return ColorInfo.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * Mp3Extractor's required ID3 frame predicate: keeps only COMM and MLLT frames (COM and MLL
     * in ID3v2.2).
     */
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Example: ID3v2.3 frame "COMM" passes on the fourth id. For majorVersion 2 the fourth id
        // is not checked, so any frame starting "COM" or "MLL" passes.
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }

    /**
     * All HLS chunk parameters are forwarded as received to MediaParserHlsMediaChunkExtractor.FACTORY.
     */
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List<Format> list, TimestampAdjuster timestampAdjuster, Map<String, List<String>> map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    public Extractor[] createExtractors() {
        // Only WAV extractors are offered, so an input that is not WAV finds no matching extractor
        // here.
        return WavExtractor.FACTORY.createExtractors();
    }

    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The interface default ignores the URI and headers and returns createExtractors(), so
        // this also yields only WAV extractors.
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }
}
