// The start, not a test: plays Unity's part, calling both plug-ins, and prints what they log.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mivivel.unityandroid.pomelo.UnityPomeloAndroidWrapper;
import com.test.countrycode.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Sends Robolectric's log output to standard out, so each UnitySendMessage call, which
		// logs under the tag Unity, gets printed.
		ShadowLog.stream = System.out;
		// This is set before the country lookup because the next step reads the telephony service
		// through UnityPlayer.currentActivity.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(UnityPlayer.currentActivity.getSystemService(TelephonyManager.class)).setNetworkCountryIso("fr");
		MainActivity.GetObjectName("Globe");
		MainActivity.GetCountryCode();
		// Runs the pending main-looper tasks. MainActivityTest likewise idles before it expects
		// the country-code message.
		shadowOf(Looper.getMainLooper()).idle();
		new MainActivity().getLocalIpAddress();

		UnityPomeloAndroidWrapper pomelo = new UnityPomeloAndroidWrapper("Lobby");
		// Initialised before any register, request or notify call, in the same order the wrapper
		// tests use.
		pomelo.initializePomelo("localhost", 3010);
		pomelo.registerForBroadCastMsg("chat", "OnChat");
		pomelo.sendRequestToServer("entry", "{\"id\":7}", "OnEntry");
		// Because "chat" is registered above, this notify is expected to come back as a push,
		// printed as Lobby.OnChat({"id":7}).
		pomelo.notifyServer("chat", new JSONObject("{\"id\":7}"));
		pomelo.discoonect();
	}
}
