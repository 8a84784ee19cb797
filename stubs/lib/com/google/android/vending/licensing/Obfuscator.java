/*
 * Stand-in for the Play licensing library (not served by any registry here): turns a stored value
 * into text that only this app on this device reads back.
 */
package com.google.android.vending.licensing;

public interface Obfuscator {
    String obfuscate(String original, String key);

    String unobfuscate(String obfuscated, String key) throws ValidationException;
}
