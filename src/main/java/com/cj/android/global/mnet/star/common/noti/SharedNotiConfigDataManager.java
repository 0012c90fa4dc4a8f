/*
 * Holds the notification settings of the signed-in user for the whole process in a lazily created
 * singleton. loadConfig fills the cache from the database, inserting a default row when the user
 * has none. The updateConfig methods copy settings into the cache and write it back. Getters
 * return null or false when nothing is loaded.
 */
package com.cj.android.global.mnet.star.common.noti;

import android.content.Context;

import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.db.DBHelper;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

public class SharedNotiConfigDataManager
{
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile SharedNotiConfigDataManager instance = null;

    public static SharedNotiConfigDataManager getInstance()
    {
        if (instance == null)
        {
            synchronized (SharedNotiConfigDataManager.class)
            {
                if (instance == null)
                    instance = new SharedNotiConfigDataManager();
            }
        }
        return instance;
    }

    public static void purgeInstance()
    {
        // The next getInstance builds a new manager with no cached config.
        instance = null;
    }

    private SharedNotiConfigDataManager()
    {
    }
    
    private CNNotiConfigDataSet config = null;
    
    public CNNotiConfigDataSet getConfig()
    {
        return this.config;
    }
    
    public boolean isConfigLoaded()
    {
        return this.config != null;
    }
    
    public void clearConfig()
    {
        this.config = null;
    }
    
    public void loadConfig(Context context, String loginId)
    {
        // Does nothing when any config is cached, even one loaded for a different login id;
        // clearConfig or purgeInstance is needed before another user's row is read.
        if (this.config == null)
        {
            DBHelper dbHelper = new DBHelper();
            dbHelper.open(context);
            this.config = dbHelper.getNotiConfig(loginId);
            if (this.config == null)
            {
                // A missing row is created first and then read again, so config is the inserted
                // default rather than null.
                dbHelper.insertNotiConfig(loginId);
                this.config = dbHelper.getNotiConfig(loginId);
            }
            dbHelper.close();
        }
    }

    public boolean isRegistered()
    {
        // An empty id, as set on unregistration, counts as not registered.
        return this.config != null && this.config.mRegistrationId != null && this.config.mRegistrationId.length() > 0;
    }
    
    public void setRegistrationId(String registrationId)
    {
        if (this.config != null)
            this.config.mRegistrationId = registrationId;
    }
    
    public String getRegistrationId()
    {
        String registrationId = null;
        if (this.config != null)
            registrationId = this.config.mRegistrationId;
        return registrationId;
    }
    
    public boolean isEnabled()
    {
        boolean b = false;

        if (this.config != null)
            b = this.config.mIsOn;

        return b;
    }
    
    public void updateConfig(Context context)
    {
        if (this.config != null)
        {
            DBHelper dbHelper = new DBHelper();
            dbHelper.open(context);
            // Writes under the current SignInManager user id, not the login id given to
            // loadConfig.
            dbHelper.updateNotiConfig(SignInManager.getUserId(), this.config);
            dbHelper.close();
            if (CNCronosLog.isDebugLevel())
                CNCronosLog.d("SharedNotiConfigDataManager", "Noti Config Updated.");
        }
    }
    
    /**
     * Copies the five settings fields but not mRegistrationId, then saves; it does nothing when no
     * config is cached.
     */
    public void updateConfig(Context context, CNNotiConfigDataSet configDataSet)
    {
        if (this.config != null)
        {
            this.config.mIsOn = configDataSet.mIsOn;
            this.config.mIsAllDay = configDataSet.mIsAllDay;
            this.config.mStartTime = configDataSet.mStartTime;
            this.config.mEndTime = configDataSet.mEndTime;
            this.config.mPeriod = configDataSet.mPeriod;
            updateConfig(context);
        }
    }
}
