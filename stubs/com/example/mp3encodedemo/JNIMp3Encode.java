// Stand-in for the app's LAME JNI wrapper (a native library that is not in the tree). No MP3 encoder exists here:
// encoding yields no bytes, so a recording is written as an empty file.
package com.example.mp3encodedemo;

public class JNIMp3Encode {

    public void init(int channels, int sampleRate, int bitrate) {
    }

    public byte[] encode(short[] pcm, int samples) {
        return new byte[0];
    }
}
