package com.quatetia.recognizer;

/**
 * A speech recognition result as handed to {@link IRecogListener}.
 */
public class RecogResult {
}
