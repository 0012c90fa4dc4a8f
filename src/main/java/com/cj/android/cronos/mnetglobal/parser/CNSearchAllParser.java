/*
 * Parses a combined search response: each object in the top-level array becomes one
 * CNSearchAllDataSet holding six typed lists, artists, videos, news, photos, songs and albums,
 * filled from the matching *_list arrays. Every list is built the same way: a fresh ArrayList,
 * non-object elements skipped, then handed to add with a fixed slot number from 0 to 5, and the
 * finished set is appended to the result set. Code reading a CNSearchAllDataSet depends on these
 * slot numbers, so reordering the blocks or changing an index changes what consumers see.
 */
package com.cj.android.cronos.mnetglobal.parser;

import com.cj.android.cronos.mnetglobal.data.CNAlbumDataSet;
import com.cj.android.cronos.mnetglobal.data.CNArtistDataSet;
import com.cj.android.cronos.mnetglobal.data.CNArtistPhotoDataSet;
import com.cj.android.cronos.mnetglobal.data.CNClipDataSet;
import com.cj.android.cronos.mnetglobal.data.CNNewsDataSet;
import com.cj.android.cronos.mnetglobal.data.CNSearchAllDataSet;
import com.cj.android.cronos.mnetglobal.data.CNSongDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataParser;
import com.cj.android.cronos.mnetglobal.datahandler.CNBaseDataSet;
import com.cj.android.cronos.mnetglobal.datahandler.CNResultSet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSearchAllParser extends CNBaseDataParser {
    @Override
    protected void onParseContent(JSONArray jsonObject, CNResultSet resultSet) throws JSONException, Exception {
        int size = jsonObject.length();
        for (int i = 0; i < size; i++) {
            JSONObject eachData = jsonObject.optJSONObject(i);
            if (eachData != null) {
                // One data set per top-level element; its six lists are attached in slot order
                // below before it is passed to addDataSet.
                CNSearchAllDataSet eachDataSet = new CNSearchAllDataSet();

                // listSize and jsonObj are shared by all six blocks; each block reassigns them
                // before use, so no value carries over between lists.
                int listSize = 0;
                JSONObject jsonObj = null;

                // artist list
                ArrayList<CNBaseDataSet> artistList = new ArrayList<CNBaseDataSet>();
                // getJSONArray throws JSONException when artist_list is absent or not an array;
                // the exception leaves onParseContent and ends the whole parse, with sets for
                // earlier top-level elements already passed to addDataSet.
                JSONArray artistJsonArray = eachData.getJSONArray("artist_list");
                if (artistJsonArray != null) {
                    listSize = artistJsonArray.length();
                    // Non-object elements are skipped, so the list may be shorter than the array;
                    // an empty array yields an empty list that is still attached.
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = artistJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            CNArtistDataSet data = new CNArtistDataSet();

                            data.mArtistId = jsonObj.optString("artist_id");
                            data.mArtistGender = jsonObj.optString("artist_gender");
                            data.mArtistType = jsonObj.optString("artist_type");
                            data.mArtistName = jsonObj.optString("artist_nm");
                            data.mArtistIntro = jsonObj.optString("artist_intro");

                            artistList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (artistJsonArray != null)
                // Slot 0 holds artists; the list is attached even when empty, so add is called for
                // all six slots before a set reaches addDataSet.
                eachDataSet.add(artistList, 0);

                // video list
                ArrayList<CNBaseDataSet> videoList = new ArrayList<CNBaseDataSet>();
                // Same rules as artist_list: a missing or non-array video_list throws and aborts
                // the parse.
                JSONArray videoJsonArray = eachData.getJSONArray("video_list");
                if (videoJsonArray != null) {
                    listSize = videoJsonArray.length();
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = videoJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            // Video entries use the same keys as CNProgramClipListParser but are
                            // stored as CNClipDataSet.
                            CNClipDataSet data = new CNClipDataSet();

                            data.mClipId = jsonObj.optString("mv_id");
                            data.mClipType = jsonObj.optString("mv_type");
                            data.mClipTypeCd = jsonObj.optString("mv_type_cd");
                            data.mClipTitle = jsonObj.optString("mv_title");
                            data.mClipParentId = jsonObj.optString("mv_prent_id");
                            data.mClipParentTitle = jsonObj.optString("mv_parent_title");
                            data.mClipIntro = jsonObj.optString("mv_intro");
                            // Only the exact string "Y" sets mIsMv; anything else, including a
                            // missing key, gives false.
                            data.mIsMv = "Y".equals(jsonObj.optString("mv_yn"));
                            data.mReleaseDate = jsonObj.optString("release_ymd");
                            data.mViewCount = jsonObj.optInt("view_cnt", 0);
                            data.mRunningTime = jsonObj.optString("running_time");
                            data.mImageId = jsonObj.optString("img_id");

                            videoList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (videoJsonArray != null)
                // Slot 1 holds videos.
                eachDataSet.add(videoList, 1);

                // news list
                ArrayList<CNBaseDataSet> newsList = new ArrayList<CNBaseDataSet>();
                JSONArray newsJsonArray = eachData.getJSONArray("news_list");
                if (newsJsonArray != null) {
                    listSize = newsJsonArray.length();
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = newsJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            // News entries here read no news_content, unlike CNNewsListParser, so
                            // mNewsContent keeps whatever CNNewsDataSet initializes it to.
                            CNNewsDataSet data = new CNNewsDataSet();
                            data.mNewsId = jsonObj.optString("news_id");
                            data.mNewsTitle = jsonObj.optString("news_title");
                            data.mImageUrl = jsonObj.optString("img_url");
                            data.mWriteDate = jsonObj.optString("write_dt");
                            data.mWriterName = jsonObj.optString("writer_nm");
                            data.mViewCount = jsonObj.optInt("view_cnt", 0);
                            newsList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (newsJsonArray != null)
                // Slot 2 holds news.
                eachDataSet.add(newsList, 2);

                // photo list
                ArrayList<CNBaseDataSet> photoList = new ArrayList<CNBaseDataSet>();
                // A missing or non-array photo_list throws JSONException and stops the parse like
                // the blocks above.
                JSONArray photoJsonArray = eachData.getJSONArray("photo_list");
                if (photoJsonArray != null) {
                    listSize = photoJsonArray.length();
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = photoJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            // Photo entries keep artist image id, artist id and name, and creation
                            // date as raw strings.
                            CNArtistPhotoDataSet data = new CNArtistPhotoDataSet();

                            data.mArtistImageId = jsonObj.optString("artist_img_id");
                            data.mArtistId = jsonObj.optString("artist_id");
                            data.mArtistName = jsonObj.optString("artist_nm");
                            data.mCreateDate = jsonObj.optString("create_dt");

                            photoList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (photoJsonArray != null)
                // Slot 3 holds photos.
                eachDataSet.add(photoList, 3);

                // song list
                ArrayList<CNBaseDataSet> songList = new ArrayList<CNBaseDataSet>();
                // song_list must also be present as an array, or the parse ends with a
                // JSONException.
                JSONArray songJsonArray = eachData.getJSONArray("song_list");
                if (songJsonArray != null) {
                    listSize = songJsonArray.length();
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = songJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            // Song entries read no artist_id, artist_nm, mv_type_cd or title_yn,
                            // unlike CNSongListParser, so those fields keep their defaults.
                            CNSongDataSet data = new CNSongDataSet();

                            data.mSongId = jsonObj.optString("song_id");
                            data.mSongName = jsonObj.optString("song_nm");
                            data.mAlbumId = jsonObj.optString("album_id");
                            data.mAlbumName = jsonObj.optString("album_nm");
                            data.mMvId = jsonObj.optString("mv_id");
                            data.mIsMv = "Y".equals(jsonObj.optString("mv_yn"));
                            data.mRunningTime = jsonObj.optString("running_time");

                            songList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (songJsonArray != null)
                // Slot 4 holds songs.
                eachDataSet.add(songList, 4);

                // album list
                ArrayList<CNBaseDataSet> albumList = new ArrayList<CNBaseDataSet>();
                // album_list is the last required array; if it is missing, the five lists built
                // above for this element are discarded with the set.
                JSONArray albumJsonArray = eachData.getJSONArray("album_list");
                if (albumJsonArray != null) {
                    listSize = albumJsonArray.length();
                    for (int j = 0; j < listSize; j++) {
                        jsonObj = albumJsonArray.optJSONObject(j);
                        if (jsonObj != null) {
                            CNAlbumDataSet data = new CNAlbumDataSet();

                            data.mAlbumId = jsonObj.optString("album_id");
                            data.mAlbumName = jsonObj.optString("album_nm");
                            data.mAlbumType = jsonObj.optString("album_type");
                            data.mAlbumTypeCd = jsonObj.optString("album_type_cd");
                            data.mReleaseDate = jsonObj.optString("release_ymd");

                            albumList.add(data);
                        } // end if (jsonObj != null)
                    } // end for j
                } // end if (albumJsonArray != null)
                // Slot 5 holds albums.
                eachDataSet.add(albumList, 5);

                // The set is appended only after all six lists are attached; an exception in any
                // block means this set is never added.
                resultSet.addDataSet(eachDataSet);
            } // end if (eachData != null)
        } // end for i
    }
}
