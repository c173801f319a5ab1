/*
 * Calls a remote createMessage SOAP operation with five string parameters and returns its String
 * reply. createMessage reads the service URL from a properties file and wraps the parameters in a
 * document-literal request envelope. It sends that envelope over the HTTP connection built in the
 * constructor, then unwraps the reply with the inherited fromElement. main makes one call with
 * empty arguments and prints the result.
 */
package proxy.portability;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import oracle.jdeveloper.webservices.runtime.WrappedDocLiteralStub;
import oracle.soap.transport.http.OracleSOAPHTTPConnection;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.messaging.Message;
import org.w3c.dom.Element;

/**
*  Document/Literal Wrapped Web Service Stub (Client) for the createMessage operation.
*  The request parameters are sent as children of the <createMessageElement> wrapper
*  and the response body's first entry is read back as a String.
*/
public class CreateMessageWSStub extends WrappedDocLiteralStub {
												public static void main(String[] args) {
												  // Any exception from the call is caught here and
												  // only its stack trace is printed, including a
												  // missing configuration file or URL key.
												  try {
                                                CreateMessageWSStub  communicator = new CreateMessageWSStub();
                                                String result  =  communicator.createMessage("","","","","");

                                      System.out.println("message :"  + result);
												  } catch(Exception ex) {
												    ex.printStackTrace();
												  }
												}

                                    public CreateMessageWSStub() {
												    // Field initializers run before this body, so this
												    // assignment replaces the null set on the field
												    // declaration. createMessage needs this connection
												    // to be non-null when it sets the transport.
												    m_httpConnection = new OracleSOAPHTTPConnection();
												}

    private String _endpoint = "http://portability-host.example/Portability/CreateMessageWSSoapHttpPort";

    public String getEndpoint() {
        return _endpoint;
    }

    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
    }

                                                    private OracleSOAPHTTPConnection m_httpConnection = null;
												private SOAPMappingRegistry  m_smr = null;

    public String createMessage(String strPortabilityType, String strOrderId, String strCustomerId, String strMessageType, 
        String strLoginId) throws Exception {
    
   // The service URL is taken from the local configuration file, not from _endpoint.
   Properties config = new Properties();
    try (FileInputStream is = new FileInputStream("D:\\javaConfig\\Ordenes\\portability.properties")) {
        config.load(is);
        }
        catch(IOException  e){
         e.printStackTrace();   
         }
  // If the file could not be read, config stays empty and getProperty returns null. The URL
  // constructor below then throws MalformedURLException, which ends the call.
  String url =  config.getProperty("WSP_GetPortabilityNumber.url");
 URL endpointURL = new URL(url);


 Envelope requestEnv = new Envelope();
 Body requestBody = new Body();
 java.util.Vector requestBodyEntries = new java.util.Vector();
 String wrappingName  = "createMessageElement";
 String targetNamespace = "http://webservice.portability.nextel.com.pe/types/";
 java.util.Vector requestData = new java.util.Vector();
 // Each entry pairs a child element name with its value, added in the same order as the method's
 // parameters.
 requestData.add(new Object[] {"strPortabilityType", strPortabilityType } );
 requestData.add(new Object[] {"strOrderId", strOrderId } );
 requestData.add(new Object[] {"strCustomerId", strCustomerId } );
 requestData.add(new Object[] {"strMessageType", strMessageType } );
 requestData.add(new Object[] {"strLoginId", strLoginId } );
 requestBodyEntries.addElement(toElement(wrappingName, targetNamespace, requestData));
 requestBody.setBodyEntries(requestBodyEntries);
 requestEnv.setBody(requestBody);

 Message msg = new Message();
        msg.setSOAPTransport(m_httpConnection);
        // The SOAPAction is the service namespace, followed by a double slash and then the
        // operation name createMessage.
        msg.send(endpointURL, "http://webservice.portability.nextel.com.pe//" + "createMessage", requestEnv );

 // receiveEnvelope reads the reply to the send above on the same Message object, so it must come
 // after send.
 Envelope responseEnv = msg.receiveEnvelope();
 Body responseBody = responseEnv.getBody();
 java.util.Vector responseData = responseBody.getBodyEntries();
 // Only the first body entry is read, so an empty response body throws
 // ArrayIndexOutOfBoundsException.
 return ((String)fromElement((Element)responseData.elementAt(0), String.class));

}

}
