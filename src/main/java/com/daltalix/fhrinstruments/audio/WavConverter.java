/*
 * Wraps a raw PCM file in a 44-byte WAV header. convertPcmToWav measures the input and writes the
 * header through writeWavHeader for mono 16-bit data. It then copies the samples unchanged, in
 * pieces of the given buffer size.
 */
package com.daltalix.fhrinstruments.audio;

import com.daltalix.fhrinstruments.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavConverter {

    public static void convertPcmToWav(int mFrequency, int mRecorderBufSize,
                                       String inFilePath, String outFilePath) {
        long totalDataLen = 0 + 36;
        long longSampleRate = mFrequency;
        // 设置通道个数
        int channels = 1;
        // Bytes per second for 16-bit samples; 8000 Hz mono gives 16000.
        long byteRate = 16 * mFrequency * channels / 8;
        byte[] data = new byte[mRecorderBufSize];
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(inFilePath);
            fileOutputStream = new FileOutputStream(outFilePath);
            // The input size is taken before copying because the header, which is written first,
            // must already hold the lengths.
            long totalAudioLen = fileInputStream.getChannel().size();
            Logger.debug("audioPCM 's length ...." + totalAudioLen);
            // The RIFF size counts everything after the first 8 header bytes: the other 36 header
            // bytes plus the audio. So 1000 audio bytes give 1036.
            totalDataLen = totalAudioLen + 36;
            writeWavHeader(fileOutputStream, totalAudioLen, totalDataLen,
                    longSampleRate, channels, byteRate);
            int length;
            // Copies in pieces of at most mRecorderBufSize bytes, writing only the count each read
            // returned.
            while ((length = fileInputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, length);
            }
            fileInputStream.close();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加入wav文件头
     */
    public static void writeWavHeader(FileOutputStream out, long totalAudioLen,
                                      long totalDataLen, long longSampleRate, int channels, long byteRate)
            throws IOException {
        // WAV文件头
        byte[] header = new byte[44];
        // RIFF/WAVE header
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // 整个数据大小
        header[4] = (byte) (totalDataLen & 0xff);
        // This and every later multi-byte field is stored low byte first, so 1036 becomes 0C 04 00
        // 00.
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        // WAVE
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        // 'fmt ' chunk
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // 4 bytes: size of 'fmt ' chunk
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // format = 1
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        // 采样率
        header[24] = (byte) (longSampleRate & 0xff);
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        // byte rate
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // block align
        header[32] = 2;
        header[33] = 0;
        // bits per sample
        header[34] = 16; // bitsPerSample
        // The block align of 2 above and these 16 bits per sample describe one 16-bit mono sample
        // per frame, matching convertPcmToWav's single channel.
        header[35] = 0;
        // data
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }
}
