/*
 * Collects the six values every message needs through its constructor and the optional ones
 * through chainable with-methods; build then passes them all to ChatMessage's value constructor.
 * Display name, id, text and both metadata objects stay null, and the bot flag false, unless set.
 * No method here sets the responded value, so built messages carry null for it.
 */
package app.model;

import java.util.Hashtable;

public class ChatMessageBuilder{
    private String text;
    private String msgId;
    private String sender;
    private int type;
    private long createTime;
    private long sendTime;
    private int status;
    private String chatId;
    private ChatMeta meta;
    private ActionPayload msgMeta;
    private boolean isBot;
    private Hashtable respondedValue;
    private String displayName;

    public ChatMessageBuilder(String chatId, int type, String sender, long sendTime, long createTime, int status){
        this.chatId=chatId;
        this.type=type;
        this.sender=sender;
        this.sendTime=sendTime;
        this.createTime=createTime;
        this.status = status;
    }

    /**
     * Can be called more than once; each call makes a new ChatMessage that shares the same field
     * references.
     */
    public ChatMessage build(){
        return new ChatMessage(this.chatId, this.sender, this.displayName, this.msgId, this.sendTime, this.createTime, this.type, this.text, this.status, this.isBot, this.respondedValue, this.meta, this.msgMeta);
    }

    public ChatMessageBuilder withMeta(ChatMeta meta){
        this.meta=meta;
        return this;
    }
    public ChatMessageBuilder withDisplayName(String displayName)
    {
        this.displayName = displayName;
        return this;
    }

    public ChatMessageBuilder withBot(boolean isBot){
        this.isBot=isBot;
        return this;
    }

    public ChatMessageBuilder withMsgMeta(ActionPayload msgMeta){
        this.msgMeta=msgMeta;
        return this;
    }

    public ChatMessageBuilder withMsgId(String msgId){
        this.msgId=msgId;
        return this;
    }

    public ChatMessageBuilder withText(String text){
        this.text=text;
        return this;
    }
}
