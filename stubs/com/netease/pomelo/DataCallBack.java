// Stand-in for the Pomelo client's answer callback.
package com.netease.pomelo;

import org.json.JSONObject;

public interface DataCallBack {
	void responseData(JSONObject msg);
}
