/*
 * Answers Unity's queries about the device's network by sending replies to a Unity object with
 * UnitySendMessage: the network country ISO code, and each non-loopback interface address.
 * GetObjectName sets which object receives the replies, so calling it first redirects later
 * replies. The last values sent are kept in static fields.
 */
package com.test.countrycode;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MainActivity 
{
	/**
	 * The Unity object that every message goes to; "CountryGO" until GetObjectName names another.
	 */
	private static String GameObjectName = "CountryGO";

    protected void onCreate(Bundle savedInstanceState) 
	{
    }

	public static void GetObjectName(String ObjName)
	{
		Log.i("CountryInfo", ObjName);
		GameObjectName = ObjName;
	}
	
	
    private static String countryCodeValue;

	private static String ipaddress;
	
	// Sends every non-loopback interface address to Unity.
	public void getLocalIpAddress() 
	{
	    try 
	    {
	        // The nested loops walk every address of every interface, so one call can send several
	        // OnIPRecieved messages, one per address, with IPv4 and IPv6 alike. ipaddress ends as
	        // the last address sent.
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
	        {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) 
	            {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if (!inetAddress.isLoopbackAddress()) 
	                {	                	 
	                	String ip =  inetAddress.getHostAddress();	                	 
	                    Log.i("CountryInfo", "*** IP="+ip); 
	                    ipaddress = ip;
	                    UnityPlayer.UnitySendMessage(GameObjectName, "OnIPRecieved", ipaddress);
	                } 
	            }
	        }
	    } 
	    catch (SocketException ex)
	    {
	    	UnityPlayer.UnitySendMessage(GameObjectName, "OnIPRecieved", "");
	        Log.e("CountryInfo", ex.toString());
	    }	    
	}
	
	public static void GetCountryCode()
	{
		// TelephonyManager is read on the UI thread of Unity's current activity, so the reply
		// reaches Unity asynchronously, after GetCountryCode has returned.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() 
			{
				Log.i("CountryInfo", "kk");
				TelephonyManager tm = (TelephonyManager)UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
				countryCodeValue = tm.getNetworkCountryIso();
                Log.i("CountryInfo", countryCodeValue);
                UnityPlayer.UnitySendMessage(GameObjectName, "OnEventRecieved", countryCodeValue);			
			}		
		});
	}	
}
