package com.cj.android.cronos.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.cj.android.cronos.http.CNHttpResponse.SimpleHttpResponse;
import com.cj.android.cronos.log.CNCronosLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Synchronous multipart/form-data POST of a parameter map. A String value is sent as a text field;
 * a File, byte[] or Bitmap value as a file part, other values as their text. Images can be rotated
 * and scaled down to a width before they are sent. Same conventions as CNHttpManager: never
 * throws, 10000 without a network connection, null after cancelUpload or another failure.
 */
public class CNHttpUpload {
	
	/** Progress of the upload, called on the uploading thread. */
	public interface OnCNHttpUploadEventListener {
		void onCNHttpUploadConnecting();
		void onCNHttpUploadConnected();
		/** isDestroy is true once cancelUpload has been called. */
		void onCNHttpUploadProgress(long uploadBytes, long totalBytes, boolean isDestroy);
	}
	
	private static final String LINE_END = "\r\n";
	private static final String TWO_HYPHENS = "--";
	private static final int CHUNK_SIZE = 8 * 1024;
	/** JPEG quality of a rotated or resized image. */
	private static final int JPEG_QUALITY = 90;
	
	private static CNHttpUpload instance = null;
	
	private volatile boolean cancelled = false;
	private volatile HttpURLConnection currentConnection = null;
	
	private CNHttpUpload() {
	}
	
	public static synchronized CNHttpUpload getInstance() {
		if(instance == null) {
			instance = new CNHttpUpload();
		}
		return instance;
	}
	
	public SimpleHttpResponse fileUpload(Context context, String url, Map<String, String> headers, Map<String, Object> params) {
		return upload(context, url, headers, params, 0, 0, null, null);
	}
	
	/**
	 * rotate is in degrees (0 leaves the image as it is); an image wider than imgResizeWidth is
	 * scaled down to it, 0 or less keeps the size.
	 */
	public SimpleHttpResponse fileUpload(Context context, String url, Map<String, String> headers, Map<String, Object> params, int rotate, int imgResizeWidth) {
		return upload(context, url, headers, params, rotate, imgResizeWidth, null, null);
	}
	
	/**
	 * fileUpload that reports its progress to the listener. charset is that of the text fields,
	 * null for UTF-8.
	 */
	public SimpleHttpResponse fileUploadEx(Context context, String url, Map<String, String> headers, Map<String, Object> params, String charset, OnCNHttpUploadEventListener listener) {
		return upload(context, url, headers, params, 0, 0, charset, listener);
	}
	
	/** Image upload of the clone (program board) API: the map goes out as fileUpload sends it. */
	public SimpleHttpResponse cloneFileUploadImage(Context context, String url, HashMap<String, String> headers, Map<String, Object> params) {
		return upload(context, url, headers, params, 0, 0, null, null);
	}
	
	/** Stops a running upload; the blocking call then returns null. */
	public void cancelUpload() {
		cancelled = true;
		HttpURLConnection conn = currentConnection;
		if(conn != null) {
			try {
				conn.disconnect();
			} catch (Exception e) {
			}
		}
	}
	
	/** One multipart part: its header bytes, then either the data bytes or a file. */
	private static class Part {
		byte[] head;
		byte[] data;
		File file;
		
		long length() {
			return head.length + (file != null ? file.length() : data.length) + LINE_END.length();
		}
	}
	
	private SimpleHttpResponse upload(Context context, String url, Map<String, String> headers, Map<String, Object> params,
			int rotate, int imgResizeWidth, String charset, OnCNHttpUploadEventListener listener) {
		cancelled = false;
		if(url == null) {
			return null;
		}
		if(!CNHttpManager.isNetworkConnected(context)) {
			return CNHttpManager.noConnectionResponse();
		}
		
		String textCharset = charset != null ? charset : "UTF-8";
		String boundary = "----CNHttpUpload" + System.currentTimeMillis();
		HttpURLConnection conn = null;
		try {
			List<Part> parts = new ArrayList<Part>();
			if(params != null) {
				for(Map.Entry<String, Object> entry : params.entrySet()) {
					Part part = toPart(boundary, entry.getKey(), entry.getValue(), rotate, imgResizeWidth, textCharset);
					if(part != null) {
						parts.add(part);
					}
				}
			}
			byte[] tail = (TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes("US-ASCII");
			long total = tail.length;
			for(Part part : parts) {
				total += part.length();
			}
			
			if(listener != null) listener.onCNHttpUploadConnecting();
			
			conn = (HttpURLConnection) new URL(url).openConnection();
			currentConnection = conn;
			conn.setConnectTimeout(CNHttpManager.CONNECT_TIMEOUT);
			conn.setReadTimeout(CNHttpManager.READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			if(headers != null) {
				for(Map.Entry<String, String> entry : headers.entrySet()) {
					if(entry.getKey() != null && entry.getValue() != null) {
						conn.setRequestProperty(entry.getKey(), entry.getValue());
					}
				}
			}
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			conn.setFixedLengthStreamingMode(total);
			
			OutputStream out = conn.getOutputStream();
			if(listener != null) listener.onCNHttpUploadConnected();
			
			long sent = 0;
			try {
				for(Part part : parts) {
					sent = write(out, part.head, sent, total, listener);
					if(part.file != null) {
						InputStream in = new FileInputStream(part.file);
						try {
							byte[] buffer = new byte[CHUNK_SIZE];
							int read;
							while((read = in.read(buffer)) != -1) {
								checkCancelled();
								out.write(buffer, 0, read);
								sent += read;
								if(listener != null) listener.onCNHttpUploadProgress(sent, total, cancelled);
							}
						} finally {
							in.close();
						}
					} else {
						sent = write(out, part.data, sent, total, listener);
					}
					sent = write(out, LINE_END.getBytes("US-ASCII"), sent, total, listener);
				}
				sent = write(out, tail, sent, total, listener);
				out.flush();
			} finally {
				out.close();
			}
			
			checkCancelled();
			return CNHttpManager.readResponse(conn);
		} catch (MalformedURLException e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpUpload", e);
			return null;
		} catch (IOException e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpUpload", e);
			// A transfer broken by cancelUpload is not a connection failure.
			return cancelled ? null : CNHttpManager.noConnectionResponse();
		} catch (Exception e) {
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpUpload", e);
			return null;
		} finally {
			currentConnection = null;
			if(conn != null) {
				conn.disconnect();
			}
		}
	}
	
	private void checkCancelled() throws IOException {
		if(cancelled) {
			throw new IOException("upload cancelled");
		}
	}
	
	private long write(OutputStream out, byte[] bytes, long sent, long total, OnCNHttpUploadEventListener listener) throws IOException {
		for(int offset = 0; offset < bytes.length; offset += CHUNK_SIZE) {
			checkCancelled();
			int count = Math.min(CHUNK_SIZE, bytes.length - offset);
			out.write(bytes, offset, count);
			sent += count;
			if(listener != null) listener.onCNHttpUploadProgress(sent, total, cancelled);
		}
		return sent;
	}
	
	private Part toPart(String boundary, String name, Object value, int rotate, int imgResizeWidth, String charset) throws IOException {
		if(name == null || value == null) {
			return null;
		}
		Part part = new Part();
		String fileName = null;
		String contentType = null;
		
		if(value instanceof File) {
			File file = (File) value;
			fileName = file.getName();
			contentType = URLConnection.guessContentTypeFromName(fileName);
			byte[] image = null;
			if(rotate != 0 || imgResizeWidth > 0) {
				image = transformImage(file, rotate, imgResizeWidth);
			}
			if(image != null) {
				part.data = image;
				if(!"image/png".equals(contentType)) {
					contentType = "image/jpeg";
				}
			} else {
				part.file = file;
			}
		} else if(value instanceof byte[]) {
			fileName = name;
			part.data = (byte[]) value;
		} else if(value instanceof Bitmap) {
			fileName = name + ".jpg";
			contentType = "image/jpeg";
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			((Bitmap) value).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bos);
			part.data = bos.toByteArray();
		} else {
			part.data = String.valueOf(value).getBytes(charset);
		}
		
		StringBuilder head = new StringBuilder();
		head.append(TWO_HYPHENS).append(boundary).append(LINE_END);
		if(fileName != null) {
			if(contentType == null) {
				contentType = "application/octet-stream";
			}
			head.append("Content-Disposition: form-data; name=\"").append(name)
				.append("\"; filename=\"").append(fileName).append("\"").append(LINE_END);
			head.append("Content-Type: ").append(contentType).append(LINE_END);
		} else {
			head.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_END);
			head.append("Content-Type: text/plain; charset=").append(charset).append(LINE_END);
		}
		head.append(LINE_END);
		part.head = head.toString().getBytes(charset);
		return part;
	}
	
	/**
	 * Decodes the image, scales it down to maxWidth (ratio kept) and rotates it by the given
	 * degrees. Returns the encoded bytes, or null when the file is not an image, so that it is
	 * sent unchanged.
	 */
	private byte[] transformImage(File file, int rotate, int maxWidth) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
			if(bounds.outWidth <= 0 || bounds.outHeight <= 0) {
				return null;
			}
			
			// Decode at a power-of-two reduction that stays at or above the target width.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			if(maxWidth > 0) {
				while(bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
					options.inSampleSize *= 2;
				}
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			if(bitmap == null) {
				return null;
			}
			
			Matrix matrix = new Matrix();
			if(maxWidth > 0 && bitmap.getWidth() > maxWidth) {
				float scale = (float) maxWidth / bitmap.getWidth();
				matrix.postScale(scale, scale);
			}
			if(rotate % 360 != 0) {
				matrix.postRotate(rotate);
			}
			Bitmap result = bitmap;
			if(!matrix.isIdentity()) {
				result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				if(result != bitmap) {
					bitmap.recycle();
				}
			}
			
			boolean png = "image/png".equals(URLConnection.guessContentTypeFromName(file.getName()));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bos);
			result.recycle();
			return bos.toByteArray();
		} catch (Throwable t) {
			// Out of memory or a broken image: the original file is sent.
			if(CNCronosLog.isErrorLevel()) CNCronosLog.e("CNHttpUpload", t);
			return null;
		}
	}
}
