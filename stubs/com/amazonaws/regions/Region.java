/*
 * Stand-in for the AWS Android SDK's Region, which AmazonRegister gives to the SNS stand-in.
 */
package com.amazonaws.regions;

public final class Region {
    private final Regions region;

    private Region(Regions region) {
        this.region = region;
    }

    public static Region getRegion(Regions region) {
        return new Region(region);
    }

    public String getName() {
        return region.getName();
    }
}
