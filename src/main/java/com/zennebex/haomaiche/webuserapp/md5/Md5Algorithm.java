/*
 * Signs request content with a single lazily created instance, which hashes the content with the
 * key appended and returns the digest as hex text.
 */
package com.zennebex.haomaiche.webuserapp.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request: the lower-case hex MD5 of the content followed by the key.
 */
public class Md5Algorithm {
	private static Md5Algorithm instance;

	private Md5Algorithm() {
	}

	public static synchronized Md5Algorithm getInstance() {
		if (instance == null) {
			instance = new Md5Algorithm();
		}
		return instance;
	}

	/**
	 * The key goes after the content, and both are UTF-8 encoded before hashing, so the result is
	 * always 32 hex characters.
	 */
	public String sign(String content, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((content + key).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The 0xff mask stops bytes above 127 from printing as negative, and %02x pads to
				// two digits, so byte 0x0a becomes "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
