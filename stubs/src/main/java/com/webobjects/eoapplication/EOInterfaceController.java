// Replaces the WebObjects class EOInterfaceController for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

/** A controller of an interface, usually placed under a window controller. */
public class EOInterfaceController extends EOComponentController {
}
