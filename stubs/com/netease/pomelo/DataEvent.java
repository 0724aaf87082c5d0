// Stand-in for the Pomelo client's push event.
package com.netease.pomelo;

import org.json.JSONObject;

public class DataEvent {

	private final JSONObject message;

	DataEvent(JSONObject message) {
		this.message = message;
	}

	public JSONObject getMessage() {
		return message;
	}
}
