// Stand-in for the camera library's XmlReader (not served by any registry): a thin pull-parser
// walker over an XML string.
package com.galsania.avlib.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XmlReader {
    private XmlPullParser parser;

    public void setXML(String xml) throws XmlPullParserException {
        parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
    }

    public int getEventType() throws XmlPullParserException {
        return parser.getEventType();
    }

    public String getName() {
        return parser.getName();
    }

    /**
     * The text of the element whose start tag is current.
     */
    public String getNextText() throws XmlPullParserException, IOException {
        return parser.nextText();
    }

    public int getNextEvent() throws XmlPullParserException, IOException {
        return parser.next();
    }
}
