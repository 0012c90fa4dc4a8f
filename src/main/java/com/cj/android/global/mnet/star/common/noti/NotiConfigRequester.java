/*
 * Sends one noti-server request at a time through CNDataAsyncTask. Each public request method
 * stores the request type, id and any settings in fields, then starts a task. The task calls back
 * for the URL, the method code and the parameters, all chosen from those fields. On completion, an
 * inquiry's JSON result is turned into a CNNotiConfigDataSet, while other types return the stored
 * settings unchanged. The listener receives the result with the type and id. Failures go to the
 * two error callbacks. Each terminal callback clears asyncTask, so isRequesting reports whether a
 * task is outstanding.
 */
package com.cj.android.global.mnet.star.common.noti;

import android.content.Context;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.cronos.global.mnet.star.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.global.mnet.star.dataset.CNJsonDataSet;
import com.cj.android.cronos.global.mnet.star.dataset.CNNotiConfigDataSet;
import com.cj.android.cronos.global.mnet.star.resultset.CNResultSet;
import com.cj.android.global.mnet.star.common.util.Util;

public class NotiConfigRequester implements CNDataAsyncTask.CNDataAsyncTaskCallback
{
    /**
     * 조회
     */
    public static final int NOTIFICATION_CONFIG_INQUIRY = 0;
    /**
     * 저장
     */
    public static final int NOTIFICATION_CONFIG_UPDATE = 1;
    /**
     * 등록
     */
    public static final int NOTIFICATION_REGISTER = 2;
    /**
     * 해제
     */
    public static final int NOTIFICATION_UNREGISTER = 3;

    /**
     * 요청 타입
     * @see #NOTIFICATION_CONFIG_INQUIRY
     * @see #NOTIFICATION_CONFIG_UPDATE
     * @see #NOTIFICATION_REGISTER
     * @see #NOTIFICATION_UNREGISTER
     */
    private int requestType = NOTIFICATION_CONFIG_INQUIRY;

    /**
     * 이벤트 수신
     */
    public interface OnNotiConfigRequesterEventListener
    {
        public void onNotiConfigRequesterPreRequest();
        public void onNotiConfigRequesterRequestError(int errorNumber);
        public void onNotiConfigRequesterRequestError(String resultCode, String errorMessage);
        public void onNotiConfigRequesterCompleteRequest(int requestType, String registrationId, CNNotiConfigDataSet configDataSet);
    }

    private Context context = null;
    private CNDataAsyncTask asyncTask = null;
    /**
     * May be null; every notification checks it first.
     */
    private OnNotiConfigRequesterEventListener listener = null;
    
    private String registrationId = null;
    /**
     * Set only by updateConfig; the other request methods leave it as it was, so their completions
     * report whatever updateConfig last stored, or null.
     */
    private CNNotiConfigDataSet configDataSet = null;
    
    public NotiConfigRequester(Context context, OnNotiConfigRequesterEventListener l)
    {
        this.context = context;
        this.listener = l;
    }
    
    private void startRequest()
    {
        // When unsupported, no task starts, asyncTask stays unchanged, and the listener gets error
        // number -1 instead of a completion.
        if (Util.isNotificationSupported())
        {
            // 푸시 설정 요청 AsyncTask
            this.asyncTask = new CNDataAsyncTask(this.context, this);
            // No arguments are passed; this class supplies the request details through its
            // callbacks.
            this.asyncTask.execute(new String[0]);
        }
        else
        {
            // 푸시를 지원하지 않아 요청에 실패함
            if (this.listener != null)
                this.listener.onNotiConfigRequesterRequestError(-1);
        }
    }
    
    public void getConfig(String registrationId)
    {
        this.requestType = NOTIFICATION_CONFIG_INQUIRY;
        this.registrationId = registrationId;
        startRequest();
    }
    
    public void updateConfig(String registrationId, CNNotiConfigDataSet notiConfigDataSet)
    {
        this.requestType = NOTIFICATION_CONFIG_UPDATE;
        this.registrationId = registrationId;
        this.configDataSet = notiConfigDataSet;
        startRequest();
    }

    public void register(String registrationId)
    {
        this.requestType = NOTIFICATION_REGISTER;
        this.registrationId = registrationId;
        startRequest();
    }
    
    public void unregister(String registrationId)
    {
        this.requestType = NOTIFICATION_UNREGISTER;
        this.registrationId = registrationId;
        startRequest();
    }
    
    public boolean isRequesting()
    {
        return this.asyncTask != null;
    }
    
    public void cancelRequestData()
    {
        // Cancels only a task not already cancelled, and clears the field in either case so
        // isRequesting returns false at once.
        if (this.asyncTask != null && this.asyncTask.isCancelled() == false)
            this.asyncTask.cancel(true);
        this.asyncTask = null;
    }

    @Override
    public void onDataAsyncTaskPreRequest()
    {
        if (this.listener != null)
            this.listener.onNotiConfigRequesterPreRequest();
    }

    @Override
    public String onGetDataAsyncTaskRequestUrl()
    {
        String url = null;
        
        if (this.requestType == NOTIFICATION_CONFIG_INQUIRY)
            // 푸시 설정 상태 조회
            url = CNApiSetEx.getInstance().getNotiConfigUrl(this.registrationId);
        else if (this.requestType == NOTIFICATION_CONFIG_UPDATE)
        {
            // 푸시 설정 변경
            
            if (this.configDataSet != null)
            {
                String startTime = Util.toKoreanHHmm(this.configDataSet.mStartTime);
                String endTime = Util.toKoreanHHmm(this.configDataSet.mEndTime);
                url = CNApiSetEx.getInstance().getNotiConfigUpdateUrl(this.registrationId, this.configDataSet.mIsOn, startTime, endTime, this.configDataSet.mIsAllDay, this.configDataSet.mPeriod);
            }
        }
        else if (this.requestType == NOTIFICATION_REGISTER)
            // 푸시 등록
            url = CNApiSetEx.getInstance().getNotiRegisterDeviceUrl(this.registrationId);
        else if (this.requestType == NOTIFICATION_UNREGISTER)
            // 푸시 해제
            url = CNApiSetEx.getInstance().getNotiUnregisterDeviceUrl(this.registrationId);
        
        return url;
    }

    @Override
    public int onGetDataAsyncTaskRequestMethod()
    {
        // An inquiry returns method code 2, and every other type returns 1; CNDataAsyncTask
        // interprets the codes.
        if (this.requestType == NOTIFICATION_CONFIG_INQUIRY)
            // 푸시 설정 상태 조회
            return 2;
        else
            return 1;
    }

    @Override
    public String onGetDataAsyncTaskRequestParameters()
    {
        // No request uses parameters; everything travels in the URL built above.
        String params = null;
        return params;
    }

    @Override
    public void onDataAsyncTaskRequestCompleted(CNResultSet resultSet)
    {
        // Cleared before notifying, so a listener may start another request from inside the
        // callback.
        this.asyncTask = null;

        // Defaults to the stored settings. For an inquiry whose result set or JSON data set is
        // null, the listener also gets this value instead of fresh server data.
        CNNotiConfigDataSet dataSet = this.configDataSet;
        if (this.requestType == NOTIFICATION_CONFIG_INQUIRY && resultSet != null)
        {
            // 조회 결과가 있을 때에만 처리하도록 함
            CNJsonDataSet jsonDataSet = (CNJsonDataSet)resultSet.getDataSet();
            if (jsonDataSet != null)
            {
                dataSet = new CNNotiConfigDataSet();
                // "Y".equals yields false for a missing or null flag, so an absent notiFlg reads
                // as off.
                dataSet.mIsOn = "Y".equals(jsonDataSet.getString("notiFlg"));
                dataSet.mStartTime = Util.toLocaleHHmm(jsonDataSet.getString("notiStartTm"));
                dataSet.mEndTime = Util.toLocaleHHmm(jsonDataSet.getString("notiEndTm"));
                dataSet.mIsAllDay = "Y".equals(jsonDataSet.getString("notiFulltimeFlg"));
                dataSet.mPeriod = jsonDataSet.getString("notiPeriod");
            }
        }
        
        if (this.listener != null)
            this.listener.onNotiConfigRequesterCompleteRequest(this.requestType, this.registrationId, dataSet);
    }

    @Override
    public void onDataAsyncTaskCancelRequest()
    {
        // A cancelled request ends silently; the listener receives neither a completion nor an
        // error.
        this.asyncTask = null;
    }
    
    @Override
    public void onDataAsyncTaskRequestError(int errorNumber)
    {
        this.asyncTask = null;
        if (this.listener != null)
            this.listener.onNotiConfigRequesterRequestError(errorNumber);
    }

    @Override
    public void onDataAsyncTaskDataError(String resultCode, String errorMessage)
    {
        // This path carries the server's result code and message, unlike the numeric error above.
        this.asyncTask = null;
        if (this.listener != null)
            this.listener.onNotiConfigRequesterRequestError(resultCode, errorMessage);
    }
    
}
