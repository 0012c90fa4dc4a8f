/*
 * The cronos.mnet package's member side against the stand-in (stubs/server/hosts/mnet_hera_member.py,
 * mnet_stream.py, mnet_noti.py, mnet_web.py): login and devices, download and purchase (answered
 * as not paid), streaming token and logs, notifications; and how the tasks report failures.
 */
package com.cj.android.cronos.mnet;

import static com.cj.android.cronos.mnet.MnetTasks.GET;
import static com.cj.android.cronos.mnet.MnetTasks.POST;
import static com.cj.android.cronos.mnet.MnetTasks.first;
import static com.cj.android.cronos.mnet.MnetTasks.ok;
import static com.cj.android.cronos.mnet.MnetTasks.reply;
import static com.cj.android.cronos.mnet.MnetTasks.run;
import static com.cj.android.cronos.mnet.MnetTasks.runJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cj.android.cronos.http.CNHttpManager;
import com.cj.android.cronos.http.CNHttpResponse;
import com.cj.android.cronos.mnet.data.*;
import com.cj.android.cronos.mnet.parser.*;
import com.cj.android.global.mnet.star.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MnetMemberTest {

	/**
	 * Server-side path of the chart gateway; the failure test passes it to the server's control
	 * endpoint so requests on this path come back with the status code given there.
	 */
	private static final String CHART_PATH = "/mobile/chart/mobile_chart_if_gateway.asp";

	/**
	 * Runs before every test, so the server is up and CNMnetApiSet is initialised before the first
	 * getURL call builds a request URL.
	 */
	@Before
	public void start() {
		MnetTasks.start();
	}

	/**
	 * Returns the first object of the data array; ok has already asserted the success code, and an
	 * empty array makes getJSONObject(0) throw, which fails the test.
	 */
	private static JSONObject row(int method, int msg, String query, String... pathParams) throws Exception {
		return ok(method, msg, query, pathParams).getDataJsonArray().getJSONObject(0);
	}

	@Test
	public void loginAndDevices() throws Exception {
		// The mcode 500001 returned by a correct login is the member code every later query in
		// this test sends.
		assertEquals("500001", row(POST, CNMnetApiSet.MSG_LOGIN_V2, "actcode=MBR001&userid=listener1&passwd=test1234")
				.getString("mcode"));
		// A fresh pid per run makes the first device check see an unregistered device even when
		// the server kept registrations from earlier runs.
		String pid = "PID-" + System.nanoTime();
		// The order matters: result 0 before MSG_DEVICE_REG and 1 after it shows that the
		// registration took effect.
		assertEquals(0, row(GET, CNMnetApiSet.MSG_DEVICE_CHECK, "mcode=500001&pid=" + pid).getInt("result"));
		row(POST, CNMnetApiSet.MSG_DEVICE_REG, "mcode=500001&pid=" + pid + "&model=SHV-E210&vender=Samsung");
		assertEquals(1, row(GET, CNMnetApiSet.MSG_DEVICE_CHECK, "mcode=500001&pid=" + pid).getInt("result"));

		// The parsed list keeps the server's order: the device that already existed comes first
		// and the one just registered comes last, and getCurrentDevice echoes the pid that was
		// queried.
		CNMobileDeviceDataSet devices = (CNMobileDeviceDataSet) new CNMobileDeviceDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_MOBILE_DEVICE_LIST, "mcode=500001&pid=" + pid));
		assertEquals(pid, devices.getCurrentDevice());
		assertEquals("PID-OLD-PHONE", devices.getList().get(0).getPid());
		CNMobileDeviceListItem added = devices.getList().get(devices.getList().size() - 1);
		assertEquals(pid, added.getPid());
		assertEquals("SHV-E210", added.getModel());
	}

	@Test
	public void downloadAndPurchaseAnswerNotPaid() throws Exception {
		// Two media ids give two items; the second has buy flag N and the remaining count is 0, so
		// the purchase side answers as not paid.
		CNDownInfoDataSet info = (CNDownInfoDataSet) new CNDownInfoParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_DOWNLOAD_INFO, "mcode=500001&mediaid=30001,30003"));
		assertEquals(2, info.getList().size());
		assertEquals(0, info.getRemainCnt());
		assertEquals("N", info.getList().get(1).getBuyFlag());
		CNDownInfoDataSetLGT lgt = (CNDownInfoDataSetLGT) new CNDownInfoParserLGT()
				.parseData(ok(GET, CNMnetApiSet.MSG_DOWNLOAD_INFO_LGT, "mcode=500001&mediaid=30001,30003"));
		assertEquals("Neon Harbor", lgt.getList().get(1).getArtist());
		assertEquals(1200, lgt.getTotalPrice());
		// The expected value "" asserts that the single returned item has an empty getDd().
		first(new CNLGTDownUrlParaer().parseArrayData(ok(GET, CNMnetApiSet.MSG_DOWNLOAD_LGT_EXEC, "mediaid=30001")), 1,
				(CNLGTDownUrlInfo u) -> u.getDd(), "");
		// Result and media id are joined with a space, so "1 30001" checks both fields of the
		// first of the two items at once.
		first(new CNDownBuyParser().parseArrayData(ok(POST, CNMnetApiSet.MSG_DOWNLOAD_BUY, "mcode=500001&mediaid=30001,30002")),
				2, (CNDownBuyDataSet b) -> b.getResult() + " " + b.getMediaId(), "1 30001");
		// The CDQ parser's data set is read through its public fields, not getters: price 1800 for
		// the two ids, and the second song's pay flag N.
		CNCDQPayCheckDataSet cdq = (CNCDQPayCheckDataSet) new CNCDQPayCheckParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_DOWNLOAD_CDQ_PAYCHECK, "mediaid=30001,30002"));
		assertEquals(1800, cdq.mInfoDataSet.mPayPrice);
		assertEquals("N", ((CNCDQPayCheckSongDataSet) cdq.mCDQSongList.get(1)).mPayFlag);

		first(new CNCouponParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_COUPON_USE_MOBILE, null)), 2,
				(CNCouponDataSet c) -> c.getCollTitle(), "Spring collection");
		// The two path parameters fill the URL of MSG_COUPON_USE, while mcode goes in the query.
		assertEquals("N", row(POST, CNMnetApiSet.MSG_COUPON_USE, "mcode=500001", "PARTNER1", "C-0001").getString("result"));
		CNTStoreIapProductDataSet tstore = (CNTStoreIapProductDataSet) new CNTStoreIapProductListParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_TSTORE_IAP_PRODUCT_LIST, null));
		assertEquals(2, tstore.mTStoreIapProductDataList.size());
		assertEquals("YOUR_TSTORE_PID_9002", tstore.mTStoreIapProductDataList.get(0).mTStoreIapProductList.get(1).mPID);

		// MSG_LOGIN_V2 serves several operations, chosen by actcode: MBR002 here lists tickets,
		// MBR004 updates the platform setting and MBR003 reads it.
		first(new CNBuyTicketDataParser().parseArrayData(ok(GET, CNMnetApiSet.MSG_LOGIN_V2, "actcode=MBR002&mcode=500001")),
				2, (CNBuyTicketDataSet t) -> t.getPayStatus(), "N");
		CNSettingPPSPlatformUpdateData update = new CNSettingPPSPlatformUpdateParser()
				.parseInfo(ok(POST, CNMnetApiSet.MSG_LOGIN_V2, "actcode=MBR004&mcode=500002&calltype=AOD&flag=1"));
		assertEquals("AOD", update.getCalltype());
		// Read after the MBR004 update, with the same mcode 500002.
		CNSettingPPSPlatformData pps = new CNSettingPPSPlatformParser()
				.parseInfo(ok(GET, CNMnetApiSet.MSG_LOGIN_V2, "actcode=MBR003&mcode=500002"));
		assertEquals(1, pps.getNplatformflag());
		assertEquals(0, pps.getPpsexistflag());
	}

	@Test
	public void streamingTokenItsUrlAndLogs() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A streaming token for media 30003 with the AOD request code; its PPS flag is 0.
		CNStreamTockenSet token = (CNStreamTockenSet) new CNStreamTockenParser().parseData(
				ok(GET, CNMnetApiSet.MSG_STREAM_GET_TOCKEN, "code=" + CNStreamTockenSet.REQ_CODE_AOD + "&mediaid=30003"));
		assertEquals(0, token.getPpsFlag());
		// The token URL is fetched directly through CNHttpManager, not through a task; a body
		// starting with "ID3" is an MP3 tag header, so real media came back.
		CNHttpResponse.SimpleHttpResponse media = CNHttpManager.getInstance()
				.requestData(context, CNHttpManager.HTTP_METHOD_GET, token.getTokenUrl(context, false), null);
		assertEquals(200, media.getHttpStatusCode());
		assertTrue(media.getHttpResponseBodyAsString().startsWith("ID3"));
		// With the download request code, the same media gives result 1 and an empty token.
		CNStreamTockenSet download = (CNStreamTockenSet) new CNStreamTockenParser().parseData(
				ok(GET, CNMnetApiSet.MSG_STREAM_GET_TOCKEN, "code=" + CNStreamTockenSet.REQ_CODE_AOD_DOWN + "&mediaid=30003"));
		assertEquals(1, download.getResult());
		assertEquals("", download.getToken());

		String log = "mcode=500001&mediaid=30003&time=215";
		// The count is read first and then compared, because the server keeps logs between runs;
		// each post adds exactly one.
		int before = row(POST, CNMnetApiSet.MSG_STREAM_LOG, log).getInt("logcnt");
		assertEquals(before + 1, row(POST, CNMnetApiSet.MSG_STREAM_LOG, log).getInt("logcnt"));
		// Only a lower bound is checked, since earlier runs may already have logged bills.
		assertTrue(row(POST, CNMnetApiSet.MSG_STREAM_BILL_LOG, log).getInt("logcnt") >= 1);
	}

	@Test
	public void notifications() throws Exception {
		// Two polling messages for seq_no 1; the first carries the reply notice.
		first(new CNPollingDataPaser().parseArrayData(ok(GET, CNMnetApiSet.MSG_POLLING, "mcode=500001&seq_no=1")), 2,
				(CNPollingDataSet p) -> p.getMessage(), "Neon Harbor replied to your post");
		// Set and then get on member 500002, so the flag Y and start time 0700 read back are the
		// values just sent.
		ok(POST, CNMnetApiSet.MSG_GCM_CONFIG_SET, "mcode=500002&fulltime_flg=Y&start_hhmm=0700");
		CNAlimConfigDataSet config = (CNAlimConfigDataSet) new CNAlimConfigDataParser()
				.parseData(ok(GET, CNMnetApiSet.MSG_GCM_CONFIG_GET, "mcode=500002"));
		assertEquals("Y", config.getFulltime_flg());
		assertEquals("0700", config.getStart_hhmm());

		// A per-run device id keeps registration and deletion free of leftovers from earlier runs.
		String device = "deviceid=DEV-" + System.nanoTime();
		assertEquals(1, row(POST, CNMnetApiSet.MSG_GCM_REG, device + "&regid=REG-1&mcode=500002").getInt("result"));
		assertEquals(1, row(POST, CNMnetApiSet.MSG_GCM_DELETE, device).getInt("result"));
		// Polling delete answers 0 for this device, unlike the GCM delete just before it.
		assertEquals(0, row(POST, CNMnetApiSet.MSG_POLLING_DELETE, device).getInt("result"));
	}

	@Test
	public void resultCodesAndBodiesReachTheCaller() throws Exception {
		// reply is used rather than ok: the request reaches the server as JSON, but the API code
		// is the login failure, with an empty data array.
		CNMnetJsonDataSet login = reply(POST, CNMnetApiSet.MSG_LOGIN_V2, "actcode=MBR001&userid=listener1&passwd=wrong");
		assertEquals(CNMnetJsonDataSet.API_RESULT_CODE_FAIL_LOGIN, login.getApiResultCode());
		assertEquals(0, login.getDataJsonArray().length());

		// The guide URL does not answer with JSON, so both task types report a parsing error;
		// runJson is called plain, with an empty query.
		String page = CNMnetApiSet.getURL(CNMnetApiSet.MSG_MNET_GUIDE);
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_PARSING_ERROR, run(GET, page, null).getDatasetResultCode());
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_PARSING_ERROR, runJson(false, GET, page, "").getDatasetResultCode());
	}

	@Test
	public void statusAndConnectionFailuresReachTheCaller() throws Exception {
		String chart = CNMnetApiSet.getURL(CNMnetApiSet.MSG_MUSIC_CHART);
		// A forced 404 maps to DATASET_RESULT_CODE_BAD_REQUEST and a forced 500 to
		// DATASET_RESULT_CODE_SERVERERROR.
		StandInServer.control("/control/fail?path=" + CHART_PATH + "&code=404");
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_BAD_REQUEST, run(GET, chart, null).getDatasetResultCode());
		StandInServer.control("/control/fail?path=" + CHART_PATH + "&code=500");
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_SERVERERROR, run(GET, chart, null).getDatasetResultCode());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network in Robolectric's shadow, the task reports
		// DATASET_RESULT_CODE_NO_CONNECTION.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(CNJsonDataSet.DATASET_RESULT_CODE_NO_CONNECTION, run(GET, chart, null).getDatasetResultCode());
	}
}
