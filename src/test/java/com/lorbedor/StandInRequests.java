package com.lorbedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Test fixture: the API stand-in on a data folder, with what it prints (each request's method, path
 * and fields) kept for the test to read, and a wait that lets the main looper settle.
 */
public final class StandInRequests {

    private final ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    private final PrintStream mOut = System.out;
    private final ApiServer mServer;

    public StandInRequests(String folder) throws IOException {
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                mOut.write(b);
                mPrinted.write(b);
            }
        }, true));
        mServer = new ApiServer(new File(folder)).start();
    }

    /** The printed lines of the requests to this path, e.g. "POST /lowcode/api/v1/Task/Add_Task ...". */
    public String to(String path) {
        StringBuilder lines = new StringBuilder();
        for (String line : mPrinted.toString().split("\n")) {
            if (line.startsWith("API ") && (line.contains(path + " ") || line.endsWith(path))) {
                lines.append(line).append('\n');
            }
        }
        return lines.toString();
    }

    public void stop() {
        mServer.stop();
        System.setOut(mOut);
    }

    /** Lets the main looper run, waiting up to 3 s for background answers, until done is true. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
