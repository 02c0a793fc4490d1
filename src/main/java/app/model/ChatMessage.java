/*
 * Holds one chat message, built either from explicit values (the path ChatMessageBuilder.build
 * takes) or from a database cursor row. The cursor path reads the plain columns directly. It
 * parses three JSON text columns into a responded-value table, a ChatMeta and an ActionPayload,
 * and any of these that is empty or fails to parse stays null. The two has-methods inspect the
 * parsed ActionPayload. Setters let callers change status, id, type, create time and metadata
 * after construction, while sender, chat, text and display name stay fixed.
 */
package app.model;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.Hashtable;

import app.util2.CommonUtils;
import app.json.JsonParser;

public class ChatMessage
{
    /**
     * Stays -1 for messages made by the value constructor; only the cursor constructor fills it,
     * from the _id column.
     */
    private int rowId = -1;
    private String chatId;
    private String sender;
    private String texts;
    private ChatMeta meta;
    private String msgId;
    private long sendTime;
    private int status;
    private int type;
    private ActionPayload msgMeta;
    private long createTime;
    private String displayName;
    private Hashtable respondedValue;
    private boolean isBot;

    /**
     * Stores every argument as given, with no copying or null checks, and leaves rowId at -1.
     */
    public ChatMessage(String chatId, String sender, String displayName, String msgId, long sendTime, long createTime, int type, String text, int status, boolean isBot, Hashtable respondedValue, ChatMeta meta, ActionPayload msgMeta)
    {
        this.chatId = chatId;
        this.sender=sender;
        this.displayName=displayName;
        this.msgId=msgId;
        this.sendTime=sendTime;
        this.createTime=createTime;
        this.type=type;
        this.texts=text;
        this.status =status;
        this.isBot=isBot;
        this.respondedValue=respondedValue;
        this.meta=meta;
        this.msgMeta = msgMeta;
    }

    /**
     * True only when message metadata exists, reports that it has details, and returns non-null
     * details.
     */
    public boolean hasMsgMetaDetails(){
        ActionPayload msgMeta = getMsgMeta();
         return  msgMeta!=null&&msgMeta.hasDetails()&& msgMeta.getDetails()!= null;
    }
    /**
     * Non-bot messages always give false. For a bot message, the metadata, its response and the
     * response value must all be non-null.
     */
    public boolean hasBotResponse(){
        if(isBot()){
            ActionPayload msgMeta = getMsgMeta();
            if(msgMeta!=null){
                if(msgMeta.getResponse()!=null&&msgMeta.getResponse().getValue()!=null)
                    return true;
            }
        }
        return false;
    }


    /**
     * The cursor must sit on a row that holds every named column. Each JSON column is parsed in
     * its own try block, so one bad column is logged and left null without stopping the others.
     */
    public ChatMessage(Cursor c){
        this.rowId = c.getInt(c.getColumnIndex("_id"));
        this.chatId = c.getString(c.getColumnIndex("CHATID"));
        this.sender = c.getString(c.getColumnIndex("SENDER"));
        this.displayName = c.getString(c.getColumnIndex("DNAME"));
        this.msgId = c.getString(c.getColumnIndex("MSGID"));
        this.sendTime = c.getLong(c.getColumnIndex("STIME"));
        this.createTime = c.getLong(c.getColumnIndex("CTIME"));
        this.type = c.getInt(c.getColumnIndex("TYPE"));

        this.status = c.getInt(c.getColumnIndex("STATUS"));
        this.texts = c.getString(c.getColumnIndex("TEXT"));
        // Only a stored 1 counts as a bot; 0 or any other value gives false.
        this.isBot = c.getInt(c.getColumnIndex("IS_BOT"))==1;
        String rstr = c.getString(c.getColumnIndex("RESPONDED_VALUE"));
            try{
                if(!TextUtils.isEmpty(rstr)){
                    this.respondedValue=(Hashtable) JsonParser.parse(rstr);
                }
            }catch(Exception e){
                CommonUtils.logException(e);
            }
        String metastr = c.getString(c.getColumnIndex("META"));
        try{
            if(!TextUtils.isEmpty(metastr)){
                Hashtable hash = (Hashtable) JsonParser.parse(metastr);
                // ChatMeta's table constructor dereferences the table, so a null parse result is
                // kept from reaching it.
                if(hash!=null)
                    this.meta=new ChatMeta(hash);
            }
        }catch(Exception e){
            CommonUtils.logException(e);
        }


        String metaNwstr = c.getString(c.getColumnIndex("MSGMETA"));
        try{
            if(!TextUtils.isEmpty(metaNwstr)){
                Hashtable hash = (Hashtable) JsonParser.parse(metaNwstr);
                if(hash!=null)
                    this.msgMeta = new ActionPayload(hash);
            }
        }catch(Exception e){
            CommonUtils.logException(e);
        }

    }

    public ChatMeta getMeta()
    {
        return meta;
    }

    public String getChatId()
    {
        return chatId;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getDisplayName()
    {
        return displayName;
    }


    public int getRowId()
    {
        return rowId;
    }

    public ActionPayload getMsgMeta()
    {
        return msgMeta;
    }

    public String getMsgId()
    {
        return msgId;
    }

    public int getType()
    {
        return type;
    }


    public Hashtable getRespondedValue()
    {
        return respondedValue;
    }

    public String getSender()
    {
        return sender;
    }

    public int getStatus()
    {
        return status;
    }

    public long getSendTime()
    {
        return sendTime;
    }

    public String getText()
    {
        return texts;
    }


    public boolean isBot()
    {
        return isBot;
    }

    public void setMeta(ChatMeta meta) {
        this.meta = meta;
    }

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setMsgMeta(ActionPayload msgMeta)
    {
        this.msgMeta = msgMeta;
    }

    public void setMsgId(String msgId)
    {
        this.msgId = msgId;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setRespondedValue(Hashtable respondedValue)
    {
        this.respondedValue = respondedValue;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
