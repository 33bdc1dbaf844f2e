/*
 * Declares a public class with no fields or methods.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

public class CopyOfWebOrderListAddKeyClass {
}
