/*
 * Turns a response's data array into a CNTStoreIapProductDataSet holding one category entry per
 * object element, each with a title, a list of description strings and a list of products.
 * parseData walks the categories and hands each category's "products" array to parseProductList.
 * Each description array goes to parseDescriptionList, which is also reused for a product's own
 * descriptions. Results are written straight into the data objects' public fields, and
 * parseArrayData always returns null.
 */
package com.cj.android.cronos.mnet.parser;

import com.cj.android.cronos.mnet.data.CNMnetJsonDataSet;
import com.cj.android.cronos.mnet.data.CNTStoreIapProductData;
import com.cj.android.cronos.mnet.data.CNTStoreIapProductDataList;
import com.cj.android.cronos.mnet.data.CNTStoreIapProductDataSet;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNTStoreIapProductListParser implements CNBaseDataParser
{
    @Override
    public CNBaseDataSet parseData(CNMnetJsonDataSet jsonData) throws JSONException, Exception
    {
        // A non-null jsonData always yields a data set, even when its data array is missing. In
        // that case mTStoreIapProductDataList is not assigned here.
        CNTStoreIapProductDataSet tStoreIapProductDataSet = null;
        if (jsonData != null){
            tStoreIapProductDataSet = new CNTStoreIapProductDataSet();
            JSONArray data = jsonData.getDataJsonArray();

            if (data != null)
            {
                int len = data.length();
                // Capacity is sized to the array length, but non-object elements are skipped, so
                // the list can end up shorter. An array of four elements of which one is a string
                // gives three categories.
                tStoreIapProductDataSet.mTStoreIapProductDataList = new ArrayList<CNTStoreIapProductDataList>(len);
                for (int i = 0; i< len; i++){
                    JSONObject productObj = data.optJSONObject(i);

                    if (productObj != null) {
                        CNTStoreIapProductDataList tStoreIapProductDataList = new CNTStoreIapProductDataList();
                        tStoreIapProductDataList.mCateTitle = productObj.optString("catetitle");

                        JSONArray cateDesArray = productObj.optJSONArray("catedescs");
                        // A category without a "catedescs" or "products" array keeps that field
                        // unassigned by this parser, rather than receiving an empty list.
                        if (cateDesArray != null)
                        {
                            tStoreIapProductDataList.mDescriptionList = parseDescriptionList(cateDesArray);
                        }

                        JSONArray productList = productObj.optJSONArray("products");
                        if (productList != null)
                        {
                            tStoreIapProductDataList.mTStoreIapProductList = parseProductList(productList);
                        }

                        tStoreIapProductDataSet.mTStoreIapProductDataList.add(tStoreIapProductDataList);
                    }
                }
            }
        }

        return tStoreIapProductDataSet;
    }

    /**
     * Builds one product per object element, in array order. productid is read with optInt, so a
     * missing or non-numeric id becomes 0, while the price and the other fields stay strings.
     * Returns null only for a null array.
     */
    private ArrayList<CNTStoreIapProductData> parseProductList(JSONArray jsonArray) {
        if (jsonArray != null)
        {
            int len = jsonArray.length();
            ArrayList<CNTStoreIapProductData> tStoreIapProductList = new ArrayList<CNTStoreIapProductData>(len);

            for (int i = 0; i< len; i++)
            {
                JSONObject iapObj = jsonArray.optJSONObject(i);
                if (iapObj != null)
                {
                    CNTStoreIapProductData tStoreIapProductData = new CNTStoreIapProductData();
                    tStoreIapProductData.mProductID = iapObj.optInt("productid");
                    tStoreIapProductData.mProductName = iapObj.optString("productnm");

                    JSONArray iapDesArray = iapObj.optJSONArray("productdescs");
                    if (iapDesArray != null)
                    {
                        tStoreIapProductData.mProductDescription = parseDescriptionList(iapDesArray);
                    }

                    tStoreIapProductData.mAID = iapObj.optString("AID");
                    tStoreIapProductData.mPID = iapObj.optString("PID");
                    tStoreIapProductData.mPrice = iapObj.optString("displayprice");
                    tStoreIapProductData.mProductType = iapObj.optString("producttype");

                    tStoreIapProductList.add(tStoreIapProductData);
                }
            }
            return tStoreIapProductList;
        }

        return null;
    }

    /**
     * Every element is kept and converted to text by optString, so the result has exactly as many
     * entries as the array.
     */
    private ArrayList<String> parseDescriptionList(JSONArray jsonArray) {
        if (jsonArray != null)
        {
            ArrayList<String> descriptionList = new ArrayList<String>(jsonArray.length());
            for(int i=0, len=jsonArray.length(); i<len; i++)
            {
                descriptionList.add(jsonArray.optString(i));
            }
            return descriptionList;
        }
        return null;
    }

    @Override
    public ArrayList<CNBaseDataSet> parseArrayData(CNMnetJsonDataSet jsonData) throws JSONException, Exception{
        return null;
    }
}
