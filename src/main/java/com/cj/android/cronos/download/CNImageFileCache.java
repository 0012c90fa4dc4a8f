package com.cj.android.cronos.download;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

/**
 * Disk cache of downloaded images used by CNImageDownloader. Each URL is kept as one file, named
 * by getTmpFilename(url), in a folder under the app's cache dir. MeasureCacheTask and
 * ClearCacheTask report the size of that folder and empty it.
 */
public class CNImageFileCache {
	private static final String TAG = "CNImageFileCache";
	
	/**
	 * Folder under Context.getCacheDir() that holds the cached image files.
	 */
	private static final String CACHE_DIR_NAME = "cnimagecache";
	
	public static interface MeasureCacheTaskCallback {
		void measureFinished(boolean isCancelled, long measuredSize);
	}
	
	public static interface ClearCacheTaskCallback {
		void clearFinished(boolean isCancelled, long deletedSize);
	}
	
	private File cacheDir = null;
	
	public CNImageFileCache(Context context) {
		this.cacheDir = getCacheDir(context);
	}
	
	/**
	 * Returns the cache folder, creating it when missing. Null without a context.
	 */
	private static File getCacheDir(Context context) {
		if (context == null) {
			return null;
		}
		
		File baseDir = context.getCacheDir();
		if (baseDir == null) {
			return null;
		}
		
		File dir = new File(baseDir, CACHE_DIR_NAME);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		return dir;
	}
	
	/**
	 * File name for a URL, safe on any file system: the lowercase hex MD5 of the URL, e.g.
	 * "http://a.example/1.jpg" always gives the same 32 characters. Callers also use it as a
	 * temporary file name in other folders.
	 */
	public static String getTmpFilename(String url) {
		String key = (url != null) ? url : "";
		
		try {
			MessageDigest digester = MessageDigest.getInstance("MD5");
			byte[] bufBytes = digester.digest(key.getBytes("UTF-8"));
			
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < bufBytes.length; j++) {
				sb.append(String.format("%02x", bufBytes[j] & 0xff));
			}
			
			return sb.toString();
		} catch (Exception e) {
			// MD5 is always present; fall back to the hash code so a name is still returned.
			return "img" + Integer.toHexString(key.hashCode());
		}
	}
	
	/**
	 * The cache file for a URL, or null when it is not cached.
	 */
	public File getFile(String url) {
		if (cacheDir == null || url == null) {
			return null;
		}
		
		File file = new File(cacheDir, getTmpFilename(url));
		return (file.exists() && file.length() > 0) ? file : null;
	}
	
	/**
	 * Stores the downloaded bytes of a URL. The bytes go to a temporary file first, which is then
	 * renamed, so a failed write never leaves a broken cache file.
	 */
	public boolean put(String url, byte[] data) {
		if (cacheDir == null || url == null || data == null || data.length == 0) {
			return false;
		}
		
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		
		String name = getTmpFilename(url);
		File tmpFile = new File(cacheDir, name + "." + Thread.currentThread().getId() + ".part");
		File file = new File(cacheDir, name);
		
		FileOutputStream fos = null;
		boolean result = false;
		try {
			fos = new FileOutputStream(tmpFile);
			fos.write(data);
			fos.close();
			fos = null;
			
			if (file.exists()) {
				file.delete();
			}
			result = tmpFile.renameTo(file);
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(TAG, "put: " + url, e);
			}
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					// nothing
				}
			}
			
			if (tmpFile.exists()) {
				tmpFile.delete();
			}
		}
		
		return result;
	}
	
	/**
	 * Total bytes of the files in the cache folder; with delete, deletes them and counts the bytes
	 * removed.
	 */
	private static long sizeOf(Context context, AsyncTask<?, ?, ?> task, boolean delete) {
		File dir = getCacheDir(context);
		if (dir == null) {
			return 0;
		}
		
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (task != null && task.isCancelled()) {
					break;
				}
				
				if (file.isFile()) {
					long length = file.length();
					if (!delete || file.delete()) {
						size += length;
					}
				}
			}
		}
		
		return size;
	}
	
	private static void showDialog(Dialog dialog) {
		if (dialog != null) {
			try {
				dialog.show();
			} catch (Exception e) {
				if (CNCronosLog.isErrorLevel()) {
					CNCronosLog.e(TAG, e);
				}
			}
		}
	}
	
	private static void dismissDialog(Dialog dialog) {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// The window may already be gone with its activity.
				if (CNCronosLog.isErrorLevel()) {
					CNCronosLog.e(TAG, e);
				}
			}
		}
	}
	
	/**
	 * Walks the cache folder in the background, showing the dialog meanwhile, and reports the
	 * bytes on the UI thread.
	 */
	private static abstract class CacheTask extends AsyncTask<Void, Void, Long> {
		private Context context = null;
		private Dialog dialog = null;
		private boolean delete = false;
		
		CacheTask(Context context, Dialog dialog, boolean delete) {
			this.context = (context != null) ? context.getApplicationContext() : null;
			if (this.context == null) {
				this.context = context;
			}
			this.dialog = dialog;
			this.delete = delete;
		}
		
		abstract void finished(boolean isCancelled, long size);
		
		@Override
		protected void onPreExecute() {
			showDialog(dialog);
		}
		
		@Override
		protected Long doInBackground(Void... params) {
			return sizeOf(context, this, delete);
		}
		
		@Override
		protected void onPostExecute(Long result) {
			dismissDialog(dialog);
			finished(false, (result != null) ? result : 0);
		}
		
		@Override
		protected void onCancelled() {
			dismissDialog(dialog);
			finished(true, 0);
		}
	}
	
	/**
	 * Measures the cache folder; reports the total bytes through measureFinished.
	 */
	public static class MeasureCacheTask extends CacheTask {
		private MeasureCacheTaskCallback callback = null;
		
		public MeasureCacheTask(Context context, MeasureCacheTaskCallback callback, Dialog dialog) {
			super(context, dialog, false);
			this.callback = callback;
		}
		
		@Override
		void finished(boolean isCancelled, long size) {
			if (callback != null) {
				callback.measureFinished(isCancelled, size);
			}
		}
	}
	
	/**
	 * Deletes the cached images; the images held in memory are dropped too. Reports the bytes
	 * deleted through clearFinished.
	 */
	public static class ClearCacheTask extends CacheTask {
		private ClearCacheTaskCallback callback = null;
		
		public ClearCacheTask(Context context, ClearCacheTaskCallback callback, Dialog dialog) {
			super(context, dialog, true);
			this.callback = callback;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CNImageDownloader.clearMemoryCache();
		}
		
		@Override
		void finished(boolean isCancelled, long size) {
			if (callback != null) {
				callback.clearFinished(isCancelled, size);
			}
		}
	}
}
