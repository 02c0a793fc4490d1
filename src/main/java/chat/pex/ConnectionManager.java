/*
 * Owns one persistent socket connection and its lifecycle as static state shared by every caller.
 * connect starts a handshake from DISCONNECTED once an anonymous id is stored, the listener moves
 * state to CONNECTED, and other classes then call send, which forwards only while CONNECTED.
 * Incoming frames are routed by their mtype to the shared ChatEventListener, and the type 0
 * session frame stores the sid and xa token that reconnects reuse. After a drop, a Timer retries
 * with growing delays unless hold, disconnect, stopReconnecting or a -5 frame has set
 * stopReconnect.
 */
package chat.pex;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.config.DomainConfig;

import app.core.AppUtils;

import app.res.ActionRegistry;

import app.util2.CommonUtils;

import chat.pex.net.PexConnection;

import chat.pex.net.PexConnectionListener;

import chat.pex.net.PexException;

import chat.pex.net.PexOutgoingMessage;

import chat.pex.params.PexConnectParams;

import app.json.JsonParser;

public class ConnectionManager {

	/**
	 * connect moves state from DISCONNECTED to CONNECTING, onConnect or a -3/-4 frame moves it to
	 * CONNECTED, and a drop with retries allowed moves it to RECONNECT.
	 */
	public enum ConnectionState {
		CONNECTING,
		DISCONNECTED,
		RECONNECT,
		CONNECTED
	}

	/**
	 * Created by the first connect and reused for every later call.
	 */
	private static PexConnection connection;
	/**
	 * Replaced by each scheduleReconnect; cancelling it stops any pending retry.
	 */
	private static Timer reconnectTimer;

	private static ChatEventListener chatListener = new ChatEventListener();
	private static ConnectionState state = ConnectionState.DISCONNECTED;
	/**
	 * When true, a drop leaves state DISCONNECTED and schedules no retry. cancelReconnect and the
	 * -5 frame set it; connect and resume clear it.
	 */
	private static boolean stopReconnect = false;

	/**
	 * Index into retryDelays, capped at 4. The first attempt waits 5000 ms, then 15000, 30000 and
	 * 60000, and every later attempt waits 900000.
	 */
	private static int retryIndex = 0;
	/**
	 * Taken from the type 0 session frame and passed to reconnect; clearSession resets both to
	 * null.
	 */
	private static String sid = null;
	private static String xaToken = null;
	/**
	 * Stops onDisconnect from starting a second retry chain while one is already running.
	 */
	private static boolean reconnecting = false;
	// Delays in ms between reconnect attempts
	private static List<Long> retryDelays = Arrays.asList(5000L, 15000L, 30000L, 60000L, 900000L);

	/**
	 * 2097152 bytes is 2 MiB, sent as the x-pex-bw header on connect.
	 */
	private static final Long maxPayloadSize = 2097152L;

	/**
	 * Messages sent outside CONNECTED are dropped without error, and exceptions from the
	 * connection are logged here rather than passed to the caller.
	 */
	public static void send(PexOutgoingMessage message) throws PexException {
		if (state == ConnectionState.CONNECTED) {
			try {
				connection.send(message);
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	}

	/**
	 * Re-enables reconnecting and resumes the connection; a DISCONNECTED manager is left as it is.
	 */
	public static void resume() {
		try {
			if (state != ConnectionState.DISCONNECTED) {
				stopReconnect = false;
				connection.resume();
				CommonUtils.log("PEX | RESUME");
			}
		} catch (Exception e) {
			Log.e(AppUtils.getTag(), e.toString());
		}
	}

	/**
	 * Resetting retryIndex makes a later retry chain start again from the 5000 ms delay.
	 */
	private static void cancelReconnect() {
		stopReconnect = true;
		if (reconnectTimer != null) {
			reconnectTimer.cancel();
			reconnectTimer.purge();
		}
		retryIndex = 0;
	}

	/**
	 * Uses the sid and token from the last session frame, which are null if none has arrived or
	 * clearSession ran.
	 */
	private static void reconnect() {
		try {
			connection.reconnect(sid, xaToken);
			CommonUtils.log("PEX | RECONNECT");
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	/**
	 * Besides the fields, removes the matching JVM system properties.
	 */
	public static void clearSession() {
		sid = null;
		xaToken = null;
		System.clearProperty("sid");
		System.clearProperty("xa");
		System.clearProperty("insid");
		System.clearProperty("pnskey");
	}
	
	public static void connect() {
		if(connection == null) {
			connection = PexConnection.getInstance();
			connection.setListener(new ConnectionListener());
		}
		
		if(reconnectTimer == null) {
			reconnectTimer = new Timer();
		}

		// A socket that is already open makes connect a no-op, though the connection and timer are
		// set up first.
		if (isConnectionActive()) return;

		if (state == ConnectionState.CONNECTING) {
			stopReconnect = false;
		}

		// A manager waiting to reconnect abandons its retry chain and falls back to DISCONNECTED
		// so that the fresh handshake below runs instead.
		if (state == ConnectionState.RECONNECT) {
			reconnecting = false;
			if (reconnectTimer != null) {
				reconnectTimer.cancel();
				reconnectTimer.purge();
			}
			retryIndex = 0;

			state = ConnectionState.DISCONNECTED;
		}

		SharedPreferences sp = AppUtils.getPreferences();
		System.setProperty("enablelog", "false");

		// A handshake starts only from DISCONNECTED and only with a stored annonid; otherwise
		// connect does nothing further.
		if (state == ConnectionState.DISCONNECTED && sp.contains("annonid")) {
			state = ConnectionState.CONNECTING;
			reconnecting = false;
			stopReconnect = false;

			String uid = sp.getString("annonid", null);
			System.setProperty("pex.prd", "LD");
			System.setProperty("pex.config", "15");
			HashMap<String, String> headers = new HashMap<>();
			headers.put("X-Pex-Agent", AppUtils.getPexAgent());
			headers.put("x-pex-bw", String.valueOf(maxPayloadSize));
			headers.put("x-appkey", CommonUtils.getAppKey());
			// insid and pnskey become system properties only when stored; clearSession removes
			// them again.
			if(sp.contains("insid")) {
				System.setProperty("insid", sp.getString("insid", null));
			}
			if(sp.contains("pnskey")) {
				System.setProperty("pnskey", sp.getString("pnskey", null));
			}

			PexConnectParams connectParams = new PexConnectParams(CommonUtils.getConnectId());
			connectParams.setPackageName(ActionRegistry.getInstance().getApplication().getPackageName());
			connectParams.setDeviceInfo(AppUtils.getDeviceInfo());
			connectParams.setAnonId(uid);
			connectParams.setName(CommonUtils.getDisplayName());

			connection.setTimeout(60);
			try {
				connection.connect(getServerUrl() + "/pconnect", connectParams, headers);
				CommonUtils.log("PEX | PCONNECT INIT");
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	}
	
	/**
	 * Retries are cancelled first, so any onDisconnect caused by the close leaves state
	 * DISCONNECTED and schedules nothing.
	 */
	public static void disconnect() {
		cancelReconnect();
		try {
			state = ConnectionState.DISCONNECTED;
			connection.disconnect();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	private static String getServerUrl() {
		if("localzoho".equals(System.getProperty("livechat_domain"))) {
			return "wss://wms.localzoho.com";
		}
		return "wss://wms" + DomainConfig.getInstance().getDomain() + DomainConfig.getInstance().getSufix();
	}

	/**
	 * Holding also disables reconnecting, so a drop while held is not retried until resume or
	 * connect clears stopReconnect.
	 */
	public static void hold() {
		cancelReconnect();
		if(state == ConnectionState.CONNECTED) {
			try {
				connection.hold();
				CommonUtils.log("PEX | HOLD");
			} catch (Exception e) {
				Log.e(AppUtils.getTag(), e.toString());
			}
		}
	}

	/**
	 * Any exception while asking the connection is logged and reported as not connected.
	 */
	public static boolean isConnectionActive () {
		try {
			if (connection != null && connection.isConnected()) {
				return true;
			}
			return false;
		} catch (Exception e) {
			CommonUtils.logException(e);
			return false;
		}
	}

	public static void stopReconnecting() {
		cancelReconnect();
	}

	static String setXaToken(String token) {
		xaToken = token;
		return token;
	}

	public static ChatEventListener getChatListener() {
		return chatListener;
	}

	public static ConnectionState getState() {
		return state;
	}

	/**
	 * Turns connection events into state changes on the manager's static fields and calls on the
	 * shared ChatEventListener.
	 */
	static class ConnectionListener implements PexConnectionListener {

		@Override
		public void onConnect() {
			// A successful connect also ends any running retry chain and resets the delay index.
			state = ConnectionState.CONNECTED;
			reconnecting = false;
			if (reconnectTimer != null) {
				reconnectTimer.cancel();
				reconnectTimer.purge();
			}
			retryIndex = 0;
			CommonUtils.log("PEX | CONNECT");
		}

		@Override
		public void onReconnect() {
		}

		@Override
		public void onMessage(Hashtable message) {
			CommonUtils.log("PEX | Data: " + JsonParser.toJson(message));
			// A missing mtype throws NullPointerException and a non-numeric one throws
			// NumberFormatException.
			int type = Integer.parseInt(message.get("mtype").toString());
			Hashtable msgPart1;
			// The session frame keeps the xa token and sid for reconnects. It also writes sid,
			// clock offset, zuid, screen name and access key to preferences before the listener is
			// told the session started.
			if (type == 0) {
				msgPart1 = (Hashtable) message.get("msg");
				ConnectionManager.setXaToken((String) msgPart1.get("xa"));

				ConnectionManager.sid = (String) msgPart1.get("sid");
				SharedPreferences sp = AppUtils.getPreferences();
				SharedPreferences.Editor editor = sp.edit();
				// An editor applies removals before puts, so the new sid written below is kept.
				if (sp.contains("sid")) {
					editor.remove("sid");
				}

				String timestamp = null;
				if (msgPart1.containsKey("t")) {
					timestamp = (String) msgPart1.get("t");
				}
				if (timestamp != null && timestamp.trim().length() > 0) {
					// stime is local time minus server time in ms; for example, local 1000500 and
					// t "1000000" store "500".
					editor.putString("stime", String.valueOf(Long.valueOf(System.currentTimeMillis() - Long.valueOf(timestamp))));
				}

				editor.putString("sid", ConnectionManager.sid);
				// zuid must be present, or toString throws NullPointerException.
				editor.putString("wmsid", msgPart1.get("zuid").toString());
				editor.apply();

				String embedUname = (String) msgPart1.get("accesskey");
				String screenNameVal = (String) msgPart1.get("screenname");

				SharedPreferences.Editor editor1 = sp.edit();
				editor1.putString("screenname", screenNameVal);
				editor1.putString("embeduname", embedUname);
				editor1.apply();
				chatListener.onSessionStarted();
			} else if (type == (-3)) {
				// Frames -3 and -4 both mark the connection live and stop retries, differing only
				// in which listener method they call.
				state = ConnectionState.CONNECTED;
				reconnecting = false;
				if (reconnectTimer != null) {
					reconnectTimer.cancel();
					reconnectTimer.purge();
				}
				retryIndex = 0;
				chatListener.onResumed();
			} else if (type == (-4)) {
				state = ConnectionState.CONNECTED;
				reconnecting = false;
				if (reconnectTimer != null) {
					reconnectTimer.cancel();
					reconnectTimer.purge();
				}
				retryIndex = 0;
				chatListener.onReconnected();
			} else if (type == (-5)) {
				// Frame -5 stops retries and notifies the listener but does not change state.
				stopReconnect = true;
				if (reconnectTimer != null) {
					reconnectTimer.cancel();
					reconnectTimer.purge();
				}
				retryIndex = 0;
				chatListener.onDisconnected();
			} else if (type == 2) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onMessageReceived(msgPart1);
			} else if (type == 12) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onStatusReceived(msgPart1);
			} else if (type == 20) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onEventReceived(msgPart1);
			} else if (type == 104) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onInfoReceived(msgPart1);
			} else if (type == 105) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onUpdateReceived(msgPart1);
			} else if (type == 110) {
				msgPart1 = (Hashtable) message.get("msg");
				chatListener.onNotificationReceived(msgPart1);
			} else {
				// An unknown type reaches onOtherMessage only when its msg is a map; any other
				// frame is dropped.
				Object obj = message.get("msg");
				if (obj instanceof Hashtable) {
					msgPart1 = (Hashtable) obj;
					chatListener.onOtherMessage(type, msgPart1);
				}
			}

		}

		@Override
		public void onDisconnect() {
			// The listener hears of the drop before the retry decision, and with stopReconnect
			// false the state becomes RECONNECT.
			state = ConnectionState.DISCONNECTED;
			CommonUtils.log("PEX | DISCONNECTED");
			chatListener.onDisconnected();
			try {
				if (!stopReconnect) {
					state = ConnectionState.RECONNECT;
				}
				// A retry chain starts only if none is running, retries are allowed and the socket
				// is really closed.
				if (!reconnecting && !stopReconnect && !connection.isConnected()) {
					reconnecting = true;
					scheduleReconnect();
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}

		/**
		 * Each run calls reconnect, advances retryIndex up to 4, and schedules the next run unless
		 * state is CONNECTED by then.
		 */
		private void scheduleReconnect() {
			if (reconnectTimer != null) {
				reconnectTimer.cancel();
				reconnectTimer.purge();
			}
			// A cancelled Timer cannot schedule new tasks, so a new one is created each time.
			reconnectTimer = new Timer();
			reconnectTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					reconnect();
					if (retryIndex < 4) {
						retryIndex++;
					}
					// When connection is not successful after trying reconnection HandShake
					if (state != ConnectionState.CONNECTED) {
						scheduleReconnect();
					}
				}
			}, retryDelays.get(retryIndex));
		}
	}

}
