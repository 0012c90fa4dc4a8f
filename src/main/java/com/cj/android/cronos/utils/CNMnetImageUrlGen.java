package com.cj.android.cronos.utils;

/**
 * Image URLs on the music service's image host, built from a content id and a size code in the
 * ".../{id}/{id}_{size}.jpg" form that CNImageUrlGen reads. The real host is not in the tree.
 */
public class CNMnetImageUrlGen {
	
	private static final String IMAGE_HOST = "http://image.musicapp.example";
	
	/** e.g. ("1234", "75") gives "http://image.musicapp.example/artist/1234/1234_75.jpg". */
	public static String getArtistImageUrl(String artistId, String size) {
		return makeUrl("artist", artistId, size);
	}
	
	/** e.g. ("5678", "150_84") gives "http://image.musicapp.example/vod/5678/5678_150_84.jpg". */
	public static String getVodImageUrl(String clipId, String size) {
		return makeUrl("vod", clipId, size);
	}
	
	// null when there is no id
	private static String makeUrl(String type, String id, String size) {
		if(id == null || id.length() == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder(IMAGE_HOST);
		sb.append('/').append(type).append('/').append(id).append('/').append(id);
		if(size != null && size.length() > 0) {
			sb.append('_').append(size);
		}
		sb.append(".jpg");
		return sb.toString();
	}
}
