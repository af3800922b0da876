/*
 * Replaces the static Xml.parse in tests that list this class in @Config. The ContentHandler the
 * app passes then receives its SAX events from the JDK parser, reading the same stream.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.util.Xml;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Android's part under Robolectric, which lacks the native Expat parser that Xml.parse uses on a
 * device: the JDK's SAX parser reads the stream instead.
 */
@Implements(Xml.class)
public class ShadowXml
{
    @Implementation
    protected static void parse(InputStream pIn, Xml.Encoding pEncoding, ContentHandler pHandler) throws Exception
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Without namespace awareness, the JDK parser may pass an empty localName to startElement,
        // which a handler matching on local names would not recognise.
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(pHandler);
        InputSource source = new InputSource(pIn);
        // The enum's names, such as UTF_8 or ISO_8859_1, become charset names by swapping
        // underscores for hyphens: UTF-8, ISO-8859-1.
        source.setEncoding(pEncoding.name().replace('_', '-'));
        reader.parse(source);
    }
}
