package com.lorbedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;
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

    /**
     * The printed lines of the requests to this path, e.g. "POST /lowcode/api/v1/Task/Add_Task ...": whole lines only,
     * as the stand-in's thread prints them piece by piece.
     */
    public String to(String path) {
        StringBuilder lines = new StringBuilder();
        String printed = mPrinted.toString();
        for (String line : printed.substring(0, printed.lastIndexOf('\n') + 1).split("\n")) {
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

    /**
     * Lets the main looper run, its clock moving on with the time that passes, until done is true: the background
     * answers the screen waits for take what they take on a busy machine. Gives up after 30 s, leaving the
     * test's next check to fail.
     */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the work started so far is done: each background (Rx) thread waits in its pool for its next task, as
     * it does once the answer it asked for is in and handed to the main looper, and the main looper has nothing due.
     */
    public static boolean idle() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("Rx") && !waitsForTask(thread.getValue())) {
                return false;
            }
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * As settle(done), and also until every request started so far is answered and its answer handled: idle() holds
     * on two checks in a row (one alone can fall between a task handed to a pool and the thread that takes it).
     */
    public static void settleAll(BooleanSupplier done) throws InterruptedException {
        boolean[] before = {false};
        settle(() -> {
            boolean now = done.getAsBoolean() && idle();
            boolean twice = now && before[0];
            before[0] = now;
            return twice;
        });
    }

    private static boolean waitsForTask(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the main looper run what a tap or an event starts on the main thread alone: its posted work and
     * animations, a second of its clock. Results that come from a background answer are waited for with settle(done).
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
