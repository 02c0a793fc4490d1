/*
 * Requests a visitor's transcript over HTTP GET and saves any returned messages under the chat
 * given at construction. fetchTranscript builds parameters from the visitor id, uvid, stored
 * anonymous id and an optional start time, and sends only while ConnectionManager is CONNECTED.
 * onResponse hands a non-empty "d" list to ChatDataStore. Failure callbacks are empty, so a failed
 * fetch leaves stored data unchanged.
 */
package chat.pex;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;

import app.util2.CommonUtils;

import app.res.ActionRegistry;

import app.core.AppUtils;

import app.core.ChatDataStore;

import app.json.JsonParser;

import app.json.PexEndpoint;

import chat.pex.net.PexErrorEvent;

import chat.pex.net.PexException;

import chat.pex.net.PexHttpRequest;

import chat.pex.net.PexMessageCallback;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.net.PexResponse;

import chat.pex.error.PexRequestException;

public class TranscriptFetcher implements PexMessageCallback {

    private String chatId;
    private String visitorId;
    private String uvid;
    /**
     * Sent as ftime only when positive; zero or less requests without a start time.
     */
    private long fromTime;

    public TranscriptFetcher(String chatId, String visitorId, String uvid, long fromTime) {
        this.chatId = chatId;
        this.visitorId = visitorId;
        this.uvid = uvid;
        this.fromTime = fromTime;
    }

    @Override
    public void onQueued(PexResponse response) {

    }

    @Override
    public void onResponse(PexResponse response, boolean isSuccess) {

        if(isSuccess && response != null) {
            // The payload is turned into JSON and parsed back to get a plain map; a result that is
            // not a map throws ClassCastException.
            String responseString = JsonParser.toJson(response.getData());
            Hashtable responseMap = (Hashtable) JsonParser.fromJson(responseString);
            ArrayList messageList = (ArrayList) responseMap.get("d");
            // A missing or empty "d" list saves nothing.
            if(messageList != null && !messageList.isEmpty()) {
                ChatDataStore.getInstance().saveTranscript(chatId, messageList, false);
            }
        }
    }

    @Override
    public void onReceived(PexResponse response) {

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

    public void fetchTranscript() {

        SharedPreferences sp = AppUtils.getPreferences();
        Hashtable paramsMap = new Hashtable();

        // Null values are left out because Hashtable cannot hold them.
        if(visitorId != null) {
            paramsMap.put("visitorid", visitorId);
        }
        if(uvid != null) {
            paramsMap.put("uvid", uvid);
        }
        String annonid = sp.getString("annonid", null);
        if(annonid != null) {
            paramsMap.put("uid", annonid);
        }
        paramsMap.put("tzoffset", "330");
        paramsMap.put("type", "mobile");
        if(fromTime > 0) {
            paramsMap.put("ftime", String.valueOf(fromTime));
        }
        // Parameters are built either way, but nothing is sent outside CONNECTED.
        if (ConnectionManager.getState() == ConnectionManager.ConnectionState.CONNECTED) {
            PexHttpRequest request = new PexHttpRequest(PexEndpoint.API, CommonUtils.getServerUrl() + "/getvisitortranscript.mls", paramsMap);
            request.setMethod("GET");
            request.setCallback(this);
            try {
                request.addHeader("X-Pex-Agent", AppUtils.getPexAgent());
                request.addHeader("X-Mobilisten-Version-Name", CommonUtils.getVersionName());
                request.addHeader("X-Mobilisten-Platform", CommonUtils.getPlatform());
                // Both keys may be null if they were never stored.
                String appkey = sp.getString("salesiq_appkey", null);
                String accesskey = sp.getString("salesiq_accesskey", null);
                request.addHeader("X-appkey", appkey);
                request.addHeader("X-accesskey", accesskey);
                request.addHeader("X-bundleid", ActionRegistry.getInstance().getApplication().getPackageName());
                ConnectionManager.send(request);
            } catch (PexException e) {
                Log.e(AppUtils.getTag(), e.getMessage());
            } catch (PexRequestException e) {
                Log.e(AppUtils.getTag(), e.getMessage());
            }
        }
    }
}
