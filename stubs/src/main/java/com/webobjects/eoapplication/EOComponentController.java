// Replaces the WebObjects class EOComponentController for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

/** A controller that owns a user interface component. */
public class EOComponentController extends EOController {
}
