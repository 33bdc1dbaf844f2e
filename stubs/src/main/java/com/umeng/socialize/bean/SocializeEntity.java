// Stand-in for the Umeng share SDK's SocializeEntity: the shared item a share answer names.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
