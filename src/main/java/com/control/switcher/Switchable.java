/*
 * Contract for entries shown by the switcher: a numeric id and a display name.
 */
package com.control.switcher;

public interface Switchable {
    int getId();

    String getName();
}
