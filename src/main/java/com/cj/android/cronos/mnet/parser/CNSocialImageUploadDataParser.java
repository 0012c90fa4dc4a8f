/*
 * Turns the object in a CNMnetJsonDataSet's data payload into one CNSocialImageUploadDataSet
 * holding the uploaded image's source, names, extension, size and dimensions, all kept as strings.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialImageUploadDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialImageUploadDataParser implements CNBaseDataParser {

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {

		// Only single-object parsing is implemented; the list form always returns null.
		return null;
	}

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {

		CNBaseDataSet dataSet = null;
		// A null input or a missing data object yields null rather than an empty data set.
		if(jsonData != null){
			JSONObject jsonObj = jsonData.getdataJsonObj();
			if(jsonObj != null){
				CNSocialImageUploadDataSet socialdataSet = new CNSocialImageUploadDataSet();
				// optString gives an empty string for a missing key; keys are case-sensitive, so
				// OrginName, ImgWidth and ImgHeight must match those capitalised names exactly.
				socialdataSet.setImgSrc(jsonObj.optString("imgSrc"));
				socialdataSet.setOrginName(jsonObj.optString("OrginName"));
				socialdataSet.setFileName(jsonObj.optString("fileName"));
				socialdataSet.setFileExt(jsonObj.optString("fileExt"));
				socialdataSet.setFileSize(jsonObj.optString("fileSize"));
				socialdataSet.setImgWidth(jsonObj.optString("ImgWidth"));
				socialdataSet.setImgHeight(jsonObj.optString("ImgHeight"));
				
				dataSet = socialdataSet;
			}
			
		}
		
		return dataSet;
	}

}
