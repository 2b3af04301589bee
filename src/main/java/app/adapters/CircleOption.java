/*
 * Value object for a circle choice, where equality and hashing depend only on the name.
 */
package app.adapters;

import app.auth.StringUtils;

public final class CircleOption {
    public final String name;

    public CircleOption(String str) {
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CircleOption) {
            CircleOption circleOption = (CircleOption) obj;
            // name must be non-null, because equals and hashCode both call methods on it.
            return this.name.equals(circleOption.name);
        }
        return false;
    }

    public int hashCode() {
        // A constant offset on the name's hash keeps equal names hashing equal, which matches
        // equals.
        return this.name.hashCode() + 1643646662;
    }

    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("CircleOption(icon=2131230842, name="), this.name, ")");
    }
}
