/*
 * Performs one HTTP request whose URL and optional query string are passed to execute, and hands
 * the outcome to a callback as a CNYoutubeJsonDataSet. A 200 body that parses becomes a JSONObject
 * paired with code 1. Every other outcome carries an error code with null data: cancellation, a
 * null response, unparseable JSON and unmatched statuses. The loading dialog is shown in
 * onPreExecute and closed before the callback is told, and failures while showing or dismissing it
 * are tolerated.
 */
package com.cj.android.cronos.youtube.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.cronos.youtube.datahandler.CNYoutubeJsonDataSet;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CNYoutubeJsonDataAsyncTask extends AsyncTask<String, Integer, CNHttpResponse.SimpleHttpResponse>
{
   public static final int ERROR_CODE_FAIL = 2;
   public static final int ERROR_CODE_CALCEL = 3;
   public static final int ERROR_CODE_NO_CONNECTION = 4;
   public static final int ERROR_CODE_BAD_REQUEST = 5;
   public static final int ERROR_CODE_SERVER_ERROR = 6;
   public static final int ERROR_CODE_AUTH_EXPIRE = 7;
   public static final int ERROR_CODE_CHECKING_SYTEM = 8;
   public static final int ERROR_CODE_PARSING_ERROR = 9;
   public static final int ERROR_CODE_EMPTY_DATA = 10;

   private Context context = null;
   private Dialog loadingDialog = null;
   /**
    * Set from the constructor and passed unchanged to CNHttpManager; no callback is asked for it.
    */
   private int requestMethod = 2;
   private String requestUrl = null;
   private String queryString = null;
   private CNYoutubeJsonDataAsyncCallBack callback = null;
   private HashMap<String, String> persistParams = null;

   public CNYoutubeJsonDataAsyncTask(Context context, Dialog loadingDialog, int requestMethod, CNYoutubeJsonDataAsyncCallBack callback)
   {
      this.context = context;
      this.loadingDialog = loadingDialog;
      this.requestMethod = requestMethod;
      this.callback = callback;
   }

   @Override
   protected CNHttpResponse.SimpleHttpResponse doInBackground(String... params)
   {
      // params[0] is the URL and params[1], if present, the query string; further entries are
      // ignored. With no arguments a RuntimeException is thrown in the background thread.
      if(params == null || params.length < 1)
      {
         throw new RuntimeException("Invalid parameter in calling DataAsyncTask!!!");
      }

      requestUrl = params[0];

      if(params.length >= 2)
      {
         queryString = params[1];
      }

      if(CNCronosLog.isDebugLevel())
      {
         CNCronosLog.d("Url: " + requestUrl);

         if(queryString != null)
         {
            CNCronosLog.d("QueryString: " + queryString);
         }
      }

      return CNHttpManager.getInstance().requestData(this.context, requestMethod, requestUrl, queryString);
   }

   @Override
   protected void onPreExecute()
   {
      if(loadingDialog != null)
      {
         // If show throws, the dialog reference is dropped so the later cancel or dismiss calls
         // are skipped, and the request still goes ahead.
         try
         {
            loadingDialog.show();

            if(CNCronosLog.isDebugLevel())
            {
               CNCronosLog.d("mLoadingDialog.show()");
            }
         }
         catch(Exception ex)
         {
            if(CNCronosLog.isDebugLevel())
            {
               CNCronosLog.d(ex.getMessage());
            }

            loadingDialog = null;
         }
      }

      super.onPreExecute();
   }

   @Override
   protected void onCancelled()
   {
      // Even on cancellation the callback receives a data set, carrying ERROR_CODE_CALCEL and null
      // JSON, so callers handle every ending in one method.
      if(loadingDialog != null)
      {
         loadingDialog.cancel();
      }

      if(callback != null)
      {
         callback.onRequestJsonDataCompleted(new CNYoutubeJsonDataSet(ERROR_CODE_CALCEL, null));
      }

      super.onCancelled();
   }

   @Override
   protected void onPostExecute(CNHttpResponse.SimpleHttpResponse httpResponse)
   {
      CNYoutubeJsonDataSet dataSet = null;

      if(httpResponse != null)
      {
         CNCronosLog.d("HttpStatusCode: " + httpResponse.getHttpStatusCode());
         CNCronosLog.d("HttpResponseBody: " + httpResponse.getHttpResponseBodyAsString());

         if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_OK)
         {
            try
            {
               // Code 1 marks success. A JSONException and any other exception thrown while
               // building the set both end as ERROR_CODE_PARSING_ERROR.
               dataSet = new CNYoutubeJsonDataSet(1,
                  new JSONObject(httpResponse.getHttpResponseBodyAsString()));
            }
            catch(JSONException e)
            {
               if(CNCronosLog.isDebugLevel())
               {
                  e.printStackTrace();
               }

               dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_PARSING_ERROR, null);
            }
            catch(Exception e)
            {
               if(CNCronosLog.isDebugLevel())
               {
                  e.printStackTrace();
               }

               dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_PARSING_ERROR, null);
            }
         }
         else if(httpResponse.getHttpStatusCode() == 10000)
         {
            /*
             * network error.
             */
            dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_NO_CONNECTION, null);
         }
         else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST ||
            httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)
         {
            /*
             * bad request.
             */
            dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_BAD_REQUEST, null);
         }
         else if(httpResponse.getHttpStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
         {
            /*
             * server error.
             */
            dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_SERVER_ERROR, null);
         }
         else
         {
            // Any status without a branch ends here as ERROR_CODE_SERVER_ERROR, e.g. a 403 or the
            // 10002 that CNYoutubeDataAsyncTask reports as AUTH_EXPIRE.
            dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_SERVER_ERROR, null);
         }
      }
      else
      {
         dataSet = new CNYoutubeJsonDataSet(ERROR_CODE_SERVER_ERROR, null);
      }

      // Dismissed before the callback runs, so the caller sees the dialog already closed.
      if(loadingDialog != null)
      {
         try
         {
            loadingDialog.dismiss();
         }
         catch(Exception e)
         {
            // failures while dismissing the dialog are ignored.
         }
      }

      // dataSet is set on every path above, so a non-null callback always gets a result object.
      if(callback != null)
      {
         callback.onRequestJsonDataCompleted(dataSet);
      }

   }

   /**
    * Creates the map on first use; a repeated key overwrites the earlier value. The values stay on
    * the task and are not added to the request.
    */
   public void addPersistParams(String key, String value)
   {
      if(persistParams == null)
      {
         persistParams = new HashMap<String, String>();
      }

      persistParams.put(key, value);
   }

   public String getPersisitParam(String key)
   {
      return (persistParams != null) ? persistParams.get(key) : null;
   }

   public int getPersisParamCount()
   {
      return (persistParams != null) ? persistParams.size() : 0;
   }

   /**
    * Receives one data set per run, from either onPostExecute or onCancelled.
    */
   public static interface CNYoutubeJsonDataAsyncCallBack
   {
      public abstract void onRequestJsonDataCompleted(CNYoutubeJsonDataSet dataSet);

   }
}
