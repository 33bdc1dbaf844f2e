/*
 * Checks the signing helpers. sortParam turns an object's set fields into name=value pairs sorted
 * by name and joined by "&", and sign takes an MD5 digest of content plus key as lowercase hex.
 */
package com.zennebex.haomaiche.webuserapp.md5;

import static org.junit.Assert.assertEquals;

import com.zennebex.haomaiche.webuserapp.md5.domin.FsInfoKeyClass;

import org.junit.Test;

public class BaseHelperTest {

	@Test
	public void sortParamTakesTheSuperclassFieldsSortedAndLeavesNullsOut() {
		FsInfoKeyClass key = new FsInfoKeyClass();
		key.setMethod("fsInfo");
		key.setFsId("f9");
		// The method field is unset and so left out, and "fsId" sorts before "method".
		assertEquals("fsId=f9&method=fsInfo", BaseHelper.sortParam(key));
	}

	@Test
	public void signIsTheHexMd5OfTheContentAndTheKey() {
		// The expected value is the standard MD5 digest of "abc", so sign hashes the content
		// followed by the key.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Algorithm.getInstance().sign("ab", "c"));
	}
}
