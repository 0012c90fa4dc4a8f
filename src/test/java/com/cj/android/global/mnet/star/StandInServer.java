/*
 * Test support: the stand-in server (stubs/server/stand_in.py) that answers for every host the
 * code names. ensureStarted() starts it as its own process when nothing accepts on
 * 127.0.0.1:443; control() posts to its control host http://stand-in.example. The JVM runs
 * with -Djdk.net.hosts.file=stubs/hosts and the stubs/tls/truststore.p12 trust store (pom).
 */
package com.cj.android.global.mnet.star;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class StandInServer {

	private static final String SCRIPT = "stubs/server/stand_in.py";
	private static final long START_TIMEOUT_MS = 30000;

	private static Process sProcess = null;

	/**
	 * Starts the server from the project root unless something already accepts on
	 * 127.0.0.1:443, and waits until it accepts. A shutdown hook stops the process it started.
	 */
	public static synchronized void ensureStarted() {
		if (accepts()) {
			return;
		}
		try {
			if (sProcess == null || !sProcess.isAlive()) {
				ProcessBuilder builder = new ProcessBuilder("python3", SCRIPT);
				builder.directory(projectRoot());
				builder.redirectErrorStream(true);
				final Process process = builder.start();
				sProcess = process;
				// The server's output goes through System.out, not onto the forked JVM's own stream.
				Thread pump = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							InputStream in = process.getInputStream();
							byte[] buffer = new byte[4096];
							int n;
							while ((n = in.read(buffer)) > 0) {
								System.out.print(new String(buffer, 0, n, StandardCharsets.UTF_8));
							}
						} catch (IOException e) {
						}
					}
				}, "stand-in output");
				pump.setDaemon(true);
				pump.start();
				Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
					@Override
					public void run() {
						process.destroy();
					}
				}, "stand-in stop"));
			}
			long deadline = System.currentTimeMillis() + START_TIMEOUT_MS;
			while (!accepts()) {
				if (!sProcess.isAlive()) {
					throw new IllegalStateException("stand-in server exited with " + sProcess.exitValue());
				}
				if (System.currentTimeMillis() > deadline) {
					throw new IllegalStateException("stand-in server did not accept on 127.0.0.1:443 within 30 s");
				}
				Thread.sleep(100);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot start " + SCRIPT, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("interrupted while starting " + SCRIPT, e);
		}
	}

	/**
	 * POSTs to http://stand-in.example + pathAndQuery (e.g. "/control/fail?path=/musai/app&code=E0001")
	 * and returns the body (the error body for a status of 400 or more).
	 */
	public static String control(String pathAndQuery) {
		ensureStarted();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL("http://stand-in.example" + pathAndQuery).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			OutputStream out = conn.getOutputStream();
			out.close();
			InputStream in = (conn.getResponseCode() >= 400) ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			return new String(body.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("control request " + pathAndQuery + " failed", e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static boolean accepts() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress("127.0.0.1", 443), 1000);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/** The nearest directory, from the working directory up, that holds the server script. */
	private static File projectRoot() {
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		for (File d = dir; d != null; d = d.getParentFile()) {
			if (new File(d, SCRIPT).isFile()) {
				return d;
			}
		}
		return dir;
	}
}
