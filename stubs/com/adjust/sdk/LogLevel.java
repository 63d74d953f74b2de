/* Stand-in for the Adjust SDK, which no registry here serves: events are logged under the tag "Adjust", not sent. */
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Adjust also has DEBUG, INFO, WARN, ERROR, ASSERT and SUPPRESS.
     */
    VERBOSE
}
