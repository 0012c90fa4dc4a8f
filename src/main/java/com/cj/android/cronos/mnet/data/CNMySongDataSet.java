package com.cj.android.cronos.mnet.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.File;

/**
 * 내 담은 노래 정보
 *
 */
public class CNMySongDataSet implements CNBaseDataSet {
	/**
	 * 외부접속을 위한 곡의 고유값을 Content Id로 변환된 값을 사용하여야 한다.
	 */
	private String mcode = null;
	/**
	 * 아티스트명
	 */
	private String artName = null;
	/**
	 * 곡이 들어있는 앨범의 명칭
	 */
	private String albumName = null;
	/**
	 * 곡명
	 */
	private String songName = null;
	/**
	 * 곡의 고유값
	 */
	private String songID = null;
	/**
	 * <b><i>삭제 예정</i></b>
	 */
	private String abmNo = null;
	/**
	 * 삭제여부 반환
	 */
	private String removeYn = null;
	/**
	 * 곡이 내 담은 노래에 등록된 일자 <br/>
	 * 형식 yyyymmddhhmmss)
	 */
	private String regDate = null;
	/**
	 * 앨범안의 순서
	 */
	private String abmSongNo = null;
	/**
	 * 아피스트의 고유 값
	 */
	private String artID = null;
	/**
	 * 앨범의 고유 값
	 */
	private String albumID = null;
	/**
	 * content에서 호출했을 경우 반환 된다.
	 */
	private String id = null;
	/**
	 * contnent에서 호출하였을 경우 반환 된다.
	 */
	private String parentID = null;
	/**
	 * 곡의 길이
	 */
	private String durationTime = null;
	/**
	 * 앨범 이미지 URL
	 */
	private String albumArtUrl = null;
	/**
	 * 성인 곡인지 아닌지
	 */
	private String flagAdult = null;
	/**
	 * MnetContent에서 MUSIC에 속하는 컨텐츠 타입
	 */
	private String contentType = null;
	/**
	 * content uri 와 지정된 프로토콜(mnet) 로 조합
	 */
	private String contentUri = null;
	/**
	 * 리스트 order
	 */
	private String listOrder = null;
	/**
	 * 연관 영상 유무
	 */
	private String relationVodFlag = null;
	/**
	 * 나도 세피	
	 */
	private String hbStFlg = null;
	/**
	 * hb 가 존재 하면 : 1 / 존재하지 않으면 : 0 <br/>
	 * 넘어오는 값 : precheck/perform시  Y/N으로 넘어오게되는데 클라이언트에서 이 값을 판별해서 사용.
	 */
	private String hbDlFlg = null;
	/**
	 * 비트레이트
	 */
	private int bitrate = 0;
	/**
	 * 파일의 mime type
	 */
	private String mimeType = null;
	/**
	 * CDQ 판매 가능 여부
	 */
	private String cdqSaleFlg = "N";
	/**
	 * CDQ 구분 값
	 */
	private int cdqStgb = 0;
	
	/**
	 * 삭제 대상 Flag
	 */
	private boolean selected = false;
	
	public String getMcode() {
		return mcode;
	}

	public void setMcode(String mcode) {
		this.mcode = mcode;
	}

	public String getArtName() {
		return artName;
	}

	public void setArtName(String artName) {
		this.artName = artName;
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public String getSongID() {
		return songID;
	}

	public void setSongID(String songID) {
		this.songID = songID;
	}

	public String getAbmNo() {
		return abmNo;
	}

	public void setAbmNo(String abmNo) {
		this.abmNo = abmNo;
	}

	public String getRemoveYn() {
		return removeYn;
	}

	public void setRemoveYn(String removeYn) {
		this.removeYn = removeYn;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getAbmSongNo() {
		return abmSongNo;
	}

	public void setAbmSongNo(String abmSongNo) {
		this.abmSongNo = abmSongNo;
	}

	public String getArtID() {
		return artID;
	}

	public void setArtID(String artID) {
		this.artID = artID;
	}

	public String getAlbumID() {
		return albumID;
	}

	public void setAlbumID(String albumID) {
		this.albumID = albumID;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean isSelected) {
		this.selected = isSelected;
	}
	
	/**
	 * This flips the deletion-target flag, so two calls restore the original state.
	 */
	public void toggleSelection() {
		selected=!selected;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getDurationTime() {
		return durationTime;
	}

	public void setDurationTime(String durationTime) {
		this.durationTime = durationTime;
	}

	public String getAlbumArtUrl() {
		return albumArtUrl;
	}

	public void setAlbumArtUrl(String albumArtUrl) {
		this.albumArtUrl = albumArtUrl;
	}

	public String getFlagAdult() {
		return flagAdult;
	}

	public void setFlagAdult(String flagAdult) {
		this.flagAdult = flagAdult;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentUri() {
		return contentUri;
	}

	public void setContentUri(String contentUri) {
		this.contentUri = contentUri;
	}

	public String getListOrder() {
		return listOrder;
	}

	public void setListOrder(String listOrder) {
		this.listOrder = listOrder;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRelationVodFlag() {
		return relationVodFlag;
	}

	public void setRelationVodFlag(String relationVodFlag) {
		this.relationVodFlag = relationVodFlag;
	}

	/**
	 * Reading this converts a stored "Y" to "1" and "N" to "0" and writes the result back into the
	 * field. After one read the field holds "1"/"0" even though the setter stored "Y"/"N". Any
	 * other value, null included, comes back unchanged.
	 */
	public String getHb_st_flg() 
	{
		if(hbStFlg != null && hbStFlg.equals("Y"))
			hbStFlg = "1";
		if(hbStFlg != null && hbStFlg.equals("N"))
			hbStFlg = "0";
		
		return hbStFlg;
	}

	public void setHb_st_flg(String hb_st_flg) 
	{
		hbStFlg = hb_st_flg;
	}

	/**
	 * This works the same way as getHb_st_flg. For example, setHb_dl_flg("Y") makes this getter
	 * and every later call return "1".
	 */
	public String getHb_dl_flg() 
	{
		if(hbDlFlg != null && hbDlFlg.equals("Y"))
			hbDlFlg = "1";
		if(hbDlFlg != null && hbDlFlg.equals("N"))
			hbDlFlg = "0";
		
		return hbDlFlg;
	}

	public void setHb_dl_flg(String hb_dl_flg) 
	{
		hbDlFlg = hb_dl_flg;
	}	
	
	public int getBitrate()
	{
		return bitrate;
	}
	
	public void setBitrate(int mBitrate)
	{
		bitrate = mBitrate;
	}
	
	/**
	 * The mime type is resolved lazily and cached in the field. Only content type 3 is resolved.
	 * Any exception leaves the field null and is swallowed, so a failed lookup returns null and is
	 * retried on the next call.
	 */
	public String getMimeType(Context context)
	{
		if(null == mimeType)
		{
			try
			{
				// A content type that is not numeric makes parseInt throw. The catch below absorbs
				// it and the method returns null.
				if(null != getContentType())
				{
					// 3 : MUSIC 컨텐츠 타입
					if(Integer.parseInt(getContentType()) == 3)
					{
						// A null contentUri throws here, and that also ends in a null result.
						File check_save_file = new File(getContentUri());
						if(null != check_save_file)
						{
							// The extension is taken from the path's last segment. For example,
							// "/x/a.mp3" gives "mp3", which MimeTypeMap maps to "audio/mpeg". An
							// unknown extension maps to null.
							String extension = MimeTypeMap.getFileExtensionFromUrl(check_save_file.getAbsolutePath());
							if( extension != null && extension.length() > 0 )
							{
								MimeTypeMap mime = MimeTypeMap.getSingleton();
								mimeType = mime.getMimeTypeFromExtension(extension);
							}
							else
							{
								//PDS 다운로드 시에 extension 이 없는 경우가 있어서 mime type 을 MediaStore 에서 읽도록 함
								ContentResolver resolver = context.getContentResolver();
								// The songID is matched against MediaStore's _id column. This
								// fallback only finds a row when songID holds the MediaStore row
								// id.
								Cursor cur = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_id=?", new String[] { getSongID() }, null);
								
								// A null cursor or no matching row leaves mimeType null.
								try
								{
									if(null != cur && cur.moveToFirst())
									{
										mimeType = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
									}
								}
								finally
								{
									if(null != cur)
										cur.close();
								}
							}
						}
					}
				}
			}
			catch(Exception e)
			{
				
			}
		}
		return mimeType;
	}

	/**
	 * The sale flag starts as "N" rather than null until it is set.
	 */
	public String getCDQSaleFlg() {
		return cdqSaleFlg;
	}

	public void setCDQSaleFlg(String mCDQSaleFlg) {
		this.cdqSaleFlg = mCDQSaleFlg;
	}

	public int getCDQStgb() {
		return cdqStgb;
	}

	public void setCDQStgb(int mCDQStgb) {
		this.cdqStgb = mCDQStgb;
	}
}
