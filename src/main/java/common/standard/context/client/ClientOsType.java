/*
 * Client operating-system kinds, each carrying an integer value and a description exposed through
 * GenericEnum; get maps a User-Agent string to one of them by substring tests.
 */
package common.standard.context.client;

import common.standard.enums.GenericEnum;

import jdk.jfr.Description;

import lombok.AllArgsConstructor;

@Description("Client 운영체제 종류")
@AllArgsConstructor
public enum ClientOsType implements GenericEnum<Integer> {
    NONE(0, "NONE"),
    ANDROID(1, "Android"),
    IOS(2, "iOS"),
    WINDOWS(3, "Windows"),
    MACOS(4, "MacOS")
    ;
    final Integer value;
    final String description;
    /**
     * A null agent becomes the empty string and returns NONE. Tests run in a fixed order, so an
     * agent containing both "windows" and "android" yields WINDOWS.
     */
    public static ClientOsType get(String userAgent) {
        String lowerValue = "";
        if(null != userAgent) {
            // Lowercasing makes the matching case-insensitive, so "iPhone" matches "iphone".
            lowerValue = userAgent.toLowerCase();
        }
        if(lowerValue.contains("iphone") || lowerValue.contains("ipad")) {
            return IOS;
        }
        else if(lowerValue.contains("windows")) {
            return WINDOWS;
        }
        else if(lowerValue.contains("macintosh")) {
            return MACOS;
        }
        else if(lowerValue.contains("android")) {
            return ANDROID;
        }
        else {
            return NONE;
        }
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
