package com.cj.android.global.mnet.star.c2dm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cj.android.cronos.c2dm.CNC2dmReceiver;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.common.noti.NotiConfigRequestManager;
import com.cj.android.global.mnet.star.db.DBHelper;
import com.cj.android.global.mnet.star.signin.common.SignInManager;
import com.cj.android.global.mnet.star.star.StarPageAlbumContentActivity;
import com.cj.android.global.mnet.star.star.StarPageNewsContentActivity;
import com.cj.android.global.mnet.star.star.StarPagePhotoContentActivity;
import com.cj.android.global.mnet.star.star.StarPageVideoContentActivity;

import org.json.JSONObject;

/**
 * Broadcast receiver that handles the messages sent by the C2DM servers and the results of registration or
 * unregister requests
 */
public class C2DMReceiver extends CNC2dmReceiver {
    /**
     * Does the service of receiving noti. message
     * @param context
     *                  The Context
     * @param message
     *                  The message
     */
    @Override
    protected void onMessage(Context context, String message) {
        // A null message is dropped without any logging.
        if (message != null) {
            // Any failure while parsing or showing, including malformed JSON, is caught here and
            // logged at error level, so a bad push never escapes the receiver.
            try {
                // Logs
                if (CNCronosLog.isDebugLevel()) {
                    CNCronosLog.d(C2DMReceiver.class.getSimpleName(), "Notification received: " + message);
                }

                // Creates the json message.
                JSONObject jsonMessage = new JSONObject(message);

                if (jsonMessage != null) {
                    // Gets the json.
                    JSONObject jsonData = jsonMessage.optJSONObject("userInfo");

                    // Checks the noti. data type
                    if (jsonData != null) {
                        // Gets the noti. message
                        String notiMessage = getNotiMessage(jsonMessage);

                        // Shows the notification
                        showNotification(context, jsonData.optString("ct"), jsonData.optString("aid"),
                                jsonData.optString("cid"), notiMessage);
                    }
                    // Invalid data
                    else {
                        if (CNCronosLog.isDebugLevel()) {
                            CNCronosLog.d(C2DMReceiver.class.getSimpleName(), "JSON Data is Invalid: " + message);
                        }
                    }
                } // end if
            }
            catch (Exception e) {
                // Logs
                if (CNCronosLog.isErrorLevel() == true) {
                    CNCronosLog.e(this.getClass().getSimpleName(), e);
                }
            }
        } // end if
    } // end OnMessage()

    /**
     * Gets the notification message from JSON message.
     * @param jsonMessage
     *                      The json message.
     * @return  Returns the message String.
     * @throws Exception
     */
    private String getNotiMessage(JSONObject jsonMessage) throws Exception {
        String notiMesssage = null;

        // Gets the aps.
        JSONObject jsonAps = jsonMessage.optJSONObject("aps");

        // The text is read from aps.alert.body. The "userInfo" object that onMessage reads sits
        // beside "aps" at the top level.
        if (jsonAps != null) {
            JSONObject jsonAlert = jsonAps.optJSONObject("alert");

            if (jsonAlert != null) {
                notiMesssage = jsonAlert.optString("body");
            }
        } // end if

        // optString gives an empty string, not null, when "body" is missing. So the fallback text
        // is used only when "aps" or "alert" is absent or not an object, and an alert without a
        // body gives an empty message.
        if (notiMesssage == null) {
            notiMesssage = "New content is updated.";
        }

        return notiMesssage;
    } // end getNotiMessage()

    /**
     * Does the service of noti. error values.
     * @param contex
     *                  The Context
     * @param error
     *                  The error string
     */
    @Override
    protected void onError(Context contex, String error) {
        // Logs
        if (CNCronosLog.isErrorLevel() == true) {
            CNCronosLog.e(this.getClass().getSimpleName(), error);
        }
    } // end onError()

    /**
     * Does the service of registration id
     *
     * @param contex
     *                  The Context
     * @param registrationId
     *                  The registrationId string
     */
    @Override
    protected void onRegist(Context contex, String registrationId) {
        // Creates the request manager.
        NotiConfigRequestManager configRequestManager = new NotiConfigRequestManager();

        // Adds the registration id.
        configRequestManager.onReceivedC2DMRegistrationId(contex, registrationId);
    } // end onRegist()

    /**
     * Does the service of unregistration id
     * @param contex
     *                  The Context
     * @param registrationId
     *                  The registrationId string
     */
    @Override
    protected void onUnRegist(Context contex, String registrationId) {
        // Creates the request manager.
        NotiConfigRequestManager configRequestManager = new NotiConfigRequestManager();

        // Removes the registration id.
        configRequestManager.onReceivedC2DMUnregistrationId(contex, registrationId);
    } // end onUnRegist()

    /////////////////////////////////////////////////////////////////////////////////
    //                                                                             //
    //                          Interal Methods                                    //
    //                                                                             //
    /////////////////////////////////////////////////////////////////////////////////
    /**
     * Generates the notification id.
     *
     * @return  Returns the notification id.
     */
    private int generateNotificationId() {
        // Gets the time.
        long time = System.currentTimeMillis();

        // Keeps the low 32 bits of the current time, so the id can be negative and repeats every
        // 2^32 ms. For example, 1,700,000,000,000 ms has low bits 3,487,918,080, which as an int
        // is -807,049,216. Two messages handled in the same millisecond get the same id, and the
        // second notification replaces the first.
        int notificationID = (int)(time & 0xFFFFFFFFL);

        // showNotification uses this id both as the PendingIntent request code and as the notify
        // id. Intent extras play no part in PendingIntent matching, so the differing request codes
        // keep each notification's target extras separate.
        return notificationID;
    } // end generateNotificationId()

    /**
     * Shows the notification view.
     * @param context
     *                      The android Context object.
     * @param notiDataType
     *                      The noti. data type.
     * @param notiContentUrl
     *                      The noti. content url.
     * @param notiContentId
     *                      The noti. content id.
     * @param notiMessage
     *                      The noti. message.
     */
    private void showNotification(Context context, String notiDataType, String notiContentUrl,
            String notiContentId, String notiMessage) {
        // Inits the sign in manager.
        SignInManager.init(context);

        String userId = SignInManager.getUserId();

        // Invalid logined user.
        if (userId == null || userId.length() <= 0) {
            // Without a signed-in user nothing is shown and nothing is written to the history; the
            // database is never opened.
            return;
        }

        // Creates the db helper.
        DBHelper dbHelper = new DBHelper();

        // Opens the db helper.
        dbHelper.open(context);

        // The noti. was received.
        if (dbHelper.isReceivedNoti(userId, notiContentUrl, notiContentId, notiDataType)) {
            // Closes the db helper.
            dbHelper.close();

            // A notification already recorded for this user, url, id and type is suppressed.
            // History is written only after notify, and every return after open closes the helper
            // first.
            return;
        }

        // Validates the information.
        Intent targetIntent = null;

        // Video.
        if ("mv".equals(notiDataType)
                || "episode".equals(notiDataType)
                || "clip".equals(notiDataType)) {
            // The three video types share one screen; the raw type goes along as the String "type"
            // extra.
            targetIntent = new Intent(context, StarPageVideoContentActivity.class);
            targetIntent.putExtra("type", notiDataType);
            targetIntent.putExtra("id", notiContentId);
            targetIntent.putExtra("is_full", false);
        }

        // Album
        else if ("album".equals(notiDataType)) {
            targetIntent = new Intent(context, StarPageAlbumContentActivity.class);
            targetIntent.putExtra("id", notiContentId);
        }

        // News
        else if ("news".equals(notiDataType)) {
            targetIntent = new Intent(context, StarPageNewsContentActivity.class);
            targetIntent.putExtra("id", notiContentId);
        }

        // Photo
        else if ("photo".equals(notiDataType)) {
            targetIntent = new Intent(context, StarPagePhotoContentActivity.class);
            // Here "type" is an int (0), unlike the String "type" given to the video screen;
            // getStringExtra would return null for it.
            targetIntent.putExtra("type", 0);
            targetIntent.putExtra("id", notiContentId);
        }

        // Invalid
        else {
            // Logs
            if (CNCronosLog.isDebugLevel() == true) {
                CNCronosLog.d(C2DMReceiver.class.getSimpleName(), "Unknown data Type: "
                        + (notiDataType == null ? "" : notiDataType));
            }

            // Closes the db helper.
            dbHelper.close();

            // Unknown types, including a missing "ct" (which optString turns into ""), are dropped
            // without a history entry. A later message of the same kind is therefore not treated
            // as a duplicate.
            return;
        }

        // Generates the id.
        int notiId = generateNotificationId();

        // Creates the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notiId, targetIntent,
                PendingIntent.FLAG_ONE_SHOT);

        // Creates the notification.
        Notification notification = new Notification(R.drawable.icon_noti,
                (notiMessage != null ? notiMessage : context.getString(R.string.app_name)), System.currentTimeMillis());

        // Updates the default value
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Sound and vibration follow the device defaults; vibration needs the VIBRATE permission.
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Auto cancel
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Sets the notification
        notification.setLatestEventInfo(context, context.getString(R.string.app_name), notiMessage != null ? notiMessage
                : "", pendingIntent);

        // Gets the notification manager
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        // Notifies.
        notificationManager.notify(notiId, notification);

        // Updates the noti. history
        dbHelper.insertNotiHistory(SignInManager.getUserId(), notiContentUrl, notiContentId, notiDataType, notiMessage);

        // Closes the db helper.
        dbHelper.close();
    } // end showNotification()
} // end C2DMReceiver
