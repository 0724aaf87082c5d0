// Stand-in for the Pomelo client's push listener.
package com.netease.pomelo;

public interface DataListener {
	void receiveData(DataEvent event);
}
