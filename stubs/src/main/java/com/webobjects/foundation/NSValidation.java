// Replaces the WebObjects class NSValidation for this project (stand-in written from its callers).
package com.webobjects.foundation;

public interface NSValidation {

	public static class ValidationException extends RuntimeException {
		public ValidationException(String message) {
			super(message);
		}
	}
}
