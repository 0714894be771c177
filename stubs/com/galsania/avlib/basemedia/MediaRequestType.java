// Stand-in for the camera library's MediaRequestType (not served by any registry): the format of
// the requests given to the native layer (the library sends XML).
package com.galsania.avlib.basemedia;

enum MediaRequestType {

    XML_STREAM(0),

    JSON_STREAM(1);

    private final int type;

    MediaRequestType(int type) {
        this.type = type;
    }

    int getType() {
        return type;
    }
}
