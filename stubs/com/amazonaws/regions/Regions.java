/*
 * Stand-in for the AWS Android SDK's Regions: the region names that the app passes to the AWS
 * service stand-ins.
 */
package com.amazonaws.regions;

public enum Regions {
    US_WEST_2("us-west-2");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
