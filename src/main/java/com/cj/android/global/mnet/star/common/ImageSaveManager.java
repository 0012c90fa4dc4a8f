/*
 * Downloads one image by URL on a background thread, writes it as a JPEG file and registers the
 * file in the media store, then shows a success or failure toast. save stores the context and
 * starts the task. An AsyncTask instance can be executed only once, so each save needs a new
 * instance. The target folder is mnet/download on external storage when that storage is mounted,
 * and the app cache directory otherwise.
 */
package com.cj.android.global.mnet.star.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.widget.Toast;

import com.cj.android.cronos.download.CNImageDownloader;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaveManager extends AsyncTask<String, Integer, Boolean> {
	/**
	 * Set in save before execute, then read on the background thread and again in onPostExecute.
	 */
	private Context context = null;
	
	/**
     * 다운로드 디렉토리를 반환한다.
     * 
     * @param context
     * @return
     */
    private String getDownloadDir(Context context) {
        // 외부 저장소가 있으며
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder is created on demand when it doesn't exist yet.
            File path = new File(Environment.getExternalStorageDirectory(), "/mnet/download");

            if (!path.exists()) {
                path.mkdirs();
            }
            
            return path.getAbsolutePath();
        } else {
            // Fallback used whenever external storage is not mounted.
            return context.getCacheDir().getAbsolutePath();
        }
    }
	
	/**
	 * 파일 저장 요청
	 * 
	 * @param context Context
	 * @param url 이미지 URL
	 */
	public void save(Context context, String url) {
		// 변수 설정
		if (context != null && url != null) {
			// 변수 설정
			this.context = context;
			
			// 실행
			super.execute(url);
		}
	}
	
	/**
     * 미디어(갤러리)에 이미지를 등록한다.
     * 
     * @param contentResolver
     * @param title
     * @param path
     * @param size
     */
    private void insertImageIntoMediaStore(ContentResolver contentResolver, String title, String path, long size) {
        // 등록 시간
        long timeInMillis = System.currentTimeMillis();

        // Describes the file just written; DATA points the media entry at its absolute path, and
        // SIZE is the length measured after compressing.
        ContentValues media = new ContentValues();
        media.put(Media.TITLE, title);
        media.put(Media.DISPLAY_NAME, title + ".jpg");
        media.put(Media.DATE_TAKEN, timeInMillis);
        media.put(Media.MIME_TYPE, "image/jpeg");
        media.put(Media.DATA, path);
        media.put(Media.SIZE, size);

        
        // INSERT
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The same mount check as getDownloadDir decides between the external and the internal
            // image table.
            contentResolver.insert(Images.Media.EXTERNAL_CONTENT_URI, media);
        } else {
            contentResolver.insert(Images.Media.INTERNAL_CONTENT_URI, media);
        }
    }
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Boolean doInBackground(String... params) {
		if (params != null && params.length > 0) {
			String url = params[0];
			if (url != null) {
				// 파일 저장
				String downloadDir = getDownloadDir(this.context); 
				
				// Synchronous mode is used because this already runs off the UI thread.
				CNImageDownloader imageDownloader = new CNImageDownloader(this.context, CNImageDownloader.Mode.NO_ASYNC_TASK);
				Bitmap bitmap = imageDownloader.downloadSync(url);
				
				if (bitmap != null) {
					FileOutputStream fos = null;
					// For example, a clock value of 1234567890123 gives the title
					// mnet_1234567890123 and the file mnet_1234567890123.jpg.
					String filename = String.format("mnet_%1$d", Long.valueOf(System.currentTimeMillis()));
					File file = new File(downloadDir, filename + ".jpg");
					
			        try {
			        	fos = new FileOutputStream(file);
			        	// JPEG quality 100, the top of the 0 to 100 scale.
			        	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			        	
			        	// 미디어로 등록
				        insertImageIntoMediaStore(this.context.getContentResolver(), filename, file.getAbsolutePath(), file.length());
			        	// Any exception from opening, compressing or inserting is logged when
			        	// error logging is on, and the method falls through to FALSE.
			        	return Boolean.TRUE;
			        } catch (Exception ex) {
			        	if (CNCronosLog.isErrorLevel()) {
			        		CNCronosLog.e(this.getClass().getSimpleName(), ex);
			        	}
			        } finally {
			        	if (fos != null) {
			        		// Errors while closing are ignored so they can't change the result
			        		// already chosen.
			        		try { fos.close(); } catch (Exception e) { }
			        	}
					}
				}
			}
		}
		
		return Boolean.FALSE;
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(Result)
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		// doInBackground returns only TRUE or FALSE, so unboxing here always has a value.
		if (result) {
			Toast.makeText(this.context, R.string.save_image_msg_success, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.context, R.string.save_image_msg_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
