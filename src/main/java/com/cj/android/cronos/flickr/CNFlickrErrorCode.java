/*
 * Holds fixed English messages for numbered Flickr API errors, one constant for each code, with
 * the number in the constant's name. There is no lookup by number, so a caller must pick the
 * matching constant itself.
 */
package com.cj.android.cronos.flickr;

public class CNFlickrErrorCode
{
    public static final String ERROR_CODE_1 = "Too many tags in ALL query";
    public static final String ERROR_CODE_2 = "Unknown user";
    public static final String ERROR_CODE_3 = "Parameterless searches have been disabled";
    public static final String ERROR_CODE_4 = "You don't have permission to view this pool";
    public static final String ERROR_CODE_10 = "Sorry, the Flickr search API is not currently available.";
    public static final String ERROR_CODE_11 = "No valid machine tags";
    public static final String ERROR_CODE_12 = "Exceeded maximum allowable machine tags";
    public static final String ERROR_CODE_17 = "You can only search within your own contacts";
    public static final String ERROR_CODE_18 = "Illogical arguments";
    public static final String ERROR_CODE_100 = "Invalid API Key";
    public static final String ERROR_CODE_105 = "Service currently unavailable";
    public static final String ERROR_CODE_111 = "Format not found";
    public static final String ERROR_CODE_112 = "Method not found";
    public static final String ERROR_CODE_114 = "Invalid SOAP envelope";
    public static final String ERROR_CODE_115 = "Invalid XML-RPC Method Call";
    public static final String ERROR_CODE_116 = "Bad URL found";
}
