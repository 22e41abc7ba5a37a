// Replaces the WebObjects class EOGenericRecord for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

public class EOGenericRecord extends EOCustomObject {

	public EOGenericRecord() {
		super();
	}
}
