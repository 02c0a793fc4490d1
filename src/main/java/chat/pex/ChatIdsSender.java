/*
 * Sends a chat id string to the server as a CHAT_IDS map message under the key "chids". The
 * message goes out only if ConnectionManager is CONNECTED at send time, and every callback is
 * empty, so the outcome is never acted on.
 */
package chat.pex;

import java.util.Hashtable;

import app.util2.CommonUtils;

import chat.pex.net.PexMapMessage;

import chat.pex.net.PexMessageCallback;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.net.PexResponse;

import chat.pex.net.PexErrorEvent;

import chat.pex.net.PexMessageType;

import chat.pex.net.PexException;

public class ChatIdsSender implements PexMessageCallback {

    public void sendChatIds(String ids) {
        Hashtable map = new Hashtable();
        map.put("chids", ids);
        PexOutgoingMessage message = new PexMapMessage(PexMessageType.CHAT_IDS, map);
        message.setCallback(this);
        try {
            // Outside CONNECTED, ConnectionManager.send drops the message silently; only a
            // PexException reaches this handler.
            ConnectionManager.send(message);
        } catch (PexException e) {
            CommonUtils.log("" + e);
        }
    }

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
}
