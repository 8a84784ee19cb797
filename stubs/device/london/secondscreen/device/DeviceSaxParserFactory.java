/*
 * Part of the stand-in for the phone (compiled for tests and runs, not into the app): the phone's
 * SAX parsers. Android's report namespaces and local names unless told otherwise, and libraries
 * such as the SVG reader rely on it; the JVM's parsers do not, so the device hands out the JVM's
 * with namespaces turned on.
 */
package london.secondscreen.device;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public final class DeviceSaxParserFactory extends SAXParserFactory {
    private final SAXParserFactory mJvm = SAXParserFactory.newDefaultInstance();

    public DeviceSaxParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        mJvm.setNamespaceAware(isNamespaceAware());
        mJvm.setValidating(isValidating());
        return mJvm.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        mJvm.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return mJvm.getFeature(name);
    }
}
