/*
 * startRecord holds the lock and loops until stopRecord clears the volatile recorder field from
 * another thread; stopRecord isn't synchronized. The file starts with a blank 44-byte header and
 * raw PCM follows it. Once the size is known, the real header is written back at the start.
 * getMp3FilePath shares the lock, so it waits until that step is done.
 */
package com.alrilix.momo.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.alrilix.momo.app.MiChatApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Records a voice message from the microphone into a WAV file (16 kHz, mono, 16 bit). */
public class RecordPcmUtils {
    private static final int RATE = 16000;
    private static final RecordPcmUtils INSTANCE = new RecordPcmUtils();
    /** The recorder while recording, else null. */
    public volatile AudioRecord audioRecord;
    private String filePath;

    public static RecordPcmUtils getInstance() {
        return INSTANCE;
    }

    /** Records until stopRecord(); runs on the caller's (background) thread. */
    public synchronized void startRecord(String peer) {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        File file = new File(MiChatApplication.getContext().getCacheDir(), "voice_" + peer + "_" + System.currentTimeMillis() + ".wav");
        // Cleared first, so a failed recording reports null instead of the previous file's path.
        filePath = null;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
            audioRecord = record;
            record.startRecording();
            out.write(new byte[44]);
            byte[] buffer = new byte[Math.max(size, 2048)];
            // The loop ends when the field no longer holds this recorder, which stopRecord causes
            // by setting it to null. Reads that return 0 or an error code write nothing.
            while (audioRecord == record) {
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) out.write(buffer, 0, n);
            }
            record.stop();
            record.release();
            writeHeader(out, (int) out.length() - 44);
            filePath = file.getPath();
        } catch (IOException | RuntimeException e) {
            audioRecord = null;
        }
    }

    public void stopRecord() {
        audioRecord = null;
    }

    /** The last recording, once its file is written (startRecord holds the lock until then); null when it failed. */
    public synchronized String getMp3FilePath() {
        return filePath;
    }

    private static void writeHeader(RandomAccessFile out, int dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        // RandomAccessFile writes big-endian, so each number is byte-reversed to fill WAV's
        // little-endian fields. For example, one second gives 32000 data bytes, so the RIFF size
        // is 32036.
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(RATE));
        // The byte rate is 16000 samples times 2 bytes for one 16-bit channel. The block align of
        // 2 is one such frame.
        out.writeInt(Integer.reverseBytes(RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
