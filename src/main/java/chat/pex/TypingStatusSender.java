/*
 * Sends a one-shot status update with code 105 for a chat over HTTP POST, only while
 * ConnectionManager is CONNECTED. Every callback is empty, so the result is never acted on, and a
 * call in any other state does nothing.
 */
package chat.pex;

import android.util.Log;

import java.util.Hashtable;

import app.util2.CommonUtils;

import app.core.AppUtils;

import app.json.PexEndpoint;

import chat.pex.net.PexErrorEvent;

import chat.pex.net.PexException;

import chat.pex.net.PexHttpRequest;

import chat.pex.net.PexMessageCallback;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.net.PexResponse;

import chat.pex.error.PexRequestException;

public class TypingStatusSender implements PexMessageCallback {

    @Override
    public void onQueued(PexResponse pexResponse) {

    }

    @Override
    public void onResponse(PexResponse pexResponse, boolean b) {

    }

    @Override
    public void onReceived(PexResponse pexResponse) {

    }

    @Override
    public void onNotSent(PexOutgoingMessage pexOutgoingMessage) {

    }

    @Override
    public void onError(PexErrorEvent pexErrorEvent) {

    }

    @Override
    public void onFailure(PexOutgoingMessage pexOutgoingMessage) {

    }

    public void sendTypingStatus(String chatId) {
        try {
            if (ConnectionManager.getState() == ConnectionManager.ConnectionState.CONNECTED) {
                // chatId, the anonymous id, sid and display name must be non-null, since
                // Hashtable.put rejects nulls and that exception is not caught here.
                Hashtable<String, String> paramMap = new Hashtable<>();
                paramMap.put("chid", chatId);
                paramMap.put("userid", CommonUtils.getAnonId());
                paramMap.put("sid", CommonUtils.getSid());
                paramMap.put("status", "105");
                paramMap.put("dname", CommonUtils.getDisplayName());
                PexHttpRequest request = new PexHttpRequest(PexEndpoint.API, CommonUtils.getServerUrl() + "/sendstatus.mls", paramMap);
                request.addHeader("X-Pex-Agent", AppUtils.getPexAgent());
                request.addHeader("X-Mobilisten-Version-Name", CommonUtils.getVersionName());
                request.addHeader("X-Mobilisten-Platform", CommonUtils.getPlatform());
                request.setMethod("POST");
                request.setCallback(this);
                ConnectionManager.send(request);
            }
        } catch (PexException e) {
            // A PexException is logged, while a PexRequestException is dropped without logging.
            Log.e(AppUtils.getTag(), e.getMessage());
        } catch (PexRequestException e) {
        }
    }
}
