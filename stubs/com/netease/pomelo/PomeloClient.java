// Stand-in for NetEase's Pomelo client and its game server, in memory: no sockets, no threads.
package com.netease.pomelo;

import java.util.*;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloClient {

	private final Map<String, List<DataListener>> listeners = new HashMap<>();
	private boolean connected;

	/**
	 * Ignores host and port; the real client connects to them.
	 */
	public PomeloClient(String host, int port) {
	}

	public void init() {
		connected = true;
	}

	// Answers {"route": route, "body": msg}, leaving out a null body.
	public void request(String route, JSONObject msg, DataCallBack cb) {
		try {
			if (connected)
				cb.responseData(new JSONObject().put("route", route).putOpt("body", msg));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	// Pushes msg to each listener registered for the route.
	public void inform(String route, JSONObject msg) {
		if (connected)
			for (DataListener listener : listeners.getOrDefault(route, List.of()))
				listener.receiveData(new DataEvent(msg));
	}

	public void on(String route, DataListener listener) {
		listeners.computeIfAbsent(route, r -> new ArrayList<>()).add(listener);
	}

	public void disconnect() {
		connected = false;
	}
}
