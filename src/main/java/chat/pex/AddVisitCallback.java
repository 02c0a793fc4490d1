/*
 * Builds and posts a request that registers a visit for a new chat, then reacts to how that
 * request ends. addVisit gathers visitor details, configured fallbacks and stored identifiers into
 * a form map and clears the shared visitor info. It sends a POST through ConnectionManager only
 * while that reports CONNECTED, and it passes itself as the callback. A successful reply carrying
 * CU_ID goes to ChatDataStore. A reply carrying an exception, an error, a failure or a not-sent
 * event marks the pending chat message as failed or not sent and syncs it to the content provider,
 * unless skipSync is set.
 */
package chat.pex;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;

import app.util2.ChatSubscription;

import app.util2.CommonUtils;

import app.res.ActionRegistry;

import app.core.AppUtils;

import app.core.ChatDataStore;

import app.model.ChatData;

import app.model.ChatMessage;

import app.json.JsonParser;

import broadcast.LocalBroadcaster;

import chat.pex.net.PexErrorEvent;

import chat.pex.net.PexException;

import chat.pex.net.PexHttpRequest;

import chat.pex.net.PexMessageCallback;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.net.PexResponse;

import chat.pex.error.PexRequestException;

import app.json.PexEndpoint;

public class AddVisitCallback implements PexMessageCallback {

	/**
	 * Chat whose department, question, visitor id and attender fields fill the request.
	 */
	private ChatData visitor;
	/**
	 * Message whose id is sent as msgid and whose status is rewritten and synced when the request
	 * goes wrong.
	 */
	private ChatMessage chatSession;
	/**
	 * When true, the request carries autotrigger=true, and the flag is passed on to ChatDataStore
	 * once the visit is added.
	 */
	private boolean autoTrigger;
	/**
	 * When true, failures leave the message's stored status untouched, while broadcasts and the
	 * pending flag are still handled.
	 */
	private boolean skipSync;

	public AddVisitCallback(ChatData visitor, ChatMessage chatSession, boolean isAutoTrigger, boolean skipSync) {
		this.visitor = visitor;
		this.chatSession = chatSession;
		this.autoTrigger = isAutoTrigger;
		this.skipSync = skipSync;
	}

	@Override
	public void onQueued(PexResponse response) {
	}

	@Override
	public void onResponse(PexResponse response, boolean isSuccess) {
		// Failed or null responses arriving here are ignored. The payload must be a map whose "d"
		// list holds, at index 0, a map with an "objString" map; any other shape throws here.
		if (response != null && isSuccess) {
			CommonUtils.log("Mobilisten AddVisit API - " + isSuccess + " Response = " + response);
			ArrayList dataList = (ArrayList) ((Hashtable) response.getData()).get("d");
			Hashtable responseMap = (Hashtable) dataList.get(0);
			responseMap = (Hashtable) responseMap.get("objString");
			// CU_ID marks a created visit; a map with neither CU_ID nor exception does nothing.
			if(responseMap.containsKey("CU_ID")) {
				ChatDataStore.getInstance().onVisitAdded(responseMap, autoTrigger);
			} else if (responseMap.containsKey("exception")) {
				// A server-side exception marks the message as failed, then tells listeners
				// through a local "receivelivechat" broadcast carrying "onInvalidOperation".
				if(!skipSync) {
					chatSession.setStatus(com.zoho.livechat.android.provider.b_2.e_2.FAILURE.value());
					ContentResolver contentResolver = ActionRegistry.getInstance().getApplication().getContentResolver();
					com.zoho.livechat.android.provider.a_2.INSTANCE.syncMessage(contentResolver, chatSession);
				}
				Intent intent = new Intent("receivelivechat");
				intent.putExtra("message", "onInvalidOperation");
				LocalBroadcaster.getInstance(ActionRegistry.getInstance().getApplication()).sendBroadcast(intent);
			}
		}
	}

	@Override
	public void onReceived(PexResponse response) {
	}

	@Override
	public void onNotSent(PexOutgoingMessage pexOutgoingMessage) {
		// Unlike the other failure paths, not-sent records the NOTSENT status and neither
		// broadcasts nor clears the pending flag.
		if(!skipSync) {
			ContentResolver contentResolver = ActionRegistry.getInstance().getApplication().getContentResolver();
			chatSession.setStatus(com.zoho.livechat.android.provider.b_2.e_2.NOTSENT.value());
			com.zoho.livechat.android.provider.a_2.INSTANCE.syncMessage(contentResolver, chatSession);
		}
	}

	@Override
	public void onError(PexErrorEvent pexErrorEvent) {
		// An error both marks the message as failed and broadcasts onInvalidOperation, the same as
		// an exception reply.
		if(!skipSync) {
			ContentResolver contentResolver = ActionRegistry.getInstance().getApplication().getContentResolver();
			chatSession.setStatus(com.zoho.livechat.android.provider.b_2.e_2.FAILURE.value());
			com.zoho.livechat.android.provider.a_2.INSTANCE.syncMessage(contentResolver, chatSession);
		}
		Intent intent = new Intent("receivelivechat");
		intent.putExtra("message", "onInvalidOperation");
		LocalBroadcaster.getInstance(ActionRegistry.getInstance().getApplication()).sendBroadcast(intent);
		// Clears the pending flag that addVisit sets after sending.
		ChatSubscription.setRequestPending(false);
	}

	@Override
	public void onFailure(PexOutgoingMessage pexOutgoingMessage) {
		if(!skipSync) {
			ContentResolver contentResolver = ActionRegistry.getInstance().getApplication().getContentResolver();
			chatSession.setStatus(com.zoho.livechat.android.provider.b_2.e_2.FAILURE.value());
			com.zoho.livechat.android.provider.a_2.INSTANCE.syncMessage(contentResolver, chatSession);
		}
		ChatSubscription.setRequestPending(false);
	}

	/**
	 * Hashtable rejects null values, so optional fields are put only when non-null. The unguarded
	 * puts (name, deptid, ques, annonid, embeduname, msgid) need non-null sources or put throws
	 * NullPointerException.
	 */
	public void addVisit() {
		Hashtable<String, String> data = new Hashtable<>();
		data.put("name", CommonUtils.getDisplayName());
		if(ActionRegistry.VisitorInfo.getEmail() != null) {
			data.put("email", ActionRegistry.VisitorInfo.getEmail());
		}
		if(ActionRegistry.VisitorInfo.getPhone() != null) {
			data.put("phone", ActionRegistry.VisitorInfo.getPhone());
		}
		data.put("deptid", visitor.getDepartmentId());
		data.put("ques", visitor.getQuestion());
		data.put("annonid", CommonUtils.getAnonId());
		if(CommonUtils.getUvid() != null) {
			data.put("uvid", CommonUtils.getUvid());
		}
		data.put("embeduname", CommonUtils.getEmbedUname());

		if(visitor.getVisitorId() != null) {
			data.put("visitorid", visitor.getVisitorId());
		}
		if(!ActionRegistry.VisitorInfo.getCustomInfo().isEmpty()) {
			data.put("cinfo", JsonParser.toJson(ActionRegistry.VisitorInfo.getCustomInfo()));
		}
		// The visitor's own attender email wins; the configured one is used only when the visitor
		// has none.
		if(visitor.getAttenderEmail() != null) {
			data.put("attenderemail", visitor.getAttenderEmail());
		} else if(ActionRegistry.ChatConfig.getAttenderEmail() != null) {
			data.put("attenderemail", ActionRegistry.ChatConfig.getAttenderEmail());
		}
		if(visitor.getAttender() != null) {
			data.put("attender", visitor.getAttender());
		}
		if(autoTrigger) {
			data.put("autotrigger", "true");
		}
		if(CommonUtils.getAvuid() != null) {
			data.put("avuid", CommonUtils.getAvuid());
		}
		if(CommonUtils.getCvuid() != null) {
			data.put("cvuid", CommonUtils.getCvuid());
		}
		if(CommonUtils.getZldp() != null) {
			data.put("_zldp", CommonUtils.getZldp());
		}
		// The subscription choice is sent once and then cleared, so a later addVisit omits it
		// unless it is set again.
		if(ChatSubscription.hasSubscription()) {
			data.put("subscribe", String.valueOf(ChatSubscription.isSubscribed()));
			ChatSubscription.clearSubscription();
		}
		data.put("includebots", "true");
		data.put("isbotchat", "true");
		data.put("msgid", chatSession.getMessageId());
		data.put("questionasmessage", "true");

		// Visitor info is cleared before the connection check, so it is used up even when nothing
		// is sent.
		ActionRegistry.VisitorInfo.clear();

		// Outside CONNECTED no request is made, no callback fires and the pending flag stays
		// unchanged.
		if (ConnectionManager.getState() == ConnectionManager.ConnectionState.CONNECTED) {
			try {
				PexHttpRequest request = new PexHttpRequest(PexEndpoint.API, CommonUtils.getServerUrl() + "/addvist.wms", data);
				SharedPreferences sp1 = AppUtils.getPreferences();
				// Both keys may be null if they were never stored.
				String appkey = sp1.getString("salesiq_appkey", null);
				String accesskey1 = sp1.getString("salesiq_accesskey", null);

				request.addHeader("X-Pex-Agent", AppUtils.getPexAgent());
				request.addHeader("X-appkey", appkey);
				request.addHeader("X-accesskey", accesskey1);
				request.addHeader("X-bundleid", ActionRegistry.getInstance().getApplication().getPackageName());
				request.addHeader("X-Mobilisten-Version-Name", CommonUtils.getVersionName());
				request.addHeader("X-Mobilisten-Platform", CommonUtils.getPlatform());

				request.setMethod("POST");
				request.setCallback(this);
				ConnectionManager.send(request);
				// ConnectionManager.send catches and logs its own exceptions, so this flag is set
				// even when the underlying send failed.
				ChatSubscription.setRequestPending(true);
			} catch (PexException e) {
				Log.e(AppUtils.getTag(), e.getMessage());
			} catch (PexRequestException e) {
				Log.e(AppUtils.getTag(), e.getMessage());
			}
		}
	}

}
