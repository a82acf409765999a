/*
 * One object serves four factory roles, and creatorType only decides what fromBundle rebuilds.
 * Detect results are passed on to BatchDetectHelper.dispatchBackMicrophoneStatus. Extractor
 * creation is handed to the MP4 extractor factory and chunk extraction to the bundled chunk
 * extractor factory. getConstructor loads a MIDI extractor class by name.
 */
package com.dortavex.userrecycle.tools;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import listener.DetectListener;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class MediaComponentFactory implements DetectListener,
        Bundleable.Creator,
        ExtractorsFactory,
        ChunkExtractor.Factory {
    public final int creatorType;

    public MediaComponentFactory(int creatorType) {
        this.creatorType = creatorType;
    }

    @Override // listener.DetectListener
    public void detectResult(int result) {
        BatchDetectHelper.dispatchBackMicrophoneStatus(result);
    }

    /**
     * The class is found by reflection, so this throws ClassNotFoundException when it is not on
     * the classpath and NoSuchMethodException when it lacks a public no-argument constructor.
     * asSubclass throws ClassCastException if the class is not an Extractor.
     */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return Mp4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // ExoPlayer's default for the URI variant calls the no-argument createExtractors, so this
        // path also yields MP4 extractors and ignores the URI and headers.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, enableEventTrack, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Type 1 restores a Format and type 2 PlaybackParameters. Any other value, including 0,
        // restores a Timeline window.
        switch (this.creatorType) {
            case 1:
                return Format.CREATOR.fromBundle(bundle);
            case 2:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            default:
                return Timeline.Window.CREATOR.fromBundle(bundle);
        }
    }
}
