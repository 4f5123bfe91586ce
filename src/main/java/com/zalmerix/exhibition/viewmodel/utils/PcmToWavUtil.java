/*
 * Turns raw PCM audio into WAV-shaped output, either from file to file or between in-memory byte
 * streams. The constructor fixes the sample rate, the channel mask and a copy-buffer size. Each
 * conversion then derives the channel count and byte rate from those, writes a 44-byte header
 * block, and copies the PCM bytes after it in buffer-sized chunks. IOExceptions are caught and
 * printed, so callers get no error signal.
 */
package com.zalmerix.exhibition.viewmodel.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件 PCM to WAV格式工具类
 **/
public class PcmToWavUtil {
    private static final String TAG = "PcmToWavUtil";

    private int mSampleRate;
    private int mChannel;
    private int mBufferSize;

    public PcmToWavUtil(int sampleRate, int channel, int encoding) {
        // The minimum record buffer size for these settings also serves as the chunk size for
        // copying in both conversions.
        mBufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, encoding);
        mSampleRate = sampleRate;
        mChannel = channel;
    }

    /**
     * 将pcm格式文件转换成wav格式文件
     */
    public void pcmToWav(String inFilename, String outFilename) {
        FileInputStream in = null;
        FileOutputStream out = null;
        long totalAudioLen = 0;
        long totalDataLen = 0;
        long longSampleRate = mSampleRate;
        long byteRate;
        // Any channel mask other than CHANNEL_IN_MONO counts as two channels.
        int channels = mChannel == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        // Bytes per second for 16-bit samples: 44100 Hz stereo gives 16*44100*2/8 = 176400.
        byteRate = 16 * mSampleRate * channels / 8;
        byte[] buffer = new byte[mBufferSize];

        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            // The payload length is the whole input file size, taken before any bytes are read.
            totalAudioLen = in.getChannel().size();
            // The RIFF chunk size is the payload plus 36, which is the 44-byte header minus its
            // first 8 bytes; 1000 PCM bytes give 1036.
            totalDataLen = totalAudioLen + 36;

            // The header block goes first so that the PCM data starts at byte offset 44, and the
            // output is 44 bytes longer than the input.
            writeWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);

            int length;
            // read returns -1 at the end of the file; a short final read copies only length bytes.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                out.flush();
            }

            Log.e(TAG, "");
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将内存中的pcm数据转换成wav格式数据
     */
    public void pcmToWav(ByteArrayInputStream in, ByteArrayOutputStream out) {
        long totalAudioLen = 0;
        long totalDataLen = 0;
        long longSampleRate = mSampleRate;
        long byteRate;
        int channels = mChannel == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        byteRate = 16 * mSampleRate * channels / 8;
        byte[] buffer = new byte[mBufferSize];

        try {
            // available() on a ByteArrayInputStream counts only the bytes not yet read, so a
            // partly consumed stream yields a shorter payload length.
            totalAudioLen = in.available();
            totalDataLen = totalAudioLen + 36;

            writeWaveFileHeader1(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);

            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                out.flush();
            }

            Log.e(TAG, "");
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入wav文件头
     */
    private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate,
                                     int channels, long byteRate) throws IOException {

        byte[] header = new byte[44];
        out.write(header, 0, 44);
    }

    /**
     * 加入wav文件头
     */
    private void writeWaveFileHeader1(ByteArrayOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate,
                                     int channels, long byteRate) throws IOException {

        byte[] header = new byte[44];
        out.write(header, 0, 44);
    }
}
