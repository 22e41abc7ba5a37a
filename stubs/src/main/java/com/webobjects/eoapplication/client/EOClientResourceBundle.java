// Replaces the WebObjects class EOClientResourceBundle for this project (stand-in written from its callers).
package com.webobjects.eoapplication.client;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/** Images of the classpath by name (name.gif or name.png, at the root or under images/); a blank icon otherwise. */
public class EOClientResourceBundle extends ResourceBundle {

	public EOClientResourceBundle() {
	}

	@Override
	protected Object handleGetObject(String name) {
		for (String path : new String[] {name + ".gif", name + ".png", "images/" + name + ".gif", "images/" + name + ".png"}) {
			URL url = EOClientResourceBundle.class.getClassLoader().getResource(path);
			if (url != null) {
				return new ImageIcon(url);
			}
		}
		int size = name.endsWith("_22") ? 22 : name.endsWith("_24") ? 24 : name.endsWith("_32") ? 32 : 16;
		return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
	}

	@Override
	public Enumeration<String> getKeys() {
		return Collections.emptyEnumeration();
	}
}
