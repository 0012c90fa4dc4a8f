/*
 * Parses reply data from a CNMnetJsonDataSet's data array in two shapes. parseData reads the first
 * array object into a single CNSocialReplyDataSet, including its reply text and user content
 * number. parseArrayData turns every array object into a CNSocialReplyListDataSet and attaches a
 * nested list of CNSocialBlogAnswerListDataSet answers built from that object's replyList. No
 * state is kept between calls.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNSocialBlogAnswerListDataSet;
import com.cj.android.cronos.mnet.data.CNSocialReplyDataSet;
import com.cj.android.cronos.mnet.data.CNSocialReplyListDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSocialReplyListDataParser implements CNBaseDataParser {

	@Override
	public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// Stays null unless a first data object is found, which is how the method signals failure.
		CNSocialReplyDataSet socialReplyDetailDataSet = null;
		
		if(jsonData != null){
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			// Only index 0 is read; a missing or empty array or a non-object first element makes
			// parseData return null.
			JSONObject jsonObj = (jsonArrayObj == null) ? null : jsonArrayObj.optJSONObject(0);
			
			if(jsonObj != null){
				socialReplyDetailDataSet = new CNSocialReplyDataSet();
				// Every field is read with optString, so a key the server omits is stored as an
				// empty string, not null.
				socialReplyDetailDataSet.setSeq(jsonObj.optString("seq"));
				socialReplyDetailDataSet.setMcode(jsonObj.optString("mcode"));
				socialReplyDetailDataSet.setUserID(jsonObj.optString("userID"));
				socialReplyDetailDataSet.setUserTitle(jsonObj.optString("userTitle"));
				socialReplyDetailDataSet.setCateCd(jsonObj.optString("cateCd"));
				socialReplyDetailDataSet.setContentNo(jsonObj.optString("contentNo"));
				socialReplyDetailDataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
				socialReplyDetailDataSet.setCreateDt(jsonObj.optString("createDt"));
				socialReplyDetailDataSet.setActionCd(jsonObj.optString("actionCd"));
				socialReplyDetailDataSet.setReplyCnt(jsonObj.optString("replyCnt"));
				socialReplyDetailDataSet.setAddGb(jsonObj.optString("addGb"));
				socialReplyDetailDataSet.setContentNm(jsonObj.optString("contentNm"));
				socialReplyDetailDataSet.setLabelCd(jsonObj.optString("labelCd"));
				socialReplyDetailDataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				socialReplyDetailDataSet.setUserContentNo(jsonObj.optString("userContentNo"));
				socialReplyDetailDataSet.setRemoveYn(jsonObj.optString("removeYn"));
				// reply and userContentNo are read only here; the list form does not fill them.
				socialReplyDetailDataSet.setReply(jsonObj.optString("reply"));
				socialReplyDetailDataSet.setContent(jsonObj.optString("content"));
				
				
			}
		}
		
		return socialReplyDetailDataSet;
	}

	@Override
	public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData)
			throws JSONException, Exception {
		// A null input returns null; a missing data array instead stops the loop at once and
		// returns an empty list.
		if(jsonData != null){
			ArrayList<CNBaseDataSet> arrayList = new ArrayList<CNBaseDataSet>();
			JSONArray jsonArrayObj = jsonData.getDataJsonArray();
			for(int i=0; jsonArrayObj != null && i < jsonArrayObj.length(); i++){
				JSONObject jsonObj = jsonArrayObj.optJSONObject(i);
				
				// A non-object top-level entry aborts the whole call with null, whereas a bad
				// entry inside replyList is merely skipped.
				if(jsonObj == null){
					return null;
				}

				CNSocialReplyListDataSet dataSet = new CNSocialReplyListDataSet();
				dataSet.setSeq(jsonObj.optString("seq"));
				dataSet.setMcode(jsonObj.optString("mcode"));
				dataSet.setUserID(jsonObj.optString("userID"));
				dataSet.setUserTitle(jsonObj.optString("userTitle"));
				dataSet.setCateCd(jsonObj.optString("cateCd"));
				dataSet.setContentNo(jsonObj.optString("contentNo"));
				dataSet.setServiceFlg(jsonObj.optString("serviceFlg"));
				dataSet.setCreateDt(jsonObj.optString("createDt"));
				dataSet.setActionCd(jsonObj.optString("actionCd"));
				dataSet.setReplyCnt(jsonObj.optString("replyCnt"));
				dataSet.setAddGb(jsonObj.optString("addGb"));
				dataSet.setContentNm(jsonObj.optString("contentNm"));
				dataSet.setLabelCd(jsonObj.optString("labelCd"));
				dataSet.setUserCateCd(jsonObj.optString("userCateCd"));
				dataSet.setRemoveYn(jsonObj.optString("removeYn"));
				// userUrl, imgUser, imgDefaultUser and pluginLike are read only in this list form.
				dataSet.setUserUrl(jsonObj.optString("userUrl"));
				dataSet.setImgUser(jsonObj.optString("imgUser"));
				dataSet.setImgDefaultUser(jsonObj.optString("imgDefaultUser"));
				dataSet.setPluginLike(jsonObj.optString("pluginLike"));
		        /***********************************reply list**************************************/
				JSONArray jsonArrayReplyListObj = jsonObj.optJSONArray("replyList");
				// The answer list is attached only when replyList is present; if it is absent the
				// setter is never called, while an empty replyList attaches an empty list.
				if(jsonArrayReplyListObj != null){
					ArrayList<CNSocialBlogAnswerListDataSet> arraySocialReplyList = new ArrayList<CNSocialBlogAnswerListDataSet>();
					for(int j=0; j < jsonArrayReplyListObj.length(); j++){
						JSONObject jsonReplyListObj = jsonArrayReplyListObj.optJSONObject(j);
						
						// Non-object answers are skipped, so replyList [{...}, null, {...}] yields
						// two answers in their original order.
						if(jsonReplyListObj != null){
							CNSocialBlogAnswerListDataSet socialAnswerDataSet = new CNSocialBlogAnswerListDataSet();
							socialAnswerDataSet.setMcode(jsonReplyListObj.optString("mcode"));
							socialAnswerDataSet.setUserID(jsonReplyListObj.optString("userID"));
							socialAnswerDataSet.setUserTitle(jsonReplyListObj.optString("userTitle"));
							socialAnswerDataSet.setServiceFlg(jsonReplyListObj.optString("serviceFlg"));
							socialAnswerDataSet.setCreateDt(jsonReplyListObj.optString("createDt"));
							socialAnswerDataSet.setMoreFlg(jsonReplyListObj.optString("moreFlg"));
							socialAnswerDataSet.setLabelCd(jsonReplyListObj.optString("labelCd"));
							socialAnswerDataSet.setUserCateCd(jsonReplyListObj.optString("userCateCd"));
							socialAnswerDataSet.setRemoveYn(jsonReplyListObj.optString("removeYn"));
							socialAnswerDataSet.setReplySq(jsonReplyListObj.optString("replySq"));
							socialAnswerDataSet.setPostSq(jsonReplyListObj.optString("postSq"));
							socialAnswerDataSet.setContent(jsonReplyListObj.optString("content"));
							
							arraySocialReplyList.add(socialAnswerDataSet);
						}
					}//for(reply list)
					
					// The list is set after the loop, so the data set receives all answers at
					// once.
					dataSet.setReplyList(arraySocialReplyList);
				}
				
				// Each data set is appended in array order, so list positions match the server's
				// order.
				dataSet.setContent(jsonObj.optString("content"));
				arrayList.add(dataSet);
			}//for
			// An empty data array gives an empty list.
			return arrayList;
		}
		
		return null;
	}

}
