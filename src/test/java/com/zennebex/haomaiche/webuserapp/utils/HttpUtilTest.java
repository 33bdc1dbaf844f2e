/*
 * Exercises HttpUtil against the fake server. getJson replies reach a main-looper handler that
 * copies each Message into a list. The tracking tests save records through BuriedDbUtils, upload
 * them with sendHttpBuried and then check both the server's buried list and the local store. setUp
 * empties both of those, so each test starts with no records, and every test calls Host.settle
 * before asserting because replies arrive asynchronously.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import launcher.Host;
import server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	private final FakeServer server = Host.server();
	private final List<Message> messages = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The looper recycles a Message once handleMessage returns, so a copy is kept for the
			// later assertions.
			messages.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUp() {
		server.buried.clear();
		// clearAll takes no context, so the store is first obtained with the application context.
		BuriedDbUtils.getBuriedInstance(RuntimeEnvironment.getApplication());
		BuriedDbUtils.clearAll();
	}

	@Test
	public void getJsonHandsTheReplyWithItsWhat() throws Exception {
		RequestParams params = new RequestParams();
		params.put("method", "noSuchMethod");
		// The last argument, 7, comes back as the reply's what.
		HttpUtil.getJson("/ask", params, RuntimeEnvironment.getApplication(), handler, 7);
		Host.settle();
		assertEquals(1, messages.size());
		assertEquals(7, messages.get(0).what);
		JSONObject reply = (JSONObject) messages.get(0).obj;
		assertFalse(reply.getBoolean("flag"));
		// The server answers an unknown method with flag false and a message instead of an HTTP
		// error, so the reply still arrives with what 7.
		assertEquals("unknown method noSuchMethod", reply.getString("msg"));
	}

	@Test
	public void getJsonHandsMinus100WhenTheRequestFails() {
		HttpUtil.getJson("/missing", new RequestParams(), RuntimeEnvironment.getApplication(), handler, 7);
		Host.settle();
		assertEquals(1, messages.size());
		// A path the server does not serve makes the request fail, and then what is -100 instead
		// of the 7 that was passed.
		assertEquals(-100, messages.get(0).what);
	}

	@Test
	public void trackingRecordsAreUploadedThenCleared() {
		BuriedDbUtils.saveBuried("选择车型", "Ae03");
		BuriedDbUtils.saveBuried("选择颜色", "Ae05");
		HttpUtil.sendHttpBuried(RuntimeEnvironment.getApplication());
		Host.settle();
		// Both saved records go up in a single upload. The server keeps one entry per upload,
		// holding the records in save order.
		assertEquals(1, server.buried.size());
		List<?> records = (List<?>) server.buried.get(0);
		assertEquals(2, records.size());
		assertEquals("Ae05", ((Map<?, ?>) records.get(1)).get("recordType"));
		// After a successful upload, the local store is empty and its JSON form is "".
		assertEquals("", BuriedDbUtils.getJsonBuried());
	}

	@Test
	public void trackingRecordsAreKeptWhenTheUploadFails() {
		server.buriedStatus = 500;
		BuriedDbUtils.saveBuried("选择车型", "Ae03");
		HttpUtil.sendHttpBuried(RuntimeEnvironment.getApplication());
		Host.settle();
		// The status is set back before the assertion, so the reset also happens when the
		// assertion fails.
		server.buriedStatus = 200;
		// A 500 answer leaves the saved record in the local store.
		assertTrue(BuriedDbUtils.getJsonBuried().contains("Ae03"));
	}
}
