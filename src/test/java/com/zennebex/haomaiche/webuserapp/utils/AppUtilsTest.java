/*
 * Checks that AppUtils.getRespStatus gives the HTTP status of a page served by the fake host, and
 * gives 404 both for a missing page and for a port where nothing answers.
 */
package com.zennebex.haomaiche.webuserapp.utils;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import launcher.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void getRespStatusGivesThePagesStatusOr404() throws Exception {
		Host.server();
		assertEquals(200, AppUtils.getRespStatus("http://m.carstore.example/index.html", null));
		assertEquals(404, AppUtils.getRespStatus("http://m.carstore.example/missing.html", null));
		int closedPort;
		// A free port is bound and then closed, so nothing listens on it and the connection fails.
		// The call still returns 404 instead of throwing.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals(404, AppUtils.getRespStatus("https://localhost:" + closedPort + "/", null));
	}
}
