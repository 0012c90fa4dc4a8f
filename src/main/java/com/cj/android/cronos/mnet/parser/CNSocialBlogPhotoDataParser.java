/*
 * Reads blog photo records from a CNMnetJsonDataSet, either one record from its data object
 * through parseData or a list from its data array through parseArrayData. Both paths copy the same
 * twelve string fields in the same order, and the copying code is written out separately in each,
 * so a field added to one path is not seen by the other.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialBlogPhotoDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialBlogPhotoDataParser implements CNBaseDataParser {
	
	//photoSq : 사진 일련번호
	//	cateCd		: 분류코드,콘텐츠 유형 카테고리 코드
	//	contentNo	 : 콘텐츠 일련번호
	//	imageWidth	 : 이미지 가로
	//	imageHeight	 : 이미지 세로
	//	imagePath	 : 이미지파일 경로
	//	imageNm		 : 이미지 저장된 파일명
	//	imageNmOri	 : 이미지 파일 원래 이름
	//	imageSize	 : 이미지사이즈
	//	content		 : 내용
	//	prePhotoSq	 : 이전 사진 일련번호
	//	nxtPhotoSq	 : 다음 사진 일련번호
	
	
	public CNBaseDataSet parseData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		// Stays null for null input or a missing data object; otherwise it holds one filled
		// record.
		CNSocialBlogPhotoDataSet	blogDataSet = null;
		if( data != null )
		{
			JSONObject jsonObj = data.getdataJsonObj();
			if( jsonObj == null ) return null;

			blogDataSet = new CNSocialBlogPhotoDataSet();
			blogDataSet.setPhotoSq(jsonObj.optString("photoSq"));
			blogDataSet.setCateCd(jsonObj.optString("cateCd"));
			blogDataSet.setContentNo(jsonObj.optString("contentNo"));
			// Width and height are kept as strings, just as read: optString renders a number 640
			// as "640" and a missing key as an empty string.
			blogDataSet.setImageWidth(jsonObj.optString("imageWidth"));
			blogDataSet.setImageHeight(jsonObj.optString("imageHeight"));

			blogDataSet.setImagePath(jsonObj.optString("imagePath"));
			blogDataSet.setImageNm(jsonObj.optString("imageNm"));
			blogDataSet.setImageNmOri(jsonObj.optString("imageNmOri"));
			blogDataSet.setImageSize(jsonObj.optString("imageSize"));
			blogDataSet.setContent(jsonObj.optString("content"));
			
			// The previous and next photo numbers come straight from the JSON; an empty string
			// means the key was absent.
			blogDataSet.setPrePhotoSq(jsonObj.optString("prePhotoSq"));
			blogDataSet.setNxtPhotoSq(jsonObj.optString("nxtPhotoSq"));
		}
		return blogDataSet;
	}

	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet data)
			throws JSONException, Exception {
		// Null for null input, empty for a missing or empty array, and null if any array element
		// is not a JSON object.
		ArrayList<CNBaseDataSet>	dataSets = null;
		if( data != null )
		{
			dataSets = new ArrayList<CNBaseDataSet>();
			JSONArray m_dataset = data.getDataJsonArray();
			for( int i = 0; m_dataset != null && i < m_dataset.length(); ++i )
			{
				JSONObject jsonObj = m_dataset.optJSONObject(i);
				if( jsonObj == null ) return null;
				
				CNSocialBlogPhotoDataSet  m_socialBlogPhotoDataSet =new CNSocialBlogPhotoDataSet();

				m_socialBlogPhotoDataSet.setPhotoSq(jsonObj.optString("photoSq"));
				m_socialBlogPhotoDataSet.setCateCd(jsonObj.optString("cateCd"));
				m_socialBlogPhotoDataSet.setContentNo(jsonObj.optString("contentNo"));
				m_socialBlogPhotoDataSet.setImageWidth(jsonObj.optString("imageWidth"));
				m_socialBlogPhotoDataSet.setImageHeight(jsonObj.optString("imageHeight"));

				m_socialBlogPhotoDataSet.setImagePath(jsonObj.optString("imagePath"));
				m_socialBlogPhotoDataSet.setImageNm(jsonObj.optString("imageNm"));
				m_socialBlogPhotoDataSet.setImageNmOri(jsonObj.optString("imageNmOri"));
				m_socialBlogPhotoDataSet.setImageSize(jsonObj.optString("imageSize"));
				m_socialBlogPhotoDataSet.setContent(jsonObj.optString("content"));
				
				m_socialBlogPhotoDataSet.setPrePhotoSq(jsonObj.optString("prePhotoSq"));
				m_socialBlogPhotoDataSet.setNxtPhotoSq(jsonObj.optString("nxtPhotoSq"));

				
				// Each record is appended in array order.
				dataSets.add(m_socialBlogPhotoDataSet);
			}
		}
		
		return dataSets;
	}

}
