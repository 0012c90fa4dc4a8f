/*
 * Runs one HTTP request off the UI thread, taking everything it needs from a callback.
 * onPreExecute asks the callback for the request method, fires the pre-request event and then
 * reads the URL and parameters. doInBackground sends these through the shared CNHttpManager.
 * onPostExecute either parses a 200 body into a JSONObject or maps the status to one of the
 * ERROR_CODE values, and reports the result back. An optional dialog is shown before the request
 * and is dismissed or cancelled at the end. A small string map lets the caller attach extra values
 * to the task instance.
 */
package com.cj.android.cronos.youtube.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class CNYoutubeDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse>
{
   /**
    * Error codes passed to onDataAsyncTaskRequestError; this class sends only NO_CONNECTION,
    * BAD_REQUEST, SERVER_ERROR, AUTH_EXPIRE and PARSING_ERROR.
    */
   public static final int ERROR_CODE_FAIL = 2;
   public static final int ERROR_CODE_CALCEL = 3;
   public static final int ERROR_CODE_NO_CONNECTION = 4;
   public static final int ERROR_CODE_BAD_REQUEST = 5;
   public static final int ERROR_CODE_SERVER_ERROR = 6;
   public static final int ERROR_CODE_AUTH_EXPIRE = 7;
   public static final int ERROR_CODE_CHECKING_SYTEM = 8;
   public static final int ERROR_CODE_PARSING_ERROR = 9;

   private Context context = null;
   private Dialog loadingDialog = null;
   /**
    * Overwritten in onPreExecute whenever a callback is set.
    */
   private int requestMethod = 2;
   private CNYoutubeDataAsyncTaskCallback callback= null;
   private String requestUrl = null;
   private String requestParams = null;
   private HashMap<String, String> persistParams = null;

   public CNYoutubeDataAsyncTask(Context context, CNYoutubeDataAsyncTaskCallback callback, Dialog loadingDialog)
   {
      this.context = context;
      this.loadingDialog = loadingDialog;
      this.callback = callback;
   }

   public CNYoutubeDataAsyncTask(Context context, CNYoutubeDataAsyncTaskCallback callback)
   {
      this(context, callback, null);
   }

   public Context getContext()
   {
      return this.context;
   }

   @Override
   protected void onPreExecute()
   {
      if(this.callback != null)
      {
         // The method is read before onDataAsyncTaskPreRequest fires, while the URL and parameters
         // are read after it, so the callback can still prepare those two during that event.
         this.requestMethod = callback.onGetDataAsyncTaskRequestMethod();

         this.callback.onDataAsyncTaskPreRequest();   // call the event in onPreExecute().

         this.requestUrl = callback.onGetDataAsyncTaskRequestUrl();
         this.requestParams = callback.onGetDataAsyncTaskRequestParameters();
      }

      if(this.loadingDialog != null)
      {
         this.loadingDialog.show();
      }
   }

   /**
    * AsyncTask calls this instead of onPostExecute for a cancelled task, so the dialog is closed
    * here and the callback gets the cancel event rather than an error code.
    */
   @Override
   protected void onCancelled()
   {
      if(this.loadingDialog != null)
      {
         this.loadingDialog.cancel();
      }

      if(this.callback != null)
      {
         this.callback.onDataAsyncTaskCancelRequest();
      }
   }

   @Override
   protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params)
   {
      CNHttpResponse.SimpleHttpResponse simpleHttpResponse = null;

      // The execute arguments are ignored. Without a callback or URL nothing is sent, and the null
      // result is reported by onPostExecute as ERROR_CODE_SERVER_ERROR.
      if(this.callback != null && this.requestUrl != null)
      {
         if(CNCronosLog.isDebugLevel())
         {
            CNCronosLog.d("Url: " + this.requestUrl);

            if(this.requestParams != null)
            {
               CNCronosLog.d("Params: " + this.requestParams);
            }
         }

         simpleHttpResponse = CNHttpManager.getInstance().requestData(this.context, this.requestMethod, this.requestUrl, this.requestParams);
      }

      return simpleHttpResponse;
   }

   @Override
   protected void onPostExecute(final CNHttpResponse.SimpleHttpResponse httpResponse)
   {
      // Set for a null response or for any status without its own branch; both reach the
      // unconditional handler below as ERROR_CODE_SERVER_ERROR, e.g. a 403.
      boolean bLoadDataError = false;

      if(httpResponse != null)
      {
         if(CNCronosLog.isDebugLevel())
         {
            CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
            CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());
         }

         if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_OK)
         {
            JSONObject jsonObj = null;
            // Guards the catch below: once set, the caller has already been handed data and must
            // not also receive an error code.
            boolean notifying = false;

            /*
             * parsing string to json data.
             */
            try
            {
               // A body that is not a JSON object ends up in the catch and is reported as
               // ERROR_CODE_PARSING_ERROR. An exception thrown inside
               // onDataAsyncTaskRequestCompleted ends up there too, but is only logged.
               jsonObj = new JSONObject(httpResponse.getHttpResponseBodyAsString());

               if(callback != null && jsonObj != null)
               {
                  notifying = true;
                  callback.onDataAsyncTaskRequestCompleted(jsonObj);
               }
            }
            catch(Exception e)
            {
               if(CNCronosLog.isErrorLevel())
               {
                  CNCronosLog.e(this.getClass().getName(), e);
               }

               if(this.callback != null && !notifying)
               {
                  this.callback.onDataAsyncTaskRequestError(ERROR_CODE_PARSING_ERROR);
               }
            }
         }
         else if(httpResponse.getHttpStatusCode() == 10000)
         {
            /*
             * network error.
             */
            if(this.callback != null)
            {
               this.callback.onDataAsyncTaskRequestError(ERROR_CODE_NO_CONNECTION);
            }
         }
         else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST ||
            httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)
         {
            /*
             * bad request.
             */

            if(this.callback != null)
            {
               this.callback.onDataAsyncTaskRequestError(ERROR_CODE_BAD_REQUEST);
            }
         }
         else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
         {
            /*
             * server error.
             */
            if(this.callback != null)
            {
               this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
            }
         }
         else if(httpResponse.getHttpStatusCode() == 10002)
         {
            /*
             * authentication expired.
             */
            if(this.callback != null)
            {
               this.callback.onDataAsyncTaskRequestError(ERROR_CODE_AUTH_EXPIRE);
            }
         }
         else
         {
            bLoadDataError = true;
         }
      }
      else
      {
         bLoadDataError = true;
      }

      /*
       * unconditional error handler.
       */
      if(bLoadDataError)
      {
         if(this.callback != null)
         {
            this.callback.onDataAsyncTaskRequestError(ERROR_CODE_SERVER_ERROR);
         }
      }

      // Dismissed only after the callback has run, so the dialog stays visible while the caller
      // handles the result.
      if(this.loadingDialog != null)
      {
         this.loadingDialog.dismiss();
      }
   }

   /**
    * Creates the map on first use; a repeated key replaces the earlier value. The values stay on
    * the task and are not sent with the request.
    */
   public void addPersistParams(String key, String value)
   {
      if(this.persistParams == null)
      {
         this.persistParams = new HashMap<String, String>();
      }

      this.persistParams.put(key, value);
   }

   /**
    * Returns null both for an unknown key and when nothing has been added yet.
    */
   public String getPersisitParam(String key)
   {
      return (this.persistParams != null) ? this.persistParams.get(key) : null;
   }

   public int getPersisParamCount()
   {
      return (this.persistParams != null) ? this.persistParams.size() : 0;
   }

   /**
    * On each run, onGetDataAsyncTaskRequestMethod, onDataAsyncTaskPreRequest,
    * onGetDataAsyncTaskRequestUrl and onGetDataAsyncTaskRequestParameters are called in that order
    * on the UI thread. After that, exactly one of onDataAsyncTaskRequestCompleted,
    * onDataAsyncTaskRequestError or onDataAsyncTaskCancelRequest follows.
    */
   public static interface CNYoutubeDataAsyncTaskCallback
   {
      public void onDataAsyncTaskPreRequest();

      public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject);

      public void onDataAsyncTaskDataError(JSONObject jsonObject, String url, String params);

      public void onDataAsyncTaskRequestError(int errorCode);

      public void onDataAsyncTaskCancelRequest();

      public int onGetDataAsyncTaskRequestMethod();

      public String onGetDataAsyncTaskRequestUrl();

      public String onGetDataAsyncTaskRequestParameters();
   }
}
