/*
 * Checks, through the Android log, what UnityPomeloAndroidWrapper sends to the Unity object
 * "Lobby". Request answers go to the named callback method, and pushes reach each registration of
 * a route until disconnect.
 */
package com.mivivel.unityandroid.pomelo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPomeloAndroidWrapperTest {

	/**
	 * Returns the messages logged under the tag Unity, in order. MainActivityTest also uses this.
	 */
	public static List<String> unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
	}

	private final UnityPomeloAndroidWrapper pomelo = new UnityPomeloAndroidWrapper("Lobby");

	@Test
	public void requestIsAnsweredWithOrWithoutBody() {
		pomelo.initializePomelo("localhost", 3010);
		pomelo.sendRequestToServer("entry", "{\"id\":7}", "OnEntry");
		// A body that isn't JSON still gets an answer, and that answer is expected without a body
		// key.
		pomelo.sendRequestToServer("entry", "not json", "OnEntry");
		assertEquals(List.of("Lobby.OnEntry({\"route\":\"entry\",\"body\":{\"id\":7}})",
				"Lobby.OnEntry({\"route\":\"entry\"})"), unity());
	}

	@Test
	public void pushReachesEachRegistrationUntilDisconnect() throws Exception {
		pomelo.initializePomelo("localhost", 3010);
		pomelo.registerForBroadCastMsg("chat", "OnChat");
		// Registering the same route twice is expected to deliver each push twice.
		pomelo.registerForBroadCastMsg("chat", "OnChat");
		pomelo.notifyServer("chat", new JSONObject("{\"id\":7}"));
		pomelo.discoonect();
		// After discoonect, this notify is expected to log nothing.
		pomelo.notifyServer("chat", new JSONObject());
		assertEquals(List.of("Lobby.OnChat({\"id\":7})", "Lobby.OnChat({\"id\":7})"), unity());
	}
}
