/*
 * Holds the metadata attached to a chat message, such as file details, a rating, and operator and
 * user tables, and converts it to and from a key-value table. The table constructor copies only
 * the keys that are present. It converts scalars through CommonUtils and casts the nested entries
 * to Hashtable. The two other constructors cover a file message and a rating. toString serializes
 * through toHashtable, which drops empty values, so fields read in as zero or false do not come
 * back out.
 */
package app.model;

import java.util.Hashtable;

import app.util2.CommonUtils;
import app.json.JsonParser;

public class ChatMeta
{
    private String fileId;
    private String content;
    private String blurImg;
    private long size;
    private String fName;
    private String url;
    private Hashtable dim;
    private Hashtable opruser;
    private Hashtable userlist;
    private boolean hideEmailView = false;
    private String mode;
    private int rating;
    private String ratingMessage;
    private long msgTime;
    private long userId;
    private String type;
    private String comment;

    /**
     * Keys shared by the parsing constructor and toHashtable; changing one changes both the
     * accepted input and the produced JSON.
     */
    private static final String FILE_ID = "fileId";
    public static final String CONTENT = "content";
    public static final String BLUR_IMAGE = "blurimg";
    public static final String SIZE = "size";
    public static final String FILE_NAME = "fName";
    public static final String URL = "url";
    private static final String DIM = "dim";
    public static final String OPRUSER = "opruser";
    public static final String USERLIST = "userlist";
    public static final String HIDEEMAILVIEW = "hideemailview";
    public static final String MODE = "mode";
    public static final String RATING = "rating";
    public static final String RATINGMESSAGE = "ratingmessage";
    public static final String MSGTIME = "msg_time";
    public static final String USERID = "userid";
    public static final String TYPE = "type";
    public static final String COMMENT = "comment";

    /**
     * Absent keys leave fields at null, zero or false. The three nested entries are cast without
     * checks, so a dim value that is not a Hashtable throws ClassCastException. On ChatMessage's
     * cursor path that exception is logged and the whole meta is left null.
     */
    public ChatMeta(Hashtable metaHash){
        if(metaHash.containsKey(MODE)){
            mode = CommonUtils.getString(metaHash.get(MODE));
        }
        if(metaHash.containsKey(FILE_ID)){
            fileId = CommonUtils.getString(metaHash.get(FILE_ID));
        }
        if(metaHash.containsKey(CONTENT)){
            content = CommonUtils.getString(metaHash.get(CONTENT));
        }
        if(metaHash.containsKey(BLUR_IMAGE)){
            blurImg = CommonUtils.getString(metaHash.get(BLUR_IMAGE));
        }
        if(metaHash.containsKey(SIZE))
        {
            size = CommonUtils.getLong(metaHash.get(SIZE));
        }
        if(metaHash.containsKey(FILE_NAME)){
            fName = CommonUtils.getString(metaHash.get(FILE_NAME));
        }
        if(metaHash.containsKey(URL)){
            url = CommonUtils.getString(metaHash.get(URL));
        }
        if(metaHash.containsKey(DIM))
        {
            dim = (Hashtable)metaHash.get(DIM);
        }

        if(metaHash.containsKey(OPRUSER))
        {
            opruser = (Hashtable)metaHash.get(OPRUSER);
        }
        if(metaHash.containsKey(USERLIST))
        {
            userlist = (Hashtable)metaHash.get(USERLIST);
        }
        if(metaHash.containsKey(HIDEEMAILVIEW)){
            hideEmailView = CommonUtils.getBoolean(metaHash.get(HIDEEMAILVIEW));
        }
        if(metaHash.containsKey(RATINGMESSAGE))
        {
            ratingMessage = CommonUtils.getString(metaHash.get(RATINGMESSAGE));
        }
        if(metaHash.containsKey(RATING))
        {
            rating = CommonUtils.getInt(metaHash.get(RATING));
        }
        if(metaHash.containsKey(MSGTIME))
        {
            msgTime = CommonUtils.getLong(metaHash.get(MSGTIME));
        }
        if(metaHash.containsKey(USERID))
        {
            userId = CommonUtils.getLong(metaHash.get(USERID));
        }
        if(metaHash.containsKey(TYPE)){
            type = CommonUtils.getString(metaHash.get(TYPE));
        }
        if(metaHash.containsKey(COMMENT)){
            comment = CommonUtils.getString(metaHash.get(COMMENT));
        }
    }

    private Hashtable toHashtable(){
        Hashtable hashtable = new Hashtable();

        if(fileId!=null){
            hashtable.put(FILE_ID,fileId);
        }
        if(content != null){
            hashtable.put(CONTENT,content);
        }
        if(blurImg!=null)
            hashtable.put(BLUR_IMAGE,blurImg);
        // Zero counts as unset: a table {"size":0} serializes with no size key, and reading that
        // back gives the same 0 default.
        if(size != 0)
            hashtable.put(SIZE,size);
        if(fName != null)
            hashtable.put(FILE_NAME,fName);
        if(url != null)
            hashtable.put(URL,url);
        if(dim!=null){
            hashtable.put(DIM,dim);
        }
        if(opruser != null)
            hashtable.put(OPRUSER,opruser);
        if(userlist!=null)
            hashtable.put(USERLIST,userlist);
        if(mode != null)
            hashtable.put(MODE,mode);

        if(rating != 0)
            hashtable.put(RATING,rating);
        if(ratingMessage != null)
            hashtable.put(RATINGMESSAGE,ratingMessage);
        // Only a true flag is written; false is the default on reading, so leaving it out keeps
        // the same meaning.
        if(hideEmailView)
            hashtable.put(HIDEEMAILVIEW,hideEmailView);

        // msgTime and userId follow the same rule as size, so a stored 0 is omitted.
        if(msgTime != 0)
            hashtable.put(MSGTIME,msgTime);

        if(userId != 0)
            hashtable.put(USERID,userId);

        if(type!=null)
            hashtable.put(TYPE,type);

        if(comment!=null)
            hashtable.put(COMMENT,comment);

        return hashtable;
    }

    /**
     * Builds metadata for a file message. Mode, rating, comment and the user tables stay unset and
     * are left out of the JSON.
     */
    public ChatMeta(String content, String blurImg, Hashtable dim, long size, String fName, String url, long fmsgTime){
        this.content = content;
        this.blurImg = blurImg;
        this.dim = dim;
        this.size = size;
        this.fName = fName;
        this.url = url;
        this.msgTime = fmsgTime;

    }

    /**
     * Builds metadata for a rating; a rating of 0 counts as unset and is omitted by toHashtable.
     */
    public ChatMeta(int rating, String ratingMessage){
        this.rating = rating;
        this.ratingMessage = ratingMessage;
    }


    public String getBlurImg()
    {
        return blurImg;
    }

    public String getComment()
    {
        return comment;
    }

    public String getContent()
    {
        return content;
    }

    public Hashtable getDim()
    {
        return dim;
    }


    public String getMode()
    {
        return mode;
    }

    public long getMsgTime()
    {
        return msgTime;
    }

    public Hashtable getOpruser()
    {
        return opruser;
    }

    public int getRating()
    {
        return rating;
    }

    public String getRatingMessage()
    {
        return ratingMessage;
    }

    public long getSize()
    {
        return size;
    }

    public String getUrl()
    {
        return url;
    }

    public Hashtable getUserList()
    {
        return userlist;
    }

    public String getFName()
    {
        return fName;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Gives the JSON form of the non-empty fields, under the same keys the table constructor
     * reads.
     */
    @Override
    public String toString() {
        return JsonParser.toJson(toHashtable());
    }
}
