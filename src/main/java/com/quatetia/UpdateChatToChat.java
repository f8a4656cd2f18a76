/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.quatetia;

public class UpdateChatToChat {
}
