package com.tencent.wework.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeCom's answers come back as broadcasts on the registered scheme. */
@RunWith(RobolectricTestRunner.class)
public class WWAPIImplTest {

    @Test
    public void onlyTheAnswerToARequestSentIsTaken() {
        Application app = RuntimeEnvironment.getApplication();
        // WeCom counts as installed and signed by its maker.
        WWAPIImpl api = new WWAPIImpl(app) {
            @Override
            protected boolean isValidSignature(String str) {
                return true;
            }
        };
        api.registerApp("wwauth1");
        api.setSessionKey("key-1");

        // A broadcast on the scheme that answers no request leaves the session key as it was.
        app.sendBroadcast(answer("1", "key-2", "code-2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("key-1", app.getSharedPreferences("wxwork_wwapi_store", 0).getString("sk", ""));

        // The answer to the sign-in request sent is handed to its caller, with its new session key.
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = "wwauth1";
        req.appId = "app-1";
        req.agentId = "agent-1";
        List<BaseMessage> answers = new ArrayList<>();
        api.sendMessage(req, answers::add);
        app.sendBroadcast(answer(req.transaction, "key-3", "code-3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals("code-3", ((WWAuthMessage.Resp) answers.get(0)).code);
        assertEquals("key-3", app.getSharedPreferences("wxwork_wwapi_store", 0).getString("sk", ""));
    }

    private static Intent answer(String transaction, String sessionKey, String code) {
        return new Intent("wwauth1", Uri.parse("wwauth1://auth"))
                .putExtra("_wwapi_transaction", transaction)
                .putExtra("_wwapi_new_session_key", sessionKey)
                .putExtra("_wwauth_code", code);
    }
}
