/*
 * Stand-in for the Play licensing library (not served by any registry here): a stored value that
 * could not be read back.
 */
package com.google.android.vending.licensing;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
