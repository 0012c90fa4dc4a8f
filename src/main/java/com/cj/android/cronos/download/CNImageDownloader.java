package com.cj.android.cronos.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cj.android.cronos.log.CNCronosLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;

/**
 * Loads images from http/https URLs into ImageViews. Images are looked up in a memory cache shared
 * by all downloaders, then in the disk cache (CNImageFileCache), and only then fetched. In the
 * default mode the load runs in an AsyncTask; each ImageView is bound to the URL it was last asked
 * to show, so a recycled list row never gets the image of an older request. The loading image
 * shows while loading, the fail image on an error or a null URL.
 */
public class CNImageDownloader {
	private static final String TAG = "CNImageDownloader";
	
	/**
	 * CORRECT loads in an AsyncTask (the default). NO_ASYNC_TASK loads in the calling thread; it
	 * is meant for downloadSync called from a background thread.
	 */
	public enum Mode { NO_ASYNC_TASK, CORRECT }
	
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final int MAX_REDIRECTS = 5;
	
	/**
	 * Decoded images shared by every downloader, sized to an eighth of the heap.
	 */
	private static LruCache<String, Bitmap> memoryCache = null;
	
	/**
	 * The task each ImageView is waiting for. Only touched on the UI thread; weak keys let
	 * discarded views go.
	 */
	private static final WeakHashMap<ImageView, ImageLoadTask> pendingTasks = new WeakHashMap<ImageView, ImageLoadTask>();
	
	private Mode mode = Mode.CORRECT;
	private CNImageFileCache fileCache = null;
	private int failImageResId = 0;
	private int loadingImageResId = 0;
	
	public CNImageDownloader(Context context) {
		this(context, Mode.CORRECT);
	}
	
	public CNImageDownloader(Context context, Mode mode) {
		this.mode = (mode != null) ? mode : Mode.CORRECT;
		this.fileCache = new CNImageFileCache(context);
	}
	
	private static synchronized LruCache<String, Bitmap> getMemoryCache() {
		if (memoryCache == null) {
			int maxSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
			memoryCache = new LruCache<String, Bitmap>(maxSize) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getRowBytes() * value.getHeight();
				}
			};
		}
		
		return memoryCache;
	}
	
	/**
	 * Drops every image held in memory. Called when the disk cache is cleared.
	 */
	static void clearMemoryCache() {
		getMemoryCache().evictAll();
	}
	
	/**
	 * Image shown on an error or a null URL. 0 (the default) clears the view instead.
	 */
	public void setFailImage(int drawableResId) {
		this.failImageResId = drawableResId;
	}
	
	/**
	 * Image shown while loading. 0 (the default) clears the view instead.
	 */
	public void setLoadingImage(int drawableResId) {
		this.loadingImageResId = drawableResId;
	}
	
	public void download(String url, ImageView imageView) {
		download(url, imageView, false, false, 0);
	}
	
	/**
	 * @param scaleToWidth scale the image to width, keeping the aspect ratio
	 * @param fitViewHeight set the view's height to the scaled image's height, so the whole image
	 *            fits inside the view
	 * @param width target width in pixels; 0 or less keeps the image's own size
	 */
	public void download(String url, ImageView imageView, boolean scaleToWidth, boolean fitViewHeight, int width) {
		if (imageView == null) {
			return;
		}
		
		int targetWidth = (scaleToWidth && width > 0) ? width : 0;
		boolean fitHeight = fitViewHeight && targetWidth > 0;
		
		if (url == null || url.length() == 0) {
			cancelPending(imageView);
			setImage(imageView, failImageResId);
			return;
		}
		
		Bitmap bitmap = getMemoryCache().get(cacheKey(url, targetWidth));
		if (bitmap != null) {
			cancelPending(imageView);
			setBitmap(imageView, bitmap, fitHeight);
			return;
		}
		
		if (mode == Mode.NO_ASYNC_TASK) {
			cancelPending(imageView);
			bitmap = loadBitmap(url, targetWidth);
			if (bitmap != null) {
				setBitmap(imageView, bitmap, fitHeight);
			} else {
				setImage(imageView, failImageResId);
			}
			return;
		}
		
		ImageLoadTask pending = pendingTasks.get(imageView);
		if (pending != null) {
			if (pending.isSameRequest(url, targetWidth) && !pending.isCancelled()) {
				// The view already waits for this image.
				return;
			}
			pending.cancel(true);
		}
		
		setImage(imageView, loadingImageResId);
		
		ImageLoadTask task = new ImageLoadTask(imageView, url, targetWidth, fitHeight);
		pendingTasks.put(imageView, task);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	/**
	 * Loads the image in the calling thread (never call it on the UI thread) and returns it, or
	 * null on failure.
	 */
	public Bitmap downloadSync(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		
		Bitmap bitmap = getMemoryCache().get(cacheKey(url, 0));
		if (bitmap != null) {
			return bitmap;
		}
		
		return loadBitmap(url, 0);
	}
	
	private static String cacheKey(String url, int width) {
		return (width > 0) ? (url + "#w" + width) : url;
	}
	
	private static void cancelPending(ImageView imageView) {
		ImageLoadTask pending = pendingTasks.remove(imageView);
		if (pending != null) {
			pending.cancel(true);
		}
	}
	
	private static void setImage(ImageView imageView, int resId) {
		if (resId != 0) {
			imageView.setImageResource(resId);
		} else {
			imageView.setImageDrawable(null);
		}
	}
	
	private static void setBitmap(ImageView imageView, Bitmap bitmap, boolean fitHeight) {
		if (fitHeight && bitmap.getWidth() > 0) {
			ViewGroup.LayoutParams lp = imageView.getLayoutParams();
			if (lp != null && lp.height != bitmap.getHeight()) {
				lp.height = bitmap.getHeight();
				imageView.setLayoutParams(lp);
			}
		}
		
		imageView.setImageBitmap(bitmap);
	}
	
	/**
	 * Disk cache first, then the network (storing the bytes on disk). Puts the decoded image in
	 * the memory cache. Returns null on any failure.
	 */
	private Bitmap loadBitmap(String url, int width) {
		Bitmap bitmap = null;
		
		try {
			File file = fileCache.getFile(url);
			if (file != null) {
				bitmap = decodeFile(file, width);
				if (bitmap == null) {
					// A broken cache file is fetched again.
					file.delete();
				}
			}
			
			if (bitmap == null) {
				byte[] data = fetch(url);
				if (data != null) {
					bitmap = decodeBytes(data, width);
					if (bitmap != null) {
						fileCache.put(url, data);
					}
				}
			}
		} catch (OutOfMemoryError e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(TAG, "out of memory: " + url);
			}
			getMemoryCache().evictAll();
			bitmap = null;
		} catch (Exception e) {
			if (CNCronosLog.isErrorLevel()) {
				CNCronosLog.e(TAG, "load failed: " + url, e);
			}
			bitmap = null;
		}
		
		if (bitmap != null) {
			getMemoryCache().put(cacheKey(url, width), bitmap);
		}
		
		return bitmap;
	}
	
	/**
	 * GETs the URL with HttpURLConnection and returns the body, or null unless the status is 200.
	 * Redirects are followed, also between http and https.
	 */
	private static byte[] fetch(String url) throws Exception {
		String location = url;
		
		for (int i = 0; i <= MAX_REDIRECTS; i++) {
			HttpURLConnection conn = (HttpURLConnection) new URL(location).openConnection();
			try {
				conn.setConnectTimeout(CONNECT_TIMEOUT);
				conn.setReadTimeout(READ_TIMEOUT);
				conn.setInstanceFollowRedirects(false);
				conn.setRequestMethod("GET");
				
				int status = conn.getResponseCode();
				if (status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_MOVED_TEMP
						|| status == HttpURLConnection.HTTP_SEE_OTHER || status == 307 || status == 308) {
					String next = conn.getHeaderField("Location");
					if (next == null) {
						return null;
					}
					location = new URL(new URL(location), next).toString();
					continue;
				}
				
				if (status != HttpURLConnection.HTTP_OK) {
					if (CNCronosLog.isDebugLevel()) {
						CNCronosLog.d(TAG, "HTTP " + status + ": " + location);
					}
					return null;
				}
				
				InputStream is = conn.getInputStream();
				try {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					int read;
					while ((read = is.read(buffer)) != -1) {
						if (Thread.currentThread().isInterrupted()) {
							return null;
						}
						bos.write(buffer, 0, read);
					}
					return bos.toByteArray();
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
		}
		
		return null;
	}
	
	private static Bitmap decodeFile(File file, int width) {
		if (width <= 0) {
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		
		opts.inSampleSize = sampleSize(opts.outWidth, width);
		opts.inJustDecodeBounds = false;
		return scaleToWidth(BitmapFactory.decodeFile(file.getAbsolutePath(), opts), width);
	}
	
	private static Bitmap decodeBytes(byte[] data, int width) {
		if (width <= 0) {
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		
		opts.inSampleSize = sampleSize(opts.outWidth, width);
		opts.inJustDecodeBounds = false;
		return scaleToWidth(BitmapFactory.decodeByteArray(data, 0, data.length, opts), width);
	}
	
	/**
	 * Largest power of two that keeps the decoded width at or above the target, e.g. 2000 to 500
	 * gives 4.
	 */
	private static int sampleSize(int imageWidth, int width) {
		int sample = 1;
		while (imageWidth / (sample * 2) >= width) {
			sample *= 2;
		}
		return sample;
	}
	
	/**
	 * Scales to the width with the aspect ratio kept, e.g. 1000x500 to width 450 gives 450x225.
	 */
	private static Bitmap scaleToWidth(Bitmap bitmap, int width) {
		if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getWidth() == width) {
			return bitmap;
		}
		
		int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}
	
	/**
	 * Loads one image for one view. The result is shown only if the view is still bound to this
	 * task when it ends.
	 */
	private class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final ImageView imageView;
		private final String url;
		private final int width;
		private final boolean fitHeight;
		
		ImageLoadTask(ImageView imageView, String url, int width, boolean fitHeight) {
			this.imageView = imageView;
			this.url = url;
			this.width = width;
			this.fitHeight = fitHeight;
		}
		
		boolean isSameRequest(String url, int width) {
			return this.url.equals(url) && this.width == width;
		}
		
		@Override
		protected Bitmap doInBackground(Void... params) {
			if (isCancelled()) {
				return null;
			}
			return loadBitmap(url, width);
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (pendingTasks.get(imageView) != this) {
				// The view was rebound to another URL meanwhile.
				return;
			}
			pendingTasks.remove(imageView);
			
			if (bitmap != null) {
				setBitmap(imageView, bitmap, fitHeight);
			} else {
				setImage(imageView, failImageResId);
			}
		}
	}
}
