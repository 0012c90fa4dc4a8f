/*
 * Holds a fixed table that maps upper-case country code strings to dialing prefix strings, built
 * once in memory and served through a shared instance created on first use. getInstance creates
 * that object when it is first needed. Construction fills the table through loadCountryCodes, and
 * after that getCountryPhoneCode only reads it. Lookups are exact string matches, so only keys in
 * the table are known. Values come back as the literal stored strings, not as parsed or normalized
 * numbers.
 */
package com.cj.android.cronos.labelchannel;

import java.util.HashMap;

public class CNCountryCodeManager {
	
	/**
	 * Shared instance published by getInstance. It is volatile, so a thread that sees it non-null
	 * also sees the table written during construction.
	 */
	private static volatile CNCountryCodeManager instance = null;
	
	/**
	 * Maps country code to prefix string. In the shown code it is filled once by loadCountryCodes
	 * and afterwards only read by getCountryPhoneCode. It is package-private and not final, so
	 * code in the same package can still change it.
	 */
	HashMap<String, String> phoneCodes = null;
	
	/**
	 * The constructor is public, so callers can also create separate instances, and each one
	 * builds its own table instead of sharing the singleton's.
	 */
	public CNCountryCodeManager() {
		// The field initializer has just set phoneCodes to null, so this check always passes and
		// every construction loads the table.
		if(phoneCodes == null) {
			this.loadCountryCodes();
		}
	}
	
	/**
	 * Double-checked locking: the first check skips the lock once the instance exists. The second
	 * check, inside the lock, stops two threads that both saw null from each creating an instance.
	 */
	public static CNCountryCodeManager getInstance() {
		if (instance == null) {
			synchronized (CNCountryCodeManager.class) {
				if (instance == null) {
					instance = new CNCountryCodeManager();
        }
			}
		}
	
		return instance;
	}
	
	/**
	 * Builds a new map and fills it with literal entries. Calling it again replaces the whole
	 * table rather than merging into it. Keys are not all two letters, since one entry uses a
	 * three-letter key.
	 */
	private void loadCountryCodes() {
		phoneCodes = new HashMap<String, String>();
		
		phoneCodes.put("GH","+233");
		phoneCodes.put("GY","+592");
		phoneCodes.put("GM","+220");
		phoneCodes.put("GP","+590");
		phoneCodes.put("GT","+502");
		phoneCodes.put("GU","+1671");
		// Some values contain more than one plus sign, for example "GD" gives "+1+473". Callers
		// receive that string exactly as written.
		phoneCodes.put("GD","+1+473");
		phoneCodes.put("GE","+995");
		phoneCodes.put("GR","+30");
		phoneCodes.put("GL","+299");
		phoneCodes.put("GN","+224");
		phoneCodes.put("GW","+245");
		phoneCodes.put("NA","+264");
		phoneCodes.put("NR","+674");
		phoneCodes.put("NG","+234");
		phoneCodes.put("AQ","+6721");
		phoneCodes.put("ZA","+27");
		phoneCodes.put("NL","+31");
		phoneCodes.put("AN","+599");
		phoneCodes.put("NP","+977");
		phoneCodes.put("NO","+47");
		phoneCodes.put("NF","+6723");
		phoneCodes.put("NZ","+64");
		phoneCodes.put("NC","+687");
		phoneCodes.put("NU","+683");
		phoneCodes.put("NE","+227");
		phoneCodes.put("NI","+505");
		phoneCodes.put("TW","+886");
		phoneCodes.put("KR","+82");
		phoneCodes.put("DK","+45");
		phoneCodes.put("DM","+1+747");
		phoneCodes.put("DO","+1+809");
		phoneCodes.put("DE","+49");
		phoneCodes.put("TP","+670");
		phoneCodes.put("DG","+246");
		phoneCodes.put("LA","+856");
		phoneCodes.put("LR","+231");
		phoneCodes.put("LV","+371");
		phoneCodes.put("RU","+7");
		phoneCodes.put("LB","+961");
		phoneCodes.put("LS","+266");
		phoneCodes.put("RE","+262");
		phoneCodes.put("RO","+40");
		phoneCodes.put("LU","+352");
		phoneCodes.put("RW","+250");
		phoneCodes.put("LY","+218");
		phoneCodes.put("LT","+370");
		phoneCodes.put("LI","+423");
		phoneCodes.put("MG","+261");
		phoneCodes.put("MI","+35191");
		phoneCodes.put("MH","+692");
		phoneCodes.put("YT","+2696");
		phoneCodes.put("FM","+691");
		phoneCodes.put("MO","+853");
		phoneCodes.put("MK","+389");
		phoneCodes.put("MQ","+596");
		phoneCodes.put("MW","+265");
		phoneCodes.put("MY","+60");
		phoneCodes.put("ML","+223");
		phoneCodes.put("MT","+356");
		phoneCodes.put("MX","+52");
		phoneCodes.put("MC","+377");
		phoneCodes.put("MA","+212");
		phoneCodes.put("MU","+230");
		phoneCodes.put("MR","+222");
		phoneCodes.put("MZ","+258");
		phoneCodes.put("MS","+1664");
		phoneCodes.put("MD","+373");
		phoneCodes.put("MV","+960");
		phoneCodes.put("MN","+976");
		// US and CA both map to "+1", and RU, KZ and TJ all map to "+7". A prefix therefore does
		// not lead back to a single key.
		phoneCodes.put("US","+1");
		phoneCodes.put("MM","+95");
		phoneCodes.put("VU","+678");
		phoneCodes.put("BH","+973");
		phoneCodes.put("BB","+1+246");
		phoneCodes.put("VA","+379");
		phoneCodes.put("BS","+1+242");
		phoneCodes.put("BL","+3471");
		phoneCodes.put("BD","+880");
		phoneCodes.put("BM","+1+441");
		phoneCodes.put("VI","+1+340");
		phoneCodes.put("VE","+58");
		phoneCodes.put("BJ","+229");
		phoneCodes.put("VN","+84");
		phoneCodes.put("BE","+32");
		phoneCodes.put("BY","+375");
		phoneCodes.put("BZ","+501");
		phoneCodes.put("BA","+387");
		phoneCodes.put("BW","+267");
		phoneCodes.put("BO","+591");
		phoneCodes.put("BI","+257");
		phoneCodes.put("BF","+226");
		phoneCodes.put("BT","+975");
		phoneCodes.put("BG","+359");
		phoneCodes.put("BR","+55");
		phoneCodes.put("BN","+673");
		phoneCodes.put("AS","+684");
		phoneCodes.put("SA","+966");
		phoneCodes.put("SP","+1670");
		phoneCodes.put("CY","+357");
		phoneCodes.put("SM","+378");
		phoneCodes.put("ST","+239");
		phoneCodes.put("WS","+685");
		phoneCodes.put("SN","+221");
		phoneCodes.put("ME","+381");
		phoneCodes.put("CE","+3456");
		phoneCodes.put("SC","+248");
		phoneCodes.put("LC","+1+758");
		phoneCodes.put("VC","+1+809");
		phoneCodes.put("KN","+1+869");
		phoneCodes.put("SH","+290");
		phoneCodes.put("SO","+252");
		phoneCodes.put("SB","+677");
		phoneCodes.put("SD","+249");
		phoneCodes.put("SR","+597");
		phoneCodes.put("LK","+94");
		phoneCodes.put("SZ","+268");
		phoneCodes.put("SE","+46");
		phoneCodes.put("CH","+41");
		phoneCodes.put("ES","+34");
		phoneCodes.put("SK","+421");
		phoneCodes.put("SI","+386");
		phoneCodes.put("SY","+963");
		phoneCodes.put("SG","+65");
		phoneCodes.put("PM","+508");
		phoneCodes.put("SL","+232");
		phoneCodes.put("AE","+971");
		phoneCodes.put("AW","+297");
		phoneCodes.put("AM","+374");
		phoneCodes.put("AR","+54");
		phoneCodes.put("AC","+247");
		phoneCodes.put("CI","+225");
		phoneCodes.put("IS","+354");
		phoneCodes.put("IE","+353");
		phoneCodes.put("AZ","+994");
		phoneCodes.put("AX","+351");
		phoneCodes.put("AFW","+937");
		phoneCodes.put("AF","+93");
		phoneCodes.put("AI","+1+264");
		phoneCodes.put("AD","+376");
		phoneCodes.put("AG","+1+268");
		phoneCodes.put("AK","+1907");
		phoneCodes.put("AL","+355");
		phoneCodes.put("DZ","+213");
		phoneCodes.put("AO","+244");
		phoneCodes.put("ER","+291");
		phoneCodes.put("EE","+372");
		phoneCodes.put("EC","+593");
		phoneCodes.put("SV","+503");
		phoneCodes.put("GB","+44");
		phoneCodes.put("VG","+1+284");
		phoneCodes.put("YM","+967");
		phoneCodes.put("OM","+968");
		phoneCodes.put("AT","+43");
		phoneCodes.put("HN","+504");
		phoneCodes.put("JO","+962");
		phoneCodes.put("UG","+256");
		phoneCodes.put("UY","+598");
		phoneCodes.put("UZ","+998");
		phoneCodes.put("UA","+380");
		phoneCodes.put("WF","+681");
		phoneCodes.put("YU","+381");
		phoneCodes.put("ET","+251");
		phoneCodes.put("IQ","+964");
		phoneCodes.put("IR","+98");
		phoneCodes.put("IL","+972");
		phoneCodes.put("EG","+20");
		phoneCodes.put("IT","+39");
		phoneCodes.put("IN","+91");
		phoneCodes.put("ID","+62");
		phoneCodes.put("JP","+81");
		phoneCodes.put("JM","+1+876");
		phoneCodes.put("ZR","+243");
		phoneCodes.put("ZM","+260");
		phoneCodes.put("GQ","+240");
		phoneCodes.put("CN","+86");
		phoneCodes.put("CF","+236");
		phoneCodes.put("DJ","+253");
		phoneCodes.put("GI","+350");
		phoneCodes.put("ZW","+263");
		phoneCodes.put("TD","+235");
		phoneCodes.put("CZ","+420");
		phoneCodes.put("CL","+56");
		phoneCodes.put("CS","+34");
		phoneCodes.put("CM","+237");
		phoneCodes.put("KZ","+7");
		phoneCodes.put("QA","+974");
		phoneCodes.put("KH","+855");
		phoneCodes.put("CA","+1");
		phoneCodes.put("KE","+254");
		phoneCodes.put("KY","+1+345");
		phoneCodes.put("CV","+238");
		phoneCodes.put("KM","+269");
		phoneCodes.put("CR","+506");
		// CC and CX hold the identical value "+61+8916", another pair of keys sharing one string.
		phoneCodes.put("CC","+61+8916");
		phoneCodes.put("CO","+57");
		phoneCodes.put("CG","+242");
		phoneCodes.put("CU","+53");
		phoneCodes.put("KW","+965");
		phoneCodes.put("CK","+682");
		phoneCodes.put("HR","+385");
		phoneCodes.put("CX","+61+8916");
		phoneCodes.put("KG","+996");
		phoneCodes.put("KI","+686");
		phoneCodes.put("TJ","+7");
		phoneCodes.put("TA","+689");
		phoneCodes.put("TZ","+255");
		phoneCodes.put("TH","+66");
		phoneCodes.put("TM","+993");
		phoneCodes.put("TC","+1+649");
		phoneCodes.put("TR","+90");
		phoneCodes.put("TG","+228");
		phoneCodes.put("TO","+676");
		phoneCodes.put("TV","+688");
		phoneCodes.put("TN","+216");
		phoneCodes.put("TT","+1+868");
		phoneCodes.put("PA","+507");
		phoneCodes.put("PY","+595");
		phoneCodes.put("FO","+298");
		phoneCodes.put("PK","+92");
		phoneCodes.put("PG","+675");
		phoneCodes.put("PW","+680");
		phoneCodes.put("PE","+51");
		phoneCodes.put("PT","+351");
		phoneCodes.put("FK","+500");
		phoneCodes.put("PL","+48");
		phoneCodes.put("PR","+1+787");
		phoneCodes.put("FR","+33");
		phoneCodes.put("GF","+594");
		phoneCodes.put("FJ","+679");
		phoneCodes.put("FI","+358");
		phoneCodes.put("PH","+63");
		phoneCodes.put("HW","+1808");
		phoneCodes.put("HT","+509");
		phoneCodes.put("HU","+36");
		phoneCodes.put("AU","+61");
		phoneCodes.put("HK","+852");
	}
	
	/**
	 * Lookup is exact and case-sensitive: "KR" returns "+82", while "kr", an unknown code or null
	 * returns null, because no null key is ever stored. Callers must check the result for null.
	 */
	public String getCountryPhoneCode(String countryCode) {
		// No stored value is null, so checking containsKey before get gives the same result a bare
		// get would.
		if(phoneCodes.containsKey(countryCode)) {
			return phoneCodes.get(countryCode);
		} else {
			return null;	
		}
	}
}
