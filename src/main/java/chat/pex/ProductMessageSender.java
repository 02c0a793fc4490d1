/*
 * Posts a message text to a chat over HTTP and, on success, resets that chat's timer and tells the
 * UI. sendProductMessage stores the chat id in a field that onResponse later reads, so an instance
 * suits one request at a time. The other callbacks are empty, so failures leave the timer
 * unchanged.
 */
package chat.pex;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Hashtable;

import app.util2.CommonUtils;

import app.res.ActionRegistry;

import app.core.AppUtils;

import app.model.ChatData;

import app.json.PexEndpoint;

import broadcast.LocalBroadcaster;

import chat.pex.net.PexErrorEvent;

import chat.pex.net.PexException;

import chat.pex.net.PexHttpRequest;

import chat.pex.net.PexMessageCallback;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.net.PexResponse;

import chat.pex.error.PexRequestException;

public class ProductMessageSender implements PexMessageCallback {

    /**
     * Set by sendProductMessage and read by onResponse; a second send before the first reply
     * overwrites it.
     */
    private String chatId = null;

    @Override
    public void onQueued(PexResponse pexResponse) {

    }

    @Override
    public void onResponse(PexResponse pexResponse, boolean isSuccess) {

        // Success zeroes the chat's timer time and state, syncs the chat to the provider and
        // broadcasts "endchattimer". The chat must still be found by getChat.
        if(pexResponse != null && isSuccess) {
            ContentResolver resolver = ActionRegistry.getInstance().getApplication().getContentResolver();
            ChatData chat = CommonUtils.getChat(chatId);
            chat.setTimerTime(0L);
            chat.setTimerState(0);
            com.zoho.livechat.android.provider.a_2.INSTANCE.syncConversation(resolver, chat);

            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "endchattimer");
            LocalBroadcaster.getInstance(ActionRegistry.getInstance().getApplication()).sendBroadcast(intent);
        }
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

    public void sendProductMessage(String answer, String chid) {

        this.chatId = chid;
        try {
            SharedPreferences sp = AppUtils.getPreferences();
            // The branches below only log: they check chid, then the stored annonid and sid keys,
            // and a state other than CONNECTED with everything present logs nothing.
            if (ConnectionManager.getState() == ConnectionManager.ConnectionState.CONNECTED && chid != null && CommonUtils.getAnonId() != null && CommonUtils.getSid() != null) {
                Hashtable paramsMap = new Hashtable();
                paramsMap.put("chid", chid);
                paramsMap.put("sender", CommonUtils.getAnonId());
                paramsMap.put("sid", CommonUtils.getSid());
                paramsMap.put("msg", answer);
                paramsMap.put("dname", CommonUtils.getDisplayName());
                PexHttpRequest request = new PexHttpRequest(PexEndpoint.API, CommonUtils.getServerUrl() + "/sendprdctmsg.mls", paramsMap);
                request.addHeader("X-Pex-Agent", AppUtils.getPexAgent());
                request.addHeader("X-Mobilisten-Version-Name", CommonUtils.getVersionName());
                request.addHeader("X-Mobilisten-Platform", CommonUtils.getPlatform());
                request.setMethod("POST");
                request.setCallback(this);
                ConnectionManager.send(request);
            } else if(chid == null) {
                Log.i(AppUtils.getTag(), "missing chid in send predict message");
            } else if (!sp.contains("annonid")) {
                Log.i(AppUtils.getTag(), "missing annonid in send predict message");
            } else if(!sp.contains("sid")) {
                Log.i(AppUtils.getTag(), "missing sid in send predict message");
            }
        } catch (PexException e) {
            Log.e(AppUtils.getTag(), e.getMessage());
        } catch (PexRequestException e) {
            CommonUtils.logException(e);
        }
    }
}
