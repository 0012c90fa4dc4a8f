/*
 * Wraps Android SharedPreferences behind a lazily created singleton. Display language and first
 * scene go in the Settings file, the last sign-in type and user id in the Account file, and the
 * news language in the news file. Reads and writes go through getPreference, which yields null for
 * a missing context or an empty file name; the generic helpers then fall back to the given default
 * or skip the write. Language and first scene are cached after their first read or write, and the
 * news language only after a write. purgeInstance drops the instance along with these caches.
 */
package com.cj.android.global.mnet.star.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager 
{
	private static volatile SharedPrefManager instance = null;
	
	private final String settingsPrefName = "Settings";
	private final String accountPrefName = "Account";
	private final String newsPrefName = "news";
	private final String newsLanguageKey = "newsLanguage";
	
	private final String languageKey = "language";
	private final String firstSceneKey = "first_scene";
	
	private final String lastSignInTypeKey = "last_sign_type";
	private final String lastSignInIdKey = "last_sign_id";
	
	private String cachedLanguage = null;
	/**
	 * -1 marks "not yet read", so a stored value of -1 never stays in the cache and is read from
	 * storage on every call.
	 */
	private int cachedFirstScene = -1;
	/**
	 * Set only by setNewsLanguage; while it is null, getNewsLanguage reads the stored value each
	 * time.
	 */
	public String newsLanguage = null;
	
	
	private SharedPrefManager()
	{
		
	}
	
	public static SharedPrefManager getInstance()
	{
		if(instance == null)
		{
			synchronized (SharedPrefManager.class) 
			{
				if(instance == null)
				{
					instance = new SharedPrefManager();
				}
			}
		}
		
		return instance;
	}
	
	public static void purgeInstance()
	{
		instance = null;
	}
	
	/**
	 * Returns shared preference.
	 * @param context
	 * @param prefName
	 * @return SharedPreferences
	 */
	public static SharedPreferences getPreference(Context context, String prefName)
	{
		// Files are opened in MODE_PRIVATE, so only this app can read them.
		return (context != null && prefName != null && prefName.length() > 0) ? context.getSharedPreferences(prefName, Context.MODE_PRIVATE) : null;	
	}
	
	/**
	 * clearPref
	 * @param context
	 * @param prefName
	 * @param valueName
	 */
	public void clearPref(Context context, String prefName, String valueName)
	{
		SharedPreferences pref = getPreference(context, prefName);
		
		if(pref != null)
		{
			SharedPreferences.Editor editor = pref.edit();
			editor.remove(valueName);
			// commit writes synchronously and blocks the calling thread until the file is written.
			editor.commit();
		}
	}
	
	/**
	 * Returns shared preference's string.
	 * @param context
	 * @param prefName
	 * @param valueName
	 * @param defaults
	 * @return String
	 */
	public String getPrefString(Context context, String prefName, String valueName, String defaults)
	{
		SharedPreferences pref = getPreference(context, prefName);
		
		return (pref != null) ? pref.getString(valueName,  defaults) : defaults;
	}
	
	/**
	 * Puts shared preference string.
	 * @param context
	 * @param prefName
	 * @param valueName
	 * @param value
	 */
	public void putPrefString(Context context, String prefName, String valueName, String value)
	{
		SharedPreferences pref = getPreference(context, prefName);
		
		if(pref != null)
		{
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(valueName, value);
			editor.commit();
		}
	}
	
	/**
	 * Returns shared preference's int.
	 * @param context
	 * @param prefName
	 * @param valueName
	 * @param defaults
	 * @return int
	 */
	public int getPrefInt(Context context, String prefName, String valueName, int defaults)
	{
		SharedPreferences pref = getPreference(context, prefName);
		
		return (pref != null) ? pref.getInt(valueName, defaults) : defaults;
	}
	
	/**
	 * Puts shared preference's int.
	 * @param context
	 * @param prefName
	 * @param valueName
	 * @param value
	 */
	public void putPrefInt(Context context, String prefName, String valueName, int value)
	{
		SharedPreferences pref = getPreference(context, prefName);
		
		if(pref != null)
		{
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt(valueName, value);
			editor.commit();
		}
	}
	
	/**
	 * getLanguage
	 * @param context
	 * @return String
	 */
	public String getLanguage(Context context)
	{
		if(cachedLanguage == null)
		{
			// Defaults to "en" when nothing was stored or no preferences file could be opened.
			// That default is cached too, so later stored values are not seen until setLanguage is
			// called or a new instance is made.
			cachedLanguage = getPrefString(context, settingsPrefName, languageKey, "en");
		}
		
		return cachedLanguage;
	}
	
	/**
	 * setLanguage
	 * @param context
	 * @param lang
	 */
	public void setLanguage(Context context, String lang)
	{
		// The cache is updated even when the write was skipped because getPreference returned
		// null.
		putPrefString(context, settingsPrefName, languageKey, lang);
		
		cachedLanguage = lang;
	}
	
	/**
	 * getFirstScene
	 * @param context
	 * @return int
	 */
	public int getFirstScene(Context context)
	{
		if(cachedFirstScene == -1)
		{
			// Example: with nothing stored, 0 is returned and cached; a stored 2 is read once and
			// then served from the cache.
			cachedFirstScene = getPrefInt(context, settingsPrefName, firstSceneKey, 0);
		}
		
		return cachedFirstScene;
	}
	
	/**
	 * setFirstScene
	 * @param context
	 * @param firstSceneType
	 */
	public void setFirstScene(Context context, int firstSceneType)
	{
		putPrefInt(context, settingsPrefName, firstSceneKey, firstSceneType);
		
		cachedFirstScene = firstSceneType;
	}
	
	
	
	public String getLastSignInType(Context context)
	{
		// The null default means callers get null when no sign-in was recorded.
		return getPrefString(context, accountPrefName, lastSignInTypeKey, null);
	}
	
	public void setLastSignInType(Context context, String type)
	{
		putPrefString(context, accountPrefName, lastSignInTypeKey, type);
	}
	
	public String getLastSignInUserId(Context context)
	{
		return getPrefString(context, accountPrefName, lastSignInIdKey, null);
	}
	
	public void setLastSignInUserId(Context context, String id)
	{
		putPrefString(context, accountPrefName, lastSignInIdKey, id);
	}
	
	public void clearLastSignInInfo(Context context)
	{
		// Removes both keys in two separate commits.
		clearPref(context, accountPrefName, lastSignInTypeKey);
		clearPref(context, accountPrefName, lastSignInIdKey);
	}
	
	public String getNewsLanguage(Context context)
	{
		SharedPreferences pref = getPreference(context, newsPrefName);
		
		// Once setNewsLanguage has run, the in-memory value is returned. Before that the stored
		// value is read, defaulting to upper-case "EN", unlike the "en" default in getLanguage.
		return (newsLanguage == null) ? pref.getString(newsLanguageKey, "EN") : newsLanguage;
	}
	
	public void setNewsLanguage(Context context, String lang)
	{
		SharedPreferences pref = getPreference(context, newsPrefName);
		
		if(pref != null)
		{
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(newsLanguageKey, lang);
			editor.commit();
		}
		
		this.newsLanguage = lang;
	}
	
}
