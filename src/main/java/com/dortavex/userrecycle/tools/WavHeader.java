/*
 * Builds the 44-byte header of a RIFF WAVE file for mono 16-bit PCM. The constructor derives the
 * size and rate fields from the audio byte count, sample rate and block align. getHeader then
 * writes the fields in little-endian order, ending with the data chunk's tag and size.
 */
package com.dortavex.userrecycle.tools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class WavHeader {
    private static final short CHANNELS_MONO = 1;

    private static final short FORMAT_PCM = 1;

    private static final int BITS_PER_SAMPLE = 16;

    private static final int BLOCK_ALIGN = 16;

    private static final int WAV_HEADER_SIZE = 44;

    private static final int SAMPLE_RATE = 44100;

    private static final int BYTES_PER_SECOND = 705600;

    /** RIFF chunk size */
    private int mChunkSize;

    /** PCM:1 */
    private short mFormat;
    private short mChannels;
    private int mSampleRate;

    /** SampleRate * NumChannels * BitsPerSample/8 */
    private int mByteRate;

    /** NumChannels * BitsPerSample/8 */
    private short mBlockAlign;

    private short mBitsPerSample;

    /** The "data" chunk's size. */
    private int mDataSize;

    public WavHeader(int pcmAudioByteCount, int sampleRate, int blockAlign) {
        // The RIFF size counts everything after its own 8-byte tag and length. For 88200 PCM bytes
        // it is 88200 + 44 - 8 = 88236.
        mChunkSize = pcmAudioByteCount + WAV_HEADER_SIZE - 8;
        mFormat = FORMAT_PCM;
        mChannels = CHANNELS_MONO;
        mSampleRate = sampleRate;
        // Byte rate is sample rate times block align; for example, 44100 × 2 = 88200 bytes per
        // second.
        mByteRate = sampleRate * (short) blockAlign;
        mBlockAlign = (short) blockAlign;
        mBitsPerSample = BITS_PER_SAMPLE;
        mDataSize = pcmAudioByteCount;
    }

    public byte[] getHeader() {
        ByteBuffer buffer = ByteBuffer.allocate(WAV_HEADER_SIZE);
        // WAVE fields are little-endian while ByteBuffer defaults to big-endian, so the order must
        // be set before any put.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        buffer.put("RIFF".getBytes());
        buffer.putInt(mChunkSize);
        buffer.put("WAVE".getBytes());
        buffer.put("fmt ".getBytes());
        // Length of the fmt chunk body that follows, from format through bits per sample.
        buffer.putInt(16);
        buffer.putShort(mFormat);
        buffer.putShort(mChannels);
        buffer.putInt(mSampleRate);
        buffer.putInt(mByteRate);
        buffer.putShort(mBlockAlign);
        buffer.putShort(mBitsPerSample);
        buffer.put("data".getBytes());
        buffer.putInt(mDataSize);

        // The buffer is exactly full, 12 + 24 + 8 = 44 bytes, so the whole backing array is the
        // header.
        return buffer.array();
    }

}
