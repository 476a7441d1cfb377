package com.tencentcloudapi;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.ocr.v20181119.OcrClient;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRResponse;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's text recognition of one uploaded picture through Tencent Cloud OCR (general basic
 * OCR). execute(imageUrl, eventBusId); the text lines come back on the event bus as an
 * EventOcrResult for eventBusId (an empty list when nothing was recognised or the call failed).
 * The cloud account is taken from the settings "tencent_ocr_secret_id", "tencent_ocr_secret_key"
 * and "tencent_ocr_region", the service address from "tencent_ocr_endpoint"; without any of the
 * first two or the address nothing is sent.
 */
public class OcrHttpAsyncTask extends AsyncTask<String, Void, ArrayList<TextDetection>> {
    private static final String DEFAULT_REGION = "ap-guangzhou";

    private String mEventBusId;

    @Override
    protected ArrayList<TextDetection> doInBackground(String... params) {
        String imageUrl = params.length > 0 ? params[0] : null;
        mEventBusId = params.length > 1 ? params[1] : null;
        ArrayList<TextDetection> detections = new ArrayList<>();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(LorbedorApp.getInstance());
        String secretId = settings.getString("tencent_ocr_secret_id", "");
        String secretKey = settings.getString("tencent_ocr_secret_key", "");
        String endpoint = settings.getString("tencent_ocr_endpoint", "");
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(secretId) || TextUtils.isEmpty(secretKey)
                || TextUtils.isEmpty(endpoint)) {
            return detections;
        }
        try {
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(endpoint);
            OcrClient client = new OcrClient(new Credential(secretId, secretKey),
                    settings.getString("tencent_ocr_region", DEFAULT_REGION), new ClientProfile(ClientProfile.SIGN_TC3_256, httpProfile));
            GeneralBasicOCRRequest request = new GeneralBasicOCRRequest();
            request.setImageUrl(imageUrl);
            GeneralBasicOCRResponse response = client.GeneralBasicOCR(request);
            if (response.getTextDetections() != null) {
                detections.addAll(Arrays.asList(response.getTextDetections()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detections;
    }

    @Override
    protected void onPostExecute(ArrayList<TextDetection> detections) {
        MDEventBus.getBus().post(new EventOcrResult(mEventBusId, detections));
    }
}
