/*
 * Reads and writes values in the app's default SharedPreferences and stores arbitrary objects as
 * strings. setPrefObject turns an object into Java-serialized bytes and then Base64 text, and
 * getPrefObject reverses this through deserializeObject. Every accessor fetches the default
 * preferences afresh from the given context. Every write goes through commit, which writes
 * synchronously. Failures during serialization or deserialization are printed and become a null
 * result; they are not thrown.
 */
package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 该类提供了sharepreference的常用方法
 */
public class PreferenceUtils
{

    public static String getPrefString(Context context, String key)
    {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns null.
        return settings.getString(key, null);
    }

    public static void setPrefString(Context context, String key,
            final String value)
    {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putString(key, value).commit();
    }

    public static String serializeObject(Object o)
    {
    	String soStr = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			  oos.writeObject(o);
			  // Base64 turns the serialized bytes into text, so they can be stored as a preference
			  // string.
			  soStr = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
			  oos.close();
		} catch (IOException e) {
			// On failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
        return soStr;
    }
    
    public static Object deserializeObject(String serStr){
    	byte[] bytes = Base64.decode(serStr.getBytes(), Base64.DEFAULT);
   	    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
   	    Object object = null;
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Any exception is caught, so the caller gets null. This covers text that is not valid
            // Base64 serialized data and a class that cannot be found.
            object = ois.readObject();
            ois.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
		return object;
    	
    }
    
    public static void setPrefObject(Context context, String key, final Object obj){
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	SharedPreferences.Editor prefsPrivateEditor = settings.edit();
    	// If serialization fails, null is passed to putString, and the editor treats that as
    	// removing the key.
    	String productBase = serializeObject(obj);
    	prefsPrivateEditor.putString(key, productBase);
    	prefsPrivateEditor.commit();
    }

    public static Object getPrefObject(Context context, String key){
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    	String productBase = settings.getString(key, null);
    	Object obj = null;
    	// A missing key gives null without trying to deserialize anything.
    	if(productBase!=null){
    		obj = deserializeObject(productBase);
    	}
    	return obj;
    }
    
    public static SharedPreferences getDefaultPreferences(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void clearPreferences(SharedPreferences sp)
    {
        SharedPreferences.Editor edit = sp.edit();
        // Clearing removes every key in the given preferences, not only the keys written through
        // this class.
        edit.clear();
        edit.commit();
    }
}
