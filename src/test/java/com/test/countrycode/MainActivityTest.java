/*
 * Checks the two kinds of message MainActivity sends to the Unity object named through
 * GetObjectName. The first is the network country code, expected once the main looper is idled.
 * The second is each non-loopback local address.
 */
package com.test.countrycode;

import static com.mivivel.unityandroid.pomelo.UnityPomeloAndroidWrapperTest.unity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.net.NetworkInterface;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void countryCodeGoesToTheNamedObject() {
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		MainActivity.GetObjectName("Globe");
		// An empty ISO code is still expected to be sent, which gives an empty argument.
		for (String iso : new String[] { "fr", "" }) {
			shadowOf(UnityPlayer.currentActivity.getSystemService(TelephonyManager.class)).setNetworkCountryIso(iso);
			MainActivity.GetCountryCode();
			// The looper is idled after each lookup, before the next code is set, so the expected
			// list holds one entry per code in order.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of("Globe.OnEventRecieved(fr)", "Globe.OnEventRecieved()"), unity());
	}

	@Test
	public void eachAddressIsSentAsWritten() throws Exception {
		MainActivity.GetObjectName("Globe");
		new MainActivity().getLocalIpAddress();
		// The expected list is built the same way on the machine running the test. It takes every
		// address of every interface, leaves out loopback ones, keeps enumeration order and writes
		// each address as getHostAddress gives it.
		assertEquals(NetworkInterface.networkInterfaces().flatMap(NetworkInterface::inetAddresses)
				.filter(address -> !address.isLoopbackAddress())
				.map(address -> "Globe.OnIPRecieved(" + address.getHostAddress() + ")").toList(), unity());
	}
}
