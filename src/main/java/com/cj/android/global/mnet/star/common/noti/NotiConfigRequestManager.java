/*
 * Registers the signed-in user's device for notifications and keeps the shared notification
 * settings in step with the noti server. registerC2DM asks CNC2dmManager for a registration id
 * only when the stored config has none. The id then arrives at onReceivedC2DMRegistrationId, which
 * registers it with the server. That completion sends the stored settings to the server, and the
 * update completion records the id and saves the settings. Unregistering from the server clears
 * the stored id, saves it and drops the cached config. Every requester event is handled locally
 * first and then forwarded to the optional listener.
 */
package com.cj.android.global.mnet.star.common.noti;

import android.content.Context;

import com.cj.android.cronos.c2dm.CNC2dmManager;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.common.util.Util;
import com.cj.android.global.mnet.star.signin.common.SignInManager;

public class NotiConfigRequestManager implements NotiConfigRequester.OnNotiConfigRequesterEventListener
{
    /**
     * Replaced by every public entry point except onReceivedC2DMUnregistrationId, and read later
     * by the completion callback and updateConfigOnServer, so one of those entry points must run
     * before a completion arrives.
     */
    private Context context = null;
    private NotiConfigRequester requester = null;
    /**
     * Null when built with the no-argument constructor; every forward below checks it.
     */
    private NotiConfigRequester.OnNotiConfigRequesterEventListener listener = null;
    
    public NotiConfigRequestManager()
    {
    }
    
    public NotiConfigRequestManager(NotiConfigRequester.OnNotiConfigRequesterEventListener l)
    {
        this.listener = l;
    }
    
    private NotiConfigRequester getRequester(Context context)
    {
        // Created once with the context of the first call and reused afterwards, so the requester
        // keeps that first context even after this.context is replaced.
        if (requester == null)
            requester = new NotiConfigRequester(context, this);
        return requester;
    }
    
    public void registerC2DM(Context context)
    {
        this.context = context;
        
        // If notifications are unsupported or nobody is logged in, the method returns without any
        // request or callback.
        if (Util.isNotificationSupported() == true && SignInManager.isLoggedIn(this.context) == true)
        {
            String loginId = SignInManager.getUserId();
            if (loginId != null && loginId.length() > 0)
            {
                SharedNotiConfigDataManager manager = SharedNotiConfigDataManager.getInstance();
                manager.loadConfig(this.context, loginId);
                // loadConfig only reads the database when nothing is cached, so an id already
                // stored for the user skips the C2DM request entirely.
                if (manager.isRegistered() == false)
                {
                    try
                    {
                        if (CNCronosLog.isDebugLevel())
                            CNCronosLog.d("NotiConfigRequestManager", "request Registration to C2DM.");
                        // The id is delivered later through onReceivedC2DMRegistrationId; a thrown
                        // exception is only logged, and no listener is told.
                        CNC2dmManager.getInstance().requestRegistrationId(this.context);
                    }
                    catch (Exception e)
                    {
                        if (CNCronosLog.isErrorLevel())
                            CNCronosLog.e(getClass().getSimpleName(), e);
                    }
                }
            }
        }
    }
    
    public void onReceivedC2DMRegistrationId(Context context, String registrationId)
    {
        this.context = context;
        if (CNCronosLog.isDebugLevel())
            CNCronosLog.d("NotiConfigRequestManager", "Received registration from C2DM. Request registraion to Noti Server.");
        
        NotiConfigRequester requester = getRequester(this.context);
        // This is the first of two server requests; its NOTIFICATION_REGISTER completion calls
        // updateConfigOnServer with the same id.
        requester.register(registrationId);
    }
    
    private void updateConfigOnServer(String registrationId)
    {
        if (CNCronosLog.isDebugLevel())
            CNCronosLog.d("NotiConfigRequestManager", "Request update config to Noti Server.");
        
        NotiConfigRequester requester = getRequester(this.context);
        // Passes the shared config object itself, so the NOTIFICATION_UPDATE completion gets that
        // same object back as configDataSet.
        requester.updateConfig(registrationId, SharedNotiConfigDataManager.getInstance().getConfig());
    }

    public void requestUpdateConfig(Context context, CNNotiConfigDataSet configDataSet)
    {
        this.context = context;
        
        NotiConfigRequester requester = getRequester(this.context);
        // The stored id is null when no config has been loaded.
        requester.updateConfig(SharedNotiConfigDataManager.getInstance().getRegistrationId(), configDataSet);
    }
    
    public void unregisterC2DM(Context context)
    {
        this.context = context;
        
        if (Util.isNotificationSupported() == true && SignInManager.isLoggedIn(this.context) == true)
        {
            String loginId = SignInManager.getUserId();
            if (loginId != null && loginId.length() > 0)
            {
                try
                {
                    if (CNCronosLog.isDebugLevel())
                        CNCronosLog.d("NotiConfigRequestManager", "Request unregistration to C2DM.");
                    // A thrown exception is only logged; the stored id is not touched here.
                    CNC2dmManager.getInstance().deleteRegistrationId(this.context);
                }
                catch (Exception e)
                {
                    if (CNCronosLog.isErrorLevel())
                        CNCronosLog.e(getClass().getSimpleName(), e);
                }
            }
        }
    }
    
    /**
     * Only logs; the server side is unregistered separately through requestUnregisterNotification.
     */
    public void onReceivedC2DMUnregistrationId(Context context, String registrationId)
    {
        if (CNCronosLog.isDebugLevel())
            CNCronosLog.d("NotiConfigRequestManager", "Received unregistration from C2DM.");
    }
    
    public void requestUnregisterNotification(Context context)
    {
        if (CNCronosLog.isDebugLevel())
            CNCronosLog.d("NotiConfigRequestManager", "request unregistration to Noti-Servier.");
        
        this.context = context;
        
        NotiConfigRequester requester = getRequester(this.context);
        requester.unregister(SharedNotiConfigDataManager.getInstance().getRegistrationId());
    }

    @Override
    public void onNotiConfigRequesterPreRequest()
    {
        if (this.listener != null)
            this.listener.onNotiConfigRequesterPreRequest();
    }

    @Override
    public void onNotiConfigRequesterRequestError(int errorNumber)
    {
        if (this.listener != null)
            this.listener.onNotiConfigRequesterRequestError(errorNumber);
    }

    @Override
    public void onNotiConfigRequesterRequestError(String resultCode, String errorMessage)
    {
        if (this.listener != null)
            this.listener.onNotiConfigRequesterRequestError(resultCode, errorMessage);
    }

    @Override
    public void onNotiConfigRequesterCompleteRequest(int reqType, String registrationId, CNNotiConfigDataSet configDataSet)
    {
        // An inquiry result replaces the cached settings and saves them. An update result does the
        // same after attaching the id. A register result starts the settings upload. An unregister
        // result clears the stored registration.
        if (reqType == NotiConfigRequester.NOTIFICATION_CONFIG_INQUIRY)
            SharedNotiConfigDataManager.getInstance().updateConfig(this.context, configDataSet);
        else if (reqType == NotiConfigRequester.NOTIFICATION_CONFIG_UPDATE)
        {
            // SharedNotiConfigDataManager.updateConfig copies only the settings fields, not the
            // id. In the register flow, configDataSet is the shared config object itself, so this
            // assignment is what stores the new id before it is saved to the database.
            configDataSet.mRegistrationId = registrationId;
            SharedNotiConfigDataManager.getInstance().updateConfig(this.context, configDataSet);
        }
        else if (reqType == NotiConfigRequester.NOTIFICATION_REGISTER)
            updateConfigOnServer(registrationId);
        else if (reqType == NotiConfigRequester.NOTIFICATION_UNREGISTER)
        {
            SharedNotiConfigDataManager manager = SharedNotiConfigDataManager.getInstance();
            // The empty id makes isRegistered false. Saving before clearConfig writes it to the
            // database, so the next loadConfig reads the unregistered row.
            manager.setRegistrationId("");
            manager.updateConfig(this.context);
            manager.clearConfig();
        }
        
        // Forwarded only after the shared config has been updated, so the listener sees the new
        // state.
        if (this.listener != null)
            this.listener.onNotiConfigRequesterCompleteRequest(reqType, registrationId, configDataSet);
    }
}
