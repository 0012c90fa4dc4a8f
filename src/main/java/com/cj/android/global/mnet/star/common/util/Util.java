/*
 * Gathers static helpers used across the app: activity and keyboard checks, bold text flags,
 * number and version parsing, locale switching, converting a time of day between the device zone
 * and Asia/Seoul, launching apps and URL encoding. No method keeps state between calls. The only
 * shared state touched is the process default Locale and the Activity's resource configuration,
 * which updateLocale changes. isHigherVersion builds on toInteger, and invokeApplication falls
 * back to NavigationUtil.gotoGooglePlay when it cannot launch the package directly.
 */
package com.cj.android.global.mnet.star.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.dataset.CNDateTimeDataSet;
import com.cj.android.cronos.log.CNCronosLog;
import com.cj.android.global.mnet.star.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Util {

	public static boolean isActivityFinishing( Context context ) {
		// A null context or one that isn't an Activity (such as an application context) is
		// reported as not finishing.
		if ( context != null && context instanceof Activity ) {
			return ((Activity) context).isFinishing();
		} else {
			return false;
		}
	} // end of isActivityFinishing()

	public static String toDisplayDateTime( Context context, CNDateTimeDataSet dateTime ) {
		
		// Context is only read for types 1 and 2, so it must be non-null there.
		if ( dateTime == null ) {
			return "";
		}
		
		// type 1: hours ago, type 2: minutes ago
		if ( dateTime.mType == 1 ) {
			// Only values above 1 take the plural string, so 0 and 1 both use the singular form.
			if ( dateTime.mTimesAgo > 1 ) {
				return String.format( context.getString( R.string.hours_ago_param ), dateTime.mTimesAgo );
			} else {
				return String.format( context.getString( R.string.hour_ago_param ), dateTime.mTimesAgo );
			}
		} else if ( dateTime.mType == 2 ) {
			if ( dateTime.mTimesAgo > 1 ) {
				return String.format( context.getString( R.string.minutes_ago_param ), dateTime.mTimesAgo );
			} else {
				return String.format( context.getString( R.string.minute_ago_param ), dateTime.mTimesAgo );
			}
		} else {			
			// Any other type falls back to the preformatted local date-time text, or "" when that
			// is missing.
			if ( dateTime.mDisplayLocalDateTime != null ) {
				return dateTime.mDisplayLocalDateTime;
			} else {
				return "";
			}
		}		
	} // end of toDisplayDateTime()
	
	public static void makeBoldText( TextView tv ) {
		if ( tv != null ) {
			// OR-ing keeps the existing paint flags, so calling this twice is harmless.
			tv.setPaintFlags( tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG );
		}
	} // end of makeBoldText()
	
	public static void makeBoldText( Button button ) {
		if ( button != null ) {
			button.setPaintFlags( button.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG );
		}
	} // end of makeBoldText()
		
	public static void makeChildBoldText( ViewGroup viewGroup ) {
		if ( viewGroup != null ) {
			int count = viewGroup.getChildCount();
			// Only direct children are changed; views inside nested ViewGroups are left as they
			// are.
			for (int i = 0; i < count; i++) {
				 View view = viewGroup.getChildAt( i );
				 if ( view != null ) {
					 if ( view instanceof TextView ) {
						 TextView tv = (TextView)view;
						 tv.setPaintFlags( tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG );
					 } else if ( view instanceof Button ) {
						 Button tv = (Button)view;
						 tv.setPaintFlags( tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG );
					 }
				 }
			}  // for
		} // if
	}

	public static String toCommaForamt( int value ) {
		// Grouping uses the default locale's symbols, e.g. 1234567 gives "1,234,567", 0 gives "0"
		// and -1500 gives "-1,500".
		DecimalFormat df = new DecimalFormat("#,##0");
		String result = df.format(value);
		return result;
	} // end of toCommaForamt()
	
	public static int toInteger( String value, int defValue ) {
		int result = defValue;
		// Null, empty or unparsable text such as "12a" all return defValue.
		if (value != null && value.length() > 0 ) {
			try {
				result = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				
			}
			
		}
		return result;
	} // end of toInteger()
	
	public static boolean isHigherVersion(String currentVersion, String updateVersion) {
		
		boolean isHigherVersion = false;
		if ( currentVersion != null && updateVersion != null ) {
			// Segments are compared left to right, and the first unequal pair decides. For "1.2.3"
			// against an update of "1.3.0", segment 0 ties and 3 > 2 returns true. Non-numeric
			// segments count as 0.
			String[] updateVers = updateVersion.split("\\.");
			String[] currentVers = currentVersion.split("\\.");
			for ( int i=0; i<updateVers.length; i++) {		
				
				int updateVer = Util.toInteger(updateVers[i], 0);
				// Update segments with no matching current segment are skipped rather than treated
				// as 0, so "1.2" against "1.2.1" returns false, as do equal versions.
				if (currentVers.length > i ) {
					int currentVer = Util.toInteger(currentVers[i], 0);
					if (updateVer > currentVer) {
						return true;
					} else if (updateVer < currentVer) {
						return false;
					} 
				}
			} // for
		} // if
		return isHigherVersion;
	} // end of isHigherVersion()
	
	public static void hideSoftKeyboard( Context context, EditText editObj ) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if ( imm != null ) {
			// editObj is dereferenced here, so it must be non-null whenever the input service is
			// available.
			imm.hideSoftInputFromWindow(editObj.getWindowToken(), 0);
		}
	}
	
	
	public static boolean isDiffer( String program_date, String program_date2 ) {
		boolean isDiffer = false;
		// A null-safe inequality test: two nulls count as equal, and a null against any string
		// counts as different.
		if ( program_date == null ) {
			if ( program_date2 != null ) {
				isDiffer = true;
			}
		} else if (!program_date.equals(program_date2)) {
			isDiffer = true;
		}
		return isDiffer;
	}
	
	public static boolean updateLocale( Activity activity, String locale) {
		
		boolean isChanged = false;
		
		if ( activity != null ) {
			if ( locale != null && locale.length() > 0) {
				Locale targetLocale = null;
				Resources resources = activity.getBaseContext().getResources();
				Configuration config = resources.getConfiguration();
				// A value with an underscore is read as language in chars 0-1 and country in chars
				// 3-4, e.g. "en_US" gives "en" and "US". It therefore needs at least five
				// characters. A value without an underscore is compared with the current language
				// only.
				if ( locale.indexOf("_") > 0 ) {
					String language = locale.substring(0,2);
					String county = locale.substring(3,5);
					if (!language.equals(config.locale.getLanguage()) || !county.equals(config.locale.getCountry()) ) {
						targetLocale = new Locale(locale.substring(0,2), locale.substring(3,5) );
					}
				} else if ( !locale.equals(config.locale.getLanguage() )) {
					targetLocale = new Locale(locale);
				}
				
				// Both the JVM default Locale and the resource configuration are replaced, and
				// true is returned only when one of these changes was made.
				if ( targetLocale != null ) {
					Locale.setDefault(targetLocale);
					config.locale = targetLocale;
					resources.updateConfiguration(config, resources.getDisplayMetrics());
					isChanged = true;
				}
			} // if
		} // if	
		return isChanged;
	}
	
	public static boolean isNotificationSupported() {
		// FROYO is API level 8.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO);
	}
	
	public static String toKoreanHHmm( String localHHmm ) {
		if (localHHmm != null) {
			try {
				int lengh = localHHmm.length();
			
				// A three-digit time is padded with a leading zero, so "930" becomes "0930".
				if ( lengh == 3 ) {
					localHHmm = "0" + localHHmm;
					lengh = 4;
				}
			
				if ( lengh == 4 ) {
					// The parse runs in the device default zone because setTimeZone is called only
					// afterwards, so the output is the same instant shown in Seoul time. On a UTC
					// device "0930" becomes "1830".
					SimpleDateFormat format = new SimpleDateFormat("HHmm");
					Date date = format.parse(localHHmm);
					format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
					localHHmm = format.format(date);
				}
			} catch (Exception e) {
				if ( CNCronosLog.isErrorLevel() ) {
					CNCronosLog.e("Util", e);
				}
			}
		}
		return localHHmm;
	} 
	
	public static String toLocaleHHmm( String koreanHHmm ) {
		if (koreanHHmm != null) {
			try {
				int lengh = koreanHHmm.length();
			
				if ( lengh == 3 ) {
					koreanHHmm = "0" + koreanHHmm;
					lengh = 4;
				}
			
				if ( lengh == 4 ) {
					// This is the reverse of toKoreanHHmm: it parses in Seoul time and formats in
					// the device zone, so on a UTC device "1830" becomes "0930".
					SimpleDateFormat formatKorea = new SimpleDateFormat("HHmm");
					formatKorea.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
					Date date = formatKorea.parse(koreanHHmm);
				
					SimpleDateFormat format = new SimpleDateFormat("HHmm");
					koreanHHmm = format.format(date);
				} 
			} catch (Exception e) {
				if ( CNCronosLog.isErrorLevel() ) {
					CNCronosLog.e("Util", e);
				}
			}
		} // if
		return koreanHHmm;
	} // end of toLocaleHHmm()
	
	public static void invokeApplication( Context context, String packageName ) {
		
		if (packageName != null && packageName.length() > 0) {
			// Anything up to and including "id=" is dropped, so "details?id=pkg" becomes "pkg". A
			// value starting with "id=" has pos 0 and is left whole.
			int pos = packageName.indexOf("id=");
			if (pos > 0) {
				packageName = packageName.substring(pos + 3);
			}
			
			try {
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				// A null launch intent means no launchable package, and any exception takes the
				// same store fallback.
				if ( launchIntent != null ) {
					context.startActivity(launchIntent);
				} else {
					NavigationUtil.gotoGooglePlay( context, packageName );
				}
			} catch( Exception e ) {
				NavigationUtil.gotoGooglePlay( context, packageName );
			}
		}
	}

	
	public static String encodeUrl(String value, String defValue) {
		String result = defValue;
		if ( value != null && value.length() > 0) {
			try {
				// URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c". Null or empty input
				// returns defValue.
				result = URLEncoder.encode( value, "UTF-8" );
			} catch (UnsupportedEncodingException e) {		
				if ( CNCronosLog.isErrorLevel() ) {
					CNCronosLog.e("Util", e);
				}
			}		
		}
		return result;
	}
	
} // end of Util
