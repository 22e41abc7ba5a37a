// Replaces the WebObjects class NSData for this project (stand-in written from its callers).
package com.webobjects.foundation;

public class NSData {

	private final byte[] bytes;

	public NSData(byte[] bytes) {
		this.bytes = bytes == null ? new byte[0] : bytes.clone();
	}

	public byte[] bytes() {
		return bytes.clone();
	}

	public int length() {
		return bytes.length;
	}
}
