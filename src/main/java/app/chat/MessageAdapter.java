/*
 * Shows chat messages read row by row from a database Cursor, choosing a layout for each row.
 * getItemViewType turns a row's TYPE column into a view type, onCreateViewHolder decodes that into
 * a sent or received bubble plus a content layout and holder class, and onBindViewHolder builds
 * ChatMessage objects for the row and its neighbours to set avatar, name, time, status and spacing
 * before calling the holder's bind. All of these share one cursor and move it, so each positions
 * it before reading. A tap toggles a single selected position whose row always shows its time.
 */
package app.chat;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Hashtable;

import app.chat.actions.ActionMessageHolder;
import app.chat.actions.AudioMessageHolder;
import app.chat.actions.ArticleHolder;
import holders.CarouselMessageHolder;
import app.chat.actions.CallMessageHolder;
import holders.ButtonMessageHolder;
import app.chat.actions.ChatActionCardHolder;
import holders.ChoiceMessageHolder;
import app.chat.actions.ContactMessageHolder;
import holders.ContentCardHolder;
import app.chat.actions.DateHolder;
import app.chat.actions.EmailFieldHolder;
import app.chat.actions.FileMessageHolder;
import holders.GridMessageHolder;
import app.chat.actions.ImageMessageHolder;
import app.chat.actions.LinkMessageHolder;
import holders.ListMessageHolder;
import holders.LocationMessageHolder;
import app.chat.actions.MessageViewHolder;
import app.chat.actions.NameFieldHolder;
import holders.OptionMessageHolder;
import app.chat.actions.PasswordFieldHolder;
import holders.PollMessageHolder;
import holders.ProductMessageHolder;
import holders.ProfileCardHolder;
import holders.ProgressMessageHolder;
import holders.RichTextMessageHolder;
import app.chat.actions.StickerMessageHolder;
import app.chat.actions.SystemMessageHolder;
import holders.TableMessageHolder;
import app.chat.actions.TextMessageHolder;
import app.chat.actions.VideoMessageHolder;

import listeners.ChatActionListener;
import listeners.FormSubmitListener;
import app.model.ChatData;
import app.model.ChatMessage;
import app.res.LayoutRes;
import app.res.ResourceIds2;
import app.res.ColorRes;
import json.JsonParser;
import display.AppUtils;
import app.util2.CommonUtils;
import app.util2.SpanUtils;
import app.util2.ViewUtils;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every method here; a null cursor makes the list empty through getItemCount.
     */
    private Cursor cursor;
    private ChatData messageOptions;
    private ChatActionListener callback;
    /**
     * When true, the earlier message in the conversation sits at the next cursor position and the
     * later one at the previous position.
     */
    private boolean reversed;
    /**
     * -1 means no row is selected; at most one row is selected at a time.
     */
    private int selectedPosition=-1;
    private Hashtable<String,String> extras=null;
    /**
     * Built once in the constructor and handed only to FileMessageHolder instances.
     */
    private r7.c_2 imageOptions;
    /**
     * Holders receive this only in onCreateViewHolder, so setListener has to run before holders
     * are created for them to see it.
     */
    private FormSubmitListener listener;

    public MessageAdapter(Cursor cursor, ChatData options,boolean reversed, ChatActionListener callback) {
        this.cursor = cursor;
        this.messageOptions=options;
        this.callback=callback;
        this.reversed=reversed;

        // RGB_565 stores decoded bitmaps at 16 bits per pixel with no alpha channel.
        imageOptions = new r7.c_2.b_2()
                .v(true)
                .w(true)
                .y(true)
                .t(Bitmap.Config.RGB_565)
                .u();
    }

    /**
     * Tapping the selected row clears the selection and tapping another moves it. Example: with 4
     * selected, toggleSelection(7) stores 7 and calls m for 7 and then for 4; toggleSelection(4)
     * instead stores -1 and calls m for 4 twice, since oldSelected equals pos. With pos -1 the
     * selection is cleared and m is not called.
     */
    private void toggleSelection(int pos){
        int oldSelected=selectedPosition;
        selectedPosition=pos;
        if(oldSelected==pos){
            selectedPosition=-1;
        }
        if(pos!=-1){
            m(pos);
            if(oldSelected!=-1){
                m(oldSelected);
            }
        }
    }

    /**
     * Replaces cursor, options and direction together and refreshes every row; the previous cursor
     * is not closed here and selectedPosition is kept as it was.
     */
    public void swapCursor(Cursor newCursor, ChatData options, boolean reversed) {
        cursor = newCursor;
        messageOptions = options;
        this.reversed = reversed;
        notifyDataSetChanged();
    }

    // The view type is the message type plus 100 or 200 for the bubble side; 3 is the date separator.
    @Override
    public int getItemViewType(int position) {
        // Leaves the cursor at position, which is why the call to this method inside
        // onBindViewHolder does not disturb the cursor.isFirst() reads that follow it.
        cursor.moveToPosition(position);
        int typeCode=cursor.getInt(cursor.getColumnIndex("TYPE"));
        // Date rows skip sender and meta parsing entirely and get no side offset.
        if(typeCode==5){
            typeCode=3;
        }
        else{
            final String sender=cursor.getString(cursor.getColumnIndex("SENDER"));
            final String metaStr=cursor.getString(cursor.getColumnIndex("MSGMETA"));
            Hashtable<String,Object> meta=null;
            try
            {
                // Empty or null MSGMETA leaves meta null; a parse failure is logged and also
                // leaves meta null, so a broken meta string is handled like missing meta.
                if (!TextUtils.isEmpty(metaStr))
                {
                    meta = (Hashtable<String, Object>) JsonParser.parse(metaStr);
                }
            }
            catch (Exception e){
                CommonUtils.logException(e);
            }
            // && binds tighter than ||, so the test reads: TYPE 1, or a sender starting with "$"
            // whose meta lacks operation_user. Examples: TYPE 1 from any sender gives 201; TYPE 7
            // from "$x" with no meta gives 207; the same row with operation_user in its meta gives
            // 107; TYPE 7 from a sender without "$" gives 107.
            if(typeCode==1 || (sender!=null && sender.startsWith("$")) && (meta==null || !meta.containsKey("operation_user"))) {
                typeCode += 200;
            }
            else{
                typeCode += 100;
            }
        }
        return typeCode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ChatMessage prev = null;
        ChatMessage next = null;

        // In reversed order the earlier message is one row further on, so prev reads position+1
        // and next reads position-1; at either end of the cursor the missing neighbour stays null.
        // Example: reversed, position 0 gets prev from row 1 and no next.
        if(reversed){
            if(position!=getItemCount()-1) {
                cursor.moveToPosition(position + 1);
                prev = new ChatMessage(cursor);
            }
            if(position!=0) {
                cursor.moveToPosition(position - 1);
                next = new ChatMessage(cursor);
            }
        }
        else{
            if(position!=0) {
                cursor.moveToPosition(position - 1);
                prev = new ChatMessage(cursor);
            }
            if(position!=getItemCount()-1) {
                cursor.moveToPosition(position + 1);
                next = new ChatMessage(cursor);
            }
        }
        // ChatMessage reads the current row, so the cursor must return to position after the
        // neighbour reads; the cursor.isFirst() passed to every bind below also depends on this.
        cursor.moveToPosition(position);
        final ChatMessage message = new ChatMessage(cursor);
        final ChatMessage prevMessage = prev;
        final ChatMessage nextMessage = next;


        // Date rows get only the message; none of the bubble logic below applies to them.
        if(holder instanceof DateHolder){
            ((DateHolder) holder).bind(message);
        }
        else{
            final MessageViewHolder messageHolder=(MessageViewHolder) holder;
            // Holders are recycled, so every visibility is reset or set on each bind rather than
            // carried over from the previous row.
            messageHolder.setAvatarVisibility(View.INVISIBLE);

            // Holders not taking this path keep the INVISIBLE avatar set just above.
            if(CommonUtils.isAvatarEnabled()) {
                if(messageHolder.isOutgoing()){

                    // The avatar marks the start of a run: no earlier message, a different sender
                    // (only the earlier sender is normalized before the comparison), an earlier
                    // sender starting with "$", or an earlier date row.
                    if(prevMessage==null || !CommonUtils.normalizeSender(prevMessage.getSender()).equals(message.getSender()) || prevMessage.getSender().startsWith("$") || prevMessage.getType()==5){

                        messageHolder.setAvatarVisibility(View.VISIBLE);
                    }
                    else if(prevMessage.getMsgMeta()!=null){
                        if(prevMessage.getMsgMeta().isBot()==null){
                            messageHolder.setAvatarVisibility(View.INVISIBLE);
                        }
                        else if(messageOptions.getServiceType()==2 || messageOptions.getServiceType()==4){
                            messageHolder.setAvatarVisibility(View.INVISIBLE);
                        }
                        else{
                            messageHolder.setAvatarVisibility(View.VISIBLE);
                        }
                    }
                    else{
                        messageHolder.setAvatarVisibility(View.INVISIBLE);
                    }
                }
            }

            // Status is hidden by default; only the last-row branch below turns it on, in place of
            // the time.
            messageHolder.setStatusVisibility(View.GONE);
            if(holder instanceof SystemMessageHolder){
                messageHolder.setTimeVisibility(View.GONE);
            }
            else if(selectedPosition==position){
                messageHolder.setTimeVisibility(View.VISIBLE);
            }
            else if(nextMessage!=null && CommonUtils.normalizeSender(nextMessage.getSender()).equals(message.getSender()) && nextMessage.getType()!=5){
                messageHolder.setTimeVisibility(View.GONE);
            }
            else if(nextMessage==null && getItemViewType(position)/100==2){
                messageHolder.setStatusVisibility(View.VISIBLE);
                messageHolder.setTimeVisibility(View.GONE);
            }
            else{
                messageHolder.setTimeVisibility(View.VISIBLE);
            }

            // The name shows only at the start of a run, mirroring the time rule, which looks at
            // the following message instead.
            if(prevMessage!=null && CommonUtils.normalizeSender(prevMessage.getSender()).equals(message.getSender()) && prevMessage.getType()!=5){
                messageHolder.setNameVisibility(View.GONE);
            }
            else{
                messageHolder.setNameVisibility(View.VISIBLE);
            }

            // Meta with a non-null isBot forces the name on, even inside a run.
            if(message.getMsgMeta()!=null && message.getMsgMeta().isBot()!=null){
                messageHolder.setNameVisibility(View.VISIBLE);
            }

            // setOnClickListener replaces any earlier listener, so a recycled view never keeps the
            // previous row's handler.
            messageHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps change the selection only when a callback is set.
                    if(callback!=null) {
                        toggleSelection(holder.k());
                    }
                }
            });

            // Only holders that have a failure icon get this listener; it reports the message and
            // position captured at bind time.
            if(messageHolder.getFailureIcon() !=null) {
                messageHolder.getFailureIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onFailureIconClick(message, position);
                    }
                });
            }

            // Spacing is 16 dp before a change of sender and 4 dp inside a run; for example, a
            // message followed by one from the same sender gets 4 dp, and the last one of the run
            // gets 16 dp.
            int padding=AppUtils.dpToPx(16.0F);
            if(nextMessage!=null && CommonUtils.normalizeSender(nextMessage.getSender()).equals(message.getSender()) && nextMessage.getType()!=5){
                padding=AppUtils.dpToPx(4.0F);
            }

            // Types 32 and 33 always use 4 dp, whatever follows them.
            if(message.getType()==32 || message.getType()==33){
                padding=AppUtils.dpToPx(4.0F);
            }
            messageHolder.setSpacing(padding);

            // The long press is always consumed by returning true, even when no callback is set.
            messageHolder.getContentView().setOnLongClickListener((new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(callback!=null) {
                        callback.onMessageLongClick(message);
                    }
                    return true;
                }
            }));

            // Each branch casts to the class that onCreateViewHolder builds for the same type
            // code, so a new type needs matching entries in both places or the cast fails. Types 1
            // and 2 are flagged when their text is spannable and the sender does not start with
            // "$".
            if(message.getType()==1 || message.getType()== 2){
                ((TextMessageHolder) holder).setFlagged((SpanUtils.isSpannable(message.getText()) && !message.getSender().startsWith("$"))? true : false);
                ((TextMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 3 || message.getType()== 38){
                ((FileMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 4){
                ((AudioMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 7){
                ((ImageMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 24){
                ((LinkMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 23){
                ((SystemMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 25){
                ((CallMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 26){
                ((VideoMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 31){
                ((StickerMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 14 || message.getType()== 16){
                ((ChoiceMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 11){
                ((ButtonMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 12){
                ((GridMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 15){
                ((ListMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 9 || message.getType()== 13){
                ((OptionMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 17 || message.getType()== 18){
                ((ProductMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 20 || message.getType()== 21){
                ((CarouselMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 19){
                ((ArticleHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 10){
                ((LocationMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 8){
                ((RichTextMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 22){
                ((TableMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 27){
                ((NameFieldHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 28){
                ((EmailFieldHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 30){
                ((ProfileCardHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 29){
                ((ContentCardHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 32){
                ((ActionMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 33){
                ((ChatActionCardHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 34){
                ((PollMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 35){
                ((ProgressMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 36){
                ((PasswordFieldHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
            else if(message.getType()== 37){
                ((ContactMessageHolder) holder).bind(messageOptions,message, cursor.isFirst());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx=parent.getContext();
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RecyclerView.ViewHolder viewHolder;
        // View type 3 gets a plain date row with no bubble container.
        if(viewType==3){
            View v = inflater.inflate(LayoutRes.item_date, parent, false);
            viewHolder=new DateHolder(v);
        }
        else {
            // Example: 207 gives actualLayout 2 (received row) and type 7 (image content); 101
            // gives the sent row with text content. The % 100 split only recovers the type while
            // message types stay below 100.
            int actualLayout=viewType /100;
            int type=viewType%100;
            View v;
            // Only actualLayout 1, from 1xx view types, takes the sent row, and only then do
            // holders get true as their second argument; any other value takes the received row.
            if(actualLayout == 1) {
                v = inflater.inflate(LayoutRes.row_sent, parent, false);
                RelativeLayout sentContainer=(RelativeLayout) v.findViewById(ResourceIds2.message_container);
                // The bubble background is built in code from the theme's sent-bubble colour and
                // replaces whatever background the layout declares.
                sentContainer.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getThemeColor(v.getContext(), ColorRes.chat_bubble_sent), AppUtils.dpToPx(12.0F), 0, 0));
            }
            else {
                v = inflater.inflate(LayoutRes.row_received, parent, false);
                RelativeLayout receivedContainer = (RelativeLayout) v.findViewById(ResourceIds2.message_container);
                receivedContainer.setBackground(ViewUtils.createRoundedDrawable(Color.TRANSPARENT, ViewUtils.getThemeColor(v.getContext(), ColorRes.chat_bubble_received), AppUtils.dpToPx(12.0F), 0, 0));
            }
            // Looked up again so the switch below can add content to whichever row was inflated.
            RelativeLayout container = (RelativeLayout) v.findViewById(ResourceIds2.message_container);
            MessageViewHolder messageHolder;

            // default shares the text branch, so an unknown type still gets a text layout and a
            // TextMessageHolder, and messageHolder is assigned on every path.
            switch (type){
                case 1:
                case 2:
                default:
                    container.addView(inflater.inflate(LayoutRes.content_text, parent, false));
                    messageHolder=new TextMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 3:
                case 38:
                    container.addView(inflater.inflate(LayoutRes.content_file, parent, false));
                    messageHolder=new FileMessageHolder(v, (actualLayout == 1)?true:false, imageOptions, callback);
                    break;
                case 4:
                    container.addView(inflater.inflate(LayoutRes.content_audio, parent, false));
                    messageHolder=new AudioMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 7:
                    container.addView(inflater.inflate(LayoutRes.content_image, parent, false));
                    messageHolder=new ImageMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 24:
                    container.addView(inflater.inflate(LayoutRes.content_link, parent, false));
                    messageHolder=new LinkMessageHolder(v, (actualLayout == 1)?true:false);
                    break;
                case 25:
                    container.addView(inflater.inflate(LayoutRes.content_call, parent, false));
                    messageHolder=new CallMessageHolder(v, (actualLayout == 1)?true:false);
                    break;
                case 26:
                    container.addView(inflater.inflate(LayoutRes.content_video, parent, false));
                    messageHolder=new VideoMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 23:
                    // Theme mode 0 uses content_system; every other mode uses content_system_alt.
                    if (ViewUtils.getThemeMode(container.getContext()) == 0) {
                        container.addView(inflater.inflate(LayoutRes.content_system, parent, false));
                    } else {
                        container.addView(inflater.inflate(LayoutRes.content_system_alt, parent, false));
                    }
                    messageHolder=new SystemMessageHolder(v, (actualLayout == 1)?true:false);
                    break;
                case 31:
                    container.addView(inflater.inflate(LayoutRes.content_video, parent, false));
                    messageHolder=new StickerMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 14:
                case 16:
                    container.addView(inflater.inflate(LayoutRes.content_choice, parent, false));
                    // Pairs of codes share one layout and holder class here and for 9/13, 17/18
                    // and 20/21 below; the type argument passes the exact code to the holder.
                    messageHolder=new ChoiceMessageHolder(v, (actualLayout == 1)?true:false, listener, type, callback);
                    break;
                case 11:
                    container.addView(inflater.inflate(LayoutRes.content_button, parent, false));
                    messageHolder=new ButtonMessageHolder(v, (actualLayout == 1)?true:false, listener, callback);
                    break;
                case 12:
                    container.addView(inflater.inflate(LayoutRes.content_grid, parent, false));
                    messageHolder=new GridMessageHolder(v, (actualLayout == 1)?true:false, listener, callback);
                    break;
                case 15:
                    container.addView(inflater.inflate(LayoutRes.content_list, parent, false));
                    messageHolder=new ListMessageHolder(v, (actualLayout == 1)?true:false, listener, callback);
                    break;
                case 9:
                case 13:
                    container.addView(inflater.inflate(LayoutRes.content_option, parent, false));
                    messageHolder=new OptionMessageHolder(v, (actualLayout == 1)?true:false, listener, type, callback);
                    break;
                case 17:
                case 18:
                    container.addView(inflater.inflate(LayoutRes.content_product, parent, false));
                    messageHolder=new ProductMessageHolder(v, (actualLayout == 1)?true:false, listener, type, callback);
                    break;
                case 20:
                case 21:
                    container.addView(inflater.inflate(LayoutRes.content_carousel, parent, false));
                    messageHolder=new CarouselMessageHolder(v, (actualLayout == 1)?true:false, listener, type, callback);
                    break;
                case 19:
                    container.addView(inflater.inflate(LayoutRes.content_article, parent, false));
                    messageHolder=new ArticleHolder(v, (actualLayout == 1)?true:false, listener, type, callback);
                    break;
                case 10:
                    container.addView(inflater.inflate(LayoutRes.content_location, parent, false));
                    messageHolder=new LocationMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 8:
                    container.addView(inflater.inflate(LayoutRes.content_rich_text, parent, false));
                    messageHolder=new RichTextMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 22:
                    container.addView(inflater.inflate(LayoutRes.content_table, parent, false));
                    messageHolder=new TableMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 27:
                    container.addView(inflater.inflate(LayoutRes.content_name_field, parent, false));
                    // The holders built for types 27, 28, 29, 30, 34 and 36 also receive this
                    // adapter itself.
                    messageHolder=new NameFieldHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 28:
                    container.addView(inflater.inflate(LayoutRes.content_email_field, parent, false));
                    messageHolder=new EmailFieldHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 30:
                    container.addView(inflater.inflate(LayoutRes.content_profile_card, parent, false));
                    messageHolder=new ProfileCardHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 29:
                    container.addView(inflater.inflate(LayoutRes.content_content_card, parent, false));
                    messageHolder=new ContentCardHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 32:
                    container.addView(inflater.inflate(LayoutRes.content_action_message, parent, false));
                    messageHolder=new ActionMessageHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 33:
                    container.addView(inflater.inflate(LayoutRes.content_action_card, parent, false));
                    messageHolder=new ChatActionCardHolder(v, (actualLayout == 1)?true:false, callback);
                    break;
                case 34:
                    container.addView(inflater.inflate(LayoutRes.content_poll, parent, false));
                    messageHolder=new PollMessageHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 35:
                    container.addView(inflater.inflate(LayoutRes.content_progress, parent, false));
                    messageHolder=new ProgressMessageHolder(v, (actualLayout == 1)?true:false, listener, callback);
                    break;
                case 36:
                    container.addView(inflater.inflate(LayoutRes.content_password_field, parent, false));
                    messageHolder=new PasswordFieldHolder(v, (actualLayout == 1)?true:false, listener, this, callback);
                    break;
                case 37:
                    container.addView(inflater.inflate(LayoutRes.content_contact, parent, false));
                    messageHolder=new ContactMessageHolder(v, (actualLayout == 1)?true:false, listener, callback);
                    break;
            }
            // Applied to every holder, including those that already got listener in their
            // constructor; it is whatever setListener last stored, possibly null.
            messageHolder.setFormSubmitListener(listener);
            viewHolder = messageHolder;
        }
        return viewHolder;
    }

    @Override
    public void v(RecyclerView.ViewHolder holder) {
        // Five holder classes get attachWatcher here, and w calls detachWatcher on the same five,
        // so a class added to one list needs adding to the other.
        if(holder instanceof NameFieldHolder){
            ((NameFieldHolder) holder).attachWatcher();
        }
        else if(holder instanceof EmailFieldHolder){
            ((EmailFieldHolder) holder).attachWatcher();
        }
        else if(holder instanceof ProfileCardHolder){
            ((ProfileCardHolder) holder).attachWatcher();
        }
        else if(holder instanceof ContentCardHolder){
            ((ContentCardHolder) holder).attachWatcher();
        }
        else if(holder instanceof PasswordFieldHolder){
            ((PasswordFieldHolder) holder).attachWatcher();
        }
    }

    @Override
    public void w(RecyclerView.ViewHolder holder) {
        // Mirrors v: the same five classes, each getting detachWatcher.
        if(holder instanceof NameFieldHolder){
            ((NameFieldHolder) holder).detachWatcher();
        }
        else if(holder instanceof EmailFieldHolder){
            ((EmailFieldHolder) holder).detachWatcher();
        }
        else if(holder instanceof ProfileCardHolder){
            ((ProfileCardHolder) holder).detachWatcher();
        }
        else if(holder instanceof ContentCardHolder){
            ((ContentCardHolder) holder).detachWatcher();
        }
        else if(holder instanceof PasswordFieldHolder){
            ((PasswordFieldHolder) holder).detachWatcher();
        }
    }

    @Override
    public void x(RecyclerView.ViewHolder holder) {
        // super runs first; only system and rich-text holders then get onRecycled.
        super.x(holder);
        if(holder instanceof SystemMessageHolder){
            ((SystemMessageHolder) holder).onRecycled();
        }
        else if(holder instanceof RichTextMessageHolder){
            ((RichTextMessageHolder) holder).onRecycled();
        }
    }

    /**
     * Stored and returned only; nothing else in this class reads extras.
     */
    public Hashtable<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Hashtable<String,String> extras) {
        this.extras = extras;
    }

    public void setListener(FormSubmitListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null cursor, for example one passed to the constructor or to swapCursor, gives an
        // empty list.
        return cursor==null?0:cursor.getCount();
    }



}
