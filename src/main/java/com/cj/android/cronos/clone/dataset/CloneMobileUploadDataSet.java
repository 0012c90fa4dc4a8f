package com.cj.android.cronos.clone.dataset;

// 웹서버 파일업로드 결과 정보 데이터셋
public class CloneMobileUploadDataSet implements CloneBaseDataSet {
	// 멤버변수
	public String mFilePath = null;		// 파일 경로 (File Path)
	public String mFileUrl = null;		// 파일 Url (File URL)
	public String mFileName = null;		// 파일 명
	public int mFileSize = 0;			// 파일 크기
	public String mMimeType = null;		// MIME TYPE (null일 수도 있음)
	
	// 생성자
	public CloneMobileUploadDataSet() {
	}
	
	// 생성자 (간단)
	public CloneMobileUploadDataSet(String path) {
		// The one path is used as path, URL and name, with size 0 and no MIME type.
		this(path, path, path, 0, null);
	}
	
	// 생성자 (고급)
	public CloneMobileUploadDataSet(String path, String url, String name, int size, String type) {
		mFilePath = path;
		mFileUrl = url;
		mFileName = name;
		mFileSize = size;
		mMimeType = type;
	}
}
