/*
 * A sample Switchable keyed by name. Equality and hash follow the name, null-safe through
 * TextUtils.equals, while every instance reports id 0.
 */
package com.control.switcher;

import android.text.TextUtils;

public class TestClass implements Switchable {
    private final String name;

    public TestClass(String name) {
        this.name = name;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        return (obj instanceof TestClass) &&
                TextUtils.equals(((TestClass) obj).name,
                        name);
    }

    /**
     * The hash matches equals, so a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
