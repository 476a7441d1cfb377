package com.lorbedor.presentation.util.audio;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records a short video (or only sound) from the camera into a file, with the camera's preview on
 * a surface view.
 */
public class MediaUtils implements SurfaceHolder.Callback {
    /** Records sound only. */
    public static final int MEDIA_AUDIO = 0;
    /** Records picture and sound. */
    public static final int MEDIA_VIDEO = 1;

    /** The width the recorded picture is chosen nearest to. */
    private static final int PREFERRED_VIDEO_WIDTH = 960;

    /** Told when the recording has started. */
    public interface OnRecordStartListener {
        void onRecordStart();
    }

    private int mRecorderType = MEDIA_VIDEO;
    private File mTargetDir;
    private String mTargetName;
    private File mTargetFile;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Camera.Size mVideoSize;
    private int mMaxDurationSeconds;
    private int mScreenOrientation;
    private OnRecordStartListener mOnRecordStartListener;

    public MediaUtils(Activity activity) {
    }

    public void setRecorderType(int recorderType) {
        mRecorderType = recorderType;
    }

    public void setTargetDir(File targetDir) {
        mTargetDir = targetDir;
    }

    public void setTargetName(String targetName) {
        mTargetName = targetName;
    }

    public String getTargetFilePath() {
        return mTargetFile == null ? null : mTargetFile.getPath();
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    /**
     * The longest recording, in seconds; the recorder stops by itself after it.
     */
    public void setMaxDuration(int seconds) {
        mMaxDurationSeconds = seconds;
    }

    /**
     * 0 when the phone is held upright, 1 when it is held sideways.
     */
    public void setScreenOrention(int orientation) {
        mScreenOrientation = orientation;
    }

    public void setOnRecordStartListener(OnRecordStartListener onRecordStartListener) {
        mOnRecordStartListener = onRecordStartListener;
    }

    /**
     * The picture size the recording has.
     */
    public Camera.Size getVideSize() {
        return mVideoSize;
    }

    /**
     * Opens the camera and shows its picture on the surface.
     */
    public void startPreView(SurfaceHolder holder) {
        if (mCamera != null || holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            mCamera = Camera.open(cameraId(mCameraFacing));
            Camera.Parameters parameters = mCamera.getParameters();
            mVideoSize = chooseVideoSize(parameters);
            if (mVideoSize != null) {
                parameters.setPreviewSize(mVideoSize.width, mVideoSize.height);
            }
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    private static int cameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    private static Camera.Size chooseVideoSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        if (sizes == null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width - PREFERRED_VIDEO_WIDTH) < Math.abs(best.width - PREFERRED_VIDEO_WIDTH)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Starts recording into the target folder under the target name.
     */
    public void record() {
        if (mTargetDir != null && !mTargetDir.exists()) {
            mTargetDir.mkdirs();
        }
        mTargetFile = new File(mTargetDir, mTargetName);
        mMediaRecorder = new MediaRecorder();
        try {
            if (mRecorderType == MEDIA_VIDEO && mCamera != null) {
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
                mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            }
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (mRecorderType == MEDIA_VIDEO && mCamera != null) {
                CamcorderProfile profile = CamcorderProfile.get(cameraId(mCameraFacing), CamcorderProfile.QUALITY_HIGH);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mMediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
                mMediaRecorder.setVideoFrameRate(profile.videoFrameRate);
                if (mVideoSize != null) {
                    mMediaRecorder.setVideoSize(mVideoSize.width, mVideoSize.height);
                }
                mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
                int rotation = mScreenOrientation == 1 ? 0 : (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
                mMediaRecorder.setOrientationHint(rotation);
            } else {
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            if (mMaxDurationSeconds > 0) {
                mMediaRecorder.setMaxDuration(mMaxDurationSeconds * 1000);
            }
            mMediaRecorder.setOutputFile(mTargetFile.getPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            if (mOnRecordStartListener != null) {
                mOnRecordStartListener.onRecordStart();
            }
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
        }
    }

    /**
     * Ends the recording and keeps its file.
     */
    public void stopRecordSave() {
        stopRecorder();
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void stopRecordUnSave() {
        stopRecorder();
        if (mTargetFile != null && mTargetFile.exists()) {
            mTargetFile.delete();
        }
    }

    private void stopRecorder() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any data was recorded: there is no file worth keeping.
                if (mTargetFile != null) {
                    mTargetFile.delete();
                }
            }
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (RuntimeException ignored) {
                // The camera was not handed to the recorder.
            }
        }
    }

    public void stopCameraPreview() {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Changes between the back and the front camera.
     */
    public void switchCamera() {
        mCameraFacing = mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        startPreView(mSurfaceHolder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreView(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseRecorder();
        releaseCamera();
    }
}
