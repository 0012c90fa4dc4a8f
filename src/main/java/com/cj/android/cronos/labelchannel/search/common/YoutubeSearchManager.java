/*
 * Runs a keyword video search against the YouTube GData feed and reports the outcome to a
 * listener. search stores the keyword and result count, then starts a CNDataAsyncTask with this
 * object as its callback. The task gets its method, URL and parameters from the onGet… methods and
 * reports back through the onDataAsyncTask… methods. Each final callback clears asyncTask before
 * calling the listener, and a successful answer is parsed with CNYoutubeDataParser. search must
 * set keyword and resultCount before the task asks for the URL.
 */
package com.cj.android.cronos.labelchannel.search.common;

import android.content.Context;

import com.cj.android.cronos.labelchannel.asynctask.CNDataAsyncTask;
import com.cj.android.cronos.labelchannel.dataset.CNBaseDataSet;
import com.cj.android.cronos.labelchannel.parser.CNYoutubeDataParser;
import com.cj.android.cronos.labelchannel.resultset.CNResultSet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class YoutubeSearchManager implements CNDataAsyncTask.CNDataAsyncTaskCallback
{
	/**
	 * Every method here is called only when a listener was given to the constructor.
	 */
	public interface OnYoutubeSearchManagerListener
	{
		public void onYoutubeSearchManagerCancelRequest();
		public void onYoutubeSearchManagerDataError(JSONObject errorJson, String resultCode, String resultMessage);
		public void onYoutubeSearchManagerRequestError(int errorNumber);
		public void onYoutubeSearchManagerCompleted(int totalCount, ArrayList<CNBaseDataSet> dataList);
	}
	
	private Context context = null;
	private String keyword = null;
	private int resultCount = 0;
	private CNDataAsyncTask asyncTask = null;
	private OnYoutubeSearchManagerListener listener = null;
	
	public YoutubeSearchManager(Context context, OnYoutubeSearchManagerListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	
	public void search(String keyword, int resultCount)
	{
		this.keyword = keyword;
		this.resultCount = resultCount;
		
		// Each call makes a new task; an earlier task's reference is overwritten without
		// cancelling it.
		asyncTask = new CNDataAsyncTask(context, this);
		asyncTask.execute();
	}
	
	@Override
	public void onDataAsyncTaskPreRequest()
	{
	}
	
	@Override
	public void onDataAsyncTaskCancelRequest()
	{
		asyncTask = null;
		
		if (listener != null)
		{
			listener.onYoutubeSearchManagerCancelRequest();
		}
	}
	
	@Override
	public void onDataAsyncTaskDataError(JSONObject jsonObject, String resultCode, String errorMessage)
	{
		// The task completes only with result_code "0000", which a GData JSON-C answer never has:
		// an answer with "apiVersion" and "data" is the search result.
		if (jsonObject != null && !jsonObject.isNull("apiVersion") && jsonObject.optJSONObject("data") != null)
		{
			// Takes the success path, which clears asyncTask and parses the answer itself.
			onDataAsyncTaskRequestCompleted(jsonObject);
			return;
		}
		
		asyncTask = null;
		
		if (listener != null)
		{
			listener.onYoutubeSearchManagerDataError(jsonObject, resultCode, errorMessage);
		}
	}
	
	@Override
	public void onDataAsyncTaskRequestCompleted(JSONObject jsonObject)
	{
		asyncTask = null;
		
		// A null JSON object, or a parse that returns null, ends without any listener callback.
		if (jsonObject != null)
		{
			CNYoutubeDataParser parser = new CNYoutubeDataParser();
			CNResultSet resultSet = parser.parse(context, jsonObject);
			
			if (resultSet != null && listener != null)
			{
				// totalCount is the feed's totalItems, not the list size; the list is null when no
				// item was kept.
				listener.onYoutubeSearchManagerCompleted(resultSet.getTotalCount(), resultSet.getDataSetList());
			}
		}
	}
	
	@Override
	public void onDataAsyncTaskRequestError(int errorNumber)
	{
		asyncTask = null;
		
		if (listener != null)
		{
			listener.onYoutubeSearchManagerRequestError(errorNumber);
		}
	}
	
	@Override
	public int onGetDataAsyncTaskRequestMethod()
	{
		// request method code understood by CNDataAsyncTask
		return 2;
	}
	
	@Override
	public String onGetDataAsyncTaskRequestUrl()
	{
		StringBuilder builder = new StringBuilder();
		// Example: keyword "cats & dogs" with count 10 gives a query of
		// max-results=10&v=2&alt=jsonc&format=1,6&start-index=1&q=cats+%26+dogs, because
		// URLEncoder turns a space into + and & into %26.
		builder.append("https://gdata.youtube.com/feeds/api/videos?");
		builder.append("max-results=").append(resultCount).append("&");
		builder.append("v=2").append("&");
		builder.append("alt=jsonc").append("&");
		builder.append("format=1,6").append("&");
		builder.append("start-index=1").append("&");
		// With a null keyword the URL ends in "&" and has no q parameter.
		if (keyword != null)
		{
			try
			{
				builder.append("q=").append(URLEncoder.encode(keyword, "UTF-8"));
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}
		return builder.toString();
	}
	
	@Override
	public String onGetDataAsyncTaskRequestParameters()
	{
		// Every argument travels in the URL, so no request body is sent.
		return null;
	}
}
