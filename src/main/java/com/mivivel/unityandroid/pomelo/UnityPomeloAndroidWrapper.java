/*
 * Bridges a PomeloClient to Unity: initializePomelo creates and initializes the client, which
 * every other method uses, and server replies and route broadcasts are forwarded as JSON text to a
 * named method on the Unity object given at construction.
 */
package com.mivivel.unityandroid.pomelo;

import com.netease.pomelo.DataCallBack;
import com.netease.pomelo.DataEvent;
import com.netease.pomelo.DataListener;
import com.netease.pomelo.PomeloClient;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPomeloAndroidWrapper {

	private PomeloClient client;
	private String unityGameObject;

	public UnityPomeloAndroidWrapper(String unityGameObject) {
		this.unityGameObject = unityGameObject;
	}

	/**
	 * Must run before any other method, because until then client is null.
	 */
	public void initializePomelo(String host, int port) {
		client = new PomeloClient(host, port);
		client.init();
	}

	public void sendRequestToServer(String route, String message,
			final String messageHandler) {
		JSONObject jsonMsg = null;
		// If message is not valid JSON, the stack trace is printed and jsonMsg stays null, and
		// that null is what request receives.
		try {
			jsonMsg = new JSONObject(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		client.request(route, jsonMsg, new DataCallBack() {
			@Override
			public void responseData(JSONObject msg) {
				UnityPlayer.UnitySendMessage(unityGameObject, messageHandler,
						msg.toString());
			}
		});
	}

	public void notifyServer(String route, JSONObject msg) {
		client.inform(route, msg);
	}

	public void registerForBroadCastMsg(String route,
			final String messageHandler) {
		client.on(route, new DataListener() {
			@Override
			public void receiveData(DataEvent event) {
				JSONObject msg = event.getMessage();
				UnityPlayer.UnitySendMessage(unityGameObject, messageHandler,
						msg.toString());
			}
		});
	}

	public void discoonect() {
		client.disconnect();
	}

}
