// Stand-in for the remote createMessage web service, which can't be had here: an HTTP
// server on localhost, port from its argument, that answers each request with its
// fields as name=value joined by ';', in the order received.
package portability.service;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CreateMessageService {

    static final String TARGET_NAMESPACE = "http://webservice.portability.nextel.com.pe/types/";

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", CreateMessageService::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element request = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS(TARGET_NAMESPACE, "createMessageElement").item(0);
            NodeList fields = request.getElementsByTagName("*");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < fields.getLength(); i++) {
                result.append(i == 0 ? "" : ";").append(fields.item(i).getLocalName())
                        .append('=').append(fields.item(i).getTextContent());
            }
            byte[] reply = ("<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'><SOAP-ENV:Body>"
                    + "<ns:createMessageResponseElement xmlns:ns='" + TARGET_NAMESPACE + "'><ns:result>"
                    + result.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    + "</ns:result></ns:createMessageResponseElement></SOAP-ENV:Body></SOAP-ENV:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
