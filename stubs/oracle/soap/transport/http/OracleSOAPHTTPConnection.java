// Stand-in for Oracle SOAP's HTTP transport, which no registry serves: it hands
// every call on to Apache SOAP's own HTTP transport.
package oracle.soap.transport.http;

import org.apache.soap.transport.http.SOAPHTTPConnection;

public class OracleSOAPHTTPConnection extends SOAPHTTPConnection {
}
