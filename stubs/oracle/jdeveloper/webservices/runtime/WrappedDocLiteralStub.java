// Stand-in for JDeveloper's web service runtime, which no registry serves: only the
// members that the document/literal wrapped stubs call.
package oracle.jdeveloper.webservices.runtime;

import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class WrappedDocLiteralStub {

    /** The wrapper element, holding one child per {name, value} pair, in order. */
    protected Element toElement(String wrappingName, String targetNamespace, Vector requestData)
            throws ParserConfigurationException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element wrapper = document.createElementNS(targetNamespace, wrappingName);
        wrapper.setAttribute("xmlns", targetNamespace);
        for (Object entry : requestData) {
            Object[] pair = (Object[]) entry;
            Element child = document.createElementNS(targetNamespace, (String) pair[0]);
            child.setTextContent((String) pair[1]);
            wrapper.appendChild(child);
        }
        return wrapper;
    }

    /** The text of the response wrapper's first child element, as the given class. */
    protected Object fromElement(Element wrapper, Class type) {
        return type.cast(wrapper.getElementsByTagName("*").item(0).getTextContent());
    }
}
